/*
 * Dealer profile response holding a StaffBaseInfoModel, two status strings, seven picture lists
 * for different image categories and a RespMyWalletData deposit. Only getStaffBaseInfoVO does more
 * than plain field access: it creates an empty model on first read when none was set, so callers
 * can chain into it without a null check. The picture lists and the deposit are returned as stored
 * and may be null.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.PictureInfoModel;
import com.cyderix.b2b.net.model.StaffBaseInfoModel;

import java.io.Serializable;
import java.util.List;

/**
 * 车商信息
 */

public class RespStaffBaseInfo implements Serializable{
    private StaffBaseInfoModel staffBaseInfoVO;
    /**
     * Both status values are raw strings whose meaning is not checked here.
     */
    private String certificatePicStatus;
    private String registerReady;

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

    /**
     *门店图
     */
    private List<PictureInfoModel> staffPicture;

    /**
     * LOGO图
     */
    private List<PictureInfoModel> logo;

    /**
     * 店长名片
     */
    private List<PictureInfoModel> principalCard;

    /**
     *  首页海报图
     */
    private List<PictureInfoModel> headPicture;

    /**
     *营业执照
     */
    private List<PictureInfoModel> businessLicense;

    /**
     * 其他(身份证正反面)
     */
    private List<PictureInfoModel> other;

    /**
     * 支付证书
     */
    private List<PictureInfoModel> certificatePics;

    /**
     * Creates and stores an empty StaffBaseInfoModel when the field is null, so the returned
     * object is never null. Later calls return that same instance, so changes made to it stay in
     * this response.
     */
    public StaffBaseInfoModel getStaffBaseInfoVO() {
        if(staffBaseInfoVO == null){
            staffBaseInfoVO = new StaffBaseInfoModel();
        }
        return staffBaseInfoVO;
    }

    /**
     * Passing null clears the field, and the next getStaffBaseInfoVO call creates a fresh empty
     * model.
     */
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

    /**
     * Deposit figures reuse the wallet structure, so these amounts are strings as well.
     */
    private RespMyWalletData deposit;

    public RespMyWalletData getDeposit() {
        return deposit;
    }

    public void setDeposit(RespMyWalletData deposit) {
        this.deposit = deposit;
    }
}
