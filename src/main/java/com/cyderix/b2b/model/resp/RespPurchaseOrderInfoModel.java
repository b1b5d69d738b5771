/*
 * Response holder for one purchase order's details: customer, car info, assessment info, material
 * pictures, account relation, customer type and picture ids. Besides the plain accessors,
 * getPicModel rebuilds the material pictures as PicModel objects from each picture's CDN url, id
 * and CDN name. The nested AccountRelation holds the payee and bank account details for the order.
 */
package com.cyderix.b2b.model.resp;

import com.cyderix.b2b.model.AssessInfoModel;
import com.cyderix.b2b.model.CarInfoModel;
import com.cyderix.b2b.model.CustomerModel;
import com.cyderix.b2b.model.MaterialPictureModel;
import com.cyderix.b2b.model.PicModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 上车订单详情响应对象
 */

public class RespPurchaseOrderInfoModel {


    private CustomerModel customer;

    private CarInfoModel carInfo;

    private AssessInfoModel assessInfo;

    private List<MaterialPictureModel> materialPicture;

    /**
     * Payee and bank account details for the order; see the AccountRelation class below.
     */
    private AccountRelation accountRelation;

    private String customerType;

    public List<String> getPicIds() {
        return picIds;
    }

    public void setPicIds(List<String> picIds) {
        this.picIds = picIds;
    }

    /**
     * Picture ids, set and read through the accessors declared above this field; nothing here
     * derives them from materialPicture.
     */
    private List<String>  picIds;

    public String getCustomerType() {
        return customerType;
    }


    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }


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
     * 转化为PicModel对象并返回
     */
    public List<PicModel> getPicModel() {
        // A fresh list is built on every call, so edits to the result leave materialPicture
        // unchanged. A null or empty materialPicture gives an empty list, never null.
        List<PicModel> picModels = new ArrayList<>();
        if (getMaterialPicture() != null) {
            // Takes the size through the getter but reads elements from the field directly; both
            // refer to the same list.
            for (int i = 0; i < getMaterialPicture().size(); i++) {
                PicModel picModel = new PicModel();
                picModel.setUrl(materialPicture.get(i).getCdnUrl());
                // Long.valueOf converts the id for setId. For a text id such as "1024" this gives
                // 1024L, while a non-numeric text id throws NumberFormatException and ends the
                // whole conversion.
                picModel.setId(Long.valueOf(materialPicture.get(i).getId()));
                picModel.setName(materialPicture.get(i).getCdnName());
                picModels.add(picModel);
            }
        }
        return picModels;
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

    /**
     * A non-static inner class, so creating one with new needs an enclosing
     * RespPurchaseOrderInfoModel instance. All of its fields are strings with plain accessors.
     */
    public class AccountRelation{
        private String payee;

        private String bankCardNumber;

        private String mobile;

        private String openingBank;

        private String otherAccount;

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

}
