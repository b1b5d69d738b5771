/*
 * Lets the user edit a single text value, either a person's name or a merchant name, and sends it
 * back to the caller. start uses the type as the request code, so the caller can tell the two
 * edits apart by requestCode. initData picks the title, the hint and a length limit from that type
 * and fills in the current value. While the user types, the text watcher strips spaces and line
 * breaks, and the clear button empties the field. Save returns the text only when it is non-empty.
 */
package com.cyderix.b2b.activity.mine;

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

import com.frame.core.util.TipHelper;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.view.ClearTextCallback;

/**
 * 修改名称和商户名称
 */

public class UpdateInfoActivity extends CustomBaseActivity implements TextWatcher, ClearTextCallback {

    @Bind(R.id.tv_update_info_name)
    EditText mEtName;
    @Bind(R.id.iv_update_info_clear_btn)
    ImageView mIvClearBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_update_info);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        setTopLeft(1012, null, 0);
        setTopRight(1023, "<font color='#01afff'>保存</font>", 0);
    }

    @OnClick(R.id.iv_update_info_clear_btn)
    public void onViewClicked() {
        clearInput();
    }

    @Override
    public void initData() {
        super.initData();
        // Type 1401 is the name edit, capped at 6 characters; 1402 is the merchant name with no
        // cap; any other type leaves the title and hint empty.
        int type = getIntent().getIntExtra("update_info_type_key", 0);
        String content = getIntent().getStringExtra("update_info_content_key");
        String title = "";
        String hintText = "";
        if (type == 1401) {
            title = "姓名";
            hintText = "请输入姓名";
            mEtName.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(6)
            });
        } else if (type == 1402) {
            title = "商户名称";
            hintText = "请输入商户名称";
        }
        setTopTitle(1031, title, 0);
        mEtName.setHint(hintText);
        mEtName.setText(content);
        // Input filters also apply to setText, so a prefilled name longer than 6 characters is cut
        // before the cursor is put at its end.
        mEtName.setSelection(mEtName.getText().length());
    }

    @Override
    public void initListener() {
        super.initListener();
        mEtName.addTextChangedListener(this);
    }

    @Override
    public void onTopRightClick() {
        super.onTopRightClick();
        submit();
    }

    private void submit() {
        String name = mEtName.getText().toString();
        // Blank input shows a tip and keeps the screen open; otherwise the text comes back under
        // the same key the type was sent with.
        if (TextUtils.isEmpty(name)) {
            TipHelper.getInstance(this).showTip("请输入内容", R.mipmap.ic_warnning);
        } else {
            Intent intent = new Intent();
            intent.putExtra("update_info_type_key", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    public void clearInput() {
        mEtName.setText("");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 禁止输入空格
        if (s.toString().contains(" ") || s.toString().contains("\n")) {
            // setText below re-enters this watcher with one kind of separator gone, so "a b\nc"
            // loses its spaces on the first pass ("ab\nc") and its newline on the next ("abc"),
            // after which no branch runs.
            String[] contents = null;
            if (s.toString().contains(" ")) {
                contents = s.toString().split(" ");
            } else if (s.toString().contains("\n")) {
                contents = s.toString().split("\n");
            }
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < contents.length; i++) {
                buffer = buffer.append(contents[i]);
            }
            mEtName.setText(buffer.toString());
            // For a single typed space, start is where that space was, so the cursor lands where
            // it would have been without it.
            mEtName.setSelection(start);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public static void start(Activity activity, int type, String content) {
        Intent intent = new Intent(activity, UpdateInfoActivity.class);
        intent.putExtra("update_info_type_key", type);
        intent.putExtra("update_info_content_key", content);
        // The type doubles as the request code (1401 or 1402) for the caller's onActivityResult.
        activity.startActivityForResult(intent, type);
    }
}
