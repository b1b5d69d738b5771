/*
 * Carries two version records, app and dealer. Each is a VersionBean with a name, a code, a link,
 * a description, an upgrade flag and a file digest. Either record can be null when unset, so check
 * it before reading its fields.
 */
package com.cyderix.b2b.net.model;

public class VersionModel {

    private VersionModel.VersionBean app;
    private VersionModel.VersionBean dealer;

    public VersionModel.VersionBean getApp() {
        return app;
    }

    public void setApp(VersionModel.VersionBean app) {
        this.app = app;
    }

    public VersionModel.VersionBean getDealer() {
        return dealer;
    }

    public void setDealer(VersionModel.VersionBean dealer) {
        this.dealer = dealer;
    }

    /**
     * Static, so each record stands on its own. versionName also belongs here, despite its
     * indentation.
     */
    public static class VersionBean {
    private String versionName;

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

        private String url;
        /**
         * A primitive boolean, so a record that was never filled in reads as false.
         */
        private boolean needUpgrade;
        private String description;
        /**
         * An int, so versions compare as numbers and 10 is greater than 9. Comparing the
         * versionName text instead would put "10" before "9".
         */
        private int versionCode;
        private String fileMd5;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isNeedUpgrade() {
            return needUpgrade;
        }

        public void setNeedUpgrade(boolean needUpgrade) {
            this.needUpgrade = needUpgrade;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getFileMd5() {
            return fileMd5;
        }

        public void setFileMd5(String fileMd5) {
            this.fileMd5 = fileMd5;
        }
    }
}
