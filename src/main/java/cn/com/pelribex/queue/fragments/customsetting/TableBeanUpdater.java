/*
 * Copies model, code and start number from an edited table bean into a bean the fragment already
 * holds, then refreshes the fragment's queue adapter so the list redraws.
 */
package cn.com.pelribex.queue.fragments.customsetting;

import cn.com.pelribex.queue.model.room.table.QueueTableBean;

class TableBeanUpdater implements TableBeanCallback {
    final SettingCustomFragment fragment;
    final QueueTableBean bean;

    TableBeanUpdater(final SettingCustomFragment fragment, final QueueTableBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onTableChanged(QueueTableBean queueTableBean) {
        bean.setModel(queueTableBean.getModel());
        bean.setCode(queueTableBean.getCode());
        bean.setStartNum(queueTableBean.getStartNum());
        fragment.queueAdapter.notifyDataSetChanged();
    }
}
