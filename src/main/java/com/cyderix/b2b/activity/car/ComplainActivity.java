/*
 * Lets the user file a complaint about a car source with a written reason and up to three evidence
 * pictures. Tapping a picture slot records which slot was tapped and asks the presenter to check
 * permissions, after which the album opens with that slot's request code; the chosen image comes
 * back in onActivityResult and is uploaded into the matching picture entity. Filling slot one or
 * two reveals the next slot. The title's right button validates the reason and the picture names
 * and sends the appeal, and onAppealResult closes the screen once the result passes checkResponse.
 */
package com.cyderix.b2b.activity.car;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.activity.publish.AlbumActivity;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.callback.ActivityCallback;
import com.cyderix.b2b.entity.EntityNetPic;
import com.cyderix.b2b.entity.resp.ReqManager;
import com.cyderix.b2b.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.listener.PicDeleteListener;
import com.cyderix.b2b.presenter.impl.AccountPresenter;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.widget.UploadVehiclePicView;
import com.cyderix.commonlib.util.ScreenUtils;
import com.cyderix.commonlib.util.StringUtils;
import com.cyderix.commonlib.util.toast.ToastUtils;

/**
 * 申诉
 */
public class ComplainActivity extends CustomBaseActivity implements View.OnClickListener, ActivityCallback {

