package com.cyderix.b2b.ui.widget.carview;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.view.View;

/**
 * Lifts the card in the middle of the pager while it is swiped: with scaling on, the centred card is
 * drawn up to 10% larger and its elevation rises, the neighbours shrink back.
 */
public class ShadowTransformer implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    private static final float MAX_SCALE = 0.1f;

    private final CardPagerAdapter adapter;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardPagerAdapter adapter) {
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        scalingEnabled = enable;
    }

    private void lift(int position, float amount) {
        CardView card = adapter.getCardViewAt(position);
        if (card == null) {
            return;
        }
        float scale = scalingEnabled ? 1 + MAX_SCALE * amount : 1;
        card.setScaleX(scale);
        card.setScaleY(scale);
        card.setCardElevation(CardPagerAdapter.BASE_ELEVATION * (1 + amount));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        lift(position, 1 - positionOffset);
        lift(position + 1, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < adapter.getCount(); i++) {
            lift(i, i == position ? 1 : 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void transformPage(View page, float position) {
    }
}
