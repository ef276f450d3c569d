/*
 * Builds ordered lists of printable items for a queue ticket from a PrintBean and the printing
 * settings in PreferenceStore; list order is print order, and every list ends with a paper-cut
 * item. buildTakeNumberContent puts the time lines near the top and the QR code and tip text near
 * the end. buildWaitNumberContent puts the number and a scan prompt before the QR code, and the
 * time lines last. trimTime normalises time strings. setTextSize maps a size setting of 1, 2 or 3
 * to font sizes 0, 3 or 6.
 */
package cn.com.pelribex.queue.print;

import android.text.TextUtils;

import cn.com.pelribex.queue.beans.PrintBean;
import cn.com.pelribex.queue.bluetooth.TimeUtils;
import cn.com.pelribex.queue.util.PreferenceStore;

import printer.sdk.lib.core.printable.BitmapPrintable;
import printer.sdk.lib.core.printable.PaperCutPrintable;
import printer.sdk.lib.core.printable.Printable;
import printer.sdk.lib.core.printable.QrCodePrintable;
import printer.sdk.lib.core.printable.TextPrintable;

import java.util.ArrayList;
import java.util.List;

/**
 * Content builder for print section
 *
 */


public class PrintContentBuilder {

    // ---------------------------- 取号内容 ----------------------------
    public static List<Printable> buildTakeNumberContent(PrintBean printBean) {
        List<Printable> list = new ArrayList<>();
        // paperWidth only decides the QR code size further down: a value of 1 gives 240, anything
        // else gives 280.
        int paperWidth = PreferenceStore.getPrintPaperWidth();
        int printerType = PreferenceStore.getPrinterType();
        // ---------------------------- LOGO ----------------------------
        if (PreferenceStore.isLogoSwitch()) {
            // The logo is added only when the logo switch is on and the bean has a logo; otherwise
            // the list starts with the getMcName line.
            if (printBean.getLogo() != null) {
                BitmapPrintable logoPrintable = new BitmapPrintable();
                // The logo goes through TimeUtils.toPrintBitmap with 220 and 10, and is then given
                // a fixed 196 by 196 size, mode 2 and align 1. Align 1 is the value used for
                // aligned items throughout both builders.
                logoPrintable.setBitmap(TimeUtils.toPrintBitmap
                        (printBean.getLogo(), 220, 10));
                logoPrintable.setAlign(1);
                logoPrintable.setMode(2);
                logoPrintable.setWidth(196);
                logoPrintable.setHeight(196);
                list.add(logoPrintable);
            }
        }
        // ---------------------------- MC ----------------------------
        TextPrintable mcTextPrintable = new TextPrintable(0,
                0,
                printBean.getMcName());
        mcTextPrintable.setAlign(1);
        mcTextPrintable.setFontSize(3);
        mcTextPrintable.setNewLine(true);
        list.add(mcTextPrintable);
        //------------------------------ 分割线 ----------------------------
        Printable dividerPrintable = TimeUtils.getDividerLine();
        dividerPrintable.setNewLine(true);
        list.add(dividerPrintable);
        // ---------------------------- TIME ----------------------------
        String time;
        // Trace of the time lines. Remote on with status 0: one line with the label and takeTime,
        // then a print-time line with date. Remote on with status 1: the label with date, then a
        // print-time line with printTime. Remote off: only the label with date.
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() != 1) {
            // 远程取号打印
            // 取号时间
            time = "取号时间：";
            TextPrintable takeTimePrintable = new TextPrintable(0, 0, new StringBuilder()
                    .append(time)
                    .append(trimTime(printBean.getTakeTime())).toString
                            ());
            takeTimePrintable.setAlign(1);
            takeTimePrintable.setNewLine(true);
            list.add(takeTimePrintable);
            // Switching the label makes the shared line below print date as the print time in the
            // remote branch.
            time = "打印时间：";
        } else {
            // 本地取号打印
            time = "取号时间：";
        }
        TextPrintable printTimePrintable = new TextPrintable(0, 0, new StringBuilder()
                .append(time)
                .append(trimTime(printBean.getDate())).toString());
        printTimePrintable.setAlign(1);
        printTimePrintable.setNewLine(true);
        list.add(printTimePrintable);
        // Together with the check above, this means the remote case always yields exactly two time
        // lines, and the local case yields one.
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() == 1) {
            TextPrintable printTimePrintableNew = new TextPrintable(0, 0,
                    new StringBuilder().append("打印时间：")
                            .append(trimTime(printBean.getPrintTime()))
                            .toString());
            printTimePrintableNew.setAlign(1);
            printTimePrintableNew.setNewLine(true);
            list.add(printTimePrintableNew);
        }

        // ---------------------------- NUMBER ----------------------------
        TextPrintable numberPrintable;
        // Example: queueupType "A", tableType "T" and number "12" give "A-T：12" when the flag is
        // on and "T：12" when it is off.
        if (PreferenceStore.isTableTypeFlag()) {
            numberPrintable = new TextPrintable(0, 0,
                    printBean.getQueueupType() + "-" + printBean.getTableType() + "：" + printBean.getNumber
                            ());
        } else {
            numberPrintable = new TextPrintable(0, 0,
                    printBean.getTableType() + "：" + printBean.getNumber());
        }
        numberPrintable.setAlign(1);
        // Font size 6 is the largest used here; setTextSize maps setting 3 to the same value.
        numberPrintable.setFontSize(6);
        numberPrintable.setNewLine(true);
        list.add(numberPrintable);

        // ---------------------------- EMPTY ----------------------------
        TextPrintable emptyPrintable = new TextPrintable(0, 0, "");
        emptyPrintable.setAlign(1);
        emptyPrintable.setNewLine(true);
        list.add(emptyPrintable);
        // ---------------------------- PERSON ----------------------------
        TextPrintable totalNumberPrintable = new TextPrintable(0, 0, "人数" + ":");
        totalNumberPrintable.setAlign(1);
        list.add(totalNumberPrintable);
        TextPrintable personPrintable = new TextPrintable(0, 0, printBean.getPerson());
        personPrintable.setAlign(1);
        personPrintable.setFontSize(3);
        list.add(personPrintable);
        TextPrintable waitingTxtPrintable = new TextPrintable(0, 0, "," + "前面还有" + " ");
        waitingTxtPrintable.setAlign(1);
        list.add(waitingTxtPrintable);
        // ---------------------------- 计算前面等待桌数后的结果 ----------------------------
        TextPrintable waitingPrintable = new TextPrintable(0, 0, printBean.getWaiting());
        waitingPrintable.setAlign(1);
        waitingPrintable.setFontSize(3);
        list.add(waitingPrintable);

        TextPrintable deskPrintable = new TextPrintable(0, 0, " " + "桌等候");
        deskPrintable.setAlign(1);
        deskPrintable.setNewLine(true);
        list.add(deskPrintable);
        // ----------------------------  出桌提示 ----------------------------
        if (printBean.isPrintPassTip()) {
            TextPrintable passTipTextPrintable = new TextPrintable(0,
                    0,
                    printBean.getPassTip());
            passTipTextPrintable.setNewLine(true);
            // A size setting outside 1 to 3 leaves the item's font size as constructed, because
            // setTextSize has no default case.
            setTextSize(passTipTextPrintable,
                    PreferenceStore.getSeekTipSize());
            list.add(passTipTextPrintable);
        }

        // ---------------------------- 分割线 ----------------------------
        dividerPrintable = TimeUtils.getDividerLine();
        dividerPrintable.setNewLine(true);
        list.add(dividerPrintable);

        // ---------------------------- 备注 ----------------------------
        if (PreferenceStore.isPreferSwitch()) {
            TextPrintable commentTextPrintable = new TextPrintable(0,
                    0,
                    printBean.getPreferGuide());
            commentTextPrintable.setNewLine(true);
            setTextSize(commentTextPrintable,
                    PreferenceStore.getSeekPreferSize());
            list.add(commentTextPrintable);
        }
        // ---------------------------- QR Code ----------------------------
        if (!TextUtils.isEmpty(printBean.getQrCode())) {
            if (printerType == 1) {
                int fontSize = PreferenceStore.ZERO;
            }
            QrCodePrintable qrCodePrintable = new QrCodePrintable();
            qrCodePrintable.setContent(printBean.getQrCode());
            qrCodePrintable.setPaperWidth(paperWidth);
            qrCodePrintable.setMode(1);
            // Example: paperWidth 1 gives a 240 by 240 code; 2, or any other value, gives 280 by
            // 280.
            if (paperWidth == 1) {
                qrCodePrintable.setWidth(240);
                qrCodePrintable.setHeight(240);
            } else {
                qrCodePrintable.setWidth(280);
                qrCodePrintable.setHeight(280);
            }
            qrCodePrintable.setAlign(1);
            list.add(qrCodePrintable);
        }

        // ---------------------------- 提示 ----------------------------
        TextPrintable tipTextPrintable = new TextPrintable
                (0,
                        0,
                        printBean.getWechatTips());
        tipTextPrintable.setAlign(1);
        tipTextPrintable.setNewLine(true);
        list.add(tipTextPrintable);
        // ---------------------------- 广告 ----------------------------
        if (PreferenceStore.isAdvertiseSwitch()) {
            emptyPrintable = new TextPrintable(0,
                    0, "");
            emptyPrintable.setAlign(1);
            emptyPrintable.setNewLine(true);
            list.add(emptyPrintable);
            TextPrintable advertPrintable = new TextPrintable(0,
                    0, printBean.getAdvertise());
            setTextSize(advertPrintable, PreferenceStore.getSeekAdvertiseSize());
            advertPrintable.setNewLine(true);
            list.add(advertPrintable);
        }
        // ----------------------------------------------------------------------
        list.add(new PaperCutPrintable());
        return list;
    }

    // ---------------------------- 排号内容 ----------------------------
    public static List<Printable> buildWaitNumberContent(PrintBean printBean) {
        // Same logo, name and first divider as the take layout; the two layouts differ from the
        // number line onward.
        ArrayList<Printable> list = new ArrayList<>();
        int paperWidth = PreferenceStore.getPrintPaperWidth();
        int printerType = PreferenceStore.getPrinterType();
        // ---------------------------- LOGO ----------------------------
        if (PreferenceStore.isLogoSwitch()) {
            if (printBean.getLogo() != null) {
                BitmapPrintable logoPrintable = new BitmapPrintable();
                logoPrintable.setBitmap(TimeUtils.toPrintBitmap
                        (printBean.getLogo(), 220, 10));
                logoPrintable.setAlign(1);
                logoPrintable.setMode(2);
                logoPrintable.setWidth(196);
                logoPrintable.setHeight(196);
                list.add(logoPrintable);
            }
        }
        // ---------------------------- MC ----------------------------
        TextPrintable mcTextPrintable = new TextPrintable(0,
                0,
                printBean.getMcName());
        mcTextPrintable.setAlign(1);
        mcTextPrintable.setFontSize(3);
        mcTextPrintable.setNewLine(true);
        list.add(mcTextPrintable);
        //------------------------------ 分割线 ----------------------------
        Printable dividerPrintable = TimeUtils.getDividerLine();
        dividerPrintable.setNewLine(true);
        list.add(dividerPrintable);

        // ---------------------------- NUMBER ----------------------------
        TextPrintable numberPrintable;
        if (PreferenceStore.isTableTypeFlag()) {
            numberPrintable = new TextPrintable(0, 0,
                    printBean.getQueueupType() + "-" + printBean.getTableType() + "：" + printBean.getNumber
                            ());
        } else {
            numberPrintable = new TextPrintable(0, 0,
                    printBean.getTableType() + "：" + printBean.getNumber());
        }
        numberPrintable.setAlign(1);
        numberPrintable.setFontSize(6);
        numberPrintable.setNewLine(true);
        list.add(numberPrintable);
        // These two fixed prompt lines always print, even when the QR code block below is skipped
        // for an empty code.
        TextPrintable scanPrintable = new TextPrintable(0, 0, "微信扫" + "一扫");
        scanPrintable.setAlign(1);
        scanPrintable.setNewLine(true);
        list.add(scanPrintable);

        TextPrintable processPrintable = new TextPrintable(0, 0,
                "查看排队进程");
        processPrintable.setAlign(1);
        processPrintable.setNewLine(true);
        list.add(processPrintable);

        // ---------------------------- QR CODE ----------------------------
        if (!TextUtils.isEmpty(printBean.getQrCode())) {
            if (printerType == 1) {
                int fontSize = PreferenceStore.ZERO;
            }

            QrCodePrintable qrCodePrintable = new QrCodePrintable();
            qrCodePrintable.setContent(printBean.getQrCode());
            qrCodePrintable.setPaperWidth(paperWidth);
            qrCodePrintable.setMode(1);
            if (paperWidth == 1) {
                qrCodePrintable.setWidth(240);
                qrCodePrintable.setHeight(240);
            } else {
                qrCodePrintable.setWidth(280);
                qrCodePrintable.setHeight(280);
            }
            qrCodePrintable.setAlign(1);
            list.add(qrCodePrintable);
        }
        // ---------------------------- EMPTY ----------------------------
        TextPrintable emptyPrintable = new TextPrintable(0, 0, "");
        emptyPrintable.setAlign(1);
        emptyPrintable.setNewLine(true);
        list.add(emptyPrintable);
        // ---------------------------- PERSON ----------------------------
        TextPrintable totalNumberPrintable = new TextPrintable(0, 0, "人数" + ":");
        totalNumberPrintable.setAlign(1);
        list.add(totalNumberPrintable);
        TextPrintable personPrintable = new TextPrintable(0, 0, printBean.getPerson());
        personPrintable.setAlign(1);
        personPrintable.setFontSize(3);
        list.add(personPrintable);
        TextPrintable waitingTxtPrintable = new TextPrintable(0, 0, "," + "前面还有" + " ");
        waitingTxtPrintable.setAlign(1);
        list.add(waitingTxtPrintable);
        // ---------------------------- 计算前面等待桌数后的结果 ----------------------------
        TextPrintable waitingPrintable = new TextPrintable(0, 0, printBean.getWaiting());
        waitingPrintable.setAlign(1);
        waitingPrintable.setFontSize(3);
        list.add(waitingPrintable);

        TextPrintable deskPrintable = new TextPrintable(0, 0, " " + "桌等候");
        deskPrintable.setAlign(1);
        deskPrintable.setNewLine(true);
        list.add(deskPrintable);
        // ---------------------------- 出桌提示 ----------------------------
        if (printBean.isPrintPassTip()) {
            TextPrintable passTipTextPrintable = new TextPrintable(0,
                    0,
                    printBean.getPassTip());
            passTipTextPrintable.setNewLine(true);
            setTextSize(passTipTextPrintable,
                    PreferenceStore.getSeekTipSize());
            list.add(passTipTextPrintable);
        }
        // ---------------------------- 分割线 ----------------------------
        if (PreferenceStore.isPreferSwitch() ||
                PreferenceStore.isAdvertiseSwitch()) {
            dividerPrintable = TimeUtils.getDividerLine();
            dividerPrintable.setNewLine(true);
            list.add(dividerPrintable);
        }
        // ---------------------------- 备注 ----------------------------
        if (PreferenceStore.isPreferSwitch()) {
            TextPrintable commentTextPrintable = new TextPrintable(0,
                    0,
                    printBean.getPreferGuide());
            commentTextPrintable.setNewLine(true);
            setTextSize(commentTextPrintable,
                    PreferenceStore.getSeekPreferSize());
            list.add(commentTextPrintable);
        }
        // ---------------------------- 广告 ----------------------------
        if (PreferenceStore.isAdvertiseSwitch()) {
            TextPrintable advertPrintable = new TextPrintable(0,
                    0, printBean.getAdvertise());
            setTextSize(advertPrintable, PreferenceStore.getSeekAdvertiseSize());
            advertPrintable.setNewLine(true);
            list.add(advertPrintable);
        }
        // ---------------------------- 分割线 ----------------------------
        dividerPrintable = TimeUtils.getDividerLine();
        dividerPrintable.setNewLine(true);
        list.add(dividerPrintable);
        // ---------------------------- TIME ----------------------------
        String time;
        // Same time-line logic as the take layout, with the 排号时间 label. Remote on with a status
        // other than 1 prints takeTime and then date as the print time.
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() != 1) {
            // 远程排号打印
            time = "排号时间：";
            TextPrintable takeTimePrintable = new TextPrintable(0, 0, new StringBuilder()
                    .append(time)
                    .append(trimTime(printBean.getTakeTime())).toString
                            ());
            takeTimePrintable.setAlign(1);
            takeTimePrintable.setNewLine(true);
            list.add(takeTimePrintable);
            time = "打印时间：";
        } else {
            // 本地排号打印
            time = "排号时间：";
        }
        TextPrintable printTimePrintable = new TextPrintable(0, 0, new StringBuilder()
                .append(time)
                .append(trimTime(printBean.getDate())).toString());
        printTimePrintable.setAlign(1);
        printTimePrintable.setNewLine(true);
        list.add(printTimePrintable);
        if (PreferenceStore.isRemoteOpen() && PreferenceStore.getAllelicTimeStatus() == 1) {
            TextPrintable printTimePrintableNew = new TextPrintable(0, 0,
                    new StringBuilder().append("打印时间：")
                            .append(trimTime(printBean.getPrintTime()))
                            .toString());
            printTimePrintableNew.setAlign(1);
            printTimePrintableNew.setNewLine(true);
            list.add(printTimePrintableNew);
        }
        // The ticket ends with a paper cut immediately after the time lines.
        list.add(new PaperCutPrintable());
        return list;
    }

    // ---------------------------- 私有方法 ----------------------------
    private static String trimTime(final String time) {
        // A null time prints TimeUtils' empty-time text instead of failing.
        if (time == null) {
            return TimeUtils.getEmptyTimeText();
        }
        // The string is cut before trimming, so leading spaces count toward the limit. For
        // example, a 25-character string keeps its first 20 characters, and then surrounding
        // whitespace is removed, so the result is never longer than 20 characters.
        if (time.length() > 20) {
            return time.substring(0, 20).trim();
        }
        return time.trim();
    }

    private static void setTextSize(TextPrintable printable, int
            textSize) {
        // Setting 1 gives font 0, 2 gives 3 and 3 gives 6; the last two match the name and number
        // sizes used in the builders.
        switch (textSize) {
            case 1:
                printable.setFontSize(0);
                break;
            case 2:
                printable.setFontSize(3);
                break;
            case 3:
                printable.setFontSize(6);
                break;
        }
    }
}
