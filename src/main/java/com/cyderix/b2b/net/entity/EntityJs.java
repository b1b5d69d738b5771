/*
 * Bridge object whose @JavascriptInterface methods are called from page script in a WebView. Each
 * method either starts an activity through the stored context or posts an EventBus event that a
 * subscriber handles elsewhere. Methods that receive a car id do nothing when it is null or empty.
 */
package com.cyderix.b2b.net.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.ui.feature.car.CarDetailActivity;
import com.cyderix.b2b.ui.feature.publish.PublishCarActivity;

import de.greenrobot.event.EventBus;

/**
 * JS实体
 */
public class EntityJs {
    /**
     * Used to start activities, and cast to BaseActivity in tct_report_ok, so that call needs a
     * BaseActivity here.
     */
    private Context mCtx;

    public EntityJs(Context ctx) {
        mCtx = ctx;
    }

    @JavascriptInterface
    public void openCarEdit(String ucarId) {
        // A null or empty id is ignored, so no edit screen opens.
        if (!TextUtils.isEmpty(ucarId)) {
            PublishCarActivity.start(mCtx, ucarId, "2", false);
        }
    }

    @JavascriptInterface
    public void openOnlineChat(String ucarId) {
        if (TextUtils.isEmpty(ucarId)) {

        }

    }

    /**
     * 获取网页源代码，解析其中的meta信息
     *
     * @param html 网页中的源代码
     */
    @JavascriptInterface
    public void getH5SourceCode(String html) {
        // Only forwards the raw HTML; the meta parsing happens in whichever subscriber handles
        // EventParseMeta.
        EventBus.getDefault().post(new EntityEvent.EventParseMeta(html));
    }


    /***
     * 确认提交检测报告
     */
    @JavascriptInterface
    public void tct_report_ok(final String report) {
        // The cast throws ClassCastException if the bridge was built with a context that is not a
        // BaseActivity.
        BaseActivity activity= (BaseActivity) mCtx;
        if (null!=activity){
            activity.showAlertSingle(activity, "是否确认提交?", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs only when the user confirms in the dialog; the report string is
                    // captured as final so the listener can post it later.
                    EventBus.getDefault().post(new EntityEvent.EventUpdateCheckReport(report));
                }
            });
        }
    }

    /**
     * 报告照片回调
     */
    @JavascriptInterface
    public void getWBReportPic(String imgUrl) {
        // Forwards the image URL unchanged through EventWBReportPic.
        EventBus.getDefault().post(new EntityEvent.EventWBReportPic(imgUrl));
    }






    @JavascriptInterface
    public void openConversationList() {



    }

    /**
     * 打开车辆详情
     *
     * @param ucarId 车辆唯一id
     */
    @JavascriptInterface
    public void openCarDetail(String ucarId) {
        // As with openCarEdit, an empty id opens nothing.
        if (!TextUtils.isEmpty(ucarId)) {
            CarDetailActivity.startDefault(mCtx, ucarId);
        }
    }


}
