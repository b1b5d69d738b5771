/*
 * Value holder for a text row whose getters expose the fields to whatever draws the row. The
 * constructors chain down to the one taking only the title, each adding one field. Subtitle, right
 * icon, tip and single-line have no setters here, so they keep their defaults: null, 0, false and
 * true.
 */
package com.cyderix.b2b.ui.widget.table;

/**
 * A TableView row of texts: an optional left icon (-1 hides it), the title (its colour -1 keeps the
 * layout's), an optional subtitle, and the describe text at the right end.
 */
public class TextTableItem extends TableItemBase {

    /**
     * -1 marks "no icon", unlike rightIconResId, whose unset value is 0.
     */
    private int iconResId = -1;
    private String title;
    private String subtitle;
    private String describe;
    private int titleColor = -1;
    private int rightIconResId;
    private boolean showTip;
    private boolean singleLine = true;

    public TextTableItem(String title) {
        this.title = title;
    }

    public TextTableItem(String title, String describe) {
        this(title);
        this.describe = describe;
    }

    public TextTableItem(String title, String describe, int iconResId) {
        this(title, describe);
        this.iconResId = iconResId;
    }

    /**
     * Same as the three-argument constructor with the icon first; it only reorders parameters.
     */
    public TextTableItem(int iconResId, String title, String describe) {
        this(title, describe, iconResId);
    }

    public TextTableItem(int iconResId, String title, String describe, int titleColor) {
        this(iconResId, title, describe);
        this.titleColor = titleColor;
    }

    public int getIconResId() {
        return iconResId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescribe() {
        return describe;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public int getRightIconResId() {
        return rightIconResId;
    }

    public boolean isShowTip() {
        return showTip;
    }

    public boolean isSingleLine() {
        return singleLine;
    }
}
