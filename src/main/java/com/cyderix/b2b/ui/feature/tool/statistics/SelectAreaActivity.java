/*
 * Lets the user pick an area in two steps and returns the choice to the calling activity.
 * requestPage fills the inherited refresh list with the area list from reqGetProList, and the side
 * bar jumps that list to a letter's section. Tapping an entry stores its id and name and opens a
 * panel on the right half of the screen. Each such tap reloads the panel from reqGetCityList for
 * that id. Tapping a panel entry sends it back under area_select_key with RESULT_OK and closes the
 * screen.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseRefreshActivity;
import com.cyderix.b2b.base.adapter.BaseRecyclerAdapter;
import com.cyderix.b2b.listener.IndexListener;
import com.cyderix.b2b.net.entity.EntityAreaSelect;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCityList;
import com.cyderix.b2b.net.entity.resp.RespGetProList;
import com.cyderix.b2b.ui.feature.tool.adapter.AreaSelectAdapter;
import com.cyderix.b2b.ui.feature.tool.adapter.ProvinceSelectAdapter;
import com.cyderix.b2b.ui.widget.SideBar;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 功能描述：选择地区
 */
public class SelectAreaActivity extends BaseRefreshActivity {

	@Bind(R.id.select_area_root_layout)
	ViewGroup mLayoutContent;

	@Bind(R.id.select_area_sb)
	SideBar   mSbSelection;

	/**
	 * Set once the panel has been built; from then on showFloatPanel only reloads it.
	 */
	private boolean floatShown = false;

	/**
	 * Written by a tap in the main list and read by the panel. The id drives the city request, and
	 * the name replaces the label of the first entry or the 不限 entry.
	 */
	private String selectedAreaName;

	private String selectedAreaId;

	private XRecyclerView floatRecyclerView;

	AreaSelectAdapter areaAdapter;

	@Override
	public int getRefreshLayoutId() {
		return R.layout.activity_select_area;
	}

	@Override
	public void initView(View mOwnView) {
		super.initView(mOwnView);
		setLeftItem(TitleBarView.LEFT_BACK, null, 0);
		setCenterItem(TitleBarView.CENTER_TEXT, "选择地区", 0);
	}

