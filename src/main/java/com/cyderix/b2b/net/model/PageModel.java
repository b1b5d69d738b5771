package com.cyderix.b2b.net.model;

/**
 * Paging fields shared by the list answers: the page number and the page count.
 */
public class PageModel {
    private int rowcount;

    public int getRowcount() {
        return rowcount;
    }

    public void setRowcount(int rowcount) {
        this.rowcount = rowcount;
    }

    private int pageNo;
    private int pagesize;

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }
}
