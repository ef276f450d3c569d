/*
 * Shows a list of table definitions as editable rows and writes field edits back into the list's
 * beans. The list sits in a static field, so getTables returns the list given to the most recent
 * constructor call, and the holders' text watchers read it through that field. Binding fills each
 * row from its bean and attaches fresh click listeners. VIP toggles change the bean here, while
 * delete, call and edit are forwarded to a TableActionListener with the row's position.
 */
package cn.com.pelribex.queue.adapters;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.listener.SimpleTextWatcher;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import java.util.List;

public class TableAdapter extends RecyclerView.Adapter implements View.OnClickListener{

    /**
     * Static, so it is shared by every TableAdapter instance and replaced whenever one is
     * constructed.
     */
    private static List<QueueTableBean> tables;
    private Context context;
    /**
     * Package-visible so the per-row click listeners can reach it; when it is null, their clicks
     * do nothing.
     */
    TableActionListener listener;

    public TableAdapter(Context context, FragmentManager frManager,List<QueueTableBean>  tables) {
        PreferenceStore.isTableTypeFlag();
        this.context = context;
        this.tables = tables ;
    }

    public static List<QueueTableBean> getTables() {
        return tables;
    }

    public void setListener(TableActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tables.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TableViewHolder viewHolder = (TableViewHolder)holder;
        QueueTableBean bean = tables.get(position);
        viewHolder.nameEdit.setText(bean.getName());
        // Numbers are turned into text by string concatenation. Each setText fires the row's
        // watcher, which stores the value back into the bean at the holder's layout position.
        viewHolder.minPeopleEdit.setText(""+bean.getMinPeople());
        viewHolder.maxPeopleEdit.setText(""+bean.getMaxPeople());
        viewHolder.maxCountEdit.setText(""+bean.getMaxCount());
        viewHolder.timeEdit.setText(bean.getTime());
        viewHolder.vipCheckBox.setSelected(bean.isVip());
        // INVISIBLE rather than GONE, so VIP rows keep the layout's space.
        viewHolder.vipLayout.setVisibility(bean.isVip()?View.INVISIBLE:View.VISIBLE);
        // New listeners are made on every bind. The VIP one keeps this bean and the bind-time
        // position, while the others read the holder's layout position when tapped.
        viewHolder.vipCheckBox.setOnClickListener(new TableVipClickListener(this, viewHolder, bean, position));
        viewHolder.deleteButton.setOnClickListener(new TableDeleteClickListener(this, viewHolder));
        viewHolder.editButton.setOnClickListener(new TableEditClickListener(this, viewHolder));
        viewHolder.callButton.setOnClickListener(new TableCallClickListener(this, viewHolder));
    }


    @Override
    public void onClick(View view) {
        if(listener!=null){
            // The tapped view's tag must hold an Integer row index; the cast unboxes it and fails
            // for any other tag.
            int position= (int)view.getTag();
            listener.onDelete(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_table, parent, false);
        TableViewHolder viewHolder = new TableViewHolder(view);
        return viewHolder;
    }

    public static class TableViewHolder extends RecyclerView.ViewHolder {
        /**
         * Field views are found once per holder, and their watchers are attached in the
         * constructor rather than at bind, so each holder carries one watcher per field however
         * often it is rebound.
         */
        EditText nameEdit, minPeopleEdit, maxPeopleEdit, maxCountEdit, timeEdit;
        ImageView deleteButton,editButton,callButton, vipCheckBox;
        LinearLayout vipLayout;
        public TableViewHolder(View view) {
            super(view);
            LinearLayout tableLayout = (LinearLayout)view.findViewById(R.id.tableLy);
            nameEdit = (EditText)view.findViewById(R.id.et_name);
            minPeopleEdit = (EditText)view.findViewById(R.id.lesspeople);
            maxPeopleEdit = (EditText)view.findViewById(R.id.morepeople);
            maxCountEdit = (EditText)view.findViewById(R.id.etCount);
            timeEdit = (EditText)view.findViewById(R.id.overtime);
            deleteButton = (ImageView)view.findViewById(R.id.deleteBtn);
            callButton = (ImageView)view.findViewById(R.id.call);
            editButton = (ImageView)view.findViewById(R.id.btn_edit);
            vipCheckBox = (ImageView)view.findViewById(R.id.vipCheck);
            vipLayout = (LinearLayout)view.findViewById(R.id.vipLayout);
            nameEdit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    // Writes to whichever bean sits at the holder's current layout position, so
                    // the watcher follows the holder across rebinds.
                    tables.get(getLayoutPosition()).setName(editable.toString());
                }
            });
            minPeopleEdit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty input is skipped so a cleared field keeps its previous number. Input
                    // that is not numeric, or is too large for an int, is ignored and the previous
                    // number is kept.
                    if(!TextUtils.isEmpty(editable.toString()))
                    try {
                        tables.get(getLayoutPosition()).setMinPeople(Integer.parseInt(editable.toString()));
                    } catch (NumberFormatException e) {
                        // keep the previous number
                    }
                }
            });
            maxPeopleEdit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    if(!TextUtils.isEmpty(editable.toString()))
                    try {
                        tables.get(getLayoutPosition()).setMaxPeople(Integer.parseInt(editable.toString()));
                    } catch (NumberFormatException e) {
                        // keep the previous number
                    }
                }
            });
            maxCountEdit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    if(!TextUtils.isEmpty(editable.toString()))
                    try {
                        tables.get(getLayoutPosition()).setMaxCount(Integer.parseInt(editable.toString()));
                    } catch (NumberFormatException e) {
                        // keep the previous number
                    }
                }
            });
            timeEdit.addTextChangedListener(new SimpleTextWatcher(){
                @Override
                public void afterTextChanged(Editable editable) {
                    // Time is stored as raw text, without the empty check and parsing applied to
                    // the numeric fields.
                    tables.get(getLayoutPosition()).setTime(editable.toString());
                }
            });
        }
    }

    /**
     * Callbacks receive the adapter position of the row whose button was tapped.
     */
    public interface TableActionListener{
        public void onDelete(int position);
        public void onCall(int position);
        public void onEdit(int position);
    }

}
