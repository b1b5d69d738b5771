/*
 * Wraps a publish message: a type and a userId on the outer object, plus a nested InfoBody holding
 * five strings named action, cid, cname, success and fail. The body starts null, so it must be set
 * before a call such as getBody().getAction().
 */
package com.cyderix.b2b.net.model;

public class PublishInfoModel {

    private PublishInfoModel.InfoBody body;
    private String type;
    private String userId;

    public PublishInfoModel.InfoBody getBody() {
        return body;
    }

    public void setBody(PublishInfoModel.InfoBody body) {
        this.body = body;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Static, so a body can be built with new PublishInfoModel.InfoBody() without an outer
     * instance and then attached through setBody.
     */
    public static class InfoBody {
        private String action;
        private String cid;
        private String cname;
        /**
         * success and fail are plain strings; this class does not act on either of them.
         */
        private String success;
        private String fail;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getCid() {
            return cid;
        }

        public void setCid(String cid) {
            this.cid = cid;
        }

        public String getCname() {
            return cname;
        }

        public void setCname(String cname) {
            this.cname = cname;
        }

        public String getSuccess() {
            return success;
        }

        public void setSuccess(String success) {
            this.success = success;
        }

        public String getFail() {
            return fail;
        }

        public void setFail(String fail) {
            this.fail = fail;
        }
    }
}
