/*
 * Turns one matched discount row and its queue entry into the ordered element list of a printed
 * ticket. In order it holds a bold large title, a blank line, the discount sentence, another blank
 * line, then the merchant name, meal time, and either print time or ticket time. The waiting
 * duration follows, and an EndElement closes the list.
 */
package cn.com.pelribex.queue.dialog.timeoutdiscount;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.QueueBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.model.room.AppDataBase;
import cn.com.pelribex.queue.model.room.table.QueueTimeoutDiscountBean;
import cn.com.pelribex.queue.util.PreferenceStore;

import io.reactivex.functions.Function;

import print.ticket.template.layout.element.EndElement;
import print.ticket.template.layout.element.PrintElement;
import print.ticket.template.layout.element.TextElement;

import java.util.ArrayList;
import java.util.List;

public final class TimeOutPrintMapper implements Function {

    public final QueueBean queueBean;

    public TimeOutPrintMapper(QueueBean queueBean) {
        this.queueBean = queueBean;
    }

    @Override
    public final Object apply(Object o) {
        final QueueBean queueBean = this.queueBean;
        // The incoming value must be the discount row emitted by TimeOutDiscountPrinter.
        final QueueTimeoutDiscountBean queueTimeoutDiscountBean = (QueueTimeoutDiscountBean) o;
        List<PrintElement> list = new ArrayList<>();
        // Looks up the table's name by the entry's table id.
        String name = AppDataBase.getInstance().queueTableDao().getNameById(queueBean.getTableId());
        // The title stays empty when the table has no name
        TextElement textFeed = new TextElement(0, 0, TextUtils.isEmpty(name) ? ""
                : name + queueBean.getQueueName() + "号等位优惠");
        textFeed.setBold(true);
        textFeed.setFontSize(3);
        list.add(textFeed);
        PrintElement _space = TimeUtils.blankLine();
        _space.setLineCount(1);
        list.add(_space);
        // Builds the discount sentence from the row. For example, time 30 gives "您等位超过30分钟，"
        // followed by the row's remark text.
        textFeed = new TextElement(0, 0, "您等位超过" + queueTimeoutDiscountBean.getTime() + "分钟，" + queueTimeoutDiscountBean.getDiscountRemark());
        textFeed.setFontSize(3);
        textFeed.setBold(true);
        list.add(textFeed);
        _space = TimeUtils.blankLine();
        // This second blank line is bold and keeps the line count the blank line came with.
        _space.setBold(true);
        list.add(_space);
        // The merchant name comes from PreferenceStore.getMcName.
        textFeed = new TextElement(0, 0, PreferenceStore.getMcName());
        textFeed.setBold(true);
        list.add(textFeed);
        // The meal time is the moment the ticket is laid out, not a stored time.
        textFeed = new TextElement(0, 0, "就餐时间: " + TimeUtils.formatTime(System.currentTimeMillis()));
        textFeed.setBold(true);
        list.add(textFeed);
        // The print time is shown only when remote is open and getAllelicTimeStatus returns 2;
        // otherwise the ticket-taking time is shown.
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() == 2) {
            // Times longer than 20 characters are cut to their first 20. For example, a
            // 23-character string keeps indexes 0 to 19. A null time string would throw here.
            if (queueBean.getPrintTime().length() > 20) {
                textFeed = new TextElement(0, 0, "打印时间: " + queueBean.getPrintTime().substring(0, 20));
            } else {
                textFeed = new TextElement(0, 0, "打印时间: " + queueBean.getPrintTime());
            }

        } else {
            if (queueBean.getTime().length() > 20) {
                textFeed = new TextElement(0, 0, "取号时间: " + queueBean.getTime().substring(0, 20));
            } else {
                textFeed = new TextElement(0, 0, "取号时间: " + queueBean.getTime());
            }
        }
        textFeed.setBold(true);
        list.add(textFeed);
        // The duration is split into a plain label and a bold value, for example "35分钟" for
        // duration 35.
        textFeed = new TextElement(0, 0, "等位时长: ");
        list.add(textFeed);
        textFeed = new TextElement(0, 0, queueBean.getDuration() + "分钟");
        textFeed.setBold(true);
        list.add(textFeed);
        // The EndElement closes the ticket after the last line.
        list.add(new EndElement());
        return list;
    }
}
