package cn.com.pelribex.queue.push.voice;

/**
 * One sound file of the voice folder. id is the queue number it announces (empty for a test or
 * notice voice); type is "notice" for notices.
 */
public class VoiceBean {
    private String id;
    private String name;
    /**
     * type has no getter and is set only through the three-argument constructor.
     */
    private String type;

    /**
     * A name-only voice has a null id, so cancelNumber never removes it.
     */
    public VoiceBean(String name) {
        this.name = name;
    }

    public VoiceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public VoiceBean(String id, String name, String type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
