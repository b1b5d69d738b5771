/*
 * Shows a row of picture slots for a vehicle, each an UploadVehiclePicView: child 0 holds the
 * driving licence and children 1 to 3 hold inspection reports. bindCarDetail stores the car detail
 * and binds the licence slot and report list. refreshChkImages keeps a trailing empty placeholder
 * entry in the report list so a new report can be added, and it rebinds the three report slots. A
 * picked picture comes back through setPicLocalPath and a deletion through each slot's delete
 * callback; both edit the stored car detail and rebind. setEntityCarDetailRefactor is a separate
 * read-only display path.
 */
package com.cyderix.b2b.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.cyderix.b2b.R;
import com.cyderix.b2b.listener.ResultCallback;
import com.cyderix.b2b.net.entity.EntityCarDetail;
import com.cyderix.b2b.net.entity.EntityNetPic;
import com.cyderix.commonlib.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *<p>
 *	
 *车辆照片网格：第一个为行驶证，其余为检测报告（最多3张）
 *</p>
 */
public class VehicleCarGridView extends LinearLayout {

	public boolean canEdit = true;
    private AdapterView.OnItemClickListener itemClickListener; // 适配本widget的listener


    private String reportType; //报告显示类型
    private EntityCarDetail carDetail;



    /**
     * 初始化视图布局。
     */
    public VehicleCarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);


        LayoutInflater.from(context).inflate(R.layout.item_gv_insure_car_voucher_parent, this);

        // Four slots share the screen width with five 5dp gaps. For example, a 1080px screen at
        // density 3 gives margin 15, width (1080 - 75) / 4 = 251, picture side 251 - 45 = 206 and
        // a row height of 251 + 30 = 281.
        int margin = DensityUtil.dip2px(context, 5);
        int width = (DensityUtil.getScreenWidth(context) - margin * 5) / 4;
        int picWidth = width - margin * 3;

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                width + margin * 2));

        // Every child of the inflated layout must be an UploadVehiclePicView or this cast throws.
        // Each child's id is set to its index, so clicks reach the item listener with that index
        // as both position and id; slots start hidden until bound.
        for (int i = 0; i < getChildCount(); i++) {
            UploadVehiclePicView upload = (UploadVehiclePicView) getChildAt(i);
            upload.setId(i);
            upload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {//汇集child点击回调
                    if (VehicleCarGridView.this.itemClickListener != null) {
                        VehicleCarGridView.this.itemClickListener.onItemClick(null, v, v.getId(), v.getId());
                    }
                }
            });


            upload.setVisibility(View.INVISIBLE);
            upload.setPicSize(picWidth, picWidth);
        }

    }

    public int indexOfView(View view) {
        return this.indexOfChild(view);
    }

    public VehicleCarGridView(Context context) {
        this(context, null);
    }


    /**
     * Returns null without a car detail. Otherwise it returns the licence picture first, when
     * present, followed by every entry of the report list.
     */
    public List<EntityNetPic> getData() {

        if (carDetail == null) {
            return null;
        }

        List<EntityNetPic> data = new ArrayList<>();

        if (carDetail.getDriveLicensePic() != null) {
            data.add(carDetail.getDriveLicensePic());
        }

        if (carDetail.getChkImageInfo() != null) {
            data.addAll(carDetail.getChkImageInfo());
        }
        return data;
    }

    public void bindCarDetail(EntityCarDetail carDetail, String reportType) {

        this.carDetail = carDetail;
        this.reportType = reportType;

        // A null detail still binds slot 0, with a fresh empty picture carrying the licence hint
        // text.
        if (carDetail == null) {
            bindDriveLicensePic(null);
        } else {
            bindDriveLicensePic(carDetail.getDriveLicensePic());
        }



        // An index of -1 means there is no entry to replace or remove, only a full rebind of the
        // report slots.
        refreshChkImages(-1,null, reportType);
    }

    /**
     * 只读展示已有网络地址的行驶证和检测报告
     */
    public void setEntityCarDetailRefactor(EntityCarDetail carDetail) {
        // A null detail leaves the current display untouched. Every slot is hidden first, then
        // only pictures with a non-empty URL are shown, with editing turned off.
        if (carDetail == null) {
            return;
        }
        this.carDetail = carDetail;

        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.INVISIBLE);
        }

        EntityNetPic driveLicensePic = carDetail.getDriveLicensePic();
        UploadVehiclePicView driveLicense = (UploadVehiclePicView) getChildAt(0);
        if (driveLicensePic != null && !TextUtils.isEmpty(driveLicensePic.getPictureUrl())) {
            driveLicense.setVisibility(View.VISIBLE);
            driveLicense.setDesc("行驶证");
            driveLicense.setCanEdit(false);
            driveLicense.bindPic(driveLicensePic, "normal");
        }

        List<EntityNetPic> chkImageInfo = carDetail.getChkImageInfo();
        if (chkImageInfo != null && chkImageInfo.size() > 0) {
            // Report i goes into child i + 1, so at most getChildCount() - 1 reports are shown.
            for (int i = 0; i < getChildCount() - 1; i++) {
                UploadVehiclePicView picView = (UploadVehiclePicView) getChildAt(i + 1);
                if (i < chkImageInfo.size()) {
                    EntityNetPic pic = chkImageInfo.get(i);
                    if (pic != null && !TextUtils.isEmpty(pic.getPictureUrl())) {
                        picView.setDesc("检测报告");
                        picView.setVisibility(View.VISIBLE);
                        picView.setCanEdit(false);
                        picView.bindPic(pic, "normal");
                    }
                }
            }
        }
    }

    /**
     * 刷新Chk相关图片，包含界面刷新操作
     */
    private void refreshChkImages(int deleteInternalIndex, String path, String type) {
        List<EntityNetPic> chkImageInfo = carDetail != null ? carDetail.getChkImageInfo() : null;

        if (chkImageInfo == null) {
            chkImageInfo = new ArrayList<>();
            // Kept in the car detail, so a report picked into the fresh list reaches getData and
            // later refreshes and deletes.
            if (carDetail != null) carDetail.setChkImageInfo(chkImageInfo);
        }


        // Except on a full rebind for the hidden-report type, a placeholder is offered when the
        // list is empty or on any full rebind. appendPlaceholderPic adds one only when the list is
        // empty or its last entry has a URL, so repeated rebinds do not stack placeholders. For
        // example, two uploaded reports with index -1 yield three entries and three visible slots.
        if ((chkImageInfo.isEmpty() || deleteInternalIndex == -1) && !(deleteInternalIndex == -1 && "INVISIBLE_REPORT".equals(type))) {//invisible 不刷新添加项
            appendPlaceholderPic(chkImageInfo);
        }

        // With a valid index, an empty path removes that entry, as the delete callback does. A
        // non-empty path stores the picked file on the entry and offers a placeholder while the
        // list holds at most three entries.
        if (deleteInternalIndex >= 0 && deleteInternalIndex < chkImageInfo.size()) {
            if (deleteInternalIndex >= chkImageInfo.size()) {
                appendPlaceholderPic(chkImageInfo);
            }

            EntityNetPic pic = chkImageInfo.get(deleteInternalIndex);
            if (!TextUtils.isEmpty(path)) {
                pic.setLocalPath(path);
            }

            if (TextUtils.isEmpty(path)) {
                chkImageInfo.remove(deleteInternalIndex);
            } else {
                pic.setLocalPath(path);
                if (chkImageInfo.size() <= 3) {
                    appendPlaceholderPic(chkImageInfo);
                }
            }
        }

        // Only the first three entries are bound, to children 1 to 3; slots past the end of the
        // list are bound with null and hidden.
        if (!(deleteInternalIndex == -1 && "INVISIBLE_REPORT".equals(type))) {
            //检测报告只显示3张
            for (int i = 0; i < 3; i++) {
                if (i < chkImageInfo.size()) {
                    EntityNetPic picNet = chkImageInfo.get(i);
                    picNet.setDefaultTip("检测报告");
                    bindPicView(picNet, (UploadVehiclePicView) getChildAt(i + 1), false);
                } else {
                    bindPicView(null, (UploadVehiclePicView) getChildAt(1 + i), true);
                }
            }
        }
    }

    private void bindDriveLicensePic(EntityNetPic driveLicensePic) {
        if (driveLicensePic == null) driveLicensePic = new EntityNetPic();
        driveLicensePic.setDefaultTip("行驶证");

        // This is true only when reportType equals INVISIBLE_REPORT; report slots 1 to 3 are then
        // bound but hidden. The licence slot is bound visible in both branches.
        if (!(TextUtils.isEmpty(reportType) || !reportType.equals("INVISIBLE_REPORT"))) {
            bindPicView(driveLicensePic, (UploadVehiclePicView) getChildAt(1), true);
            bindPicView(driveLicensePic, (UploadVehiclePicView) getChildAt(2), true);
            bindPicView(driveLicensePic, (UploadVehiclePicView) getChildAt(3), true);


            UploadVehiclePicView driveLicense = (UploadVehiclePicView) getChildAt(0);
            bindPicView(driveLicensePic, driveLicense, false);
        } else {
            UploadVehiclePicView driveLicense = (UploadVehiclePicView) getChildAt(0);
            bindPicView(driveLicensePic, driveLicense, false);
        }
    }


    /**
     * 设置vechilepic的网络图片本地的图片路径
     */
    public void setPicLocalPath(int position, String realLocalPath) {
        // Position is a slot index: 0 is the licence, and any other position maps to report
        // position - 1, so position 2 updates report 1. carDetail must have been bound first,
        // since it is used here without a check.
        if (position == 0) {//0为driveLicense预留
            carDetail.setDriveLicenseLocalPath(realLocalPath);
            bindDriveLicensePic(carDetail.getDriveLicensePic());
        } else {
            refreshChkImages(position - 1, realLocalPath, "VISIBLE_REPORT");
        }

    }

    private void bindPicView(EntityNetPic pic, final UploadVehiclePicView picView, boolean isGone) {

        // Hiding uses INVISIBLE rather than GONE, so hidden slots keep their space in the row.
        picView.setVisibility(isGone ? INVISIBLE : VISIBLE);

        picView.setDesc(pic != null ? pic.getDefaultTip() : "");
        picView.setCanEdit(canEdit);
        picView.bindPic(pic, "normal");
        picView.bindAndUpload(pic);
        picView.setDelListener(new ResultCallback() {
            @Override
            public void onResult(Object o) {
                if(o instanceof EntityNetPic){
                    EntityNetPic picc = (EntityNetPic) o;

                    // Deletions are ignored for pictures whose upload state is 2. The licence
                    // picture is cleared in place and rebound, while a report is found in the list
                    // and removed through refreshChkImages with a null path.
                    if(carDetail != null && picc.getUpload_state() != 2){

                        if(picc == carDetail.getDriveLicensePic()){
                            picc.setLocalPath(null);
                            bindDriveLicensePic(picc);
                        }else{
                            List<EntityNetPic> chkImageInfo = carDetail.getChkImageInfo();
                            if(chkImageInfo != null){
                                int i = chkImageInfo.indexOf(picc);
                                if(i >= 0){
                                    refreshChkImages(i,null,"VISIBLE_REPORT");

                                }
                            }
                        }
                    }
                }

            }
        });
    }

    public boolean getCanEdit() {
        return canEdit;
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    private void appendPlaceholderPic(List<EntityNetPic> chkImageInfo) {
        EntityNetPic lastPic = null;
        if (!chkImageInfo.isEmpty()) {
            lastPic = chkImageInfo.get(chkImageInfo.size() - 1);
        }

        // Nothing is appended when the last entry has no picture URL, since that entry already
        // serves as the pending add slot.
        if (lastPic == null || !TextUtils.isEmpty(lastPic.getPictureUrl())) {//末位不是待添加项时追加一个

            EntityNetPic e = new EntityNetPic();
            e.setDefaultTip("检测报告");
            e.setUpload_state(0);
            chkImageInfo.add(e);
        }
    }
}
