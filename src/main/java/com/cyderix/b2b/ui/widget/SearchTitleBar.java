/*
 * Search-page title bar that inflates back, message, cancel, city and search views and routes all
 * their clicks through one onClick switch on view id. Back finishes the hosting activity, and city
 * opens the city picker. Message opens notifications only after the login guard lets it through.
 * Search and cancel clicks go to optional listeners set by the host. The constructor's Context is
 * kept for the cast and the launches, so the bar must be created with a BaseActivity context.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.engine.util.analytics.EventReporter;
import com.cyderix.b2b.ui.feature.auth.LoginGuard;
import com.cyderix.b2b.ui.feature.index.CtityChoiceActivity;
import com.cyderix.b2b.ui.feature.shop.MsgNotificationActivity;

/**
 * 搜索页标题栏
 */

public class SearchTitleBar extends LinearLayout implements View.OnClickListener {
    private ImageView backButton;
    private ImageView messageButton;
    private TextView cancelText;
    private TextView searchText;
    private TextView cityText;
    private View rootView;
    private String searchUrl;
    /**
     * Constructor context; it is cast to BaseActivity when back is tapped and used to start the
     * other screens.
     */
    private Context context;

    /**
     * Receives taps on the search text view; while none is set, a tap does nothing.
     */
    public interface SearchClickListener {
        void onSearchClick(View view);
    }

    private SearchClickListener searchClickListener;

    public SearchTitleBar(Context context) {
        this(context, null);
    }

    public SearchTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * All five child views share this one listener, so each new clickable child needs a case in
     * onClick.
     */
    private void initView() {
        rootView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_search_bar, this);
        backButton = (ImageView) rootView.findViewById(R.id.iv_search_bar_back);
        messageButton = (ImageView) rootView.findViewById(R.id.iv_search_bar_message);
        cancelText = (TextView) rootView.findViewById(R.id.tv_search_bar_cancel);
        searchText = (TextView) rootView.findViewById(R.id.tv_search_bar_search);
        cityText = (TextView) rootView.findViewById(R.id.tv_search_bar_city);
        backButton.setOnClickListener(this);
        messageButton.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        searchText.setOnClickListener(this);
    }

    /**
     * 设置搜索标题栏背景
     */
    public void setSearchTitleBarBackground(int id) {
        // Applies to the inflated root, which is this bar itself because inflate used this as
        // root.
        rootView.setBackgroundResource(id);
    }

    /*
    设置城市名
     */
    public void setCityName(String city) {
        cityText.setText(city);
    }

    /**
     * 设置搜索输入框显示文字
     */
    public void setSearchTxt(String txt) {
        searchText.setText(txt);
    }

    public String getSearchTxt() {
        return searchText.getText().toString();
    }

    /**
     * 显示消息Icon
     */
    public void showMessageIcon() {
        messageButton.setVisibility(VISIBLE);
    }

    public void hideMessageIcon() {
        messageButton.setVisibility(GONE);
    }

    /**
     * 显示返回Icon
     */
    public void showBackIcon() {
        // Both this and showBackButton only make the back icon visible; neither hides it.
        backButton.setVisibility(VISIBLE);
    }

    /**
     * 显示返回键
     */
    public void showBackButton() {
        backButton.setVisibility(VISIBLE);
    }

    public interface CancelClickListener {
        void onCancelClick(View view);
    }

    public void setSearchUrl(String url) {
        this.searchUrl = url;
    }

    public void setSearchClick(SearchClickListener listener) {
        searchClickListener = listener;
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE.
     */
    public void setTvCancelVisiblity(int visiblity) {
        cancelText.setVisibility(visiblity);
    }

    /**
     * Optional; a cancel tap with none set does nothing.
     */
    private CancelClickListener cancelClickListener;

    public void setCancelClick(CancelClickListener listener) {
        this.cancelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Requires the host to be a BaseActivity; the cast fails otherwise.
            case R.id.iv_search_bar_back:
                ((BaseActivity) context).finish();
                break;
            case R.id.tv_search_bar_search:
                if (searchClickListener != null)
                    searchClickListener.onSearchClick(v);
                break;
            case R.id.tv_search_bar_cancel:
                if (cancelClickListener != null) {
                    cancelClickListener.onCancelClick(v);
                }
                break;
            case R.id.tv_search_bar_city:
                // Launches the city picker with the stored context; the bar does not read the
                // chosen city back, so the host shows it through setCityName.
                Intent intent = new Intent(context, CtityChoiceActivity.class);
                context.startActivity(intent);
                break;
            case R.id.iv_search_bar_message:
                // When the guard returns true the tap ends here, with no event reported and no
                // screen opened.
                if (LoginGuard.ensureLoggedIn(getContext()))
                    return;
                if (context != null) {
                    // The event is reported before the notification screen opens.
                    EventReporter.onEvent(context, "My_notification");
                    MsgNotificationActivity.start(context);
                }
                break;
            default:
                break;
        }
    }
}
