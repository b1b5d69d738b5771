/*
 * Screen for editing one free-text field in two modes chosen by the request code: remark mode with
 * a 200-character limit, or vehicle description mode with 1000. start launches it for a result,
 * initData picks the mode, limit, title, hint and prefilled text, the text watcher keeps a
 * typed/limit counter, and the save button hands the text back.
 */
package com.cyderix.b2b.activity.tools.evaluate.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomEditBaseActivity;
import com.cyderix.b2b.util.DialogHelper;

public class RemarkActivity extends CustomEditBaseActivity {
    /**
     * Default limit for remark mode; initData raises it to 1000 for any other request code.
     */
    private int maxLength = 200;

    @Bind(R.id.remark_et)
    EditText mEt;
    @Bind(R.id.remark_tv_count)
    TextView mTvCount;
    @Bind(R.id.remark_tv_save)
    TextView mTvSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_remark);
    }

    @Override
    public boolean isEdited() {
        // Reports unsaved content whenever the field holds at least one character, prefilled text
        // included.
        return mEt.getText().toString().length() > 0;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setBackItem(1012, null, R.mipmap.ic_return);
    }

    @Override
    public void initListener() {
        super.initListener();
        mEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads maxLength at each change, so the counter follows the limit picked in
                // initData, e.g. 12 typed characters in description mode show 12/1000.
                if (s != null) {
                    mTvCount.setText(String.format("%s/%s", s.length(), maxLength));
                }
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra falls back to 1762, which selects remark mode; any other code selects
        // description mode.
        int reqCode = getIntent().getIntExtra("req_code_key", 1762);
        boolean isFromRemark = reqCode == 1762 ? true : false;
        setTitleItem(1031, isFromRemark == true ? "备注" : "车辆描述", -1);
        if (!isFromRemark) {
            maxLength = 1000;
        }
        DialogHelper.setMaxLength(mEt, maxLength);
        String text = getIntent().getStringExtra("remark_key");
        mEt.setText(text);
        if (isFromRemark) {
            mEt.setHint("请输入备注内容");
        } else {
            mEt.setHint("请输入车辆描述");
        }
    }

    public static void start(Activity activity, String remark, int reqCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, RemarkActivity.class);
        intent.putExtra("remark_key", remark);
        intent.putExtra("req_code_key", reqCode);
        activity.startActivityForResult(intent, reqCode);
    }

    @OnClick(R.id.remark_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // The text goes back under remark_key in both modes, so the caller tells them apart only
        // by its request code.
        intent.putExtra("remark_key", mEt.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
