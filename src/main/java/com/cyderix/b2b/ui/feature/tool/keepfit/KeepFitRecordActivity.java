/*
 * Screen where a user enters a 17-character VIN and uploads one photo, then pays a server-quoted
 * cost to query maintenance records for that vehicle. loadData fetches the price and remaining
 * quota into costInfo. The upload button starts a permission chain (storage write, then read, then
 * AlbumActivity); the picked path is shown, uploaded, and the upload result stores
 * uploadedPicName. updateSearchEnabled enables search only when the VIN has exactly 17 characters
 * and a picture name exists. Searching first asks whether a record exists, then confirms the cost,
 * and VinQueryCallback handles the paid query.
 */
package com.cyderix.b2b.ui.feature.tool.keepfit;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyderix.b2b.R;
import com.cyderix.b2b.base.BaseActivity;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.engine.util.glide.GlideImageLoader;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityWBCostInfo;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespIsWbRecodeExist;
import com.cyderix.b2b.net.entity.resp.RespKeepFitCostInfo;
import com.cyderix.b2b.net.entity.resp.RespQueryWbByVinCode;
import com.cyderix.b2b.ui.feature.upload.PermissionPresenter;
import com.cyderix.b2b.ui.feature.publish.AlbumActivity;
import com.cyderix.b2b.ui.feature.view2.PermissionCallback;
import com.cyderix.b2b.uploadimage.UploadManager;
import com.cyderix.b2b.uploadimage.listener.base.ProgressCallback;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;
import com.cyderix.b2b.ui.widget.TitleBarView;

public class KeepFitRecordActivity extends CustomBaseActivity implements PermissionCallback {

    /**
     * onActivityResult only acts on results carrying this code.
     */
    private final static int REQUEST_CODE_ALBUM = 1001;

    @Bind(R.id.keep_fit_btn_search)
    Button mBtnSearch;
    @Bind(R.id.keep_fit_tv_count)
    TextView mTvCount;
    @Bind(R.id.tv_keep_fit_left_count)
    TextView mTvLeftCount;
    @Bind(R.id.keep_fit_tv_unit)
    TextView mTvCountUnit;
    @Bind(R.id.keep_fit_et_vin)
    EditText mEtVin;

    @Bind(R.id.keep_fit_iv_upload)
    ImageView mIvUpload;

    /**
     * Stays null until the first accepted cost response; while null, a search for a new VIN shows
     * no confirmation dialog.
     */
    private EntityWBCostInfo costInfo;
    /**
     * Its permission results come back to this activity through onPermissionResult.
     */
    private PermissionPresenter imagePicker;
    /**
     * Set only from the upload's onResult and reset to null after a successful query; while empty,
     * search stays disabled.
     */
    private String uploadedPicName;    //已上传的照片name，后续传给服务端

    /**
     * Serves both as the input length cap and as the exact length that enables searching.
     */
    private final int VIN_MAX_LENGTH = 17;

