/*
 * Pairs a display name with a numeric car status code, and defines the known status codes as
 * constants that verifyType checks against.
 */
package com.cyderix.b2b.net.entity;

/**
 * 车辆状态
 */
public class EntityCarStatusType {
    /**
     * 无状态
     */
    public static final int TYPE_NO_STATE = 0;

    /**
     * 在售
     */
    public static final int TYPE_ON_SALE = 1;
    /**
     * 已售
     */
    public static final int TYPE_SELLOUT = 4;
    /**
     * 逾期
     */
    public static final int TYPE_OVERDUE = 2;
    /**
     * 在审核
     */
    public static final int TYPE_REVIEW = 3;
    /**
     * 草稿箱
     */
    public static final int TYPE_DRAFT = -2;
    /**
     * 审核不通过
     */
    public static final int TYPE_PROBLEM = -16;
    /**
     * 状态名称
     */
    private String name;

    /**
     * 状态Id
     */
    private int type;

    public int getType() {
        return type;
    }

    /**
     * Neither this setter nor the constructor calls verifyType, so any int can be stored.
     */
    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public EntityCarStatusType(String name, int type) {
        this.name = name;
        this.type = type;
    }

    /**
     * Accepts exactly the seven constants, which are not contiguous: -16, -2, 0, 1, 2, 3 and 4. A
     * value such as 5 or -1 returns false.
     */
    public static boolean verifyType(int type) {
        switch (type) {
            case TYPE_NO_STATE:
            case TYPE_ON_SALE:
            case TYPE_OVERDUE:
            case TYPE_REVIEW:
            case TYPE_DRAFT:
            case TYPE_PROBLEM:
            case TYPE_SELLOUT:
                return true;
        }
        return false;
    }

    /**
     * Leaves name null and type 0, which equals TYPE_NO_STATE.
     */
    public EntityCarStatusType() {

    }
}
