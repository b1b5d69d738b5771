package com.cyderix.b2b.ui.feature.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyderix.b2b.CydeRixApplicationLike;
import com.cyderix.b2b.R;
import com.cyderix.b2b.base.CustomBaseActivity;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityLinkMan;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.b2b.net.entity.EntityPicBase;
import com.cyderix.b2b.net.entity.resp.ReqManager;
import com.cyderix.b2b.net.entity.resp.RespGetCarDetail;
import com.cyderix.b2b.net.entity.resp.RespGetPublish;
import com.cyderix.b2b.ui.widget.GalleryView;
import com.cyderix.commonlib.net.HttpCallbacks;
import com.cyderix.commonlib.util.toast.ToastUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @Title class PublishCarActivity
 * @Description 发布车源 / 编辑车源: the car's pictures, model, plate city, colour, contact and prices,
 * published or kept as a draft. type: "2" edit a car on sale, "3" edit a draft, "4" edit after an
 * appeal, "5" a new car, "6" publish again.
 */
public class PublishCarActivity extends CustomBaseActivity {

    private static final int REQUEST_PICS = 5001;
    private static final int REQUEST_CAR_TYPE = 5002;
    private static final int REQUEST_LICENSE_LOC = 5003;
    private static final int REQUEST_BODY_COLOR = 5004;
    private static final int REQUEST_SALE_REPRESENT = 5005;
    private static final int REQUEST_ASSIST_DATA = 1007;
    private static final int MAX_DESC_LENGTH = 500;

    private LinearLayout mLayoutUpload;
    private GalleryView mLayoutGallery;
    private TextView mCcvCarTypeSelect;
    private TextView mCcvCarLicenseLocSelect;
    private TextView mCcvCarBColor;
    private TextView mCcvSaleRepresent;
    private EditText mCcvLicenseDate;
    private TextView mCcevAssist;
    private EditText mCcevVin;
    private EditText mCcevDriver;
    private EditText mCcevRetailPrice;
    private EditText mCcevWholesalePrice;
    private EditText mEtCarDesc;
    private TextView mTvCarDescCount;
    private Button mBtnRelease;

    private String ucarId;
    private String type;
    private boolean saveDraft;
    private EntityCarDetail carDetail = new EntityCarDetail();

    public static void start(Context context, String ucarId, String type, boolean saveDraft) {
        start(context, ucarId, type, saveDraft, null, null);
    }

    public static void start(Context context, String ucarId, String type, boolean saveDraft, String from) {
        start(context, ucarId, type, saveDraft, null, from);
    }

