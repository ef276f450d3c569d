// Stand-in for MPAndroidChart's Entry: a chart value, as the app's value formatters receive it.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
