/*
 * Reports the status of a print task as two ints, a task id and a status code, and moves them
 * across processes as a Parcelable. Both values are set once, by the value constructor or the
 * parcel constructor, and are read only through the getters.
 */
package com.torderel.print.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PrintJobStatusResponse implements Parcelable {

    private int taskId;
    private int taskStatus;

    public PrintJobStatusResponse(int taskId,int taskStatus) {
        this.taskId = taskId;
        this.taskStatus = taskStatus;
    }

    public int getTaskId(){
        return taskId;
    }

    public int getTaskStatus(){
       return taskStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order taskId then taskStatus must match the parcel constructor, since the ints are
        // read back by position.
        dest.writeInt(taskId);
        dest.writeInt(taskStatus);
    }

    public static final Parcelable.Creator<PrintJobStatusResponse> CREATOR = new Creator<PrintJobStatusResponse>() {
        @Override
        public PrintJobStatusResponse createFromParcel(Parcel source) {
            return new PrintJobStatusResponse(source);
        }

        @Override
        public PrintJobStatusResponse[] newArray(int size) {
            return new PrintJobStatusResponse[size];
        }
    };

    public PrintJobStatusResponse(Parcel source){
        this.taskId = source.readInt();
        this.taskStatus = source.readInt();
    }

    // Does nothing; fields are read in the Parcel constructor.
    public void readFromParcel(Parcel parcel){
    }
}