    /**
     * picList: pictures (EntityNetPic) to publish the car with, e.g. those of a local album
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void start(Context context, String ucarId, String type, boolean saveDraft, List picList, String from) {
        // The pictures go through the application object, which UploadPicActivity edits too.
        CydeRixApplicationLike.getInstance().setPicList(picList == null ? new ArrayList<EntityPicBase>()
                : new ArrayList<EntityPicBase>(picList));
        Intent intent = new Intent(context, PublishCarActivity.class);
        intent.putExtra("ucar_id_key", ucarId);
        intent.putExtra("publish_type_key", type);
        intent.putExtra("save_draft_key", saveDraft);
        intent.putExtra("from_key", from);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ucarId = getIntent().getStringExtra("ucar_id_key");
        type = getIntent().getStringExtra("publish_type_key");
        saveDraft = getIntent().getBooleanExtra("save_draft_key", false);
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_publish_car);
        setLeftItem(1012, null, 0);
        setTitleItem(1031, TextUtils.isEmpty(ucarId) ? "发布车源" : "编辑车源", 0);
        if (saveDraft) {
            setRightItem(1023, "存草稿", 0);
        }
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        mLayoutUpload = (LinearLayout) view.findViewById(R.id.release_car_layout_upload);
        mLayoutGallery = (GalleryView) view.findViewById(R.id.release_car_layout_gallery);
        mCcvCarTypeSelect = (TextView) view.findViewById(R.id.release_car_ccv_car_type);
        mCcvCarLicenseLocSelect = (TextView) view.findViewById(R.id.release_car_ccv_license_loc);
        mCcvCarBColor = (TextView) view.findViewById(R.id.release_car_ccv_car_body_color);
        mCcvSaleRepresent = (TextView) view.findViewById(R.id.release_car_ccv_sale_represent);
        mCcvLicenseDate = (EditText) view.findViewById(R.id.release_car_ccv_first_license_date);
        mCcevAssist = (TextView) view.findViewById(R.id.release_car_ccv_assist_data);
        mCcevVin = (EditText) view.findViewById(R.id.release_car_ccev_vin);
        mCcevDriver = (EditText) view.findViewById(R.id.release_car_ccev_driver);
        mCcevRetailPrice = (EditText) view.findViewById(R.id.release_car_ccev_retail_price);
        mCcevWholesalePrice = (EditText) view.findViewById(R.id.release_car_wholesale_price);
        mEtCarDesc = (EditText) view.findViewById(R.id.release_car_et_car_situation_desc);
        mTvCarDescCount = (TextView) view.findViewById(R.id.release_car_tv_car_situation_input_count);
        mBtnRelease = (Button) view.findViewById(R.id.release_car_btn_release);
        mLayoutUpload.setOnClickListener(this);
        // a tap on a picture opens the pictures too
        mLayoutGallery.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishCarActivity.this.onClick(mLayoutUpload);
            }
        });
        // a tap on the progress of a failed upload sends the pictures again
        mLayoutGallery.setProgressViewClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLayoutGallery.startUpload();
            }
        });
        mCcvCarTypeSelect.setOnClickListener(this);
        mCcvCarLicenseLocSelect.setOnClickListener(this);
        mCcvCarBColor.setOnClickListener(this);
        mCcvSaleRepresent.setOnClickListener(this);
        mCcevAssist.setOnClickListener(this);
        mBtnRelease.setOnClickListener(this);
        mEtCarDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mTvCarDescCount.setText(s.length() + "/" + MAX_DESC_LENGTH);
            }
        });
        showPics();
    }

    @Override
    public void loadData() {
        super.loadData();
        if (!TextUtils.isEmpty(ucarId)) {
            showLoading2();
            ReqManager.getInstance().reqGetCarDetail(new HttpCallbacks.ResponseCallback<RespGetCarDetail>() {
                @Override
                public void onSuccess(RespGetCarDetail response) {
                    if (onAccept(response) && response.getResult() != null) {
                        carDetail = response.getResult();
                        bindCarDetail();
                    }
                }

                @Override
                public void onFailure(RespGetCarDetail response) {
                    onReject(response);
                }
            }, ucarId);
        }
    }

    private void bindCarDetail() {
        if (carDetail.getPicList() != null && CydeRixApplicationLike.getInstance().getPicList().isEmpty()) {
            ArrayList<EntityPicBase> pics = new ArrayList<>();
            for (Object pic : carDetail.getPicList()) {
                EntityNetPic netPic = new EntityNetPic();
                netPic.setPictureUrl(pic instanceof EntityNetPic ? ((EntityNetPic) pic).getPictureUrl() : String.valueOf(pic));
                pics.add(netPic);
            }
            CydeRixApplicationLike.getInstance().setPicList(pics);
        }
        showPics();
        mCcvCarTypeSelect.setText(carDetail.getCarName());
        mCcvCarLicenseLocSelect.setText(carDetail.getLicenseCityName());
        mCcvCarBColor.setText(carDetail.getColor());
        mCcvSaleRepresent.setText(carDetail.getLinkMan());
        mCcvLicenseDate.setText(carDetail.getLicensedTime());
        mCcevVin.setText(carDetail.getVin());
        mCcevDriver.setText(carDetail.getDrivingMileage());
        mCcevRetailPrice.setText(carDetail.getSalePrice());
        mCcevWholesalePrice.setText(carDetail.getB2BPrice());
        mEtCarDesc.setText(carDetail.getCarIntroduction());
    }

    /** The pictures in the gallery; those not yet on the server are uploaded first. */
    private void showPics() {
        if (!mLayoutGallery.startUpload()) {
            mLayoutGallery.setPics(CydeRixApplicationLike.getInstance().getPicList());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.release_car_layout_upload:
                startActivityForResult(new Intent(this, UploadPicActivity.class), REQUEST_PICS);
                break;
            case R.id.release_car_ccv_car_type:
                startPicker(CarTypeSelectActivity.class, REQUEST_CAR_TYPE);
                break;
            case R.id.release_car_ccv_license_loc:
                startPicker(CarLicenseLocSelectActivity.class, REQUEST_LICENSE_LOC);
                break;
            case R.id.release_car_ccv_car_body_color:
                startPicker(CarBodyColorActivity.class, REQUEST_BODY_COLOR);
                break;
            case R.id.release_car_ccv_sale_represent:
                startActivityForResult(new Intent(this, SaleRepreSentActivity.class), REQUEST_SALE_REPRESENT);
                break;
            case R.id.release_car_ccv_assist_data:
                AssistDataActivity.start(this, carDetail.getDriveLicensePic(), null);
                break;
            case R.id.release_car_btn_release:
                publish(false);
                break;
        }
    }

