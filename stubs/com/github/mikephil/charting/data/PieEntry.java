package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's pie slice (the library is not served): a value and its label.
 */
public class PieEntry {
    private float value;
    private String label;

    /**
     * No constructor sets these, so this gives 0 and getLabel null, unlike MPAndroidChart, whose
     * PieEntry takes both when made.
     */
    public float getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
