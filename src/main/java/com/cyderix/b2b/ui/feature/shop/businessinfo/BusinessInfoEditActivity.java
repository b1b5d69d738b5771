/*
 * Edits one business-info text field (address, phone or introduction), chosen by an int type
 * extra, and saves it to the account. loadData reads the type and current content from the intent,
 * then sets the length cap, the request field key, the title and the input rules. The text watcher
 * keeps a length counter current. Tapping the right title item calls dismiss, which sends the
 * field key and text through ReqManager; once the response is accepted, it posts an
 * EventUpdateLoginInfo carrying the new value and closes.
 */
package com.cyderix.b2b.ui.feature.shop.businessinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

public class BusinessInfoEditActivity extends CustomBaseActivity {
    /**
     * Type codes that callers pass to launch. loadData switches on them, and any other value
     * leaves mFieldKey null, so save sends nothing.
     */
    public static final int TYPE_ADDRESS = 3631;
    public static final int TYPE_PHONE = 3632;
    public static final int TYPE_INTRODUCTION = 3633;

    private static final String EXTRA_TYPE_KEY = "type_key";
    private static final String EXTRA_TYPE_CONTENT_KEY = "type_content_key";

    @Bind(R.id.business_info_et_content)
    EditText mEtContent;
    @Bind(R.id.business_info_tv_count)
    TextView mTvCount;

    /**
     * Set in loadData: mType picks the event slot on save, mMaxLength caps input and feeds the
     * counter, and mFieldKey names the field sent to the server.
     */
    private int mType;
    private int mMaxLength;
    private String mFieldKey;//更新接口字段key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_business_info_edit);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit refreshes the counter; for example, 12 characters under the address
                // cap gives "12/50". The refreshing flag is on only while the text is non-empty.
                if (s != null) {
                    updateCount(s.length(), mMaxLength);
                    setRefreshing(s.length() > 0);
                }
            }
        });
    }

    /**
     * Swaps in a digits key listener that reports inputType and accepts the characters of the
     * string resource resId. If resId is not positive, or loading the resource throws, it falls
     * back to the default DigitsKeyListener set.
     */
    private void applyKeyListener(final int inputType, final int resId) {
        mEtContent.setKeyListener(new DigitsKeyListener() {
            @Override
            public int getInputType() {
                return inputType;
            }

            @Override
            protected char[] getAcceptedChars() {
                if (resId > 0) {
                    try {
                        return getResources().getString(resId).toCharArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return super.getAcceptedChars();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();

        // A missing type extra falls back to the address editor.
        mType = getIntent().getIntExtra(EXTRA_TYPE_KEY, TYPE_ADDRESS);
        String _content = getIntent().getStringExtra(EXTRA_TYPE_CONTENT_KEY);
        String _title = "";
        boolean _needCount = false;
        switch (mType) {
            case TYPE_ADDRESS:
                mMaxLength = 50;
                mFieldKey = "address";
                _title = "地址";
                _needCount = true;
                break;
            case TYPE_PHONE:
                mFieldKey = "phone";
                mMaxLength = 20;
                // Phone input reports a number input type and accepts only the characters in the
                // input_type_4 string.
                applyKeyListener(InputType.TYPE_CLASS_NUMBER, R.string.input_type_4);
                _title = "联系方式";
                break;
            case TYPE_INTRODUCTION:
                mMaxLength = 2000;
                mFieldKey = "introduction";
                _title = "公司简介";
                _needCount = true;
                break;
        }
        if (!TextUtils.isEmpty(_title)) {
            setCenterItem(TitleBarView.CENTER_TEXT, _title, 0);
        }
        // Counter visibility, initial text and the length filter are applied only when existing
        // content was passed in.
        if (!TextUtils.isEmpty(_content)) {
            int _len = _content.length();
            mTvCount.setVisibility(_needCount ? View.VISIBLE : View.GONE);
            mEtContent.setText(_content);
            mEtContent.setSelection(_len);//光标置于末尾
            // The filter stops input past mMaxLength; for example, a 51st address character is
            // dropped.
            mEtContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        dismiss();
    }

    /**
     * Saves only when the text and the field key are both non-empty; otherwise the tap does
     * nothing. The keyboard is hidden and loading is shown before the request goes out.
     */
    private void dismiss() {
        final String _content = mEtContent.getText().toString();
        if (!TextUtils.isEmpty(_content) && !TextUtils.isEmpty(mFieldKey)) {
            hideInputMethod(mEtContent);
            showLoading();
            ReqManager.getInstance().reqModifyAccountInfo(new HttpCallbacks.ResponseCallback() {
                @Override
                public void onSuccess(Object extra) {
                    this.handleSuccess((EntityBase) extra);
                }

                @Override
                public void onFailure(Object extra) {
                    this.handleFailure((EntityBase) extra);
                }

                public void handleSuccess(EntityBase base) {
                    // onAccept decides from the response whether the save counts. Only then is the
                    // event posted, the toast shown and the screen finished; rejections go to
                    // onReject.
                    if (BusinessInfoEditActivity.this.onAccept(base)) {
                        postUpdateEvent(_content);
                        ToastUtils.show(BusinessInfoEditActivity.this, "保存成功", R.mipmap.ic_success);
                        BusinessInfoEditActivity.this.finish();
                    }
                }

                public void handleFailure(EntityBase base) {
                    BusinessInfoEditActivity.this.onReject(base);
                }
            }, mFieldKey, _content);
        }
    }

    /**
     * Puts the saved text into the EventUpdateLoginInfo argument for this type (second for
     * address, third for phone, fourth for introduction) and leaves the others null, so listeners
     * update only that field.
     */
    private void postUpdateEvent(String content) {
        switch (mType) {
            case TYPE_ADDRESS:
                EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(null, content, null, null));
                break;
            case TYPE_PHONE:
                EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(null, null, content, null));
                break;
            case TYPE_INTRODUCTION:
                EventBus.getDefault().post(new EntityEvent.EventUpdateLoginInfo(null, null, null, content));
                break;
        }
    }

    /**
     * Writes "current/max" only when both are non-negative and current does not exceed max; for
     * example, 120 and 2000 gives "120/2000". Otherwise the old text stays.
     */
    private void updateCount(int currentLen, int maxLen) {
        if (currentLen >= 0 && maxLen >= 0 && maxLen >= currentLen) {
            mTvCount.setText(String.format("%s/%s", currentLen, maxLen));
        }
    }

    /**
     * Starts the editor with a type code and the current value. FLAG_ACTIVITY_CLEAR_TOP clears any
     * activities above an existing instance in the task.
     */
    public static void launch(Context context, int type, String content) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, BusinessInfoEditActivity.class);
        intent.putExtra(EXTRA_TYPE_KEY, type);
        intent.putExtra(EXTRA_TYPE_CONTENT_KEY, content);
        context.startActivity(intent);
    }
}
