/*
 * Binds ToolsActivity's mRecyclerView to the view with id rv_fragment_tool when the activity is
 * bound, and sets it back to null on unbind.
 */
package com.cyderix.b2b.activity.tool;

import android.view.View;

import butterknife.ButterKnife;

import com.cyderix.b2b.R;

public class ToolsActivity$$ViewBinder<T extends com.cyderix.b2b.activity.tool.ToolsActivity>
        implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the view is missing; the string names the field in that error
        // message.
        view = finder.findRequiredView(source, R.id.rv_fragment_tool, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.rv_fragment_tool, "field 'mRecyclerView'");
    }

    @Override
    public void unbind(final T target) {
        target.mRecyclerView = null;
    }
}
