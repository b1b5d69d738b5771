/*
 * Turns a list of titles into ViewPager pages, each a CardView holding a centred TextView, built
 * when the pager asks for a page and dropped when it destroys it. Pages are added with addItem
 * before the pager reads getCount. The adapter keeps each live card so that ShadowTransformer can
 * scale it and raise its elevation through getCardViewAt while the pager scrolls. A tap on a card
 * goes to the IndexListener, if one is set, with the card's page index.
 */
package com.cyderix.b2b.ui.widget.carview;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyderix.b2b.listener.IndexListener;

import java.util.ArrayList;
import java.util.List;

/** Pages of cards, one title each; a tap on a card hands its index to the index listener. */
public class CardPagerAdapter extends PagerAdapter {

    /** elevation of a card at rest, in pixels */
    static final float BASE_ELEVATION = 8;

    /**
     * titles and cards are parallel lists with one entry per page; cards holds the card the pager
     * currently shows for that page, or null when it has none.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<CardView> cards = new ArrayList<>();
    private IndexListener indexListener;

    public void addItem(String title) {
        titles.add(title);
        // Placeholder slot, so that instantiateItem and destroyItem can later set this page's
        // index without growing the list.
        cards.add(null);
    }

    public void setIndexListener(IndexListener listener) {
        this.indexListener = listener;
    }

    /** The card of a page that exists, else null. */
    public CardView getCardViewAt(int position) {
        // The range check lets callers ask past either end, as ShadowTransformer does with
        // position + 1 while the last page scrolls; such calls get null, as do pages not built
        // yet.
        return position >= 0 && position < cards.size() ? cards.get(position) : null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the card itself as the page's key, so a view belongs to a key
        // only when it is that same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        CardView card = new CardView(container.getContext());
        card.setCardElevation(BASE_ELEVATION);
        // The maximum elevation is twice the base because a fully lifted card reaches
        // BASE_ELEVATION * (1 + 1) = 16.
        card.setMaxCardElevation(BASE_ELEVATION * 2);
        TextView title = new TextView(container.getContext());
        title.setText(titles.get(position));
        title.setTextColor(Color.BLACK);
        title.setGravity(Gravity.CENTER);
        // 12dp in pixels; at density 2 this gives 24.
        int pad = (int) (12 * container.getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        card.addView(title);
        // Each card's listener keeps its own final position, and the listener field is read at tap
        // time, so a listener set after the cards were built still receives taps.
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (indexListener != null) {
                    indexListener.onIndexSelected(position);
                }
            }
        });
        container.addView(card);
        cards.set(position, card);
        return card;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
        // Empties the slot so getCardViewAt returns null for a page the pager no longer shows.
        cards.set(position, null);
    }
}
