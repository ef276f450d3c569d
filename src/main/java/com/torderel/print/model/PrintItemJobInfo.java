/*
 * Wraps one item of a print job by pairing the content with the parameters that control how it
 * prints, plus a type code saying which kind of item it is. The String-based constructors funnel
 * into initPrintTask, which sets content, type and params. The setters are private, so after
 * construction only the parcel constructor assigns the fields. getType tells which cast applies to
 * the Object getters: TYPE_CHARACTER pairs a String with CharacterParams, and TYPE_BARCODE pairs a
 * String with BarCodeParams.
 */
package com.torderel.print.model;

import android.annotation.IntDef;
import android.annotation.NonNull;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述需要打印的内容。（字符打印任务/条形码/二维码/图片）
 */
public class PrintItemJobInfo implements Parcelable {
    /**
     * 打印类型-字符
     */
    public static final int TYPE_CHARACTER = 1;
    /**
     * 打印类型-条形码
     */
    public static final int TYPE_BARCODE = 2;
    /**
     * 打印类型-图片(目前包括了，printlns方式转换的图片看到的区别不大)
     */
    public static final int TYPE_GRAPH = 3;
    @Retention(RetentionPolicy.SOURCE)
    @IntDef(flag = true, value = {TYPE_CHARACTER, TYPE_BARCODE, TYPE_GRAPH})
    public @interface PrintItemJobType {
    }

    // 显示内容
    private Object content;
    // 显示参数
    private Object params;
    /**
     * Holds one of the TYPE_ constants set by a constructor, which decides how content and params
     * are to be read.
     */
    private int type;

    /**
     * 构建打印一行字符
     * @param text
     * @param params
     */
    public PrintItemJobInfo(@NonNull String text, @NonNull CharacterParams params) {
        // For example, new PrintItemJobInfo("Total", new CharacterParams()) yields content
        // "Total", type 1 and the given params object.
        initPrintTask(text,params,TYPE_CHARACTER);
    }

    /**
     * 构建打印一行条形
     * @param barcode
     * @param params
     */
    public PrintItemJobInfo(@NonNull String barcode, @NonNull BarCodeParams params) {
        initPrintTask(barcode,params,TYPE_BARCODE);
    }

    /**
     * 构建打印一行图片
     *  //TODO
     * @param bitmap
     * @param params
     */
    public PrintItemJobInfo(@NonNull Bitmap bitmap, GraphParams params) {

    }


    private void initPrintTask(@NonNull Object text, Object params, @PrintItemJobType int type){
        this.setContent(text);
        this.setType(type);
        this.setParams(params);
    }

    private void setContent(Object content) {
        this.content = content;
    }

    private void setParams(Object params) {
        this.params = params;
    }

    private void setType(int type) {
        this.type = type;
    }

    /**
     * @return 显示内容
     */
    public Object getContent() {
        return content;
    }

    /**
     * @return 显示样式
     */
    public Object getParams() {
        return params;
    }

    /**
     * @return 内容类型
     */
    public int getType() {
        return type;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue records a type tag before each value, so content can be a String and params
        // any Parcelable. The read side relies on those tags and on the same order: content,
        // params, type.
        dest.writeValue(content);
        dest.writeValue(params);
        dest.writeInt(type);
    }

    public static final Parcelable.Creator<PrintItemJobInfo> CREATOR = new Creator<PrintItemJobInfo>() {
        @Override
        public PrintItemJobInfo createFromParcel(Parcel source) {
            return new PrintItemJobInfo(source);
        }

        @Override
        public PrintItemJobInfo[] newArray(int size) {
            return new PrintItemJobInfo[size];
        }
    };

    public PrintItemJobInfo(Parcel source) {
        // The class loader given here is used to resolve the Parcelable class of params, such as
        // BarCodeParams or CharacterParams, when it is rebuilt.
        this.content = source.readValue(PrintItemJobInfo.class.getClassLoader());
        this.params = source.readValue(PrintItemJobInfo.class.getClassLoader());
        this.type = source.readInt();
    }

}
