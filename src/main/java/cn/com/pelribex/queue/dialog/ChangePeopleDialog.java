/*
 * Popup that changes a queue entry's party size by one per tap and writes each accepted change
 * straight to the database before updating tv_number. The constructor takes the start value from
 * the bean. It also looks up the entry's table in TableSettingCache by id to read the allowed
 * range. Each click reads the number shown on screen, not the bean.
 */
package cn.com.pelribex.queue.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.pelribex.queue.R;
import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.model.TableSettingCache;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTableBean;

import java.util.List;

public class ChangePeopleDialog extends BasePopupWindow {
    @BindView(R.id.tv_number)
    TextView mTvNumber;
    QueueBean queueBean;
    private String queueId;
    private int minPeople;
    private int maxPeople;
    private QueueTableBean tableInfo;
    /**
     * Parsed from the bean's table id string; a non-numeric value throws NumberFormatException in
     * the constructor.
     */
    private int tableId;
    private AppDataBase db;

    public ChangePeopleDialog(Context context, QueueBean queueBean) {
        super(context);
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.dialog_change_people, null, false);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        this.queueBean = queueBean;
        this.queueId = queueBean.getId();
        int count = queueBean.getCount();
        db = AppDataBase.getInstance();
        mTvNumber.setText(queueBean.getCount() + "");
        tableId = Integer.parseInt(this.queueBean.getTableId());
        List<QueueTableBean> tableSettingInfo = TableSettingCache.getTableSettingInfo();
        for (int i = 0; i < tableSettingInfo.size(); i++) {
            if (tableSettingInfo.get(i).getId() == tableId) {
                tableInfo = tableSettingInfo.get(i);
                break;
            }
        }
        // When no table matches, minPeople and maxPeople stay 0.
        if (tableInfo!=null){
            minPeople = tableInfo.getMinPeople();
            maxPeople = tableInfo.getMaxPeople();
        }
    }

    @OnClick
    public void add() {
        int num = Integer.parseInt(mTvNumber.getText().toString());
        num = num + 1;
        // Reads as num <= maxPeople || (tableInfo != null && (last || vip)), since && binds first.
        // Example: max 4 with 4 shown gives 5, refused unless the table is last or VIP; with no
        // table found, max 0 refuses any count above 0.
        if (num <= maxPeople||tableInfo != null && (tableInfo.isLast()||tableInfo.isVip())) {
            db.queueDao().updatePeopleCount(queueId, num);
            mTvNumber.setText(String.valueOf(num));
        }
    }

    @OnClick
    public void sub() {
        int num = Integer.parseInt(mTvNumber.getText().toString());
        num = num - 1;
        // The size never drops below 1. Example: min 3 with 3 shown gives 2, allowed only for a
        // first or VIP table; with no table found, min 0 lets it fall to 1.
        if ((num >= minPeople||tableInfo != null && (tableInfo.isFirst()||tableInfo.isVip()))&&num>0) {
            db.queueDao().updatePeopleCount(queueId, num);
            mTvNumber.setText(String.valueOf(num));
        }
    }
}
