/*
 * Wraps a list of QueueTableBean rows together with a flag telling whether they changed.
 */
package cn.com.pelribex.queue.beans;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class MobileTitleBean {

    /**
     * 是否有改变
     */
    boolean hasChange = false;

    List<QueueTableBean> list = new ArrayList<>();

    /**
     * If setList was given null, this returns a new empty list on each call, so items added to it
     * are not kept.
     */
    public List<QueueTableBean> getList() {
        return null == list ? new ArrayList<>() : list;
    }

    public boolean isHasChange() {
        return hasChange;
    }

    public void setHasChange(boolean hasChange) {
        this.hasChange = hasChange;
    }

    public void setList(List<QueueTableBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        // Serializes the list with a new Gson on each call, so every toString makes a full JSON
        // pass.
        return "MobileTitleBean{" +
                "hasChange=" + hasChange +
                ", list=" + new Gson().toJson(list) +
                '}';
    }
}
