/*
 * Keeps one shared bottom popup with two non-cyclic wheels of strings for picking a start value
 * and an end value. getInstance builds it once from the application context: the layout is
 * inflated, styled by updateWheels and wired to the confirm and cancel rows. Callers register a
 * listener and an anchor with setListener, then call showPicker, which opens the popup and
 * rebuilds both wheels from the given lists at index 0. Confirming reports each wheel's text and
 * index to the listener, and release clears the shared instance so that the next getInstance
 * builds a new one.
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

public class HourWheelDialog implements View.OnClickListener {
	/**
	 * Shared instance, created lazily by getInstance and cleared by release. Every caller gets the
	 * same views, listener and anchor slots.
	 */
	private static HourWheelDialog instance;
	private Context appContext;
	private WheelView leftWheel;
	private WheelView rightWheel;
	private ViewGroup cancelLayout;
	private ViewGroup sureLayout;
	private BasePopupWindow popupWindow;
	private HourPickListener listener;
	private View anchorView;
	public static HourWheelDialog getInstance(Context context){
		if(instance == null){
			instance = new HourWheelDialog(context);
		}
		return instance;
	}
	
	private HourWheelDialog(Context context){
		// Inflation and resource lookups use the application context, so the shared instance does
		// not keep the context that was passed in.
		this.appContext = context.getApplicationContext();
		initViews();
		setListeners();
	}

    private List<String> leftItems;
    private List<String> rightItems;


	private void initViews(){
		View view = LayoutInflater.from(appContext).inflate(R.layout.cus_hour_wheel_dialog,null);
		sureLayout = (ViewGroup) ViewFinder.findView(view, R.id.dialog_wheel_layout_sure);
		cancelLayout = (ViewGroup) ViewFinder.findView(view, R.id.dialog_wheel_layout_cancel);
		leftWheel = (WheelView) ViewFinder.findView(view, R.id.dialog_left_hour_wheel);
        rightWheel = (WheelView) ViewFinder.findView(view, R.id.dialog_right_hour_wheel);
		// The popup is focusable, full width and as tall as its content, accepts outside touches,
		// and uses the bottom animation style.
		popupWindow = new BasePopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setAnimationStyle(R.style.AnimBottom);
		updateWheels();
	}
	
	/**
	 * Gives both wheels the same look: seven visible rows, an 18 dp row height converted to pixels
	 * for this screen, and separate colours for the centre item and the rows around it.
	 */
	public void updateWheels(){
        leftWheel.setVisibleItems(7);
        leftWheel.itemHeight = DensityUtil.dip2px(appContext, 18.0F);
        leftWheel.centerTextColor = appContext.getResources().getColor(R.color.dia_date_text_gray);
        leftWheel.outLineTextColor = appContext.getResources().getColor(R.color.dia_date_text_light_gray);

        rightWheel.setVisibleItems(7);
        rightWheel.itemHeight = DensityUtil.dip2px(appContext, 18.0F);
        rightWheel.centerTextColor = appContext.getResources().getColor(R.color.dia_date_text_gray);
        rightWheel.outLineTextColor = appContext.getResources().getColor(R.color.dia_date_text_light_gray);
	}
	
	public void setListeners(){
		sureLayout.setOnClickListener(this);
		cancelLayout.setOnClickListener(this);
	}


	/**
	 * Builds a fresh adapter for each wheel from the latest lists and resets the selection to the
	 * first item, so a previous pick never carries over to the next showing.
	 */
	public void populateWheels(){

        leftWheel.setAdapter(new WheelAdapter(leftItems));
        leftWheel.setCyclic(false);
        leftWheel.setLabel("时");
        leftWheel.setCurrentItem(0);

        rightWheel.setAdapter(new WheelAdapter(rightItems));
        rightWheel.setCyclic(false);
        rightWheel.setLabel("时");
        rightWheel.setCurrentItem(0);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.dialog_wheel_layout_cancel:
			popupWindow.dismissIfShowing();
			break;
		case R.id.dialog_wheel_layout_sure:
			// Confirm reports the current text and index of both wheels only when a listener and
			// an anchor have been set. The popup closes either way.
			if(leftWheel != null && rightWheel != null){
				if(listener != null && anchorView != null){
					listener.onPick(anchorView, leftWheel.getCurItemText(),leftWheel.getCurrentItem(), rightWheel.getCurItemText(),rightWheel.getCurrentItem());
				}
			}
			popupWindow.dismissIfShowing();
			break;

		default:
			break;
		}
	}
	
	/**
	 * Opens the popup first, then stores the lists and repopulates both wheels. This anchor only
	 * positions the popup; the anchor reported to the listener is the one from setListener.
	 */
	public void showPicker(View anchor,List<String> leftItems, List<String> rightItems){
		popupWindow.showAtBottom(anchor);
        this.leftItems = leftItems;
        this.rightItems = rightItems;
        populateWheels();
	}
	
	/**
	 * The anchor stored here is passed back in onPick, which lets one listener tell several
	 * trigger views apart. A new call replaces the previous caller's listener.
	 */
	public void setListener(HourPickListener listener,View anchor) {
		this.listener = listener;
		this.anchorView = anchor;
	}
	
	/**
	 * Only drops the static reference. Anyone still holding this object can keep using its views
	 * and listener.
	 */
	public void release(){
		if(instance != null){
			instance = null;
		}
	}
	
	/**
	 * Receives the left wheel's text and index as the start, the right wheel's as the end, and the
	 * anchor from setListener.
	 */
	public interface HourPickListener{
		void onPick(View anchor, String startText, int startIndex, String endText,int endIndex);
	}
}
