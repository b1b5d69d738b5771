/*
 * Keeps at most one YCTabButton in a row of tabs selected and reports each selection to an
 * OnTabCheckedListener. After inflation every YCTabButton child gets this host as its click
 * listener. A click is mapped to the child's index and passed to selectTab with isFromUser true,
 * while setChecked takes the same path with false. The index counts all children, not only
 * buttons, so any other view placed between tabs shifts the numbering.
 */
package com.cyderix.b2b.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class YCTabHost extends LinearLayout implements View.OnClickListener {

    private OnTabCheckedListener listener;

    public YCTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof YCTabButton) {
                child.setOnClickListener(this);
            }
        }
    }

    public void setChecked(int selectedIndex) {
        selectTab(selectedIndex, false);
    }

    /**
     * Walks every child, marking only the button at selectedIndex as selected and clearing the
     * rest. The listener fires once for that button, even if it was already selected, and not at
     * all when the index matches no YCTabButton.
     */
    private void selectTab(int selectedIndex, boolean isFromUser) {
        YCTabButton btn;
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child instanceof YCTabButton) {
                btn = (YCTabButton) child;
                btn.setSelected(selectedIndex == i);
                if (selectedIndex == i && listener != null)
                    listener.onTabChecked(selectedIndex,isFromUser);
            }
        }
    }

    /**
     * The index must point at a YCTabButton: getChildAt returns null for an out-of-range index,
     * which is skipped, but any other view type fails the cast.
     */
    public void setTabHasNew(int index,boolean hasNew){
        YCTabButton btn = (YCTabButton)getChildAt(index);
        if(btn!=null)
            btn.setHasNew(hasNew);
    }
    public void setTabUnreadCount(int index,int count){
        YCTabButton btn = (YCTabButton)getChildAt(index);
        if(btn!=null)
            btn.setUnreadCount(count);
    }

    @Override
    public void onClick(View v) {
        int childCount = getChildCount();
        for(int i=0;i<childCount;i++){
            View child = getChildAt(i);
            if(v == child){
                selectTab(i,true);
                break;
            }
        }
    }

    /**
     * Set this before calling setChecked if the initial selection should also reach the listener.
     */
    public void setOnCheckedChangeListener(OnTabCheckedListener listener){
        this.listener = listener;
    }

    public interface OnTabCheckedListener{
        /**
         * 选中回调
         * @param selectedIndex 当前选中位置
         * @param isFromUser 是否为用户点击选择
         */
        void onTabChecked(int selectedIndex,boolean isFromUser);
    }

}
