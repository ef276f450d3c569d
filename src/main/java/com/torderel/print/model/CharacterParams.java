/*
 * Describes how a line of text is laid out when printed and moves those three ints across
 * processes as a Parcelable: horizontal alignment plus height and width scale factors. Each
 * constructor delegates to the setters, and any constructor that omits alignment falls back to
 * left. None of the setters check their input, so the @IntDef annotations are the only guard, and
 * that guard exists only at compile time through lint. Fields go into and out of the parcel in the
 * order alignment, height, width.
 */
package com.torderel.print.model;

import android.annotation.IntDef;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CharacterParams implements Parcelable {
    /**
     * 居中
     */
    public static final int FONT_GRAVITY_CENTER = 1;

    /**
     * 靠左
     */
    public static final int FONT_GRAVITY_LEFT = 0;
    /**
     * 靠右
     */
    public static final int FONT_GRAVITY_RIGHT = 2;
    /**
     * 字体高度默认值
     */
    public static final int DEFAULT_FONT_SIZE_HEIGHT = 1;
    /**
     * 字体高度默认值2倍
     */
    public static final int DOUBLE_DEFAULT_FONT_SIZE_HEIGHT = DEFAULT_FONT_SIZE_HEIGHT * 2;
    /**
     * 字体宽度默认值
     */
    public static final int DEFAULT_FONT_SIZE_WIDTH = 1;
    /**
     * 字体宽度默认值2倍
     */
    public static final int DOUBLE_DEFAULT_FONT_SIZE_WIDTH = DEFAULT_FONT_SIZE_WIDTH * 2;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {FONT_GRAVITY_CENTER, FONT_GRAVITY_LEFT, FONT_GRAVITY_RIGHT})
    public @interface CharacterParamsGravity {
    }

    /**
     * Allowed heights are 1 for normal and 2 for double, the second computed as 1 * 2.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {DEFAULT_FONT_SIZE_HEIGHT, DOUBLE_DEFAULT_FONT_SIZE_HEIGHT})
    public @interface CharacterParamsHeight {
    }

    /**
     * Allowed widths are 1 and 2, in the same way as the height values.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {DEFAULT_FONT_SIZE_WIDTH, DOUBLE_DEFAULT_FONT_SIZE_WIDTH})
    public @interface CharacterParamsWidth {
    }

    @CharacterParams.CharacterParamsGravity
    private int fontGravity;
    @CharacterParams.CharacterParamsHeight
    private int fontSizeHeight;
    @CharacterParams.CharacterParamsWidth
    private int fontSizeWidth;

    /**
     * @param fontGravity      字体排列，0左，1中，2右
     * @param fontSizeHeight 字体高度大小
     * @param fontSizeWidth  字体宽度大小
     */

    public CharacterParams(@CharacterParamsGravity int fontGravity, @CharacterParamsHeight int fontSizeHeight, @CharacterParamsWidth int fontSizeWidth) {
        this.setFontGravity(fontGravity);
        this.setFontSizeHeight(fontSizeHeight);
        this.setFontSizeWidth(fontSizeWidth);
    }

    /**
     * In this two-int form alignment is fixed to left (0), so passing (2, 2) gives left-aligned
     * text at double height and double width.
     */
    public CharacterParams(@CharacterParamsHeight int fontSizeHeight, @CharacterParamsWidth int fontSizeWidth) {
        this.setFontGravity(FONT_GRAVITY_LEFT);
        this.setFontSizeHeight(fontSizeHeight);
        this.setFontSizeWidth(fontSizeWidth);
    }

    /**
     * 默认构造 （左，默认字体高度，默认字体宽度）
     */
    public CharacterParams() {
        this.setFontGravity(FONT_GRAVITY_LEFT);
        this.setFontSizeHeight(DEFAULT_FONT_SIZE_HEIGHT);
        this.setFontSizeWidth(DEFAULT_FONT_SIZE_WIDTH);
    }

    public int getFontGravity() {
        return fontGravity;
    }

    public void setFontGravity(@CharacterParamsGravity int fontGravity) {
        this.fontGravity = fontGravity;
    }

    public int getFontSizeHeight() {
        return fontSizeHeight;
    }

    public void setFontSizeHeight(@CharacterParamsHeight int fontSizeHeight) {
        this.fontSizeHeight = fontSizeHeight;
    }

    public int getFontSizeWidth() {
        return fontSizeWidth;
    }

    public void setFontSizeWidth(@CharacterParamsWidth int fontSizeWidth) {
        this.fontSizeWidth = fontSizeWidth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match readFromParcel: alignment, height, width.
        dest.writeInt(fontGravity);
        dest.writeInt(fontSizeHeight);
        dest.writeInt(fontSizeWidth);
    }

    public static final Parcelable.Creator<CharacterParams> CREATOR = new Creator<CharacterParams>() {
        @Override
        public CharacterParams createFromParcel(Parcel source) {
            return new CharacterParams(source);
        }

        @Override
        public CharacterParams[] newArray(int size) {
            return new CharacterParams[size];
        }
    };

    public CharacterParams(Parcel source) {
        readFromParcel(source);
    }

    /**
     * Assigns the fields directly, so whatever ints the parcel holds are kept without going
     * through the setters.
     */
    public void readFromParcel(Parcel src) {
        fontGravity = src.readInt();
        fontSizeHeight = src.readInt();
        fontSizeWidth = src.readInt();
    }

}
