/*
 * Shows a China map in a WebView as the header of the statistics list, colours each province by
 * its car count, and adds its own zoom buttons. loadMapData reads an HTML template from a raw
 * resource and takes a colour for each key from buildColorMap. It writes those colours into the
 * template by plain text replacement and loads the result. onScaleChanged, zoom and
 * updateZoomButtons share currentScale and minScale, and minScale stays -1 until the WebView first
 * reports a scale. requestPage fetches the counts, gives the list a single placeholder row and
 * redraws the map from the result.
 */
package com.cyderix.b2b.ui.feature.tool.statistics;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.cyderix.b2b.R;
import com.cyderix.b2b.engine.util.CommonUtils;
import com.cyderix.b2b.engine.util.decoration.ViewFinder;
import com.cyderix.b2b.net.entity.EntityProvCarCount;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespProCarCount;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 全国范围汽车统计数据
 */
public class FragmentCountryWideStatisticsData extends FragmentCarStatisticsData
		implements View.OnClickListener, View.OnTouchListener {
	/**
	 * 全国各省地图显示控件
	 */
	private WebView mapWebView;
	
	/**
	 * 全国地图放大按钮
	 */
	private ImageView enlargeButton;
	
	/**
	 * 全国地图缩小按钮
	 */
	private ImageView narrowButton;
	
	/**
	 * 当前缩放比例
	 */
	private float currentScale;
	/**
	 * 最大缩放比例
	 */
	private final float maxScale = 2.0f;
	/**
	 * 最小缩放比例
	 */
	private float minScale = -1.0f;

	/**
	 * Inflates the header and sets the WebView up for pinch zoom without the on-screen controls.
	 * It also hooks scale changes and the two zoom buttons. The WebView and button fields are
	 * assigned only here, so loadMapData, zoom and updateZoomButtons need this to have run first.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	public View getHeaderView() {
		View headerView = LayoutInflater.from(getActivity())
				.inflate(R.layout.head_layout_country_wide, null, true);
		headerView.setLayoutParams(
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
		mapWebView = (WebView) ViewFinder.findView(headerView, R.id.head_country_wide_wb);
		WebSettings seting = mapWebView.getSettings();
		seting.setJavaScriptEnabled(true);
		// 设置可以支持缩放
		seting.setSupportZoom(true);
		// 设置出现缩放工具
		seting.setBuiltInZoomControls(true);
		seting.setDisplayZoomControls(false);
		// 扩大比例的缩放
		seting.setUseWideViewPort(true);
		// 设置自动适应屏幕宽度
		seting.setLoadWithOverviewMode(true);
		seting.setDefaultTextEncodingName("utf-8");
		// 隐藏水平滚动条
        mapWebView.setHorizontalScrollBarEnabled(false);
        // 隐藏垂直滚动条
        mapWebView.setVerticalScrollBarEnabled(false);
		// Touches on the map go to onTouch, which keeps the surrounding list from taking over drag
		// gestures.
		mapWebView.setOnTouchListener(this);
		
		/*
		 * 设置WebViewClient，监听缩放变化并更新缩放按钮状态
		 */
		WebViewClient client = new WebViewClient() {

			@Override
			public void onScaleChanged(WebView view, float oldScale,
					float newScale) {
				// The first scale the WebView reports becomes the lower zoom bound; later reports
				// only move currentScale.
				if (minScale < 0) {
					minScale = newScale;
				}
				currentScale = newScale;
				ToastUtils.debug("scale", "=====" + minScale + "," + newScale);
				updateZoomButtons();
			}

		};
		mapWebView.setWebViewClient(client);
		
		//查找实例值
		enlargeButton = (ImageView) ViewFinder.findView(headerView, R.id.head_country_wide_iv_enlarge);
		narrowButton = (ImageView) ViewFinder.findView(headerView, R.id.head_country_wide_iv_narrow);
		
		//设置监听事件
		enlargeButton.setOnClickListener(this);
		narrowButton.setOnClickListener(this);
		
		return headerView;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Asks the list's parents not to intercept this gesture, so panning the map does not
		// scroll the list. Returning false lets the WebView still receive and handle the event.
		mRecyclerView.requestDisallowInterceptTouchEvent(true);
		return false;
	}


	public static FragmentCountryWideStatisticsData newInstance(Bundle bundle) {
		FragmentCountryWideStatisticsData fragment = new FragmentCountryWideStatisticsData();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void loadData() {
		// 加载地图数据
		List<EntityProvCarCount> items = new ArrayList<>();
		// Draws the map at once from an empty list, so every province keeps its default colour
		// until the request returns.
		loadMapData(items);
		super.loadData();
	}
	
	/**
	 * A null list leaves the map unchanged, and nothing is loaded unless both the template and the
	 * name array are available. Both loadData and the response callback call this; synchronized
	 * stops two calls on the same instance from interleaving.
	 */
	private synchronized void loadMapData(List<EntityProvCarCount> items) {
		if (items != null) {
			String html = CommonUtils.readRawResource(getActivity(), R.raw.map_china_templet);
			String[] provinceNames = loadProvinceNames();
			if (!TextUtils.isEmpty(html) && provinceNames != null) {
				Map<String, String> colorMap = buildColorMap(items, provinceNames);
				if (colorMap != null) {
					Iterator<Map.Entry<String, String>> iterator = colorMap.entrySet().iterator();
					while (iterator.hasNext()) {
						Map.Entry<String, String> entry = iterator.next();
						String key = entry.getKey();
						String value = entry.getValue();
						// Each key is replaced wherever its text appears in the template, and the
						// order follows the HashMap, so it is not fixed.
						html = html.replace(key, value);
					}
				}
				// Restarts from the lowest known scale. The WebView takes the initial scale as a
				// percentage, so a scale of 1.0 is passed as 100.
				currentScale = minScale;
				mapWebView.setInitialScale((int)(currentScale * 100));
				mapWebView.loadDataWithBaseURL(null, html, "text/html;charset=utf-8","utf-8", null);
			}
		}
	}
	
	private String[] loadProvinceNames() {
		String[] provinceNames = null;
		try {
			// Any exception, such as a missing resource, is caught and yields null, and
			// loadMapData then skips drawing.
			provinceNames = getResources().getStringArray(R.array.prov_color_py);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return provinceNames;
	}
	
	/**
	 * Returns null when items or names are null, when there are no names, or when there are more
	 * items than names. Otherwise every name starts with the light default colour. Each item with
	 * a positive count, where the counts are not all equal, gets a colour placed linearly between
	 * the light start and the dark end by the fraction (count - min) / (max - min).
	 */
	private Map<String, String> buildColorMap(List<EntityProvCarCount> items, String[] provinceNames) {
		Map<String, String> colorMap = null;
		if (items != null && provinceNames != null 
				&& provinceNames.length != 0 && items.size() <= provinceNames.length) {
			colorMap = new HashMap<>(provinceNames.length);
			for (String pName : provinceNames) {
				colorMap.put(pName, "#dbfcfe");
			}
			int startColor = Color.parseColor("#dbfcfe");
			int endColor = Color.parseColor("#4399e6");
			int startRed = Color.red(startColor);
			int startGreen = Color.green(startColor);
			int startBlue = Color.blue(startColor);
			int endRed = Color.red(endColor);
			int endGreen = Color.green(endColor);
			int endBlue = Color.blue(endColor);
			// The per-channel gaps are red 219-67=152, green 252-153=99 and blue 254-230=24.
			// Example: a count halfway between min and max gives a fraction of 0.5, so red is
			// 219-76=143, green is (int)(252-49.5)=202 and blue is 254-12=242, which is #8fcaf2.
			int diffRed = startRed - endRed;
			int diffGreen = startGreen - endGreen;
			int diffBlue = startBlue - endBlue;
			if (items.size() > 0) {
				int maxNum = EntityProvCarCount.getMaxNum(items);
				int minNum = EntityProvCarCount.getMinNum(items);
				float dis = maxNum - minNum;
				for (int index = 0; index < items.size(); index++) {
					EntityProvCarCount item = items.get(index);
					// Items with a count of zero or less, and all items when max equals min (dis
					// is 0, which also avoids dividing by zero), keep the colour their key already
					// had.
					if (item != null && dis > 0 && item.getIntNum() > 0) {
						float scale = (item.getIntNum() - minNum) / dis;
						int tempRed = (int)(startRed - diffRed * scale);
						int tempGreen = (int)(startGreen - diffGreen * scale);
						int tempBlue = (int)(startBlue - diffBlue * scale);
						int color = Color.rgb(tempRed, tempGreen, tempBlue);
						// toHexString of an opaque colour starts with the alpha byte "ff", so
						// dropping the first two characters leaves the six RGB digits.
						String hexColor = Integer.toHexString(color);
						hexColor = String.format("#%s", hexColor.subSequence(2, hexColor.length()));
						// The key is "#" plus the province name. It overwrites a default only when
						// the name array holds that same "#"-prefixed text; otherwise it is added
						// as a new key.
						colorMap.put(String.format("#%s", item.getProname()), hexColor);
					}
				}
			}
		}
		return colorMap;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_country_wide_iv_enlarge:
			zoom(true);
			break;
		case R.id.head_country_wide_iv_narrow:
			zoom(false);
			break;
		}
	}
	
	/**
	 * Steps the scale by 0.5 in either direction, clamps it to the range minScale to 2.0, and
	 * records it as the initial scale. zoomBy takes the ratio of new to old scale; for example,
	 * 1.8 enlarged to 2.3 clamps to 2.0 and zooms by about 1.11. The ratio is skipped while either
	 * scale is not positive, such as before minScale is known.
	 */
	private void zoom(boolean isEnlarge) {
		float oldScale = currentScale;
		if (isEnlarge) {
			currentScale += 0.5;
			if (currentScale >= maxScale) {
				currentScale = maxScale;
			}
		} else {
			currentScale -= 0.5;
			if (currentScale <= minScale) {
				currentScale = minScale;
			}
		}
		mapWebView.setInitialScale((int)(currentScale * 100));
		if (oldScale > 0 && currentScale > 0) {
			mapWebView.zoomBy(currentScale / oldScale);
		}
	}
	
	/**
	 * Re-enables both buttons, then disables the one whose limit currentScale has reached. At or
	 * above the maximum it also pins currentScale to 2.0.
	 */
	private void updateZoomButtons() {
		enlargeButton.setEnabled(true);
		narrowButton.setEnabled(true);
		if (currentScale >= maxScale) {
			enlargeButton.setEnabled(false);
			currentScale = maxScale;
			mapWebView.setInitialScale((int)(currentScale * 100));
		} else if (currentScale <= minScale) {
			narrowButton.setEnabled(false);
		}
	}

	@Override
	public boolean isAutoRefresh() {
		return true;
	}

	@Override
	public void requestPage(int page, final int limit) {
		ReqManager.getInstance().reqProCarCount(new HttpCallbacks.ResponseCallback() {

            public void handleSuccess(RespProCarCount response) {
                if (onAccept(response) && response.getResult() != null) {
					List<Object> data = new ArrayList<>();
					data.add(" ");
					Message msg = new Message();
					msg.arg1 = 1;
					msg.arg2 = limit;
					msg.obj = data;
					msg.what = 1;
					handler.sendMessage(msg);
					loadMapData(response.getResult());
					setDataLoaded(true);
				}
            }

            public void handleFailure(RespProCarCount response) {
                onReject(response);
            }

            @Override
			public void onFailure(Object response) {
				onReject((RespProCarCount) response);
			}

			@Override
			public void onSuccess(Object response) {
				handleSuccess((RespProCarCount) response);
			}
        }, getDate());
	}
}
