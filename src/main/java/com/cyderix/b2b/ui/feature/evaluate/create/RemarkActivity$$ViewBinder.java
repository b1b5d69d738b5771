/*
 * Binds RemarkActivity's editor, character counter and save button by resource id. It routes
 * debounced save clicks to target.onViewClicked, which takes no view because only this one view is
 * wired. unbind clears the three fields that bind set.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyderix.b2b.R;

public class RemarkActivity$$ViewBinder<T extends RemarkActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, naming the field from the quoted text.
        view = (View)finder.findRequiredView(source,R.id.remark_et,"field 'mEtRemark'");
        target.mEtRemark=(EditText)finder.castView(view,R.id.remark_et,"field 'mEtRemark'");
        view = (View)finder.findRequiredView(source,R.id.remark_tv_count,"field 'mTvCount'");
        target.mTvCount=(TextView)finder.castView(view,R.id.remark_tv_count,"field 'mTvCount'");
        view = (View)finder.findRequiredView(source,R.id.remark_tv_save,"field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave=(TextView)finder.castView(view,R.id.remark_tv_save,"field 'mTvSave'");
        view.setOnClickListener(new DebouncingOnClickListener(){
        
            @Override
            public void doClick(View v) {
                // No view is passed because the handler serves just the save button.
                target.onViewClicked();
            }
        });
    }


    @Override
    public void unbind(T target) {
        target.mEtRemark=null;
        target.mTvCount=null;
        target.mTvSave=null;
        
    }
}
