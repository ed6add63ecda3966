package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's pie slice (the library is not served): a value and its label.
 * The short names are the calls its callers make: a is the value, c the label.
 */
public class PieEntry {
    private float value;
    private String label;

    public float a() {
        return value;
    }

    public String c() {
        return label;
    }
}
