package com.commonlib.widget.directoryListView.bean;

/**
 * A group of a two-stage menu's left list.
 */
public class SortBean {
    /**
     * The group's name, as the left list shows it.
     */
    public String sortName;
}