    /**
     * Last VIN length seen by the TextWatcher, so the upload callback can re-check the button
     * without reading the EditText.
     */
    private int vinLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_keepfit_record);
        setLeftItem(TitleBarView.LEFT_BACK, null, 0);
        setCenterItem(TitleBarView.CENTER_TEXT, "维保记录查询", 0);
        setRightItem(TitleBarView.RIGHT_TEXT, "查询历史", 0);

        imagePicker = new PermissionPresenter(this);
    }

    @Override
    public void onRightClick() {
        KeepFitRecordHistoryActivity.start(this);
    }

    @Override
    public void initView(View customBaseView) {
        super.initView(customBaseView);
        // Typed or pasted text is truncated at 17 characters, so vinLength never exceeds
        // VIN_MAX_LENGTH.
        InputFilter[] filters = {new InputFilter.LengthFilter(VIN_MAX_LENGTH)};
        mEtVin.setFilters(filters);
    }

    @Override
    public void initListeners() {
        super.initListeners();
        mBtnSearch.setOnClickListener(this);
        mEtVin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also fires for the setText("") after a successful query, which drops vinLength
                // to 0 and disables search.
                vinLength = s.length();
                updateSearchEnabled(vinLength, uploadedPicName);
            }
        });
        mIvUpload.setOnClickListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        requestCostInfo();
    }

    /**
     * Called at load and again after every accepted query result so the shown quota follows the
     * spend. A rejected response or one with no result leaves costInfo and the texts as they were.
     */
    private void requestCostInfo() {
        ReqManager.getInstance().reqWBCostInfo(new HttpCallbacks.ResponseCallback<RespKeepFitCostInfo>() {
            @Override
            public void onSuccess(RespKeepFitCostInfo response) {
                if (onAccept(response)) {
                    if (response.getResult() != null){
                        costInfo = response.getResult();
                        mTvCount.setText(getCostText(costInfo));
                        mTvCountUnit.setText(getCostUnit(costInfo));
                        mTvLeftCount.setText(String.format("您当前的维保查询余量：%s次", costInfo.getLeft()));
                    }
                }
            }

            @Override
            public void onFailure(RespKeepFitCostInfo response) {
                onReject(response);
            }
        });
    }

    /**
     * An empty path does nothing, so an earlier uploadedPicName is kept. The loading dialog shown
     * here is dismissed only in onResult, which also records the server-side picture name and
     * re-checks the button.
     */
    private void uploadPicture(String path) {
        if (!TextUtils.isEmpty(path)) {
            showLoadingDialog();
            final EntityNetPic pic = new EntityNetPic();
            pic.setLocalPath(path);
            pic.bindUploadProgress(new ProgressCallback() {
                @Override
                public void onResult(int position, Object data) {
                    dismissLoadingDialog();
                    uploadedPicName = pic.getPictureName();
                    updateSearchEnabled(vinLength, uploadedPicName);
                }

                @Override
                public void onProgress(long curSize, long totalSize) {

                }

                @Override
                public void onTip(String tip, String description) {

                }
            });
            // Progress and tip callbacks are ignored; only the final result matters here.
            UploadManager.getInstance().upload(ReqManager.getInstance().getReqlUploadPic(), pic);
        }
    }

    /**
     * Example: 17 characters plus a picture name enables; 16 characters, or 17 with a null or
     * empty name, disables.
     */
    private void updateSearchEnabled(int vinLength, String uploadedPicName) {
        boolean enable = (vinLength == VIN_MAX_LENGTH && !TextUtils.isEmpty(uploadedPicName));
        mBtnSearch.setEnabled(enable);
    }

    /**
     * Type 1 and type 2 each map to a unit text; any other type, or null info, gives an empty
     * unit.
     */
    private String getCostUnit(EntityWBCostInfo info) {
        if (info == null) {
            return "";
        }

        String str = "";
        if (info.getType() == 1) {
            str = "车源币";
        } else if (info.getType() == 2) {
            str = "次查询";
        }

        return str;
    }

    /**
     * Same type mapping as getCostUnit but with the longer wording used inside the confirmation
     * sentence.
     */
    private String getCostLabel(EntityWBCostInfo info) {
        if (info == null) {
            return "";
        }

        String str = "";
        if (info.getType() == 1) {
            str = "车源币";
        } else if (info.getType() == 2) {
            str = "次维保查询资产";
        }

        return str;
    }

    /**
     * The cost is displayed as the server's string, unchanged.
     */
    private String getCostText(EntityWBCostInfo info) {
        return info == null ? "" : info.getCost();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.keep_fit_iv_upload:
                // Starts the permission chain that ends in opening the album; see
                // onPermissionResult.
                imagePicker.requestStorageWrite(this);

                break;
            case R.id.keep_fit_btn_search:
                hideInputMethod(mEtVin);
                 // Captured once as final so both dialog callbacks use the VIN as it was at click
                 // time.
                 final String vin = mEtVin.getText().toString();
                showLoadingDialog();
                // The existence check sends the VIN and current picture name; a result of "1"
                // offers to open the existing record instead of paying again.
                ReqManager.getInstance().reqGetWBRecordIsExist(new HttpCallbacks.ResponseCallback<RespIsWbRecodeExist>() {
                    @Override
                    public void onSuccess(RespIsWbRecodeExist response) {
                        if (onAccept(response)) {
                            if (response.getResult() != null) {
                                if ("1".equals(response.getResult())) {
                                    createUntitledConfirmDialog(KeepFitRecordActivity.this, "此VIN码已存在查询记录！", "查看记录", "取消", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            KeepFitRecordResultActivity.startByVin(KeepFitRecordActivity.this, vin);
                                        }
                                    },null);
                                } else {
                                    //查询
                                    if (costInfo != null) {
                                        // Reached only for a non-null result other than "1". The
                                        // prompt is HTML: the cost sits in a highlighted font tag,
                                        // followed by getCostLabel's text. Confirming sends the
                                        // paid query with the captured VIN and the uploadedPicName
                                        // current at that moment.
                                        createUntitledConfirmDialog(KeepFitRecordActivity.this, "您确认花费<font color=\"#ff9933\">" +
                                                " " + getCostText(costInfo) + " " + "</font>" + getCostLabel(
                                                        costInfo) + "来查询此VIN码对应车源的维保记录吗？",
                                                "确认查询", "取消", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        showLoadingDialog();
                                                        ReqManager.getInstance().reqQueryWBByVinCode(new VinQueryCallback(), vin,uploadedPicName);
                                                    }
                                                }, null);
                                    }
                                }
                            }
                        }

                    }

                    @Override
                    public void onFailure(RespIsWbRecodeExist response) {
                        onReject(response);
                    }
                },vin,uploadedPicName);
                break;
        }
    }

    /**
     * With CLEAR_TOP, an existing instance in the task is brought forward and the activities above
     * it are removed.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(context, KeepFitRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The result string is not consulted. A write-permission result leads to the read request, and
     * any other result opens the album for a single pick under REQUEST_CODE_ALBUM.
     */
    @Override
    public void onPermissionResult(BaseActivity activity, String requestPermission, String authResult) {
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(requestPermission)) {
            imagePicker.requestStorageRead(this);
        } else {
            AlbumActivity.startForResult(this, 0, null, true, REQUEST_CODE_ALBUM);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, missing data, or any selection other than exactly one path are ignored,
        // so the previous picture and its name stay.
        if (resultCode == Activity.RESULT_OK && data != null) {
            String[] results = data.getStringArrayExtra("sel_pic_list");

            if (results == null || results.length != 1) {
                return;
            }

            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    // Shows the local image right away, before the upload finishes.
                    GlideImageLoader.getInstance().loadDefaultImage(results[0], mIvUpload);
                    uploadPicture(results[0]);
                    break;
            }
        }
    }

    /**
     * Handles the paid query. A non-empty message is toasted with the success icon when status is
     * 1 and the warning icon otherwise. Only status 1 clears the VIN (which disables search
     * through the watcher), restores the upload placeholder and forgets the picture name. Any
     * accepted non-null result re-requests the cost info, whether or not it carried a message.
     */
    private class VinQueryCallback implements HttpCallbacks.ResponseCallback<RespQueryWbByVinCode> {

        @Override
        public void onSuccess(RespQueryWbByVinCode response) {
            if (onAccept(response)) {
                if (response.getResult() != null) {
                    String message = response.getResult().getMessage();
                    if (!TextUtils.isEmpty(message)) {
                        boolean isSuccess = (1 == response.getResult().getStatus());
                        int iconRes = isSuccess ? R.mipmap.ic_success : R.mipmap.ic_warnning;
                        ToastUtils.show(KeepFitRecordActivity.this, message, iconRes);
                        if (isSuccess) {
                            mEtVin.setText("");
                            GlideImageLoader.getInstance().loadResourceImage(R.mipmap.btn_upimg, mIvUpload);
                            uploadedPicName = null;
                        }
                    }

                    requestCostInfo();
                }
            }
        }

        @Override
        public void onFailure(RespQueryWbByVinCode response) {
            onReject(response);
        }
    }
}
