/*
 * Shows a full-screen dialog that explains why a recharge is needed, links to the service
 * agreement and offers a recharge button. The reason text and recharge listener are read only in
 * initViews, which runs from onCreate. Both setters must therefore be called before the dialog is
 * first shown, because later calls do not reach an already-created dialog.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.net.ApiClient2;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;

public class AuctionRechargeDialog extends Dialog{

	private ImageView closeView;
	private TextView reasonView;
	private TextView protocolView;
	private TextView rechargeView;
	
	private View.OnClickListener rechargeListener;
	
	private String reason;
	
	public AuctionRechargeDialog(Context context) {
		this(context, R.style.alert_dialog);
	}
	
	public AuctionRechargeDialog(Context context,int theme){
		super(context,theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.auction_recharge_layout);
		getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
				WindowManager.LayoutParams.MATCH_PARENT);
		getWindow().setWindowAnimations(R.style.anim_dia_style);
		initViews();
	}
	
	private void initViews(){
		View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
		closeView = ButterKnife.findById(contentView,R.id.auction_recharge_iv_close);
		reasonView = ButterKnife.findById(contentView,R.id.auction_recharge_tv_reason);
		protocolView = ButterKnife.findById(contentView,R.id.auction_recharge_tv_protocol);
		rechargeView = ButterKnife.findById(contentView,R.id.auction_recharge_tv);
	
		closeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		
		// Opens the agreement in the in-app web page with a fixed title. This happens only when
		// the API client returns a non-empty URL; otherwise the tap does nothing.
		protocolView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String protocolUrl = ApiClient2.getProtocolUrl();
				if(!TextUtils.isEmpty(protocolUrl)){
					WebViewEnhanceActivity.startWebPageWithTitle(getContext(), protocolUrl, "丰源保证金竞拍服务协议");
				}
			}
		});
		
		// setFlags replaces every paint flag with the underline flag, which drops anti-aliasing,
		// so the next line turns it back on.
		protocolView.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		protocolView.getPaint().setAntiAlias(true);
				
		if(rechargeListener != null){
			rechargeView.setOnClickListener(rechargeListener);
		}
	
		// The reason is parsed as HTML so callers can pass markup. An empty or null reason leaves
		// the layout's own text in place.
		if(!TextUtils.isEmpty(reason)){
			reasonView.setText(Html.fromHtml(reason));
		}
	}
	
	public void setReason(String reason){
		this.reason = reason;
	}
	
	public void setRechargeListener(View.OnClickListener listener){
		this.rechargeListener = listener;
	}
	
}