	@Override
	public BaseRecyclerAdapter createAdapter() {
		TextView stickyHeader = new TextView(this);
		stickyHeader.setTextSize(18);
		stickyHeader.setTextColor(getResources().getColor(R.color.black_2));
		stickyHeader.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dipToPx(this, 40)));
		stickyHeader.setGravity(Gravity.CENTER_VERTICAL);
		stickyHeader.setPadding(DensityUtil.dipToPx(this, 15), 0, 0, 0);
		stickyHeader.setBackgroundColor(getResources().getColor(R.color.gray_5));
		stickyHeader.setText("省份");
		mRecyclerView.addHeaderView(stickyHeader);

		areaAdapter = new AreaSelectAdapter(this, new IndexListener() {
			@Override
			public void onIndexSelected(int index) {
				// When getItem returns null nothing changes, so the previous selection stays.
				EntityAreaSelect selectInfo = (EntityAreaSelect) areaAdapter.getItem(index);
				if (selectInfo != null) {
					selectedAreaId = selectInfo.getId();
					selectedAreaName = selectInfo.getName();
					showFloatPanel();
				}
			}
		});

		return areaAdapter;
	}

	@Override
	public void initListeners() {
		mSbSelection.setOnTouchingLetterChangedListener(new SideBar.TouchingLetterListener() {
			@Override
			public void onLetterChanged(String letter) {
				if (!TextUtils.isEmpty(letter)) {
					// Only the first character of the letter is looked up. A negative position
					// means no section was found, and the list stays where it is.
					int position = ((AreaSelectAdapter) adapter).getPositionForSection(letter.charAt(0));
					if (position >= 0) {
						LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
						if (layoutManager != null) {
							layoutManager.scrollToPositionWithOffset(position, 0);
						}
					}
				}
			}
		});
	}

	@Override
	public void requestPage(int requestType, final int page) {
		ReqManager.getInstance().reqGetProList(new HttpCallbacks.ResponseCallback<RespGetProList>() {
			@Override
			public void onSuccess(RespGetProList response) {
				// Nothing is posted when onAccept rejects the response or getResult is null.
				// Otherwise the message carries what=1, arg1=1, the requested page in arg2 and the
				// area list as obj, for the inherited handler.
				if (onAccept(response)) {
					if (response.getResult() != null) {
						Message message     = new Message();
						message.arg1 = 1;
						message.arg2 = page;
						message.obj = response.getAreaList();
						message.what = 1;
						handler.sendMessage(message);
					}
				}
			}

			@Override
			public void onFailure(RespGetProList response) {
				onReject(response);
			}
		});
	}

	public void showFloatPanel() {
		// The panel view, adapter and listeners are created only on the first call. Every call
		// ends by triggering refresh, so the panel list reloads for the id just stored.
		if (!floatShown) {
			floatShown = true;
			View floatView = LayoutInflater.from(this).inflate(R.layout.layout_cus_float_rv, null, false);

			floatRecyclerView = ButterKnife.findById(floatView, R.id.float_rv_layout);

			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			floatRecyclerView.setLayoutManager(layoutManager);
			floatRecyclerView.setRefreshProgressStyle(22);//设置下拉刷新Progress样式
			floatRecyclerView.setLoadingMoreProgressStyle(7);//设置加载更多Progress样式
			floatRecyclerView.setArrowImageView(R.mipmap.ic_down_arrow);//设置下拉刷新图标样式
			floatRecyclerView.setPullRefreshEnabled(true);
			floatRecyclerView.setLoadingMoreEnabled(false);

			final ProvinceSelectAdapter provinceAdapter = new ProvinceSelectAdapter(this);

			provinceAdapter.setListener(new IndexListener() {
				@Override
				public void onIndexSelected(int index) {
					EntityAreaSelect selectInfo = (EntityAreaSelect) provinceAdapter.getItem(index);

					if (selectInfo != null) {

						// The first row, or any row named 不限, is relabelled with the chosen area's
						// name before being returned. The change is made on the adapter's own item
						// object.
						if (index==0||"不限".equals(selectInfo.getName())) {
							selectInfo.setName(selectedAreaName);
						}

						Intent intent = new Intent();
						intent.putExtra("area_select_key", selectInfo);
						// The caller receives the selected entity in the extra. Backing out
						// instead leaves Android's default RESULT_CANCELED with no data.
						setResult(RESULT_OK, intent);
						finish();
					}
				}
			});

			floatRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
				@Override
				public void onRefresh() {
					// Without a stored id no city request is sent.
					if (!TextUtils.isEmpty(selectedAreaId)) {
						ReqManager.getInstance().reqGetCityList(new HttpCallbacks.ResponseCallback<RespGetCityList>() {
							@Override
							public void onSuccess(RespGetCityList response) {
								// refreshComplete runs first on both success and failure, so the
								// pull indicator stops even when the response is rejected.
								floatRecyclerView.refreshComplete();
								if (onAccept(response)) {
									if (response.getResult() != null) {
										if (provinceAdapter != null) {
											provinceAdapter.setItems(response.getResult(), true);
										}
									}
								}
							}

							@Override
							public void onFailure(RespGetCityList response) {
								floatRecyclerView.refreshComplete();
								onReject(response);
							}
						}, selectedAreaId);
					}
				}



				@Override
				public void onLoadMore() {

				}
			});

			floatRecyclerView.swapAdapter(provinceAdapter, false);
			// The panel is half the screen width and full height (-1 is MATCH_PARENT), pinned to
			// the right edge. The FrameLayout params expect mLayoutContent to lay out its children
			// as a FrameLayout.
			int marginVal = DensityUtil.getScreenWidth(this) / 2;
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(marginVal, -1);
			params.gravity = Gravity.RIGHT;
			mLayoutContent.addView(floatView, params);
		}
		if (floatRecyclerView != null) {
			floatRecyclerView.refresh();
		}
	}

	/**
	 * Must be started for a result: the choice reaches the caller's onActivityResult only under
	 * this requestCode.
	 */
	public static void start(Activity activity, int requestCode) {
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.setClass(activity, SelectAreaActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}
}
