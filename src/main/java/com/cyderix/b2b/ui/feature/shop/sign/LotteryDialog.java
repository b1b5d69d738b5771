/*
 * Shows a full-screen, untitled dialog that announces a sign-in reward from strings given to the
 * constructor. onCreate inflates the layout; bindViews then finds the count, tip and image views
 * and wires the confirm button and the details link; fillContent then writes the texts and image.
 * fillContent needs the views that bindViews found, so that order must stay. Every way out of the
 * dialog (confirm, details or back) also finishes the host activity, which is cast to
 * SignActivity.
 */
package com.cyderix.b2b.ui.feature.shop.sign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;

import java.util.HashMap;
import java.util.Map;

public class LotteryDialog extends Dialog implements View.OnClickListener{

    private TextView mCountView;
    private TextView mTipView;
    private ImageView mImageView;

    private Context mContext;

    private String mCount;
    private String mSignedDays;
    private String mRuleCurrency;
    private String mIsRule;

    /**
     * Only this exact value of mIsRule selects the extra-reward tip; any other value, null
     * included, keeps the encouragement tip.
     */
    private static final String RULE_FLAG_ON="1";//开启

    /**
     * The values are stored unchecked and are read only in fillContent. context must be a
     * SignActivity, since onCreate casts it to Activity and the exit handlers cast it to
     * SignActivity.
     */
    protected LotteryDialog(Context context,String currencyCount,String isRule,String signedDays,String ruleCurrency) {
        super(context);
        this.mContext= context;
        this.mCount=currencyCount;
        this.mIsRule=isRule;
        this.mSignedDays=signedDays;
        this.mRuleCurrency=ruleCurrency;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // This has to come before setContentView, because Android rejects window feature requests
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        View contentView = ((Activity)mContext).getLayoutInflater().inflate(R.layout.custom_lottery_layout, null);
        setContentView(contentView);

        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        bindViews(contentView);
        fillContent();



    }

    private void bindViews(View contentView){
        mCountView=(TextView) ViewFinder.findView(contentView,R.id.tv_lottery_count);
        mTipView=(TextView) ViewFinder.findView(contentView,R.id.tv_lottery_tip);
        mImageView=(ImageView) ViewFinder.findView(contentView,R.id.iv_lottery_view);

        ViewFinder.findView(contentView,R.id.tv_view_sgin_details).setOnClickListener(this);
        ViewFinder.findView(contentView,R.id.btn_confirm).setOnClickListener(this);
    }

    private void fillContent(){
        // Picks the reward image by currency count. The server decides the count, so a count with
        // no image of its own among these six keeps the layout's image.
        Map<String,Integer> map=new HashMap<String,Integer>(6);
        map.put("1",R.mipmap.img_jiang_01);
        map.put("2",R.mipmap.img_jiang_02);
        map.put("4",R.mipmap.img_jiang_04);
        map.put("5",R.mipmap.img_jiang_05);
        map.put("10",R.mipmap.img_jiang_10);
        map.put("15",R.mipmap.img_jiang_15);

        Integer image=map.get(this.mCount);
        if(image!=null){
            mImageView.setImageResource(image);
        }
        //今日签到获得4个车源币

        mCountView.setText(String.format("今日签到获得%s个车源币",this.mCount));
        String tips=String.format("连续签到%s天，还可获得更大惊喜！！",this.mSignedDays);
        // Example: mIsRule "1", mSignedDays "7" and mRuleCurrency "20" give a tip saying seven
        // straight days earned 20 extra 车源币. With mIsRule "0" the tip urges signing in seven days
        // in a row.
        if(RULE_FLAG_ON.equals(mIsRule)){
            tips=String.format("已连续签到%s天，获得%s个车源币的额外奖励",this.mSignedDays,this.mRuleCurrency);
        }
        mTipView.setText(tips);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_confirm:
                 ((SignActivity)mContext).finish();
                break;
            case R.id.tv_view_sgin_details:
                // History opens before SignActivity finishes, so backing out of history skips the
                // sign screen.
                SignHistoryActivity.start(this.mContext);
                ((SignActivity)mContext).finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super dismisses the dialog, and finishing the activity afterwards means one back press
        // leaves the whole sign flow.
        super.onBackPressed();
         ((SignActivity)mContext).finish();
    }
}
