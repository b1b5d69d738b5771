/*
 * Single-wheel counterpart of the two-wheel hour picker: one shared bottom popup with a non-cyclic
 * wheel of strings and confirm and cancel rows. getInstance builds it once from the application
 * context. Callers set a listener and an anchor with setListener, then call showPicker with the
 * items, which opens the popup and rebuilds the wheel at index 0. Confirm reports the current text
 * and index, cancel only closes the popup, and release clears the shared instance.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.ui.widget.wheelview.WheelAdapter;
import com.cyderix.b2b.ui.widget.wheelview.WheelView;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.List;

public class WheelDialog implements View.OnClickListener {
	/**
	 * Lazily created shared instance. Every caller of getInstance gets the same popup and the same
	 * listener slot until release is called.
	 */
	private static WheelDialog instance;
	private Context appContext;
	private WheelView wheel;
	private ViewGroup cancelLayout;
	private ViewGroup sureLayout;
	private BasePopupWindow popupWindow;
	private WheelPickListener listener;
	private View anchorView;
	public static WheelDialog getInstance(Context context){
		if(instance == null){
			instance = new WheelDialog(context);
		}
		return instance;
	}
	
	private WheelDialog(Context context){
		// Only the application context is kept; it is used for inflating and resource lookups.
		this.appContext = context.getApplicationContext();
		initViews();
		setListeners();
	}

    private List<String> items;

	private void initViews(){
		View view = LayoutInflater.from(appContext).inflate(R.layout.cus_wheel_dialog,null);
		sureLayout = (ViewGroup) ViewFinder.findView(view, R.id.dialog_wheel_layout_sure);
		cancelLayout = (ViewGroup) ViewFinder.findView(view, R.id.dialog_wheel_layout_cancel);
		wheel = (WheelView) ViewFinder.findView(view, R.id.dialog_wheel);
		popupWindow = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		updateWheel();
	}
	
	/**
	 * Seven visible rows of 18 dp each, converted to pixels for the screen density, with one
	 * colour for the centre item and another for the rest.
	 */
	public void updateWheel(){
        wheel.setVisibleItems(7);
        wheel.itemHeight = DensityUtil.dip2px(appContext, 18.0F);
        wheel.centerTextColor = appContext.getResources().getColor(R.color.dia_date_text_gray);
        wheel.outLineTextColor = appContext.getResources().getColor(R.color.dia_date_text_light_gray);
	}
	
	public void setListeners(){
		sureLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}


	/**
	 * Builds a fresh adapter over the current items with an empty label and resets the selection
	 * to the first entry, so an earlier pick is not kept.
	 */
	public void populateWheel(){

        wheel.setAdapter(new WheelAdapter(items));
        wheel.setCyclic(false);
        wheel.setLabel("");
        wheel.setCurrentItem(0);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_wheel_layout_cancel:
			popupWindow.dismissIfShowing();
			break;
		case R.id.dialog_wheel_layout_sure:
			// onPick fires only when both a listener and an anchor are set, and the popup closes
			// either way. For example, with items [a, b, c] scrolled to b, the listener receives
			// "b" and 1.
			if(wheel != null){
				if(listener != null && anchorView != null){
					listener.onPick(anchorView, wheel.getCurItemText(),wheel.getCurrentItem());
				}
			}
			popupWindow.dismissIfShowing();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Shows the popup first, then assigns the items and repopulates the wheel. This anchor only
	 * positions the popup.
	 */
	public void showPicker(View anchor,List<String> items){
		popupWindow.showAtBottom(anchor);
        this.items = items;
        populateWheel();
	}
	
	/**
	 * Because the instance is shared, registering a listener replaces the previous caller's
	 * listener and anchor.
	 */
	public void setListener(WheelPickListener listener,View anchor) {
		this.listener = listener;
		this.anchorView = anchor;
	}
	
	/**
	 * Clears only the static field, so the next getInstance inflates a new popup.
	 */
	public void release(){
		if(instance != null){
			instance = null;
		}
	}
	
	/**
	 * Receives the selected text, its index, and the anchor set through setListener.
	 */
	public interface WheelPickListener{
		void onPick(View anchor, String startText, int startIndex);
	}
}
