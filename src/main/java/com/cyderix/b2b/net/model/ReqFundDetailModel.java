/*
 * Holds a type, a pageNo and a pageSize as strings, all three set by the one constructor.
 */
package com.cyderix.b2b.net.model;

public class ReqFundDetailModel {
    private String pageSize;

    /**
     * Takes type, pageNo and pageSize in that order. All are Strings, so swapped arguments still
     * compile.
     */
    public ReqFundDetailModel(String type, String pageNo, String pageSize) {
        this.type = type;
        this.pageNo = pageNo;
        this.pageSize = pageSize;
    }


    private String pageNo;
    private String type;

    public String getPageNo() {
        return pageNo;
    }

    public void setPageNo(String pageNo) {
        this.pageNo = pageNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
