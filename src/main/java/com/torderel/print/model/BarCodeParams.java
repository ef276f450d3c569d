/*
 * Holds the settings for printing one barcode and carries them across processes as a Parcelable:
 * the symbology, where the human-readable text goes, bar height, left margin and narrow-bar width.
 * Both public constructors pass every value through the setters, so the height range check also
 * applies when an instance is built. The @IntDef annotations only guide lint at compile time. At
 * run time every setter accepts any int except the height setter. Parceling writes and reads the
 * five ints in one fixed order.
 */
package com.torderel.print.model;

import android.annotation.IntDef;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BarCodeParams implements Parcelable {
    public static final int DEFAULT_HEIGHT = 50;//默认条形码高度
    /**
     * These are narrow-bar width multipliers, and the no-argument constructor picks 3.
     */
    public static final int DEFAULT_WIDTH_2 = 2;//所有宽度窄两个点
    public static final int DEFAULT_WIDTH_3 = 3;//所有宽度窄三个点
    public static final int DEFAULT_WIDTH_4 = 4;//所有宽度窄四个点

    public static final int LOCATION_UP = 0;//上
    public static final int LOCATION_DOWN = 1;//下
    public static final int LOCATION_ALL = 2;//上下
    public static final int DEFAULT_LOCATION = LOCATION_ALL;//默认值
    public static final int DEFAULT_MAGINLEFT = 0;
    /**
     * The default type value 4 is the same number as TYPE_CODE39 (0x04), so an instance built with
     * defaults describes a Code 39 barcode.
     */
    public static final int DEFAULT_CODE_TYPE = 4;

    public static final int TYPE_CODE39 = 0x04;
    public static final int TYPE_CODE128 = 0x49;
    /**
     * HRI 字符显示位置
     */
    @BarCodeParamsLocation
    private int contentDisplayLocation;
    /**
     * 条形码高度，1-255
     */
    private int height;
    /**
     * 条形码距离页面左边框距离
     */
    private int margintLeft;
    /**
     * TYPE_CODE39 窄条宽度放大倍数 2-4
     * 2 纸宽57毫米
     * 3 纸宽80毫米
     */
    @BarCodeParamsWidth
    private int width;
    /**
     * 条形码类型
     */
    @BarCodeParamsTYPE
    private int barCodeType;

    /**
     * Source retention means the annotation is dropped after compilation and checks nothing at run
     * time. flag = true lets lint also accept bitwise combinations of the listed values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {TYPE_CODE39, TYPE_CODE128})
    public @interface BarCodeParamsTYPE {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {DEFAULT_WIDTH_2, DEFAULT_WIDTH_3, DEFAULT_WIDTH_4})
    public @interface BarCodeParamsWidth {
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {LOCATION_UP, LOCATION_DOWN, LOCATION_ALL,})
    public @interface BarCodeParamsLocation {
    }

    /**
     * The defaults trace to location 2 (text both above and below), height 50, margin 0, width
     * multiplier 3 and type 4.
     */
    public BarCodeParams() {
        this.setContentDisplayLocation(DEFAULT_LOCATION);
        this.setHeight(DEFAULT_HEIGHT);
        this.setMarginLeft(DEFAULT_MAGINLEFT);
        this.setWidth(DEFAULT_WIDTH_3);
        this.setBarCodeType(DEFAULT_CODE_TYPE);
    }

    public BarCodeParams(@BarCodeParamsTYPE int type, @BarCodeParamsLocation int location, int height, int margintleft, @BarCodeParamsWidth int width){
        this.setContentDisplayLocation(location);
        this.setHeight(height);
        this.setMarginLeft(margintleft);
        this.setWidth(width);
        this.setBarCodeType(type);
    }

    public int getContentDisplayLocation() {
        return contentDisplayLocation;
    }

    public void setContentDisplayLocation(@BarCodeParamsLocation int contentDisplayLocation) {
        this.contentDisplayLocation = contentDisplayLocation;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        // Accepts 0 through 255 inclusive. For example, 255 passes, while 256 or -1 throws and
        // leaves the previous height unchanged.
        if (height < 0 || height > 255) {
            throw new IllegalArgumentException("height must greater than 0 and less than 255");
        }
        this.height = height;
    }

    public int getMarginLeft() {
        return margintLeft;
    }
    /**
     * 左侧留白
     * @param marginLeft
     */
    public void setMarginLeft(int marginLeft) {
        this.margintLeft = marginLeft;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(@BarCodeParamsWidth int width) {
        this.width = width;
    }

    /**
     * 默认code39
     * @return
     */
    public int getBarCodeType() {
        return barCodeType;
    }

    public void setBarCodeType(int barCodeType) {
        this.barCodeType = barCodeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order must match readFromParcel exactly, because parcel ints carry no names.
        // Adding a field means changing both methods together.
        dest.writeInt(contentDisplayLocation);
        dest.writeInt(height);
        dest.writeInt(margintLeft);
        dest.writeInt(width);
        dest.writeInt(barCodeType);
    }

    public static final Parcelable.Creator<BarCodeParams> CREATOR = new Creator<BarCodeParams>() {
        @Override
        public BarCodeParams createFromParcel(Parcel source) {
            return new BarCodeParams(source);
        }

        @Override
        public BarCodeParams[] newArray(int size) {
            return new BarCodeParams[size];
        }
    };

    /**
     * Used by CREATOR, this fills the fields straight from the parcel and bypasses the setters, so
     * a parceled height outside 0 to 255 is not rejected.
     */
    public BarCodeParams(Parcel source) {
        readFromParcel(source);
    }

    public void readFromParcel(Parcel src) {
        contentDisplayLocation= src.readInt();
        height = src.readInt();
        margintLeft = src.readInt();
        width = src.readInt();
        barCodeType = src.readInt();
    }
}
