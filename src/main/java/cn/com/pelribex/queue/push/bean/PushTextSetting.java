/*
 * Carries a font size and a colour string for each named text area, filled by Gson from matching
 * keys. Values come from three places. Field initialisers apply with the no-argument constructor,
 * which Gson also uses before overwriting only the keys present. getDefault parses a fixed JSON
 * text. Builder copies every one of its own fields. Colours are kept as strings and never parsed
 * here, so any colour handling happens wherever they are read.
 */
package cn.com.pelribex.queue.push.bean;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class PushTextSetting {

    /**
     * Initialisers apply to new PushTextSetting() and to Gson parsing, so a JSON object that sets
     * only callColor keeps titleSize 60 and the other defaults here.
     */
    @SerializedName("titleSize")
    private int titleSize = 60;
    @SerializedName("titleColor")
    private String titleColor = "#ffffff";
    @SerializedName("columnTitleSize")
    private int columnTitleSize = 60;
    @SerializedName("columnTitleColor")
    private String columnTitleColor = "#ffffff";
    @SerializedName("tableNameSize")
    private int tableNameSize = 36;
    @SerializedName("tableNameColor")
    private String tableNameColor = "#ffffff";
    @SerializedName("callSize")
    private int callSize = 45;
    @SerializedName("callColor")
    private String callColor = "#01f129";
    @SerializedName("takeSize")
    private int takeSize = 45;
    @SerializedName("takeColor")
    private String takeColor = "#ffffff";
    @SerializedName("waitSize")
    private int waitSize = 45;
    @SerializedName("waitColor")
    private String waitColor = "#01f129";
    @SerializedName("callingSize")
    private int callingSize = 45;
    @SerializedName("callingColor")
    private String callingColor = "#ff0000";
    @SerializedName("rollingSize")
    private int rollingSize = 36;
    @SerializedName("rollingColor")
    private String rollingColor = "#ff00ff";

    /**
     * Parses a fixed JSON text on each call and returns a fresh instance, so callers may change it
     * freely. Its values differ from the field initialisers: titleSize and columnTitleSize become
     * 30 instead of 60; call, take, wait and calling sizes become 42 instead of 45;
     * columnTitleColor becomes #01f129 instead of #ffffff; rollingColor becomes #ff0000 instead of
     * #ff00ff. Only tableNameSize, rollingSize and the title, call, wait, calling, take and
     * tableName colours match.
     */
    public static PushTextSetting getDefault() {
        String defaultSetting = "{\n" +
                "    \"callColor\": \"#01f129\",\n" +
                "    \"waitColor\": \"#01f129\",\n" +
                "    \"callingColor\": \"#ff0000\",\n" +
                "    \"titleColor\": \"#ffffff\",\n" +
                "    \"columnTitleColor\": \"#01f129\",\n" +
                "    \"takeColor\": \"#ffffff\",\n" +
                "    \"rollingColor\": \"#ff0000\",\n" +
                "    \"tableNameColor\": \"#ffffff\",\n" +
                "    \"rollingSize\": 36,\n" +
                "    \"tableNameSize\": 36,\n" +
                "    \"columnTitleSize\": 30,\n" +
                "    \"takeSize\": 42,\n" +
                "    \"callingSize\": 42,\n" +
                "    \"titleSize\": 30,\n" +
                "    \"callSize\": 42,\n" +
                "    \"waitSize\": 42\n" +
                "}";

        // Gson first calls the public no-argument constructor, then overwrites all sixteen fields,
        // since every key is present in the text.
        return new Gson().fromJson(defaultSetting, PushTextSetting.class);
    }

    /**
     * Getters return stored values unchecked; nothing here bounds sizes or validates colour
     * strings.
     */
    public String getCallColor() {
        return callColor;
    }

    public int getCallSize() {
        return callSize;
    }

    public String getCallingColor() {
        return callingColor;
    }

    public int getCallingSize() {
        return callingSize;
    }

    public String getColumnTitleColor() {
        return columnTitleColor;
    }

    public int getColumnTitleSize() {
        return columnTitleSize;
    }

    public String getRollingColor() {
        return rollingColor;
    }

    public int getRollingSize() {
        return rollingSize;
    }

    public String getTableNameColor() {
        return tableNameColor;
    }

    public int getTableNameSize() {
        return tableNameSize;
    }

    public String getTakeColor() {
        return takeColor;
    }

    public int getTakeSize() {
        return takeSize;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public String getWaitColor() {
        return waitColor;
    }

    public int getWaitSize() {
        return waitSize;
    }

    /**
     * Setters accept any value, including null colours and zero or negative sizes.
     */
    public void setCallColor(String callColor) {
        this.callColor = callColor;
    }

    public void setCallSize(int callSize) {
        this.callSize = callSize;
    }

    public void setCallingColor(String callingColor) {
        this.callingColor = callingColor;
    }

    public void setCallingSize(int callingSize) {
        this.callingSize = callingSize;
    }

    public void setColumnTitleColor(String columnTitleColor) {
        this.columnTitleColor = columnTitleColor;
    }

    public void setColumnTitleSize(int columnTitleSize) {
        this.columnTitleSize = columnTitleSize;
    }

    public void setRollingColor(String rollingColor) {
        this.rollingColor = rollingColor;
    }

    public void setRollingSize(int rollingSize) {
        this.rollingSize = rollingSize;
    }

    public void setTableNameColor(String tableNameColor) {
        this.tableNameColor = tableNameColor;
    }

    public void setTableNameSize(int tableNameSize) {
        this.tableNameSize = tableNameSize;
    }

    public void setTakeColor(String takeColor) {
        this.takeColor = takeColor;
    }

    public void setTakeSize(int takeSize) {
        this.takeSize = takeSize;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setWaitColor(String waitColor) {
        this.waitColor = waitColor;
    }

    public void setWaitSize(int waitSize) {
        this.waitSize = waitSize;
    }

    /**
     * Gson relies on this constructor; without it, Gson would allocate the object without running
     * the field initialisers, so missing keys would read as 0 and null.
     */
    public PushTextSetting() {

    }

    /**
     * Its fields start at 0 and null, not at the class defaults, and build copies all sixteen, so
     * any option left unset overrides the default. Example: new Builder().titleSize(50).build()
     * gives titleSize 50 but titleColor null and callSize 0.
     */
    public static final class Builder {
        private int titleSize;
        private String titleColor;
        private int columnTitleSize;
        private String columnTitleColor;
        private int tableNameSize;
        private String tableNameColor;
        private int callSize;
        private String callColor;
        private int takeSize;
        private String takeColor;
        private int waitSize;
        private String waitColor;
        private int callingSize;
        private String callingColor;
        private int rollingSize;
        private String rollingColor;

        public Builder() {
        }

        /**
         * Each option stores one value and returns this builder so calls can be chained; a later
         * call for the same option replaces the earlier value.
         */
        public Builder titleSize(int val) {
            titleSize = val;
            return this;
        }

        public Builder titleColor(String val) {
            titleColor = val;
            return this;
        }

        public Builder columnTitleSize(int val) {
            columnTitleSize = val;
            return this;
        }

        public Builder columnTitleColor(String val) {
            columnTitleColor = val;
            return this;
        }

        public Builder tableNameSize(int val) {
            tableNameSize = val;
            return this;
        }

        public Builder tableNameColor(String val) {
            tableNameColor = val;
            return this;
        }

        public Builder callSize(int val) {
            callSize = val;
            return this;
        }

        public Builder callColor(String val) {
            callColor = val;
            return this;
        }

        public Builder takeSize(int val) {
            takeSize = val;
            return this;
        }

        public Builder takeColor(String val) {
            takeColor = val;
            return this;
        }

        public Builder waitSize(int val) {
            waitSize = val;
            return this;
        }

        public Builder waitColor(String val) {
            waitColor = val;
            return this;
        }

        public Builder callingSize(int val) {
            callingSize = val;
            return this;
        }

        public Builder callingColor(String val) {
            callingColor = val;
            return this;
        }

        public Builder rollingSize(int val) {
            rollingSize = val;
            return this;
        }

        public Builder rollingColor(String val) {
            rollingColor = val;
            return this;
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several.
         */
        public PushTextSetting build() {
            return new PushTextSetting(this);
        }
    }

    /**
     * Field initialisers run before this body, then every setter overwrites them with the
     * builder's values, so none of the defaults remain.
     */
    private PushTextSetting(Builder builder) {
        setTitleSize(builder.titleSize);
        setTitleColor(builder.titleColor);
        setColumnTitleSize(builder.columnTitleSize);
        setColumnTitleColor(builder.columnTitleColor);
        setTableNameSize(builder.tableNameSize);
        setTableNameColor(builder.tableNameColor);
        setCallSize(builder.callSize);
        setCallColor(builder.callColor);
        setTakeSize(builder.takeSize);
        setTakeColor(builder.takeColor);
        setWaitSize(builder.waitSize);
        setWaitColor(builder.waitColor);
        setCallingSize(builder.callingSize);
        setCallingColor(builder.callingColor);
        setRollingSize(builder.rollingSize);
        setRollingColor(builder.rollingColor);
    }
}
