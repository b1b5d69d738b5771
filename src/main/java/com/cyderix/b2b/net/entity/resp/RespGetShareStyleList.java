/*
 * Holds the share templates of a car in one answer: Result carries the EntityShareStyle list
 * together with the title, subtitle and shareh5 strings that go with the share.
 */
package com.cyderix.b2b.net.entity.resp;

import com.cyderix.b2b.net.entity.EntityBase;
import com.cyderix.b2b.net.entity.EntityShareStyle;
import java.util.List;

/**
 * The share templates of a car, with the share title, subtitle and H5 page.
 */
public class RespGetShareStyleList extends EntityBase {
    private Result Result;

    public Result getResult() {
        return Result;
    }

    public void setResult(Result result) {
        Result = result;
    }

    /**
     * Unlike the paged answers, this Result does not extend EntityPage, so it holds no paging data
     * and the whole template list arrives at once.
     */
    public static class Result {
        private List<EntityShareStyle> list;
        private String title;
        private String subtitle;
        /**
         * shareh5 is a plain String, and like title and subtitle it stays null unless its setter
         * is called.
         */
        private String shareh5;

        public List<EntityShareStyle> getList() {
            return list;
        }

        public void setList(List<EntityShareStyle> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public String getShareh5() {
            return shareh5;
        }

        public void setShareh5(String shareh5) {
            this.shareh5 = shareh5;
        }
    }
}
