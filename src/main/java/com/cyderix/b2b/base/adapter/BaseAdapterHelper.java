/*
 * Wraps one inflated list row and offers chainable setters that fill its child views by id.
 * getOrCreate either inflates a new row or recovers the helper from a recycled row's tag. Every
 * setter goes through findView, which caches child lookups per id so that repeated binds skip
 * findViewById. Setters return the helper itself so calls can be chained, and the typed setters
 * cast the found view to the widget they need, so each id must name a view of that type. The
 * position, layout id and a free-form tag travel with the helper for the adapter's use.
 */
package com.cyderix.b2b.base.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.util.Linkify;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

public class BaseAdapterHelper {

    /**
     * The context of its adapter
     */
    private final Context context;

    /**
     * The views that will be hold.
     */
    private final SparseArray<View> views;

    /**
     * The viewHolder anchor of BaseAdapterHelper. 
     */
    private View convertView;


    /*
     * AdapterHelper specific fields
     */
    /**
     * The position of the item in the adapter's data set.
     */
    private int position;

    /**
     * The layout id of the convertView
     */
    public int layoutId;

    /**
     * Optional object held by this helper.
     */
    Object tag;

    /**
     * The parent view, when it is a ListView.
     */
    public ListView listView;

    /**
     * Inflates layoutId against parent without attaching it, so the parent's layout params apply
     * while the adapter view still decides when to add the row.
     */
    protected BaseAdapterHelper(Context context, ViewGroup parent, int layoutId, int position) {
        this.context = context;
        this.position = position;
        this.layoutId = layoutId;
        this.views = new SparseArray<View>();
        this.convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // listView is filled only when the parent is a ListView; for any other parent it stays
        // null.
        if (parent instanceof ListView) {
            this.listView = (ListView) parent;
        }
        // Storing the helper as the row's tag is what lets getOrCreate recover it when the row
        // comes back as a recycled convertView.
        this.convertView.setTag(this);
    }

    /**
     * Passes position -1, so a helper obtained here throws from getPosition.
     */
    public static BaseAdapterHelper get(Context context, View convertView, ViewGroup parent, int layoutId) {
        return getOrCreate(context, convertView, parent, layoutId, -1);
    }

    /**
     * A recycled row is reused only when its helper was built for the same layout id; otherwise a
     * fresh row is inflated. For example, a row from layout A that is offered back for an item
     * needing layout B is dropped and B is inflated. On reuse only the position is updated, and
     * cached child views and the tag carry over until the next bind.
     */
    static BaseAdapterHelper getOrCreate(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        BaseAdapterHelper holder;
        if (convertView == null) {
            holder = new BaseAdapterHelper(context, parent, layoutId, position);
        } else {
            // Assumes any non-null convertView was produced here and carries a helper tag; any
            // other view would fail this cast.
            holder = (BaseAdapterHelper) convertView.getTag();
            if (holder.layoutId != layoutId) {
                holder = new BaseAdapterHelper(context, parent, layoutId, position);
            } else {
                holder.position = position;
            }
        }
        return holder;
    }

    public <T extends View> T getView(int viewId) {
        return findView(viewId);
    }


