/*
 * Adapts a list to RecyclerView rows built from a single layout. Each holder's click listener is
 * set once when the holder is made, and it reads the row's position at tap time. The subclass
 * fills each row from its item through BaseViewHolder2.
 */
package cn.com.pelribex.queue.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.com.pelribex.queue.adapters.OnItemClickListener;

import java.util.List;

/**
 * A list adapter with one row layout: the subclass names the layout and fills a row from its
 * item; a tap on a row goes to the item click listener with the row's position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder2> {

    protected Context context;
    /**
     * May be null; getItemCount then reports 0 rows.
     */
    protected List<T> items;
    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(List<T> items) {
        this.items = items;
    }

    public BaseRecyclerAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    protected abstract int getLayoutId();

    protected abstract void bindViewHolder(BaseViewHolder2 holder, Object item);

    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the list and redraws every row, since no finer change is reported.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public BaseViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent only for layout params (attachToRoot false); RecyclerView
        // attaches the view itself.
        BaseViewHolder2 holder = new BaseViewHolder2(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time, not at bind time. NO_POSITION, for example a row
            // being removed, skips the callback, as does a missing listener.
            if (onItemClickListener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(holder, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder2 holder, int position) {
        // The item is passed as Object, so subclasses cast it to their own type.
        bindViewHolder(holder, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
}
