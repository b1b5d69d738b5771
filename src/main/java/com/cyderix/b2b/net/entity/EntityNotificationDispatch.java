/*
 * Collects the values of a push notification as strings, then routes the user to a matching
 * screen. The type and sub-type arrive as text and are stored as ints, with parse failures leaving
 * 0 or the previous value. Callers set the fields first and then call doJump, which brings the
 * task forward when the app is in the foreground. doJump then picks one action by type: open a
 * screen, open a web page, or post an EventBus event. A type that matches no branch does nothing
 * beyond the toast and the bring-to-front step.
 */
package com.cyderix.b2b.net.entity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.ui.feature.HomeActivity;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.feature.business.BusinessRefactorActivity;
import com.cyderix.b2b.ui.feature.evaluate.inventory.InventoryCarDetailActivity;
import com.cyderix.b2b.ui.feature.shop.assets.MyAssetsActivity;
import com.cyderix.b2b.ui.feature.tool.keepfit.KeepFitRecordResultActivity;
import com.cyderix.b2b.ui.feature.web.WebViewEnhanceActivity;
import com.cyderix.commonlib.util.toast.ToastUtils;

import de.greenrobot.event.EventBus;

public class EntityNotificationDispatch {
    /**
     * 二手车详情
     */
    private final int TYPE_CAR_DETAIL = 10;
    /**
     * 二手车详情编辑
     */
    private final int TYPE_CAR_DETAIL_EDIT = 11;

    /**
     * 养护结果
     */
    private final int TYPE_KEEP_FIT_RESULT = 20;


    private final int TYPE_BUSINESS = 31;

    private final int TYPE_BUSINESS_SPECIFIC = 30;

    private final int SJ_TYPE_SELL = 10;
    private final int SJ_TYPE_BUY = 20;

    private final int TYPE_BUSINESS_400 = 32;
    /**
     * 公告
     */
    private final int TYPE_NOTICE = 40;
    /**
     * 资产信息
     */
    private final int TYPE_ASSET_INFO = 50;

    private final int TYPE_BUSINESS_RECORD= 90;

    private final int TYPE_BUSINESS_PREVIEW= 91;

    private final int TYPE_USER_MASSAGE= 92;






    private int mType;
    private String mUserId;
    private String mUCarId;
    private String mVinCode;
    private String mSjId;
    private int mSjType;
    private String mUrl;
    private String mNoteDetail;

    /**
     * Resets to 0 before parsing, so null, empty or non-numeric text clears any earlier type
     * instead of keeping it.
     */
    public void setType(String type) {
        mType = 0;
        try {
            if (!TextUtils.isEmpty(type)) {
                mType = Integer.parseInt(type);
            }
        } catch (Exception ex) {

        }
    }

    public int getType(){
        return mType;
    }



    public void setUserId(String userId) {
        mUserId = userId;
    }

    public void setUCarId(String UCarId) {
        mUCarId = UCarId;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public void setVinCode(String vinCode) {
        mVinCode = vinCode;
    }

    public void setSjId(String sjId) {
        mSjId = sjId;
    }

    /**
     * Unlike setType there is no reset, so invalid or empty text keeps the previous sub-type.
     */
    public void setSjType(String sjType) {

        try {
            if (!TextUtils.isEmpty(sjType)) {
                mSjType = Integer.parseInt(sjType);
            }
        } catch (Exception ex) {

        }

    }

    public String getNoteDetail() {
        return mNoteDetail;
    }

    public void setNoteDetail(String mNoteDetail) {
        this.mNoteDetail = mNoteDetail;
    }


    public void doJump(Context context) {
        dispatchJumpTarget(context, mType);
    }



    /**
     * Example: "40" with an empty note detail only shows the toast and moves the task forward;
     * "10" and "11" both open the same car detail by mUCarId.
     */
    private void dispatchJumpTarget(Context context, int type) {
        ToastUtils.show("收到推送", "====跳转"+type);
        // The cast needs context to be an Activity. If it is not, the exception is swallowed and
        // routing still goes ahead.
        try{
            //应用在前台时，把当前任务移到最前
            if (CommonUtils.isAppInForeground(context)) {
                ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                Activity act = ((Activity)context);
                am.moveTaskToFront(act.getTaskId(), ActivityManager.MOVE_TASK_WITH_HOME);
            }
        }catch (Exception ex){

        }



        if(type == TYPE_KEEP_FIT_RESULT){


            KeepFitRecordResultActivity.startByVin(context, mVinCode);
        }else if(type == TYPE_CAR_DETAIL || type == TYPE_CAR_DETAIL_EDIT){
            InventoryCarDetailActivity.start(context, mUCarId);
        }else if(type == TYPE_BUSINESS){
            // This type starts no screen itself; what happens depends on whoever subscribes to
            // EventHandleBusiness.
            EventBus.getDefault().post(new EntityEvent.EventHandleBusiness());

        }else if(type == TYPE_BUSINESS_SPECIFIC){
            BusinessRefactorActivity.start(context,4);
        }else if(type == TYPE_BUSINESS_400){
            BusinessRefactorActivity.start(context,4);
        } else if(type == TYPE_NOTICE){
            // Without note detail nothing opens, because the detail is the only parameter the web
            // page receives.
            if(!TextUtils.isEmpty(mNoteDetail)){

                Intent intent = new Intent();
                Bundle args = new Bundle();
                args.putString("selected_sub_page_state", "公告详情");
                args.putString("selected_sub_page_param", mNoteDetail);
                intent.putExtras(args);
                intent.setClass(context, WebViewActivity.class);//打开的新的activity的class类
                context.startActivity(intent);
            }
        } else if(type == TYPE_ASSET_INFO){
            //我的资产明细
            MyAssetsActivity.start(context);
        }else if(TYPE_BUSINESS_RECORD == type ||TYPE_USER_MASSAGE==type){
            // Types 90 and 92 share this page, titled with the app name and loading mUrl as set
            // before doJump.
            String title= context.getResources().getString(R.string.app_name);
            WebViewEnhanceActivity.startWebPageWithTitle(context,mUrl,title);
        }else if(TYPE_BUSINESS_PREVIEW ==type){
            HomeActivity.launchAtTabAndPai(context,1,0);
        }
    }
}
