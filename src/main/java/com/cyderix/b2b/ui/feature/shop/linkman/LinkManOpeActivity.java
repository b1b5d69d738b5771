/*
 * Edits a shop contact's name and phone. The launcher passes an add flag, an id, the current
 * values and a list position as extras. loadData reads them and, in edit mode, fills in the
 * fields. The save item sends a modify request and, on success, posts an EventLinkMan with the new
 * values and the position so the contact list can update, then closes.
 */
package com.cyderix.b2b.ui.feature.shop.linkman;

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
import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityEvent;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.b2b.ui.widget.TitleBarView;

import de.greenrobot.event.EventBus;

/**
 * 新增或修改联系人
 */
public class LinkManOpeActivity extends CustomBaseActivity implements TextWatcher {

    /**
     * Intent extra keys shared by startLinkManOpeActivity, which writes them, and loadData, which
     * reads them.
     */
    private static final String KEY_IS_ADD = "is_add_linkman_key";
    private static final String KEY_LINKMAN_ID = "linkman_id_key";
    private static final String KEY_LINKMAN_NAME = "linkman_name_key";
    private static final String KEY_LINKMAN_PHONE = "linkman_phone_key";
    private static final String KEY_POSITION = "key_position";
    @Bind(R.id.link_man_ope_et_name) EditText mEtName;
    @Bind(R.id.link_man_ope_et_phone) EditText mEtPhone;
    private boolean isAdd;
    private String linkmanId;
    /**
     * List row of the contact being edited; -1 when no position extra is given.
     */
    private int position;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_link_man_ope);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "保存", 0);
    }

    @Override public void initView(View view) {
        super.initView(view);
        mEtName.addTextChangedListener(this);
        mEtPhone.addTextChangedListener(this);
        // Starts as false; afterTextChanged switches it to true only while both fields hold text.
        setRefreshing(false);
    }

    @Override public void loadData() {
        super.loadData();
        // Missing extras default to add mode and a position of -1.
        isAdd = getIntent().getBooleanExtra(KEY_IS_ADD, true);
        linkmanId = getIntent().getStringExtra(KEY_LINKMAN_ID);
        position = getIntent().getIntExtra(KEY_POSITION,-1);
        String name = getIntent().getStringExtra(KEY_LINKMAN_NAME);
        String phone = getIntent().getStringExtra(KEY_LINKMAN_PHONE);
        setCenterItem(TitleBarView.CENTER_TEXT, isAdd ? "新增联系人" : "修改联系人信息", 0);
        if (!isAdd) {
            if (!TextUtils.isEmpty(name)) {
                mEtName.setText(name);
                // Moves the cursor to the end of the filled-in name.
                mEtName.setSelection(mEtName.getText().toString().length());
            }
            if (!TextUtils.isEmpty(phone)) {
                mEtPhone.setText(phone);
            }
        }
    }

    @Override public void onRightClick() {
        super.onRightClick();
        final String linkName = mEtName.getText().toString();
        final String linkPhone = mEtPhone.getText().toString();
        // Nothing is sent unless the id, name and phone are all non-empty, so a tap with an empty
        // field or without an id does nothing.
        if(!TextUtils.isEmpty(linkmanId) && !TextUtils.isEmpty(linkName) && !TextUtils.isEmpty(linkPhone)){
            showLoadingDialog();
            ReqManager.getInstance().reqModifyLinkMan(new HttpCallbacks.SimpleResponseCallback<EntityBase>() {
                @Override public void onSuccess(EntityBase entity) {
                    if(onAccept(entity)){
                        try {
                            // Integer.valueOf throws on an id that is not a decimal integer. In
                            // that case the exception is printed, no event is posted, and the
                            // screen still finishes.
                            EventBus.getDefault().post(new EntityEvent.EventLinkMan(Integer.valueOf(linkmanId), linkName, linkPhone, isAdd, position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        LinkManOpeActivity.this.finish();
                    }
                }

                @Override public void onFailure(EntityBase entity) {
                    LinkManOpeActivity.this.onReject(entity);
                }
            }, linkmanId, linkName, linkPhone);
        }
    }

    /**
     * position is echoed back in the posted event so the list knows which row to replace.
     */
    public static void startLinkManOpeActivity(Context context, final boolean isAdd, String linkmanId,
                                               String name, String phone,int position) {
        Intent de = new Intent();
        de.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        de.setClass(context, LinkManOpeActivity.class);
        de.putExtra(KEY_IS_ADD, isAdd);
        de.putExtra(KEY_LINKMAN_ID, linkmanId);
        de.putExtra(KEY_LINKMAN_NAME, name);
        de.putExtra(KEY_LINKMAN_PHONE, phone);
        de.putExtra(KEY_POSITION,position);
        context.startActivity(de);
    }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputed on every edit of either field, because both fields share this watcher.
     */
    @Override public void afterTextChanged(Editable s) {
        setRefreshing(!TextUtils.isEmpty(mEtName.getText().toString()) && !TextUtils
                .isEmpty(mEtPhone.getText().toString()));
    }
}
