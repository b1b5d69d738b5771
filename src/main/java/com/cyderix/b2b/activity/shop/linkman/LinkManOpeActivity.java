/*
 * Edit screen for one contact's name and phone, configured entirely by the extras that start()
 * writes. initData reads the mode, contact id, list position and prefill values from those extras.
 * The text watcher keeps the save button enabled only while both fields hold text. Saving sends a
 * modify request with the id and both values. On success it posts an EventLinkMan, which
 * LinkManMagActivity uses to reload or patch a row, and then closes the screen.
 */
package com.cyderix.b2b.activity.shop.linkman;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.entity.EntityBase;
import com.cyderix.b2b.entity.EntityEvent;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.commonlib.net.NetCallbacks;

import de.greenrobot.event.EventBus;

public class LinkManOpeActivity extends CustomBaseActivity implements TextWatcher {

    /**
     * The same keys are used by start() to write the extras and by initData to read them, so both
     * sides must change together.
     */
    private final static String KEY_IS_ADD= "is_add_linkman_key";
    private final static String KEY_LINKMAN_ID = "linkman_id_key";
    private final static String KEY_LINKMAN_NAME = "linkman_name_key";
    private final static String KEY_LINKMAN_PHONE = "linkman_phone_key";
    private final static String KEY_POSITION = "key_position";

    @Bind(R.id.link_man_ope_et_name) EditText mEtName;
    @Bind(R.id.link_man_ope_et_phone) EditText mEtPhone;

    /**
     * Row index of the contact in the list screen, or -1 when the extra is absent. It is passed
     * back unchanged inside the event.
     */
    private int position;
    private boolean isAdd;
    private String linkManId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_man_ope);
        setLeftTitle(1012, null, 0);
        setRightTitle(1023, "保存", 0);
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        mEtName.addTextChangedListener(this);
        mEtPhone.addTextChangedListener(this);
        // Save starts disabled. afterTextChanged re-evaluates it on every change, including the
        // setText calls made while prefilling.
        setRightTitleEnabled(false);
    }

    @Override
    public void initData() {
        super.initData();
        // A missing extra defaults to add mode, and in add mode the fields are not prefilled.
        isAdd = getIntent().getBooleanExtra(KEY_IS_ADD,true);
        linkManId = getIntent().getStringExtra(KEY_LINKMAN_ID);
        position = getIntent().getIntExtra(KEY_POSITION, -1);
        String name = getIntent().getStringExtra(KEY_LINKMAN_NAME);
        String mobile = getIntent().getStringExtra(KEY_LINKMAN_PHONE);
        setMiddleTitle(1031, isAdd ? "新增联系人" : "修改联系人信息", 0);
        if(!isAdd) {
            if(!TextUtils.isEmpty(name)) {
                mEtName.setText(name);
                // Moves the caret to the end of the prefilled name.
                mEtName.setSelection(mEtName.getText().toString().length());
            }
            if(!TextUtils.isEmpty(mobile)) {
                mEtPhone.setText(mobile);
            }
        }
    }

    @Override
    public void onRightTitleClick() {
        super.onRightTitleClick();
        final String linkManName = mEtName.getText().toString();
        final String linkManMobile = mEtPhone.getText().toString();
        // The request is sent only when the id, name and phone are all non-empty. With an empty id
        // the click has no effect beyond the base class handling.
        if(!TextUtils.isEmpty(linkManId) && !TextUtils.isEmpty(linkManName) && !TextUtils.isEmpty(linkManMobile)) {
            showProgress();
            ReqManager.getInstance().reqModifyLinkMan(new NetCallbacks.ResponseCallback<EntityBase>() {
                @Override
                public void onSuccess(EntityBase response) {
                    if(checkResponse(response)) {
                        // Integer.valueOf throws NumberFormatException for a non-numeric id. The
                        // catch swallows it, so finish() still runs, but no event is posted and
                        // the list screen is not updated.
                        try {
                            EventBus.getDefault().post(new EntityEvent.EventLinkMan(Integer.valueOf(linkManId),linkManName,linkManMobile,isAdd,position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        finish();
                    }
                }

                @Override
                public void onFailure(EntityBase response) {
                    showError(response);
                }
            }, linkManId, linkManName, linkManMobile);
        }
    }

    /**
     * position should be the contact's row in LinkManMagActivity, because updateItem later writes
     * to that index.
     */
    public static void start(Context context, boolean isAdd, String linkManId, String name, String mobile, int position) {
        Intent start = new Intent();
        start.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        start.setClass(context, LinkManOpeActivity.class);
        start.putExtra(KEY_IS_ADD, isAdd);
        start.putExtra(KEY_LINKMAN_ID, linkManId);
        start.putExtra(KEY_LINKMAN_NAME, name);
        start.putExtra(KEY_LINKMAN_PHONE, mobile);
        start.putExtra(KEY_POSITION,position);
        context.startActivity(start);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The check is on length only. For example, name "a" with an empty phone disables save,
        // while a name of a single space plus any phone enables it.
        setRightTitleEnabled(!TextUtils.isEmpty(mEtName.getText().toString()) && !TextUtils.isEmpty(mEtPhone.getText().toString()));
    }
}
