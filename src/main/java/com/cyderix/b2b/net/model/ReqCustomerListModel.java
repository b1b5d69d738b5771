/*
 * Builds the request for a customer list from a CustomerListQuery of string filters and a limit of
 * type ParamBody.PageParamModel. A filter left null carries no value. reset clears the filters in
 * place, so the same query object can be reused for the next request.
 */
package com.cyderix.b2b.net.model;

public class ReqCustomerListModel {

    private ReqCustomerListModel.CustomerListQuery query;
    /**
     * Starts null and must be set before sending; nothing in this class supplies a default page.
     */
    private ParamBody.PageParamModel limit;

    public ReqCustomerListModel.CustomerListQuery getQuery() {
        return query;
    }

    public void setQuery(ReqCustomerListModel.CustomerListQuery query) {
        this.query = query;
    }

    public ParamBody.PageParamModel getLimit() {
        return limit;
    }

    public void setLimit(ParamBody.PageParamModel limit) {
        this.limit = limit;
    }

    /**
     * Holds companyId, keyword and eight more filter strings, all null until set.
     */
    public static class CustomerListQuery {
        /**
         * Clears every filter of the query, so it lists all customers again.
         */
        public void reset() {
            // Nine fields are nulled here, keyword among them, but companyId is left as it is. For
            // example, after setCompanyId("7"), setKeyword("car") and reset(), the query still has
            // companyId "7" and keyword is null.
            customerLevel = null;
            orderType = null;
            followStatus = null;
            followUp = null;
            creatorId = null;
            createDate = null;
            followId = null;
            source = null;
            keyword = null;
        }

    /**
     * Belongs to CustomerListQuery despite its indentation. It is the one field that reset keeps,
     * so a query stays tied to its company across resets.
     */
    private String companyId;
    private String keyword;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

        /**
         * Each filter is a plain String and this class checks no format, so a value such as
         * createDate is passed on exactly as it was set.
         */
        private String customerLevel;
        private String orderType;
        private String followStatus;
        private String followUp;
        private String creatorId;
        private String createDate;
        private String followId;
        private String source;

        public String getCustomerLevel() {
            return customerLevel;
        }

        public void setCustomerLevel(String customerLevel) {
            this.customerLevel = customerLevel;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
        }

        public String getFollowUp() {
            return followUp;
        }

        public void setFollowUp(String followUp) {
            this.followUp = followUp;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getFollowId() {
            return followId;
        }

        public void setFollowId(String followId) {
            this.followId = followId;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }
    }
}
