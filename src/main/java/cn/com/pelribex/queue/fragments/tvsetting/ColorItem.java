/*
 * Mutable model for one text-style row in the settings list. It holds a title and a hint shown as
 * labels, and a color string that the adapters pass to Color.parseColor. It also holds a size in
 * seek-bar units with its allowed range, and a selected flag that the row uses as its expanded
 * state.
 */
package cn.com.pelribex.queue.fragments.tvsetting;

public class ColorItem {
    private String title;
    private String hint;
    private String color;
    /**
     * Size in seek-bar units: the settings fragment fills it with the stored size divided by 6,
     * and multiplies it by 6 again when rebuilding the setting.
     */
    private int size;
    /**
     * Every constructor overwrites these initial values; the four-argument form always supplies a
     * range of 2 to 12.
     */
    private int minSize = 2;
    private int maxSize = 9;
    private boolean selected = false;

    public ColorItem(String title, String hint, String color, int size) {
        this(title, hint, color, size, 2, 12);
    }

    public String getColor() {
        return color;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public int getMinSize() {
        return minSize;
    }

    public int getSize() {
        return size;
    }

    public String getHint() {
        return hint;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public ColorItem(String title, String hint, String color, int size, int minSize, int maxSize) {
        this.title = title;
        this.hint = hint;
        this.color = color;
        this.size = size;
        this.minSize = minSize;
        this.maxSize = maxSize;
    }
}
