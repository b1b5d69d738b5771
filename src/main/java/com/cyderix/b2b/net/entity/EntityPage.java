package com.cyderix.b2b.net.entity;

/**
 * Paging of the ReqManager list answers (Result.PageCount).
 */
public class EntityPage {
    private int PageCount;

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int pageCount) {
        PageCount = pageCount;
    }
}
