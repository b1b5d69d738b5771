/*
 * Hub screen for marketing tools. Four menu rows each open another screen, and an optional banner
 * at the top is loaded with reqGetActBanner. The banner stays hidden until a response carries an
 * image path. The banner entity is kept, so a later tap can open WebViewActivity with its jump
 * url, title, subtitle and share data.
 */
package com.cyderix.b2b.activity.tool.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.WebViewActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityBanner;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetSharead;
import com.cyderix.b2b.util.ImageLoader;
import com.cyderix.b2b.widget.MTableViewSingleItem;
import com.cyderix.commonlib.net.NetCallbacks;

public class MicroMarketingActivity extends CustomBaseActivity {
    @Bind(R.id.market_banner)
    ImageView mIvBanner;
    @Bind(R.id.market_act)
    MTableViewSingleItem market_act;
    @Bind(R.id.market_car)
    MTableViewSingleItem market_car;
    @Bind(R.id.market_self)
    MTableViewSingleItem market_self;
    @Bind(R.id.market_store)
    MTableViewSingleItem market_store;

    /**
     * Last banner returned by the server, null until a successful response. The click handler
     * ignores taps while it is null or has no jump url.
     */
    private EntityBanner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_marketing);
        setToolbarLeft(1012, null, 0);
        setToolbarTitle(1031, "微营销", 0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mIvBanner.setOnClickListener(this);
        // Hidden until initData receives a banner with an image path.
        mIvBanner.setVisibility(View.GONE);

        market_act.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                MineActivity.start(MicroMarketingActivity.this);
            }
        });
        market_car.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                SelectCarActivity.start(MicroMarketingActivity.this);
            }
        });
        market_self.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                startActivity(new Intent(MicroMarketingActivity.this, SelectIdentityActivity.class));
            }
        });
        market_store.setOnMenuItemClickListener(new MTableViewSingleItem.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(View view) {
                Intent intent = new Intent(MicroMarketingActivity.this, ShareStyleSelectActivity.class);
                // Puts the integer 2 under "selected_sub_page_state", whereas the banner tap puts
                // a String under the same key.
                intent.putExtra("selected_sub_page_state", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        showLoading();
        ReqManager.getInstance().reqGetActBanner(new NetCallbacks.ResponseCallback<RespGetSharead>() {
            @Override
            public void onSuccess(RespGetSharead resp) {
                if (checkResponse(resp)) {
                    if (resp != null && resp.getResult() != null) {
                        banner = resp.getResult();
                        // The banner is stored even when its image path is empty; the view then
                        // stays hidden and cannot be tapped.
                        if (!TextUtils.isEmpty(banner.getImgpath())) {
                            mIvBanner.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(banner.getImgpath(), mIvBanner);
                        }
                    }
                }
            }

            @Override
            public void onFailure(RespGetSharead resp) {
                handleError(resp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.market_banner:
                // Nothing happens if no banner has loaded or if it has no jump url.
                if (banner != null && !TextUtils.isEmpty(banner.getJumpurl())) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("redirect_type", "redirect_ad");
                    bundle.putString("selected_sub_page_state", banner.getTitle());
                    bundle.putString("selected_sub_page_param", banner.getJumpurl());
                    bundle.putString("selected_sub_page_share_url", banner.getShareurl());
                    bundle.putString("selected_sub_page_param2", banner.getSubtitle());
                    // When the banner has no share icon, a fixed fallback string is passed
                    // instead.
                    bundle.putString("selected_sub_page_param3", TextUtils.isEmpty(banner.getShareicon())
                            ? "2130903205" : banner.getShareicon());
                    intent.putExtras(bundle);
                    intent.setClass(this, WebViewActivity.class);
                    startActivity(intent);
                }

                break;
        }
    }
}
