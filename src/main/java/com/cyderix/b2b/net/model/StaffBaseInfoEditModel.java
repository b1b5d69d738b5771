/*
 * Groups a company model and a staff model for editing base staff info. The getters return the
 * held objects themselves, so changes made through them change this model's contents.
 */
package com.cyderix.b2b.net.model;

public class StaffBaseInfoEditModel {
    /**
     * 公司信息实体，只读
     */
    private CompanyVoModel companyVO;

    /**
     * 员工信息实体
     */
    private StaffInfoVOModel staffInfoVO;

    public CompanyVoModel getCompanyVO() {
        return companyVO;
    }

    public void setCompanyVO(CompanyVoModel companyVO) {
        this.companyVO = companyVO;
    }

    public StaffInfoVOModel getStaffInfoVO() {
        return staffInfoVO;
    }

    public void setStaffInfoVO(StaffInfoVOModel staffInfoVO) {
        this.staffInfoVO = staffInfoVO;
    }
}
