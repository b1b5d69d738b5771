/*
 * Describes the ads of a home screen as two lists of AdItem, homeBananer and homeMiddle, where
 * each item carries a title, an image address and a redirect type with its link.
 */
package com.cyderix.b2b.net.model;

import java.util.List;

/**
 * Both lists start as null and are only set through their setters, so a caller must check each
 * list before reading it.
 */
public class AdInfoModel {

    private List<AdInfoModel.AdItem> homeBananer;
    private List<AdInfoModel.AdItem> homeMiddle;

    public List<AdInfoModel.AdItem> getHomeBananer() {
        return homeBananer;
    }

    public void setHomeBananer(List<AdInfoModel.AdItem> homeBananer) {
        this.homeBananer = homeBananer;
    }

    public List<AdInfoModel.AdItem> getHomeMiddle() {
        return homeMiddle;
    }

    public void setHomeMiddle(List<AdInfoModel.AdItem> homeMiddle) {
        this.homeMiddle = homeMiddle;
    }

    /**
     * A static nested class, so an AdItem can be created on its own without an AdInfoModel
     * instance.
     */
    public static class AdItem {
        /**
         * redirectType and redirectLink are both Strings and are stored as given, with no check
         * that they agree with each other.
         */
        private String redirectType;
        private String redirectLink;
        private String title;
        private String imgUrl;

        public String getRedirectType() {
            return redirectType;
        }

        public void setRedirectType(String redirectType) {
            this.redirectType = redirectType;
        }

        public String getRedirectLink() {
            return redirectLink;
        }

        public void setRedirectLink(String redirectLink) {
            this.redirectLink = redirectLink;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
