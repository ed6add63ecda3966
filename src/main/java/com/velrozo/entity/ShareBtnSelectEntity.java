package com.velrozo.entity;

/**
 * A share button: its type, its text and whether it is checked.
 */
public class ShareBtnSelectEntity {
    private int type;
    private String content;
    /**
     * Starts unchecked, and only setChecked changes it. type and content are fixed once the object
     * is made.
     */
    private boolean checked;

    public ShareBtnSelectEntity(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
