/*
 * Presents an inflated share board as a full-screen focusable popup, and offers a helper that
 * sends a web-link share through the UMeng socialize ShareAction API. Clicks on the WeChat, WeChat
 * Moments and QQ targets are translated into SHARE_MEDIA values and handed to the registered
 * ShareBoardListener. Every board click, and any tap on the background, dismisses the popup.
 * shareWeb is a separate public call that takes the platform as an argument. It builds a UMWeb
 * with an optional thumbnail and tailors the title, description and extras for each platform.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cyderix.b2b.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.lang.reflect.Field;

/**
 * 分享弹出框
 */
public class ShareBoardPopup extends BasePopupWindow implements View.OnClickListener {
    private Context context;

    public ShareBoardPopup(Context context) {
        // Focusable is fixed to true; initView supplies the content view once the context is
        // stored.
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        this.context = context;
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.share_board_layout, null);
        // The root handler dismisses, so taps outside the share targets close the board.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissIfShowing();
            }
        });

        // All five views route to this class's onClick.
        contentView.findViewById(R.id.share_board_layout_wx).setOnClickListener(this);
        contentView.findViewById(R.id.share_board_layout_circle).setOnClickListener(this);
        contentView.findViewById(R.id.share_board_layout_wb).setOnClickListener(this);
        contentView.findViewById(R.id.share_board_layout_qq).setOnClickListener(this);
        contentView.findViewById(R.id.share_board_tv_cancel).setOnClickListener(this);

        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setContentView(contentView);
        setAnimationStyle(R.style.anim_menu_bottom_bar);
        setLayoutInScreen(true);
    }

    //显示在状态栏
    private void setLayoutInScreen(boolean isLayoutInScreen) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                // Writes PopupWindow's private mLayoutInScreen field after the content and
                // animation are set, only on Lollipop and later; reflection failures are silently
                // ignored.
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(this, isLayoutInScreen);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View view) {
        // The Weibo target and the cancel text match no case, so for them, as with a null
        // listener, the only effect is the dismissal after the switch. The listener always runs
        // before dismissIfShowing.
        switch (view.getId()) {
            case R.id.share_board_layout_wx:
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.WEIXIN);
                }
                break;
            case R.id.share_board_layout_circle:
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.WEIXIN_CIRCLE);
                }
                break;
            case R.id.share_board_layout_qq:
                if (listener != null) {
                    listener.onShareSelected(SHARE_MEDIA.QQ);
                }
                break;
        }
        dismissIfShowing();
    }

    public void shareWeb(Activity context, String title, String desc, String text, String url, Object thumb, SHARE_MEDIA shareMedia, UMShareListener listener) {
        UMWeb web = new UMWeb(url);
        // thumbImg stays null when thumb is null or is none of String, File or Integer; an Integer
        // is unboxed to int for UMImage.
        UMImage thumbImg = null;
        if (thumb != null) {
            if (thumb instanceof String) {
                thumbImg = new UMImage(context, (String) thumb);
            } else if (thumb instanceof File) {
                thumbImg = new UMImage(context, (File) thumb);
            } else if (thumb instanceof Integer) {
                thumbImg = new UMImage(context, (int) thumb);
            }
            web.setThumb(thumbImg);
        }

        // WeChat gets a separate title and description, the thumbnail as an extra, and the text.
        // QQ gets only the web media. Any platform other than the three shares nothing.
        if (shareMedia == SHARE_MEDIA.WEIXIN) {//微信
            web.setTitle(title);
            web.setDescription(desc);
            new ShareAction(context).setPlatform(shareMedia).setCallback(listener).withMedia(web).withExtra(thumbImg).withText(text).share();
        } else if (shareMedia == SHARE_MEDIA.WEIXIN_CIRCLE) {//朋友圈
            // Moments gets the same payload as WeChat, but the title and the description are both
            // the joined pair; for example, title "Sale" with desc "Today" becomes "Sale Today"
            // for each.
            web.setTitle(title + " " + desc);
            web.setDescription(title + " " + desc);
            new ShareAction(context).setPlatform(shareMedia).setCallback(listener).withMedia(web).withExtra(thumbImg).withText(text).share();
        } else if (shareMedia == SHARE_MEDIA.QQ) {//qq
            web.setTitle(title);
            web.setDescription(desc);
            new ShareAction(context).setPlatform(shareMedia).setCallback(listener).withMedia(web).share();
        }
    }

    /**
     * Set through setShareListener; while null, board clicks only dismiss.
     */
    private ShareBoardListener listener;

    public void setShareListener(ShareBoardListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for board choices; onClick here only ever calls onShareSelected.
     */
    public interface ShareBoardListener {
        void onShareSelected(SHARE_MEDIA shareWithMedia);

        void onShareCancelled(SHARE_MEDIA shareWithMedia);
    }
}
