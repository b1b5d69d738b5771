/*
 * Shows the micro-marketing menu: a promotional banner plus four rows, each of which opens a
 * different screen. onCreate sets the layout and title bar, initView wires the row callbacks and
 * hides the banner, and loadData fetches the banner. The fetched EntityBanner is kept in a field
 * that the banner click handler later reads to open a web page. The banner becomes visible only
 * once a result with a non-empty image path arrives, so it cannot be tapped before banner is set.
 */
package com.cyderix.b2b.ui.feature.tool.market;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityBanner;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetSharead;
import com.cyderix.b2b.ui.feature.WebViewActivity;
import com.cyderix.b2b.ui.widget.MTableViewSingleItem;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class MicroMarketingActivity extends CustomBaseActivity {

    @Bind(R.id.market_banner)
    ImageView mIvBanner;

    @Bind(R.id.market_act)
    MTableViewSingleItem mMarketAct;

    @Bind(R.id.market_car)
    MTableViewSingleItem mMarketCar;

    @Bind(R.id.market_self)
    MTableViewSingleItem mMarketSelf;

    @Bind(R.id.market_store)
    MTableViewSingleItem mMarketStore;

    /**
     * Null until the banner request succeeds with a result; it stays null if the request fails,
     * and banner clicks then do nothing.
     */
    private EntityBanner banner;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_marketing);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "微营销", 0);
    }

    @Override
    public void initView(View root) {
        super.initView(root);
        mIvBanner.setOnClickListener(this);
        // Hidden from the start so that no empty image shows while the request is pending or when
        // the server returns no image path.
        mIvBanner.setVisibility(View.GONE);
        mMarketAct.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View itemView) {
                MineActivity.start(MicroMarketingActivity.this);
            }
        });
        mMarketCar.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View itemView) {
                SelectCarActivity.start(MicroMarketingActivity.this);
            }
        });
        mMarketSelf.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View itemView) {
                startActivity(new Intent(MicroMarketingActivity.this, SelectIdentityActivity.class));
            }
        });
        mMarketStore.setItemClickCallback(new MTableViewSingleItem.ItemClickCallback() {
            @Override
            public void onItemClick(View itemView) {
                Intent intent = new Intent(MicroMarketingActivity.this, ShareStyleSelectActivity.class);
                // ShareStyleSelectActivity gets 2 here from the store row, while
                // SelectIdentityActivity passes 1 on the contact path, so this value tells the two
                // entry paths apart.
                intent.putExtra("selected_sub_page_state", 2);
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        showLoadingDialog();
        ReqManager.getInstance().reqGetActBanner(new HttpCallbacks.ResponseCallback<RespGetSharead>() {
            @Override
            public void onSuccess(RespGetSharead response) {
                // The result is stored and the image shown only when onAccept accepts the
                // response.
                if (onAccept(response)) {
                    if (response != null && response.getResult() != null) {
                        banner = response.getResult();
                        // A result without an image path is still stored, so banner is non-null
                        // even though the view stays hidden.
                        if (!TextUtils.isEmpty(banner.getImgpath())) {
                            mIvBanner.setVisibility(View.VISIBLE);
                            GlideImageLoader.getInstance().loadDefaultImage(banner.getImgpath(), mIvBanner);
                        }
                    }
                }
            }

            @Override
            public void onFailure(RespGetSharead response) {
                onReject(response);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The activity itself is the banner's click listener, so banner taps arrive here after the
        // base class has handled them.
        if (v.getId() == R.id.market_banner) {
            if (banner != null) {
                if (!TextUtils.isEmpty(banner.getJumpurl())) {
                    Intent intent = new Intent();
                    final Bundle params = new Bundle();
                    params.putString("redirect_type", "redirect_ad");
                    params.putString("selected_sub_page_state", banner.getTitle());
                    params.putString("selected_sub_page_param", banner.getJumpurl());
                    params.putString("selected_sub_page_share_url", banner.getShareurl());
                    params.putString("selected_sub_page_param2", banner.getSubtitle());
                    // When no share icon is provided, a fixed fallback string is passed instead,
                    // so the web screen always gets a value for this key.
                    params.putString("selected_sub_page_param3", TextUtils.isEmpty(banner.getShareicon()) ? "2130903204" : banner.getShareicon());
                    intent.putExtras(params);
                    intent.setClass(this, WebViewActivity.class);
                    startActivity(intent);
                }
            }
        }
    }
}
