/*
 * Serializable staff profile response that combines the base staff info, several picture lists, a
 * registration readiness flag, a certificate picture status and a deposit wallet snapshot. Every
 * member is a plain accessor except getStaffBaseInfoVO, which lazily creates an empty
 * StaffBaseInfoModel so that it never returns null. The picture list getters still return null for
 * any list that was never set.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.PictureInfoModel;
import com.cyderix.b2b.model.StaffBaseInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 获取员工基本信息－公司简介数据类
 */

public class RespStaffBaseInfo implements Serializable{



    private List<PictureInfoModel> staffPicture;

    /**
     * Read it through getStaffBaseInfoVO rather than the field, since only the getter replaces a
     * missing value.
     */
    private StaffBaseInfoModel staffBaseInfoVO;

    private List<PictureInfoModel> logo;

    private List<PictureInfoModel> principalCard;

    private List<PictureInfoModel> headPicture;

    private List<PictureInfoModel> businessLicense;

    private List<PictureInfoModel> other;


    /**
     * Kept apart from the other picture lists; its state is reported separately in
     * certificatePicStatus.
     */
    private List<PictureInfoModel> certificatePics;

    /**
     * Kept as text rather than a boolean; nothing here limits which values it may hold.
     */
    private String registerReady;

    private String certificatePicStatus;

    /**
     * Reuses the wallet model, so the deposit carries its balance, withdrawing, accessible and
     * frozen amounts as strings.
     */
    private RespMyWalletData deposit;


    public String getCertificatePicStatus() {
        return certificatePicStatus;
    }

    public void setCertificatePicStatus(String certificatePicStatus) {
        this.certificatePicStatus = certificatePicStatus;
    }

    public String getRegisterReady() {
        return registerReady;
    }

    public void setRegisterReady(String registerReady) {
        this.registerReady = registerReady;
    }

    public StaffBaseInfoModel getStaffBaseInfoVO() {
        // The first call on a missing value stores a new empty model in the field, so later calls
        // return that same instance. This getter therefore changes the object, and a
        // setStaffBaseInfoVO(null) is replaced on the next get.
        if (staffBaseInfoVO == null){
            staffBaseInfoVO = new StaffBaseInfoModel();
        }
        return staffBaseInfoVO;
    }

    public void setStaffBaseInfoVO(StaffBaseInfoModel staffBaseInfoVO) {
        this.staffBaseInfoVO = staffBaseInfoVO;
    }

    public List<PictureInfoModel> getStaffPicture() {
        return staffPicture;
    }

    public void setStaffPicture(List<PictureInfoModel> staffPicture) {
        this.staffPicture = staffPicture;
    }


    public List<PictureInfoModel> getLogo() {
        return logo;
    }

    public void setLogo(List<PictureInfoModel> logo) {
        this.logo = logo;
    }

    public List<PictureInfoModel> getPrincipalCard() {
        return principalCard;
    }

    public void setPrincipalCard(List<PictureInfoModel> principalCard) {
        this.principalCard = principalCard;
    }

    public List<PictureInfoModel> getHeadPicture() {
        return headPicture;
    }

    public void setHeadPicture(List<PictureInfoModel> headPicture) {
        this.headPicture = headPicture;
    }

    public List<PictureInfoModel> getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(List<PictureInfoModel> businessLicense) {
        this.businessLicense = businessLicense;
    }

    public List<PictureInfoModel> getOther() {
        return other;
    }

    public void setOther(List<PictureInfoModel> other) {
        this.other = other;
    }

    public List<PictureInfoModel> getCertificatePics() {
        return certificatePics;
    }

    public void setCertificatePics(List<PictureInfoModel> certificatePics) {
        this.certificatePics = certificatePics;
    }

    public RespMyWalletData getDeposit() {
        return deposit;
    }

    public void setDeposit(RespMyWalletData deposit) {
        this.deposit = deposit;
    }
}
