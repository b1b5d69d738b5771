/*
 * Plain Serializable holder of a bank card's details, every field a String read and written only
 * through its getter and setter pair. Nothing is validated or parsed here: the flags and the card
 * type stay as the text they were set with, and any field never set reads as null. Because it is
 * Serializable, the whole object can travel as an Intent or Bundle extra.
 */
package com.cyderix.b2b.net.model.resp;

public class RespBankInfo implements java.io.Serializable {

    /**
     * The two account-number fields are kept separately, and neither is derived from the other in
     * this class.
     */
    private String bankAccountNo;
    private String bankAccountNoSum;
    private String bankName;
    private String bindBankCardFlag;
    private String cardType;
    private String icon;
    private String identityFlag;

    public String getBankAccountNo() {
        return bankAccountNo;
    }

    public void setBankAccountNo(String bankAccountNo) {
        this.bankAccountNo = bankAccountNo;
    }

    public String getBankAccountNoSum() {
        return bankAccountNoSum;
    }

    public void setBankAccountNoSum(String bankAccountNoSum) {
        this.bankAccountNoSum = bankAccountNoSum;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBindBankCardFlag() {
        return bindBankCardFlag;
    }

    public void setBindBankCardFlag(String bindBankCardFlag) {
        this.bindBankCardFlag = bindBankCardFlag;
    }

    public String getCardType() {
        return cardType;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIdentityFlag() {
        return identityFlag;
    }

    public void setIdentityFlag(String identityFlag) {
        this.identityFlag = identityFlag;
    }
}
