/*
 * Edits one text value, either a person's name or a merchant name, chosen by the type code in the
 * intent. The field is prefilled from the intent, and spaces and line breaks are stripped out as
 * the user types. The clear button empties the field, and save returns the text as an OK result or
 * refuses an empty value. start uses the type as the request code, so the caller can tell which
 * value came back.
 */
package com.cyderix.b2b.ui.feature.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.frame.core.util.ToastHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.ui.feature.mine.view.RefreshView;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class UpdateInfoActivity extends CustomBaseActivity implements TextWatcher, RefreshView {
    @Bind(R.id.tv_update_info_name)
    EditText mEtName;
    @Bind(R.id.iv_update_info_clear_btn)
    ImageView mIvClearBtn;
    /**
     * This cap is applied only for type 1401.
     */
    static final int maxLength = 6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_update_info);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "<font color='#01afff'>保存</font>", 0);
    }

    @OnClick(R.id.iv_update_info_clear_btn)
    public void onViewClicked() {
        clearInput();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Any type other than 1401 or 1402 leaves the title and hint empty and applies no length
        // cap.
        int type = getIntent().getIntExtra("update_info_type_key", 0);
        String content = getIntent().getStringExtra("update_info_content_key");
        String title = "";
        String hint = "";
        switch (type) {
            case 1401://姓名
                title = "姓名";
                hint = "请输入姓名";
                mEtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
                break;
            case 1402://商户名称
                title = "商户名称";
                hint = "请输入商户名称";
                break;
        }
        setCenterItem(TitleBarView.CENTER_TEXT, title, 0);
        mEtName.setHint(hint);
        mEtName.setText(content);
        // Puts the cursor at the end of the prefilled text.
        mEtName.setSelection(mEtName.getText().length());
    }


    public static void start(Activity activity, int type, String content) {
        Intent intent = new Intent(activity, UpdateInfoActivity.class);
        intent.putExtra("update_info_type_key", type);
        intent.putExtra("update_info_content_key", content);
        // The type doubles as the request code, so the caller sees 1401 or 1402 in
        // onActivityResult.
        activity.startActivityForResult(intent, type);
    }


    @Override
    public void initListeners() {
        super.initListeners();
        // Registered after the view is bound and the prefilled text set.
        mEtName.addTextChangedListener(this);
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        saveInput();
    }

    private void saveInput() {
        String content = mEtName.getText().toString();
        // Empty input is refused with a toast and the screen stays open; spaces cannot reach this
        // point because onTextChanged strips them.
        if (TextUtils.isEmpty(content)) {
            ToastHelper.with(this).show("请输入内容", R.mipmap.ic_warnning);
        } else {
            Intent intent = new Intent();
            // The edited text travels back under the same extra name that carried the type on the
            // way in.
            intent.putExtra("update_info_type_key", content);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // spaces and line breaks are not allowed, strip them out
        if (s.toString().contains(" ") || s.toString().contains("\n")) {

            String[] tem = null;
            if (s.toString().contains(" ")) {
                tem = s.toString().split(" ");
            } else if (s.toString().contains("\n")) {
                tem = s.toString().split("\n");
            }
            StringBuffer str = new StringBuffer();
            if (tem != null) {
                for (int i = 0; i < tem.length; i++) {
                    str = str.append(tem[i]);
                }
            }
            mEtName.setText(str.toString());

            // start is where the change began, so the cursor returns to the point of the removed
            // characters.
            mEtName.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void clearInput() {
        // Called both by the clear button and through the RefreshView interface.
        mEtName.setText("");
    }
}
