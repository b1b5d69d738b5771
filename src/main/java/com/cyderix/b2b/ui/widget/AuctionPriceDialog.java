/*
 * Shows a full-screen themed dialog that asks for a price. It has a title, a price input filtered
 * by a regex text watcher, a description and a submit button. Callers set the title, description
 * and submit listener, then call show, which wipes the previous input and reapplies the texts
 * before showing. The submit listener can read the entry back through getPrice. The views exist
 * only after onCreate, so setters called before that only store their values.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.RegexTextWatcher;

public class AuctionPriceDialog extends Dialog{

	private ImageView closeView;
	private TextView priceTitleView;
	private EditText priceEdit;
	private TextView descView;
	private TextView submitView;
	
	private String priceTitle;
	private String priceDesc;
	
	private View.OnClickListener submitListener;
	
	/**
	 * Kept from the constructor so initViews can load the regex string resource for the price
	 * input's text watcher.
	 */
	private Context ctx;
	
	public AuctionPriceDialog(Context context) {
        this(context, R.style.alert_dialog);      
       
    }
	
	public AuctionPriceDialog(Context context,int theme){
		super(context,theme);
		this.ctx = context;
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auction_price_layout);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		getWindow().setWindowAnimations(R.style.anim_dia_style);
		initViews();
	}
	
	private void initViews(){
		View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		
		closeView = ButterKnife.findById(contentView, R.id.auction_price_iv_close);
		priceTitleView = ButterKnife.findById(contentView,R.id.auction_price_tv);
		priceEdit = ButterKnife.findById(contentView,R.id.auction_price_et);
		descView = ButterKnife.findById(contentView,R.id.auction_price_tv_desc);
		submitView = ButterKnife.findById(contentView, R.id.auction_price_tv_submit);
		
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// The submit listener is attached only here, during onCreate, so setSubmitListener must be
		// called before the dialog is first created. Without that, the submit view gets no click
		// handler from this class.
		if(submitListener != null){
			submitView.setOnClickListener(submitListener);	
		}
		
		priceEdit.addTextChangedListener(new RegexTextWatcher(priceEdit,ctx.getResources().getString(R.string.regular_double)));
		
	}

	public void setPriceTitle(String title){
		this.priceTitle = title;
		refreshTitle();
	}

	public void setPriceDesc(String desc){
		this.priceDesc = desc;
		refreshDesc();
	}

	/**
	 * Returns the raw text, which is empty after each show until the user types. It fails with a
	 * null reference if called before onCreate has bound priceEdit.
	 */
	public String getPrice(){
		return this.priceEdit.getText().toString();
	}
	
	public void setSubmitListener(View.OnClickListener listener){
		this.submitListener = listener;
	}
	
	@Override
	public void show() {
		// Clearing first means each reopening of a reused instance starts from an empty price.
		clearInput();
		refreshTitle();
		refreshDesc();
		super.show();
	}
	
	private void refreshTitle(){
		if(priceTitleView != null){
			priceTitleView.setText(priceTitle);
		}
	}

	private void refreshDesc(){
		if(descView != null){
			descView.setText(priceDesc);
		}
	}
	
	private void clearInput(){
		if(priceEdit != null){
			priceEdit.setText("");
		}
	}
	
	
}
