/*
 * Appeal screen for one car listing: the user types a reason, attaches pictures in up to three
 * slots and submits with the right title item. Tapping a slot records which slot was chosen,
 * requests storage write permission, then read permission, and only then opens the album.
 * onActivityResult binds the single chosen path to that slot's picture object, reveals the next
 * slot and starts its upload. onRightClick joins the pictures' names into a comma list, checks the
 * reason and evidence, URL-encodes the reason and sends the appeal. onDestroy cancels uploads and
 * releases the three picture objects.
 */
package com.cyderix.b2b.ui.feature.car;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetConfirmResult;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.ui.widget.UploadVehiclePicView;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.commonlib.util.DensityUtil;
import com.cyderix.commonlib.util.UrlCodec;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class ComplainActivity extends CustomBaseActivity implements View.OnClickListener, PermissionCallback {
    /**
     * These codes go through the album and come back as requestCode in onActivityResult, where
     * they pick the slot.
     */
    private static final int REQUEST_CODE_PIC1 = 1001;
    private static final int REQUEST_CODE_PIC2 = 1002;
    private static final int REQUEST_CODE_PIC3 = 1003;

    /**
     * Reasons shorter than this are rejected in onRightClick; length counts UTF-16 units, so each
     * Chinese character counts as one.
     */
    private static final int MIN_REASON_LENGTH = 10;


    /**
     * Read in loadData; an empty or missing ID closes the screen before any picture object is
     * created.
     */
    private String carId;

    /**
     * One picture object per slot, created in loadData and released in onDestroy; their
     * getPictureName values are what onRightClick submits.
     */
    private EntityNetPic reasonPic1;
    private EntityNetPic reasonPic2;
    private EntityNetPic reasonPic3;

    /**
     * Asks for storage permissions; the outcome comes back through onPermissionResult.
     */
    private PermissionPresenter pictureView;//判断权限

    /**
     * Remembers the tapped slot across the permission round trip, because the album is opened only
     * in onPermissionResult.
     */
    private int pendingRequestCode;

    @Bind(R.id.complain_iv_reason)
    UploadVehiclePicView mIvReason;

    @Bind(R.id.complain_iv_reason2)
    UploadVehiclePicView mIvReason2;

    @Bind(R.id.complain_iv_reason3)
    UploadVehiclePicView mIvReason3;

    @Bind(R.id.complain_et_reason)
    EditText mEtReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_complain);
        setLeftItem(TitleBarView.LEFT_BACK, null, View.VISIBLE);
        setCenterItem(TitleBarView.CENTER_TEXT, "申诉", View.VISIBLE);
        setRightItem(TitleBarView.RIGHT_TEXT, "提交", View.VISIBLE);
        pictureView = new PermissionPresenter(this);
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mIvReason.setOnClickListener(this);
        // Deleting slot 1 only sets its local path to null; the null check covers a delete when no
        // picture object exists.
        mIvReason.setDelListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                if (reasonPic1 != null) {
                    reasonPic1.setLocalPath(null);
                }
            }
        });
        mIvReason2.setOnClickListener(this);
        mIvReason2.setDelListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                if (reasonPic2 != null) {
                    reasonPic2.setLocalPath(null);
                }
            }
        });
        mIvReason3.setOnClickListener(this);
        mIvReason3.setDelListener(new ResultCallback() {
            @Override
            public void onResult(Object data) {
                if (reasonPic3 != null) {
                    reasonPic3.setLocalPath(null);
                }
            }
        });

        // Example: with 5dp at 10px and a 1080px screen, (1080 - 50) / 4 = 257 by integer
        // division, minus 30 gives a 227px slot.
        int margin = DensityUtil.dip2px(this, 5.0F);// 5dp
        int scrWidth = DensityUtil.getScreenWidth(this);
        int width = ((scrWidth - margin * 5) / 4) - margin * 3;
        // Slots are square.
        int height = width;
        mIvReason.setPicSize(width, height);
        mIvReason2.setPicSize(width, height);
        mIvReason3.setPicSize(width, height);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Same key as the one start writes.
        carId = getIntent().getStringExtra("ucar_id_key");
        // TextUtils.isEmpty treats null and "" alike, so a missing extra also shows the toast and
        // finishes.
        if (TextUtils.isEmpty(carId)) {
            ToastUtils.show(this, "车源ID获取为空~");
            finish();
        } else {
            // The null checks keep existing picture objects if loadData runs again.
            if (reasonPic1 == null) {
                reasonPic1 = new EntityNetPic();
            }
            if (reasonPic2 == null) {
                reasonPic2 = new EntityNetPic();
            }
            if (reasonPic3 == null) {
                reasonPic3 = new EntityNetPic();
            }
        }
    }

    @Override
    public void onRightClick() {
        hideInputMethod(mEtReason);
        String reason = mEtReason.getText().toString();
        StringBuilder sb = new StringBuilder();
        // Example: names "a.jpg" in slot 1, none in slot 2 and "c.jpg" in slot 3 join to
        // "a.jpg,c.jpg".
        if (reasonPic1 != null && !TextUtils.isEmpty(reasonPic1.getPictureName())) {
            sb.append(reasonPic1.getPictureName()).append(",");
        }
        if (reasonPic2 != null && !TextUtils.isEmpty(reasonPic2.getPictureName())) {
            sb.append(reasonPic2.getPictureName()).append(",");
        }
        if (reasonPic3 != null && !TextUtils.isEmpty(reasonPic3.getPictureName())) {
            sb.append(reasonPic3.getPictureName());
        }
        // A trailing comma is left only when slot 3 has no name, e.g. "a.jpg,b.jpg," becomes
        // "a.jpg,b.jpg".
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) == ',') {
            sb.setLength(sb.length() - 1);
        }

        // Checks run in order (empty, too short, no evidence), and only the first failure shows a
        // toast; the request goes out only when all pass.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.show(this, "请填写申诉理由");
        } else if (reason.length() < MIN_REASON_LENGTH) {
            ToastUtils.show(this, "请输入10到200字的申诉理由");
        } else if (sb.length() == 0) {
            ToastUtils.show(this, "请上传证据");
        } else {
            // Only the reason is URL-encoded; the picture name list is sent as joined.
            reason = UrlCodec.encodeTrimmed(reason);
            ReqManager.getInstance().reqAppeal(carId, reason, sb.toString(), confirmCallback);
        }
    }


    public static void start(Context context, String ucarId) {
        Intent intent = new Intent();
        // With CLEAR_TOP, if a ComplainActivity already exists in the task, the activities above
        // it are cleared instead of stacking another copy.
        intent.setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, ComplainActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Slot 1 is the default for a view ID not matched below.
        pendingRequestCode = REQUEST_CODE_PIC1;
        switch (view.getId()) {
            case R.id.complain_iv_reason:
                pendingRequestCode = REQUEST_CODE_PIC1;
                break;
            case R.id.complain_iv_reason2:
                pendingRequestCode = REQUEST_CODE_PIC2;
                break;
            case R.id.complain_iv_reason3:
                pendingRequestCode = REQUEST_CODE_PIC3;
                break;
        }
        // The album is not opened here; it opens from onPermissionResult once the permission
        // requests finish.
        pictureView.requestStorageWrite(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, missing data and selections of other than exactly one path are ignored.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String[] res = data.getStringArrayExtra("sel_pic_list");
            if (res != null && res.length == 1) {
                switch (requestCode) {
                    case REQUEST_CODE_PIC1:
                        // Filling slot 1 reveals slot 2 and filling slot 2 reveals slot 3, so
                        // slots appear in order; slot 3 reveals nothing.
                        mIvReason2.setVisibility(View.VISIBLE);
                        bindPic(res[0], reasonPic1, mIvReason);
                        break;
                    case REQUEST_CODE_PIC2:
                        mIvReason3.setVisibility(View.VISIBLE);
                        bindPic(res[0], reasonPic2, mIvReason2);
                        break;
                    case REQUEST_CODE_PIC3:
                        bindPic(res[0], reasonPic3, mIvReason3);
                        break;
                }
            }
        }
    }

    /**
     * Updates the picture object in place with the local path, ties its upload progress to the
     * slot view, shows it and starts the upload through UploadManager with the upload request from
     * ReqManager.
     */
    private void bindPic(String path, EntityNetPic pic, UploadVehiclePicView view) {
        if (pic == null) {
            pic = new EntityNetPic();
        }
        pic.setLocalPath(path);
        pic.bindUploadProgress(view);

        view.bindPic(pic, "normal");

        // net upload
        UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), pic);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Uploads are cancelled before the picture objects are released and the fields set to
        // null.
        UploadManager.getInstance().cancelAll();

        if (reasonPic1 != null) {
            reasonPic1.destory();
            reasonPic1 = null;
        }
        if (reasonPic2 != null) {
            reasonPic2.destory();
            reasonPic2 = null;
        }
        if (reasonPic3 != null) {
            reasonPic3.destory();
            reasonPic3 = null;
        }
    }

    @Override
    public void onConfirmResult(RespGetConfirmResult mRespGetConfirmResult) {
        // The screen closes only on an accepted result; otherwise it stays open with the entered
        // reason and pictures.
        if (onAccept(mRespGetConfirmResult)) {
            ToastUtils.show(this, "申诉成功");
            finish();
        }
    }

    @Override
    public void onPermissionResult(BaseActivity context, String permission, String extra) {
        // A write result leads to a read request. Any other result opens the album with
        // pendingRequestCode, and extra is not used.
        if (android.Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            pictureView.requestStorageRead(this);
        } else {
            // pendingRequestCode comes back as requestCode in onActivityResult, which selects the
            // slot to fill.
            AlbumActivity.startForResult(this, 0, null, true, pendingRequestCode);
        }
    }
}
