// Stand-in for Banner's click listener (com.youth.banner, not served): told which page was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void onBannerClick(int position);
}
