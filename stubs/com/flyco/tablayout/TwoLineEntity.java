package com.flyco.tablayout;

/**
 * Stand-in for a two-line tab's texts (not in the served FlycoTabLayout): a title and a line
 * under it.
 */
public class TwoLineEntity {
    public final String title;
    public final String subTitle;

    public TwoLineEntity(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