    /**
     * Request codes passed to the album and matched in onActivityResult to tell which of the three
     * slots a picture belongs to.
     */
    private static final int REQ_PIC1 = 1001;
    private static final int REQ_PIC2 = 1002;
    private static final int REQ_PIC3 = 1003;
    @Bind(R.id.complain_et_reason)
    EditText mEtReason;
    @Bind(R.id.complain_iv_reason)
    UploadVehiclePicView mIvReason;
    @Bind(R.id.complain_iv_reason2)
    UploadVehiclePicView mIvReason2;
    @Bind(R.id.complain_iv_reason3)
    UploadVehiclePicView mIvReason3;
    private String carId;
    /**
     * Slot of the last tapped picture view; read in onPermissionResult when the album is opened.
     */
    private int picRequestCode;
    private AccountPresenter presenter;
    /**
     * One picture entity per slot, created in readIntentExtras, filled in uploadPic and released
     * in onDestroy.
     */
    private EntityNetPic pic1, pic2, pic3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_complain);
        setTitleLeft(1012, null, 0);
        setTitleCenter(1031, "申诉", 0);
        setTitleRight(1023, "提交", 0);

        presenter = new AccountPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mIvReason.setOnClickListener(this);
        // Deleting a picture clears the entity's local path; the entity object itself is kept for
        // the next pick.
        mIvReason.setDelListener(new PicDeleteListener() {
            @Override
            public void onDelete(Object entity) {
                if (pic1 != null) {
                    pic1.setLocalPath(null);
                }
            }
        });
        mIvReason2.setOnClickListener(this);
        mIvReason2.setDelListener(new PicDeleteListener() {
            @Override
            public void onDelete(Object entity) {
                if (pic2 != null) {
                    pic2.setLocalPath(null);
                }
            }
        });
        mIvReason3.setOnClickListener(this);
        mIvReason3.setDelListener(new PicDeleteListener() {
            @Override
            public void onDelete(Object entity) {
                if (pic3 != null) {
                    pic3.setLocalPath(null);
                }
            }
        });
        int space = ScreenUtils.dp2px(this, 5.0F);
        // Side length of each square picture. For example, with a 1080 px wide screen and space at
        // 15 px, (1080 - 75) / 4 gives 251 by integer division, and subtracting 45 leaves 206 px.
        int singlePicWidth = (ScreenUtils.getScreenWidth(this) - space * 5) / 4 - space * 3;
        mIvReason.setPicSize(singlePicWidth, singlePicWidth);
        mIvReason2.setPicSize(singlePicWidth, singlePicWidth);
        mIvReason3.setPicSize(singlePicWidth, singlePicWidth);
    }

    @Override
    public void readIntentExtras() {
        super.readIntentExtras();
        carId = getIntent().getStringExtra("ucar_id_key");
        // Without a car ID the appeal has no target, so the screen closes right away and the
        // picture entities are not created.
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.show(this, "车源ID获取为空~");
            finish();
        } else {
            // Entities are created only when missing, so a second call keeps pictures already
            // chosen.
            if (pic1 == null) {
                pic1 = new EntityNetPic();
            }
            if (pic2 == null) {
                pic2 = new EntityNetPic();
            }
            if (pic3 == null) {
                pic3 = new EntityNetPic();
            }
        }
    }

    /**
     * 提交申诉
     */
    @Override
    public void onTitleRightClick() {
        //1.获取用户提交的信息
        hideInputMethod(mEtReason);
        String reason = mEtReason.getText().toString();
        StringBuilder sb = new StringBuilder();
        // Names are joined in slot order with commas. For example, pic1 "a" and pic2 "b" alone
        // give "a,b".
        if (pic1 != null && !TextUtils.isEmpty(pic1.getPictureName())) {
            sb.append(pic1.getPictureName()).append(",");
        }
        if (pic2 != null && !TextUtils.isEmpty(pic2.getPictureName())) {
            sb.append(pic2.getPictureName()).append(",");
        }
        if (pic3 != null && !TextUtils.isEmpty(pic3.getPictureName())) {
            sb.append(pic3.getPictureName());
        }
        // Drops the comma left when the last named picture is in slot one or two; for example,
        // only pic1 "a" gives "a," which is trimmed to "a".
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.setLength(sb.length() - 1);
        }
        //2.提交申诉
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请填写申诉理由");
        } else if (reason.length() < 10) { // 当原因小于10个字的时候
            ToastUtils.show(this, "请输入10到200字的申诉理由");
        } else if (sb.length() == 0) {
            ToastUtils.show(this, "请上传证据");
        } else {
            // Reached only with a non-empty reason of at least 10 characters and at least one
            // picture name; the reason is encoded before it is sent.
            ReqManager.getInstance().reqAppeal(carId, StringUtils.encode(reason), sb.toString(), mResponseCallback);
        }
    }

    @Override
    public void onAppealResult(RespGetConfirmResult result) {
        // The screen stays open when checkResponse rejects the result, so the user can correct and
        // resubmit.
        if (checkResponse(result)) {
            ToastUtils.show(this, "申诉成功");
            finish();
        }
    }

    /**
     * 跳转
     */
    public static void start(Context context, String carId) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ComplainActivity.class);
        intent.putExtra("ucar_id_key", carId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Defaults to slot one so a click from any other view still carries a known request code.
        picRequestCode = REQ_PIC1;
        switch (v.getId()) {
            case R.id.complain_iv_reason:
                picRequestCode = REQ_PIC1;
                break;

            case R.id.complain_iv_reason2:
                picRequestCode = REQ_PIC2;
                break;

            case R.id.complain_iv_reason3:
                picRequestCode = REQ_PIC3;
                break;
            default:
                break;
        }
        //选择图片
        presenter.checkPermission(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case RESULT_OK:
                if (data != null) {
                    String[] selectPicUrl = data.getStringArrayExtra("sel_pic_list");
                    // Only a single selected picture is accepted; any other count leaves every
                    // slot unchanged.
                    if (selectPicUrl != null && selectPicUrl.length == 1) {
                        switch (requestCode) {
                            case REQ_PIC1: {
                                // Filling slot one shows slot two and filling slot two shows slot
                                // three, so slots are revealed one at a time.
                                mIvReason2.setVisibility(View.VISIBLE);
                                uploadPic(selectPicUrl[0], pic1, mIvReason);
                                break;
                            }

                            case REQ_PIC2: {
                                mIvReason3.setVisibility(View.VISIBLE);
                                uploadPic(selectPicUrl[0], pic2, mIvReason2);
                                break;
                            }

                            case REQ_PIC3: {
                                uploadPic(selectPicUrl[0], pic3, mIvReason3);
                                break;
                            }
                        }

                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * 把upload 与 upLoadView 绑定
     */
    private void uploadPic(String picPath, EntityNetPic pic, UploadVehiclePicView uploadView) {
        // A fresh entity is used only when the slot's entity is missing; progress is bound to the
        // view and the picture shown before the upload is queued.
        pic = pic != null ? pic : new EntityNetPic();
        pic.setLocalPath(picPath);
        pic.bindUploadProgress(uploadView);
        uploadView.bindPic(pic, "normal");
        UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), pic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uploads are cancelled first, then each entity is released and cleared.
        UploadManager.getInstance().cancelAll();
        if (pic1 != null) {
            pic1.destory();
            pic1 = null;
        }
        if (pic2 != null) {
            pic2.destory();
            pic2 = null;
        }
        if (pic3 != null) {
            pic3.destory();
            pic3 = null;
        }
    }

    @Override
    public void onPermissionResult(BaseActivity context, String permission, String group) {
        // For the storage permission the presenter takes over; for any other value the album opens
        // with the slot code saved in picRequestCode.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            presenter.handlePermission(this);
        } else {
            AlbumActivity.start(this, 0, null, true, picRequestCode);
        }
    }
}
