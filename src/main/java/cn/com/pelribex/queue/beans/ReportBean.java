/*
 * Holds one dated set of report totals: a single wait-time total plus count and people figures
 * grouped by the On, Off and All suffixes, with a getter and setter per field. The class does no
 * arithmetic, so nothing ties the All values to the On and Off ones, and callers must fill each
 * figure themselves.
 */
package cn.com.pelribex.queue.beans;

@SuppressWarnings("unused")
public class ReportBean {

    /**
     * This is the only wait figure, and it has no On or Off split.
     */
    private int waitTimeAll;
    private int totalQtyAll;
    private int totalQtyOn;
    private int totalPeopQtyAll;
    private int totalPeopQtyOff;
    private int totalPeopQtyOn;
    private int totalQtyOff;
    /**
     * Eat figures come only as On and Off pairs, with no All total.
     */
    private int eatQtyOn;
    private int eatPeopQtyOff;
    private int eatPeopQtyOn;
    private int eatQtyOff;
    /**
     * date is a String, so its format is whatever the caller stores. It stays null, and every int
     * stays 0, until set.
     */
    private String date;

    public String getDate() {
        return date;
    }

    public int getEatPeopQtyOff() {
        return eatPeopQtyOff;
    }

    public int getEatPeopQtyOn() {
        return eatPeopQtyOn;
    }

    public int getEatQtyOff() {
        return eatQtyOff;
    }

    public int getEatQtyOn() {
        return eatQtyOn;
    }

    public int getTotalPeopQtyAll() {
        return totalPeopQtyAll;
    }

    public int getTotalPeopQtyOff() {
        return totalPeopQtyOff;
    }

    public int getTotalPeopQtyOn() {
        return totalPeopQtyOn;
    }

    public int getTotalQtyAll() {
        return totalQtyAll;
    }

    public int getTotalQtyOff() {
        return totalQtyOff;
    }

    public int getTotalQtyOn() {
        return totalQtyOn;
    }

    public int getWaitTimeAll() {
        return waitTimeAll;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEatPeopQtyOff(int eatPeopQtyOff) {
        this.eatPeopQtyOff = eatPeopQtyOff;
    }

    public void setEatPeopQtyOn(int eatPeopQtyOn) {
        this.eatPeopQtyOn = eatPeopQtyOn;
    }

    public void setEatQtyOff(int eatQtyOff) {
        this.eatQtyOff = eatQtyOff;
    }

    public void setEatQtyOn(int eatQtyOn) {
        this.eatQtyOn = eatQtyOn;
    }

    public void setTotalPeopQtyAll(int totalPeopQtyAll) {
        this.totalPeopQtyAll = totalPeopQtyAll;
    }

    public void setTotalPeopQtyOff(int totalPeopQtyOff) {
        this.totalPeopQtyOff = totalPeopQtyOff;
    }

    public void setTotalPeopQtyOn(int totalPeopQtyOn) {
        this.totalPeopQtyOn = totalPeopQtyOn;
    }

    public void setTotalQtyAll(int totalQtyAll) {
        this.totalQtyAll = totalQtyAll;
    }

    public void setTotalQtyOff(int totalQtyOff) {
        this.totalQtyOff = totalQtyOff;
    }

    public void setTotalQtyOn(int totalQtyOn) {
        this.totalQtyOn = totalQtyOn;
    }

    public void setWaitTimeAll(int waitTimeAll) {
        this.waitTimeAll = waitTimeAll;
    }


}
