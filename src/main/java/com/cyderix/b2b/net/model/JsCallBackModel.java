/*
 * A single shared instance is reached through getInstance and can be swapped with setmInstance,
 * and readers take the title bar settings and right-hand items from whichever instance is current.
 * The nested types form a tree: each right item is a JsActionModel holding a title and a JsAction,
 * whose JsParams carry the values the action needs, while ShowShareModel pairs a share flag with
 * its own JsParams. Every field is only read through getters here, so its value comes from outside
 * these methods.
 */
package com.cyderix.b2b.net.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What an H5 page tells the native title bar through the JS bridge (title, back icon, search box,
 * share bar, right-hand menu items), kept as one instance that the page replaces. JsAction is one
 * action a page asks for, with its parameters.
 */
public class JsCallBackModel {
    /**
     * Static, so every caller of getInstance shares this object until setmInstance replaces it.
     */
    private static JsCallBackModel mInstance;

    private String eventType;
    /**
     * Kept as a String, not a boolean, so callers must compare its text instead of testing it as
     * true or false.
     */
    private String isFinishPage;
    private String name;
    private String title;
    /**
     * backIcon and search are primitive booleans, so both read false when not set.
     */
    private boolean backIcon;
    private boolean search;
    private ShowShareModel showsharebaritem;

    public String getEventType() {
        return eventType;
    }

    public String getIsFinishPage() {
        return isFinishPage;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public boolean isBackIcon() {
        return backIcon;
    }

    public boolean isSearch() {
        return search;
    }

    public ShowShareModel getShowsharebaritem() {
        return showsharebaritem;
    }
    private List<JsActionModel> rightItems;

    /**
     * Synchronized so that two threads calling it at once cannot each create an instance; the
     * first call makes an empty one with every field unset.
     */
    public static synchronized JsCallBackModel getInstance() {
        if (mInstance == null) {
            mInstance = new JsCallBackModel();
        }
        return mInstance;
    }

    /**
     * Although it is called on an instance, it replaces the static shared instance, so every later
     * getInstance returns the argument; passing null makes the next getInstance build a new empty
     * one.
     */
    public void setmInstance(JsCallBackModel instance) {
        mInstance = instance;
    }

    /**
     * Never null: an empty list when the page names no items.
     */
    public List<JsActionModel> getRightItems() {
        // Created lazily and kept, so items added to the returned list stay on this instance and
        // appear on every later call.
        if (rightItems == null) {
            rightItems = new ArrayList<>();
        }
        return rightItems;
    }

    public static class JsAction {
        private String name;
        /**
         * An int that defaults to 0 when absent, so a type of 0 and no type read the same.
         */
        private int type;
        private JsParams params;

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public JsParams getParams() {
            return params;
        }
    }

    public static class JsParams {
        private String value;
        private String url;
        private String type;
        private String orderType;
        private String totalMoney;
        private String remainMoney;
        private String needMoney;
        private String toastMessage;
        private String carId;
        private String companyName;
        private String queryId;
        private String storeUrl;
        private String tongBusinessType;
        private String balance;
        private String batchType;
        /**
         * Unlike the other parameters it is an int, so it defaults to 0 when unset.
         */
        private int failToEdit;
        private String id;

        public String getValue() {
            return value;
        }

        public String getUrl() {
            return url;
        }

        public String getType() {
            return type;
        }

        public String getOrderType() {
            return orderType;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getRemainMoney() {
            return remainMoney;
        }

        public String getNeedMoney() {
            return needMoney;
        }

        public String getToastMessage() {
            return toastMessage;
        }

        public String getCarId() {
            return carId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getQueryId() {
            return queryId;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public String getTongBusinessType() {
            return tongBusinessType;
        }

        public String getBalance() {
            return balance;
        }

        public String getBatchType() {
            return batchType;
        }

        public int getFailToEdit() {
            return failToEdit;
        }

        public String getId() {
            return id;
        }
    }

    public static class JsActionModel {
        private String title;
        private JsAction action;

        public String getTitle() {
            return title;
        }

        public JsAction getAction() {
            return action;
        }
    }

    public static class ShowShareModel {
        /**
         * An int flag that reads 0 when unset.
         */
        private int share;
        private JsParams params;

        public int getShare() {
            return share;
        }

        public JsParams getParams() {
            return params;
        }
    }
}
