/*
 * Holds the retail reference price range for one car configuration, with both bounds kept as
 * strings, and checks a price typed by the user against it. When message is empty, getMessageDesc
 * shows the formatted range and isNeedVerifyPrice returns true. A non-empty message is shown as-is
 * and makes isNeedVerifyPrice return false. verifyPrice, isMax and isMin all parse with
 * Float.parseFloat, and they return false for an empty price or for any price or bound that fails
 * to parse.
 */
package com.cyderix.b2b.net.entity;

import android.text.TextUtils;

/**
 * 车辆参考价
 *
 */

public class EntityCarReferencePrice {
    /**
     * 最小价格
     **/
    private String minprice;
    /**
     * 最大价格
     **/
    private String maxprice;
    /**
     * 提示
     **/
    private String message;
    /**
     * 车型配置主键
     */
    private String cartypeconfig;
    /**
     * 是否需要验证该车的价格
     */
    private boolean enable;
    
    public String getMessageDesc() {
        if (TextUtils.isEmpty(message)) {
            // With minprice "10" and maxprice "12" this gives 零售参考价:10-12万元; a null bound is
            // printed as the text null.
            return String.format("零售参考价:%s-%s万元", minprice, maxprice);
        }
        
        return message;
    }
    
    public boolean isNeedVerifyPrice() {
        return TextUtils.isEmpty(message) ? true : false;
    }
    
    public boolean verifyPrice(String price) {
        boolean flag = false;
        if (!TextUtils.isEmpty(price)) {
            try {
                float p = Float.parseFloat(price);
                // Both bounds are inclusive: with 10 and 12, "12" passes and "12.5" fails. A null
                // or non-numeric bound throws, and the catch turns that into false.
                flag = p >= Float.parseFloat(minprice) && p <= Float.parseFloat(maxprice);
            } catch (Exception e) {
                flag = false;
            }
        }
        
        return flag;
    }
    
    public boolean isMax(String price) {
        boolean flag = false;
        if (!TextUtils.isEmpty(price)) {
            try {
                // Strictly greater, so a price equal to maxprice is not over the limit.
                flag = Float.parseFloat(price) > Float.parseFloat(maxprice);
            } catch (Exception e) {
                flag = false;
            }
        }
        
        return flag;
    }
    
    public boolean isMin(String price) {
        boolean flag = false;
        if (!TextUtils.isEmpty(price)) {
            try {
                flag = Float.parseFloat(price) < Float.parseFloat(minprice);
            } catch (Exception e) {
                flag = false;
            }
        }
        
        return flag;
    }
    
    public String getMinprice() {
        return minprice;
    }
    
    public void setMinprice(String minprice) {
        this.minprice = minprice;
    }
    
    public String getMaxprice() {
        return maxprice;
    }
    
    public void setMaxprice(String maxprice) {
        this.maxprice = maxprice;
    }
    
    public String getMessage() {
        return message;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public String getCartypeconfig() {
        return cartypeconfig;
    }
    
    public void setCartypeconfig(String cartypeconfig) {
        this.cartypeconfig = cartypeconfig;
    }
    
    public boolean isEnable() {
        return enable;
    }
    
    public void setEnable(boolean enable) {
        this.enable = enable;
    }
}
