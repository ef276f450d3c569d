package cn.com.pelribex.queue.beans.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The voice files of a voice type on the server: their urls, the prompt files among them and when
 * the set last changed.
 */
public class URLData {

    /**
     * Gson fills these by their serialized names, which must match the server's keys. A key
     * missing from the reply leaves its field null.
     */
    @SerializedName("url")
    @Expose
    private List<String> url;
    @SerializedName("newAudio")
    @Expose
    private List<AudioInfo> newAudio;
    /**
     * Kept as the server's text and not parsed here.
     */
    @SerializedName("updateTime")
    @Expose
    private String updateTime;

    public List<String> getUrl() {
        return url;
    }

    public List<AudioInfo> getNewAudio() {
        return newAudio;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * A prompt file: its title and its url, or its local file name once downloaded.
     */
    public static class AudioInfo {
        @SerializedName("fileName")
        @Expose
        private String fileName;
        @SerializedName("fileUrl")
        @Expose
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        /**
         * Replaced by the local file name once the prompt is downloaded, so this holds either a
         * url or a file name.
         */
        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
