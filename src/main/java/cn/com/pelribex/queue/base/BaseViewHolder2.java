/*
 * Holds one row's views, found by id on first use and then kept in a SparseArray. Each setter
 * returns the holder so several calls can be chained.
 */
package cn.com.pelribex.queue.base;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Row holder of BaseRecyclerAdapter: finds a row's views by id once and sets them.
 */
public class BaseViewHolder2 extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id, and kept for as long as the holder is reused.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public BaseViewHolder2(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A missing id is stored as null and looked up again on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    /**
     * The view with this id must be a TextView, or the cast throws ClassCastException;
     * setTextColor has the same rule.
     */
    public BaseViewHolder2 setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder2 setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public BaseViewHolder2 setVisibility(int id, int visibility) {
        getView(id).setVisibility(visibility);
        return this;
    }

    public BaseViewHolder2 setBackgroundRes(int id, int resId) {
        getView(id).setBackgroundResource(resId);
        return this;
    }
}
