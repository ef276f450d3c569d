/*
 * Collects the items of one print job in order, alongside a task id and a status callback. Items
 * are added one at a time through addPrintItemJobTask or supplied as a whole list. Only that list
 * is written to a parcel, so a copy read back holds the items but a null task id and a null
 * callback.
 */
package com.torderel.print.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.torderel.print.IPrintJobStatusCallback;

import java.util.ArrayList;
import java.util.List;

public class PrintJobInfo implements Parcelable {
    private String mTaskId;

    private IPrintJobStatusCallback mCallback;
    private List<PrintItemJobInfo> listPrintTask;

    public PrintJobInfo() {
        listPrintTask = new ArrayList<PrintItemJobInfo>();
    }

    /**
     * A null item is refused with false. Otherwise the method returns the result of the list's own
     * add.
     */
    public boolean addPrintItemJobTask(PrintItemJobInfo info) {
        if (info == null) {
            return false;
        }
        return listPrintTask.add(info);
    }

    public IPrintJobStatusCallback getCallback() {
        return mCallback;
    }

    /**
     * Returns the live list rather than a copy, so changes the caller makes alter this job.
     */
    public List<PrintItemJobInfo> getPrintJobItemsTask() {
        return listPrintTask;
    }

    public String getTaskId() {
        return mTaskId;
    }

    public void setCallback(IPrintJobStatusCallback mCallback) {
        this.mCallback = mCallback;
    }

    public void setTaskId(String mTaskId) {
        this.mTaskId = mTaskId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(listPrintTask);
    }

    public static final Parcelable.Creator<PrintJobInfo> CREATOR = new Creator<PrintJobInfo>() {
        @Override
        public PrintJobInfo createFromParcel(Parcel source) {
            return new PrintJobInfo(source);
        }

        @Override
        public PrintJobInfo[] newArray(int size) {
            return new PrintJobInfo[size];
        }
    };

    /**
     * A null list becomes an empty ArrayList. A non-null list is kept by reference, so the caller
     * and this job share it.
     */
    public PrintJobInfo(List<PrintItemJobInfo> itemInfos) {
        if (itemInfos == null) {
            listPrintTask = new ArrayList<PrintItemJobInfo>();
        } else {
            this.listPrintTask = itemInfos;
        }
    }

    public PrintJobInfo(Parcel source) {
        listPrintTask = new ArrayList<PrintItemJobInfo>();
        // readList uses PrintItemJobInfo's class loader to find that class's CREATOR for each
        // element.
        source.readList(listPrintTask, PrintItemJobInfo.class.getClassLoader());
    }

}