    /** The picker gets the car under "car_detail" and gives it back changed. */
    private void startPicker(Class<?> picker, int requestCode) {
        collectInput();
        Intent intent = new Intent(this, picker);
        intent.putExtra("car_detail", carDetail);
        intent.putExtra("release_car_page", true);
        intent.putExtra("req_code", requestCode);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onRightClick() {
        publish(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICS) {
            showPics();
        }
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAR_TYPE:
            case REQUEST_LICENSE_LOC:
            case REQUEST_BODY_COLOR:
                EntityCarDetail picked = data.getParcelableExtra("car_detail");
                if (picked != null) {
                    carDetail = picked;
                    mCcvCarTypeSelect.setText(carDetail.getCarName());
                    mCcvCarLicenseLocSelect.setText(carDetail.getLicenseCityName());
                    mCcvCarBColor.setText(carDetail.getColor());
                }
                break;
            case REQUEST_SALE_REPRESENT:
                EntityLinkMan linkMan = (EntityLinkMan) data.getSerializableExtra("key_link_man");
                if (linkMan != null) {
                    carDetail.setLinkMan(linkMan.getLinkmanName());
                    carDetail.setMobilePhone(linkMan.getLinkmanMobile());
                    mCcvSaleRepresent.setText(linkMan.getLinkmanName());
                }
                break;
            case REQUEST_ASSIST_DATA:
                EntityNetPic driverPic = data.getParcelableExtra("assist_data_driver_picture");
                if (driverPic != null) {
                    carDetail.setDriveLicensePic(driverPic);
                    mCcevAssist.setText("已上传");
                }
                break;
        }
    }

    private void collectInput() {
        carDetail.setLicensedTime(mCcvLicenseDate.getText().toString().trim());
        carDetail.setVin(mCcevVin.getText().toString().trim());
        carDetail.setDrivingMileage(mCcevDriver.getText().toString().trim());
        carDetail.setSalePrice(mCcevRetailPrice.getText().toString().trim());
        carDetail.setB2BPrice(mCcevWholesalePrice.getText().toString().trim());
        carDetail.setCarIntroduction(mEtCarDesc.getText().toString().trim());
    }

    /**
     * 检查必填项, the first one missing is told in a toast. A draft needs the model only.
     */
    private String checkInput(boolean draft) {
        List<? extends EntityPicBase> pics = CydeRixApplicationLike.getInstance().getPicList();
        if (TextUtils.isEmpty(carDetail.getCarId())) {
            return "请选择车型";
        }
        if (draft) {
            return null;
        }
        if (pics.isEmpty()) {
            return "请添加车辆图片";
        }
        for (EntityPicBase pic : pics) {
            if (pic.isNeedUpload()) {
                return "图片尚未上传完成";
            }
        }
        if (TextUtils.isEmpty(carDetail.getLicenseCityId())) {
            return "请选择车牌所在地";
        }
        if (TextUtils.isEmpty(carDetail.getColor())) {
            return "请选择车身颜色";
        }
        if (TextUtils.isEmpty(carDetail.getDrivingMileage())) {
            return "请输入行驶里程";
        }
        if (TextUtils.isEmpty(carDetail.getSalePrice())) {
            return "请输入零售价";
        }
        if (!TextUtils.isEmpty(carDetail.getVin()) && carDetail.getVin().length() != 17) {
            return "请输入17位VIN码";
        }
        return null;
    }

    private void publish(final boolean draft) {
        collectInput();
        String error = checkInput(draft);
        if (error != null) {
            ToastUtils.show(this, error, R.mipmap.ic_warnning);
            return;
        }
        StringBuilder pics = new StringBuilder();
        for (EntityPicBase pic : CydeRixApplicationLike.getInstance().getPicList()) {
            // a draft keeps the pictures that are on the server already
            String url = ((EntityNetPic) pic).getPictureUrl(false);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            if (pics.length() > 0) {
                pics.append(',');
            }
            pics.append(url);
        }
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("ucarid", ucarId == null ? "" : ucarId);
        fields.put("type", type);
        fields.put("isdraft", draft ? "1" : "0");
        fields.put("carid", carDetail.getCarId());
        fields.put("carname", carDetail.getCarName());
        fields.put("masterbrandid", carDetail.getMasterBrandId());
        fields.put("carserialid", carDetail.getCarSerialId());
        fields.put("color", carDetail.getColor());
        fields.put("licensecityid", carDetail.getLicenseCityId());
        fields.put("licensecityname", carDetail.getLicenseCityName());
        fields.put("licenseproviceid", carDetail.getLicenseProviceId());
        fields.put("licensedtime", carDetail.getLicensedTime());
        fields.put("drivingmileage", carDetail.getDrivingMileage());
        fields.put("vin", carDetail.getVin());
        fields.put("saleprice", carDetail.getSalePrice());
        fields.put("b2bprice", carDetail.getB2BPrice());
        fields.put("carintroduction", carDetail.getCarIntroduction());
        fields.put("linkman", carDetail.getLinkMan());
        fields.put("mobilephone", carDetail.getMobilePhone());
        fields.put("piclist", pics.toString());
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (field.getValue() == null) {
                field.setValue("");
            }
        }
        showLoading2();
        ReqManager.getInstance().reqPublishCar(new HttpCallbacks.ResponseCallback<RespGetPublish>() {
            @Override
            public void onSuccess(RespGetPublish response) {
                if (onAccept(response)) {
                    ToastUtils.show(PublishCarActivity.this, draft ? "已保存为草稿" : "发布成功", R.mipmap.ic_success);
                    CydeRixApplicationLike.getInstance().setPicList(new ArrayList<EntityPicBase>());
                    finish();
                }
            }

            @Override
            public void onFailure(RespGetPublish response) {
                onReject(response);
            }
        }, fields);
    }
}