    /**
     * Looks the id up in the cache first and falls back to findViewById on the row. A null result
     * is stored too, but it reads back as a miss, so a missing id is searched again on every call.
     * Because of the unchecked cast, a wrong widget type shows up as a ClassCastException in the
     * caller, for example setText on an ImageView id.
     */
    protected <T extends View> T findView(int viewId) {
        View view = this.views.get(viewId);
        if (view == null) {
            view = this.convertView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Will set the text of a TextView.
     *
     * @param viewId The view id.
     * @param value  The text to put in the text view.
     * @return The builderHelper itself.
     */
    public BaseAdapterHelper setText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(value);
        return this;
    }
    public BaseAdapterHelper setHtmlText(int viewId, String value) {
        TextView view = findView(viewId);
        view.setText(Html.fromHtml(value));
        return this;
    }
    public BaseAdapterHelper setTopDrawable(int viewId, int resId) {
        TextView view = findView(viewId);
        Drawable drawable = context.getResources().getDrawable(resId);
        // setCompoundDrawables uses the drawable's own bounds, so they are set to its minimum size
        // first; a drawable without bounds would not be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Only the top slot is filled, and any left, right or bottom drawable is cleared.
        view.setCompoundDrawables(null, drawable,null, null);
        return this;
    }
    public boolean isVisible(int viewId) {
        // Only VISIBLE counts; INVISIBLE and GONE both give false.
        return View.VISIBLE == findView(viewId).getVisibility();
    }
    public BaseAdapterHelper setImageResource(int viewId, int imageResId) {
        ImageView view = findView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    public BaseAdapterHelper setBackgroundColor(int viewId, int color) {
        View view = findView(viewId);
        view.setBackgroundColor(color);
        return this;
    }

    public BaseAdapterHelper setBackgroundResource(int viewId, int backgroundRes) {
        View view = findView(viewId);
        view.setBackgroundResource(backgroundRes);
        return this;
    }


    public BaseAdapterHelper setTextColor(int viewId, int textColor) {
        TextView view = findView(viewId);
        view.setTextColor(textColor);
        return this;
    }

    public BaseAdapterHelper setTextColorRes(int viewId, int textColorRes) {
        TextView view = findView(viewId);
        view.setTextColor(context.getResources().getColor(textColorRes));
        return this;
    }


    public BaseAdapterHelper setImageDrawable(int viewId, Drawable drawable) {
        ImageView view = findView(viewId);
        view.setImageDrawable(drawable);
        return this;
    }


    public BaseAdapterHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ImageView view = findView(viewId);
        view.setImageBitmap(bitmap);
        return this;
    }

    @SuppressLint("NewApi")
    public BaseAdapterHelper setAlpha(int viewId, float value) {
        // API 11 and later set the view's alpha directly. Older versions fake it with a
        // zero-length AlphaAnimation whose setFillAfter keeps the end state, holding the view at
        // the given alpha.
        if (Build.VERSION.SDK_INT >= 11) {
            findView(viewId).setAlpha(value);
        } else {
            AlphaAnimation alpha = new AlphaAnimation(value, value);
            alpha.setDuration(0);
            alpha.setFillAfter(true);
            findView(viewId).startAnimation(alpha);
        }
        return this;
    }

    public BaseAdapterHelper setVisible(int viewId, boolean visible) {
        View view = findView(viewId);
        // Hiding uses GONE, so a hidden view also gives up its layout space instead of leaving a
        // gap.
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseAdapterHelper linkify(int viewId) {
        TextView view = findView(viewId);
        // Links are added to the text present now; text set afterwards is not linkified again.
        Linkify.addLinks(view, Linkify.ALL);
        return this;
    }

    public BaseAdapterHelper setTypeface(int viewId, Typeface typeface) {
        TextView view = findView(viewId);
        view.setTypeface(typeface);
        // ORs in subpixel rendering so that existing paint flags, such as underline or
        // strike-through, survive.
        view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        return this;
    }

    /**
     * Applies the same typeface and paint flag to every listed id; an empty id list changes
     * nothing.
     */
    public BaseAdapterHelper setTypefaces(Typeface typeface, int... viewIds) {
        for (int viewId : viewIds) {
            TextView view = findView(viewId);
            view.setTypeface(typeface);
            view.setPaintFlags(view.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        }
        return this;
    }


    public BaseAdapterHelper setProgress(int viewId, int progress) {
        ProgressBar view = findView(viewId);
        view.setProgress(progress);
        return this;
    }

    public BaseAdapterHelper setProgressAndMax(int viewId, int progress, int max) {
        ProgressBar view = findView(viewId);
        // Max is set before progress so the new progress is not clamped by the old max. With an
        // old max of 100, setting progress 300 first would clamp it to 100 before max rose to 500.
        view.setMax(max);
        view.setProgress(progress);
        return this;
    }

    public BaseAdapterHelper setMax(int viewId, int max) {
        ProgressBar view = findView(viewId);
        view.setMax(max);
        return this;
    }

    public BaseAdapterHelper setRating(int viewId, float rating) {
        RatingBar view = findView(viewId);
        view.setRating(rating);
        return this;
    }

    public BaseAdapterHelper setRatingAndMax(int viewId, float rating, int max) {
        RatingBar view = findView(viewId);
        // Same order as setProgressAndMax, so the rating is not clamped to the old maximum.
        view.setMax(max);
        view.setRating(rating);
        return this;
    }

    public BaseAdapterHelper setViewTag(int viewId, Object tag) {
        View view = findView(viewId);
        view.setTag(tag);
        return this;
    }

    public BaseAdapterHelper setViewTagKey(int viewId, int key, Object tag) {
        View view = findView(viewId);
        // The keyed form lets several tags sit on one view; the framework requires the key to be
        // an application resource id.
        view.setTag(key, tag);
        return this;
    }

    public BaseAdapterHelper setChecked(int viewId, boolean checked) {
        // The found view is cast to Checkable, so the id must name a view that implements it, such
        // as a CheckBox.
        Checkable view = findView(viewId);
        view.setChecked(checked);
        return this;
    }


    /**
     * Sets the adapter of a adapter view.
     *
     * @param viewId  The view id.
     * @param adapter The adapter to set.
     * @return The builderHelper itself.
     */
    public BaseAdapterHelper setAdapter(int viewId, Adapter adapter) {
        // Uses the raw AdapterView type, so any AdapterView, such as a ListView or GridView, is
        // accepted.
        AdapterView view = findView(viewId);
        view.setAdapter(adapter);
        return this;
    }

    public BaseAdapterHelper setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    public BaseAdapterHelper setOnTouchListener(int viewId, View.OnTouchListener listener) {
        View view = findView(viewId);
        view.setOnTouchListener(listener);
        return this;
    }

    public BaseAdapterHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
        View view = findView(viewId);
        view.setOnLongClickListener(listener);
        return this;
    }

    public View getConvertView() {
        return convertView;
    }


    /**
     * Position is -1 only when the helper came from get(), so that path throws instead of
     * returning a meaningless index.
     */
    public int getPosition() {
        if(position==-1)
            throw new IllegalStateException("Use BaseAdapterHelper constructor "
                + "with position if you need to retrieve the position.");
        return position;
    }


    /**
     * BaseListAdapter stores the row's data item here before binding.
     */
    public Object getTag() {
        return tag;
    }


    public void setTag(Object tag) {
        this.tag = tag;
    }

}
