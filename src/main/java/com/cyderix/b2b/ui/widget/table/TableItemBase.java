/*
 * Row flags that subclasses may set: by default a row is clickable, has no horizontal line and
 * shows its icon.
 */
package com.cyderix.b2b.ui.widget.table;

/** One row of a TableView. */
public abstract class TableItemBase {

    protected boolean clickable = true;
    protected boolean horizontalLine;
    protected boolean iconHidden;

    public boolean isClickable() {
        return clickable;
    }

    public boolean isHorizontalLine() {
        return horizontalLine;
    }

    public boolean isIconHidden() {
        return iconHidden;
    }
}
