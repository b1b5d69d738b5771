/*
 * Base activity that builds its screen from activity_base_pai, which holds a title bar, a search
 * title bar, a content frame and an error layout. setContentLayout inflates a subclass layout into
 * the frame, binds it, and runs the initView, initListeners and loadData hooks. The
 * CustomerDetailView calls map onto title bar operations, and the show* methods switch between the
 * content frame and the error layout. A left click on the title bar finishes the activity.
 */
package com.cyderix.b2b.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;
import com.cyderix.b2b.ui.feature.customer.contract.CustomerDetailView;
import com.cyderix.b2b.ui.widget.ErrorLayoutView;
import com.cyderix.b2b.ui.widget.SearchTitleBar;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class CustomBaseActivity extends BaseActivity implements View.OnClickListener,
        com.frame.core.ui.BaseView, CustomerDetailView, ErrorLayoutView.ErrorLayoutClickListener, TitleBarView.TitleBarClickListener {

    TitleBarView titleBar;
    SearchTitleBar searchTitleBar;
    FrameLayout contentLayout;
    ErrorLayoutView errorLayout;

    @Override
    protected int getLayoutId() {
        // activity_base_pai must hold all four views that initLayout looks up.
        return R.layout.activity_base_pai;
    }

    public View setContentLayout(int layout) {
        // contentLayout is assigned only in initLayout, so initLayout must have run first. The view
        // is inflated without a parent, so layout params are set here to fill the frame.
        View view = getLayoutInflater().inflate(layout, null);
        // Binding happens before initView, so @Bind fields of subclasses, such as
        // BaseRefreshActivity's list, are set when initView runs.
        ButterKnife.bind(this, view);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentLayout.addView(view);
        initView(view);
        initListeners();
        loadData();
        return view;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    protected void initLayout() {
        // None of the four lookups is checked for null, and the next two lines use titleBar and
        // errorLayout right away.
        titleBar = ButterKnife.findById(this, R.id.base_layout_title);
        searchTitleBar = ButterKnife.findById(this, R.id.base_search_title_bar);
        contentLayout = ButterKnife.findById(this, R.id.base_layout_content);
        errorLayout = ButterKnife.findById(this, R.id.layout_error);

        titleBar.setOnTitleBtnClickListener(this);
        errorLayout.setOnErrorLayoutClickListener(this);
    }

    public void showErrorMessage(String message, int iconRes) {
        showError(message, iconRes, null);
    }

    public void showLoadFailed() {
        showErrorMessage(getString(R.string.loading_failture), R.mipmap.ic_network);
    }

    /**
     * showErrorWithButton shows the error layout, and the content frame is hidden; showContent
     * reverses both.
     */
    public void showError(String message, int iconRes, String actionMessage) {
        errorLayout.showErrorWithButton(message, iconRes, actionMessage);
        contentLayout.setVisibility(View.GONE);
    }

    public void showContent() {
        errorLayout.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLeftItem(int type, String leftTxt, int icon) {
        titleBar.setLeftStyle(type, leftTxt, icon);
    }

    /**
     * The view contract's showLoading is mapped to hiding the title bar's left views, and
     * hideLoading to hiding its right views; no progress indicator is involved.
     */
    @Override
    public void showLoading() {
        titleBar.hideLeftViews();
    }

    @Override
    public void setRightItem(int type, String rightTxt, int icon) {
        titleBar.setRightStyle(type, rightTxt, icon);
    }

    @Override
    public void hideLoading() {
        titleBar.hideRightViews();
    }

    @Override
    public void setRefreshing(boolean refreshable) {
        // The flag only enables or disables the right text item of the title bar.
        titleBar.setRightTxtEnable(refreshable);
    }

    @Override
    public void setCenterItem(int type, String centerTxt, int icon) {
        titleBar.setCenterStyle(type, centerTxt, icon);
    }

    /**
     * This is the only title bar call here with a null check, so it tolerates being called before
     * initLayout.
     */
    @Override
    public void setTabIndex(int index) {
        if (titleBar != null) {
            titleBar.setCenTxtRightImg(index);
        }
    }

    @Override
    public void setEmptyState(boolean isEmpty) {

        // The visibility follows the flag directly: true shows the title bar and false removes it
        // with GONE.
        titleBar.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRightSecondItem(int type, String rightSecTxt, int icon) {
        titleBar.setRightSecondStyle(type, rightSecTxt, icon);
    }

    public void setTitleBarItemVisible(int id, boolean isShow) {
        titleBar.setTitleBackground(id, isShow);
    }

    public void setTitleBarTransparent(int transparentColor) {
        titleBar.setTransparentBg(transparentColor);
    }

    public TitleBarView getTitleBar() {
        return titleBar;
    }

    public SearchTitleBar getSearchTitleBar() {
        return searchTitleBar;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Closes the activity; CustomEditBaseActivity places a confirmation in front of this.
     */
    @Override
    public void onLeftClick() {
        finish();
    }

    @Override
    public void onLeftBtnClick(View view) {

    }

    @Override
    public void onCenterClick() {

    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onRightSecondClick() {

    }

    @Override
    public void onRetry() {

    }
}
