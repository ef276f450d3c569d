// Stand-in for MPAndroidChart's Description: this app sets no description text and only switches it off.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
