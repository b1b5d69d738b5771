/*
 * Edits one free-text remark and returns it to the caller as an activity result. The request code
 * given to launch also travels as an extra, and loadData uses it to pick the title, hint and
 * length limit: 1762 means a note limited to 200, any other code a vehicle description limited to
 * 500. A text watcher keeps the counter in step with the typed length, and save returns the text
 * under the same key that brought it in.
 */
package com.cyderix.b2b.ui.feature.evaluate.create;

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
import com.cyderix.b2b.engine.util.EngineUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

/**
 * 备注
 */
public class RemarkActivity extends CustomEditBaseActivity {
    @Bind(R.id.remark_et)
    EditText mEtRemark;
    @Bind(R.id.remark_tv_count)
    TextView mTvCount;
    @Bind(R.id.remark_tv_save)
    TextView mTvSave;
    /**
     * Default limit for notes. loadData may raise it to 500, and the counter shows whatever value
     * it holds at the time.
     */
    private int maxLength = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_remark);
    }

    @Override
    public boolean isEdited() {
        // Any text at all counts as edited, including text prefilled from the intent.
        return mEtRemark.getText().toString().length() > 0;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, R.mipmap.ic_return);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mEtRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null) {
                    // Shows the length over the limit; for example, 37 typed characters in note
                    // mode give "37/200".
                    mTvCount.setText(String.format("%s/%s", s.length(), maxLength));
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // request code 1762 edits a note, any other code a vehicle description
        boolean isNoteRemark = getIntent().getIntExtra("req_code_key", 1762) == 1762;
        setCenterItem(TitleBarView.CENTER_TEXT, isNoteRemark ? "备注" : "车辆描述", -1);
        maxLength = isNoteRemark ? maxLength : 500;
        EngineUtils.setMaxLength(mEtRemark, maxLength);
        String remarkContent = getIntent().getStringExtra("remark_key");
        mEtRemark.setText(remarkContent);
        mEtRemark.setHint(isNoteRemark ? "请输入备注内容" : "请输入车辆描述");
    }

    public static void launch(Activity activity, String remark, int reqCode) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, RemarkActivity.class);
        intent.putExtra("remark_key", remark);
        // The request code is sent twice: as the result code for startActivityForResult and as an
        // extra that loadData reads to choose note or description mode.
        intent.putExtra("req_code_key", reqCode);
        activity.startActivityForResult(intent, reqCode);
    }

    @OnClick(R.id.remark_tv_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // An empty box returns an empty string, not null.
        intent.putExtra("remark_key", mEtRemark.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
