/*
 * Purchase order detail response grouping customer, car, assessment, material picture, account
 * relation, picture id and customer type data. Every field is filled through setters. getPicModel
 * is the only method that computes anything: it turns the raw material picture list into PicModel
 * objects.
 */
package com.cyderix.b2b.net.model.resp;

import com.cyderix.b2b.net.model.AssessInfoModel;
import com.cyderix.b2b.net.model.CarInfoModel;
import com.cyderix.b2b.net.model.CustomerModel;
import com.cyderix.b2b.net.model.MaterialPictureModel;
import com.cyderix.b2b.net.model.PicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * [描述]:采购单详情
 */
public class RespPurchaseOrderInfoModel {
    /**
     * Non-static inner class holding mobile, bank card, opening bank, other account and payee
     * strings. Because it is not static, creating one with new needs an enclosing
     * RespPurchaseOrderInfoModel instance.
     */
    public class AccountRelation{
        private String mobile;
        private String bankCardNumber;
        private String openingBank;
        private String otherAccount;
        private String payee;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getBankCardNumber() {
            return bankCardNumber;
        }

        public void setBankCardNumber(String bankCardNumber) {
            this.bankCardNumber = bankCardNumber;
        }

        public String getOpeningBank() {
            return openingBank;
        }

        public void setOpeningBank(String openingBank) {
            this.openingBank = openingBank;
        }

        public String getOtherAccount() {
            return otherAccount;
        }

        public void setOtherAccount(String otherAccount) {
            this.otherAccount = otherAccount;
        }

        public String getPayee() {
            return payee;
        }

        public void setPayee(String payee) {
            this.payee = payee;
        }
    }
    private CustomerModel customer;
    private CarInfoModel carInfo;
    private AssessInfoModel assessInfo;
    /**
     * Source list for getPicModel; a null value is allowed and yields an empty result there.
     */
    private List<MaterialPictureModel> materialPicture;
    private AccountRelation accountRelation;

    public List<String> getPicIds() {
        return picIds;
    }

    public void setPicIds(List<String> picIds) {
        this.picIds = picIds;
    }

    /**
     * Picture id strings are kept separately from materialPicture, and getPicModel does not read
     * them.
     */
    private List<String> picIds;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    /**
     * Customer type is a raw string that no code here checks.
     */
    private String customerType;

    public void setCustomer(CustomerModel customer) {
        this.customer = customer;
    }

    public AccountRelation getAccountRelation() {
        return accountRelation;
    }

    public void setAccountRelation(AccountRelation accountRelation) {
        this.accountRelation = accountRelation;
    }

    public List<MaterialPictureModel> getMaterialPicture() {
        return materialPicture;
    }

    /**
     * Builds a new list on each call, copying cdnUrl, id and cdnName from each
     * MaterialPictureModel into a fresh PicModel in the same order. When materialPicture is null,
     * an empty list is returned, so callers need no null check. For example, two material pictures
     * give a two-element list, and changing that list does not touch materialPicture.
     */
    public List<PicModel> getPicModel(){
        List<PicModel> list = new ArrayList<>();
        if(getMaterialPicture() != null){
            for(int i = 0; i < getMaterialPicture().size(); i++){
                PicModel picModel = new PicModel();
                // Each element is dereferenced directly, so the list must not contain null
                // entries.
                picModel.setUrl(materialPicture.get(i).getCdnUrl());
                picModel.setId(Long.valueOf(materialPicture.get(i).getId()));
                picModel.setName(materialPicture.get(i).getCdnName());
                list.add(picModel);
            }
        }
        return list;
    }

    public void setMaterialPicture(List<MaterialPictureModel> materialPicture) {
        this.materialPicture = materialPicture;
    }

    public CarInfoModel getCarInfo() {
        return carInfo;
    }

    public void setCarInfo(CarInfoModel carInfo) {
        this.carInfo = carInfo;
    }

    public AssessInfoModel getAssessInfo() {
        return assessInfo;
    }

    public void setAssessInfo(AssessInfoModel assessInfo) {
        this.assessInfo = assessInfo;
    }

    public CustomerModel getCustomer() {
        return customer;
    }
}
