/*
 * Shows a full-screen dialog that asks why an order is being cancelled, with three radio options,
 * a free-text reason, and cancel and confirm actions. onCreate inflates the layout and binds the
 * views. show then renders the description and attaches a watcher that enables confirm only while
 * the reason text is non-empty. Callers set the description and the confirm listener before show.
 * They read getReason and getReasonCode inside that listener, because the dialog dismisses itself
 * before calling it.
 */
package com.cyderix.b2b.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyderix.b2b.R;

public class CancelOrderDia extends Dialog {


    @Bind(R.id.cancel_order_dia_tv_desc)
    TextView mTvDesc;
    @Bind(R.id.cancel_order_dia_tv_change)
    RadioButton mRbChange;
    @Bind(R.id.cancel_order_dia_tv_retired)
    RadioButton mRbRetired;
    @Bind(R.id.cancel_order_dia_tv_other)
    RadioButton mRbOther;
    @Bind(R.id.cancel_order_dia_et_reason)
    EditText mEtReason;
    @Bind(R.id.cancel_order_dia_tv_cancel)
    TextView mTvCancel;
    @Bind(R.id.cancel_order_dia_tv_ok)
    TextView mTvOk;

    /**
     * Called after the dialog has dismissed on confirm; when null, confirm only dismisses.
     */
    private View.OnClickListener clickListener;

    /**
     * Parsed as HTML on every show; null renders as an empty description.
     */
    private String desc;

    /**
     * Kept so each show can remove the previous watcher before adding a new one; otherwise
     * repeated shows would stack watchers on the same field.
     */
    private TextWatcher reasonWatcher;

    public CancelOrderDia(Context context) {
        this(context, R.style.alert_dialog);
    }

    public CancelOrderDia(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cancel_order_layout);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setWindowAnimations(R.style.anim_dia_style);
        bindViews();
    }

    private void bindViews() {
        // The annotated fields stay null until this runs, and Dialog runs onCreate on the first
        // show.
        ButterKnife.bind(this, getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public void setOkClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public String getReason() {
        return mEtReason.getText().toString();
    }

    public String getReasonCode() {
        // The buttons are checked in order and the first checked one wins: change gives "1",
        // retired "2", other "3", and none checked gives "".
        return mRbChange.isChecked() ? "1" : mRbRetired.isChecked() ? "2" : mRbOther.isChecked() ? "3" : "";
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    @Override
    public void show() {
        // super.show() must come first, because on the first show it triggers onCreate, which
        // binds the views that bindContent writes to.
        super.show();
        bindContent();
    }

    private void bindContent() {
        mTvDesc.setText(Html.fromHtml(desc == null ? "" : desc));

        // Until the text changes after this, confirm keeps whatever enabled state and colour it
        // already had, since the watcher only reacts to edits.
        mEtReason.removeTextChangedListener(reasonWatcher);
        reasonWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text counts: typing one space enables confirm, and clearing the
                // field disables it again and greys it out.
                boolean flag = s.length() > 0;
                mTvOk.setTextColor(getContext().getResources().getColor(flag ? R.color.color_495362 : R.color.color_e0e6ed));
                mTvOk.setEnabled(flag);
            }
        };
        mEtReason.addTextChangedListener(reasonWatcher);
    }

    @OnClick({R.id.cancel_order_dia_tv_cancel, R.id.cancel_order_dia_tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_order_dia_tv_cancel:
                dismiss();
                break;
            case R.id.cancel_order_dia_tv_ok:
                // Dismissing before the callback means the listener runs with the dialog already
                // closed, but the views are still readable.
                dismiss();
                if (null != clickListener) {
                    clickListener.onClick(view);
                }
                break;
        }
    }
}
