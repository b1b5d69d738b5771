/*
 * Describes one contact person and can persist itself to a preference store named by
 * KEY_ENTITYLINKMAN. saveData writes the five data fields under the KEY_ constants, initData reads
 * them back into this instance, and the static deleteData clears the store. isSelect is
 * list-selection state only and is neither saved nor restored.
 */
package com.cyderix.b2b.net.entity;

import android.content.Context;

import com.frame.core.util.PreferenceUtil;

import java.io.Serializable;

/**
 * 联系人
 */

public class EntityLinkMan implements Serializable {

    /**
     * 回显数据所携带的数据 key
     */
    public static final String KEY_ENTITYLINKMAN = "EntityLinkMan";
    /**
     * Entry names inside the KEY_ENTITYLINKMAN store; renaming one leaves earlier saved values
     * unreadable by initData.
     */
    public static final String KEY_DVLID = "DVLId";
    public static final String KEY_LINKMANMOBILE = "LinkmanMobile";
    public static final String KEY_WEBCHATCODE = "WebChatCode";
    public static final String KEY_LINKMANNAME = "LinkmanName";
    public static final String KEY_ISDEFAULTLINKMAN = "IsDefaultLinkMan";

    private int DVLId;
    private String LinkmanMobile;
    private int IsDefaultLinkMan;
    private String LinkmanName;
    private String WebChatCode;
    /**
     * Kept in memory only; it is neither saved by saveData nor restored by initData.
     */
    private boolean isSelect;

    public EntityLinkMan() {
    }

    public static void deleteData(Context context) {
        // Clears the whole KEY_ENTITYLINKMAN store, so a later initData returns false.
        PreferenceUtil.clear(context, KEY_ENTITYLINKMAN);
    }

    /**
     * Each call overwrites the previous entries, so only one contact is stored at a time.
     */
    public void saveData(Context context) {
        PreferenceUtil.put(context, KEY_ENTITYLINKMAN, KEY_DVLID, DVLId);
        PreferenceUtil.put(context, KEY_ENTITYLINKMAN, KEY_LINKMANMOBILE, LinkmanMobile);
        PreferenceUtil.put(context, KEY_ENTITYLINKMAN, KEY_ISDEFAULTLINKMAN, IsDefaultLinkMan);
        PreferenceUtil.put(context, KEY_ENTITYLINKMAN, KEY_LINKMANNAME, LinkmanName);
        PreferenceUtil.put(context, KEY_ENTITYLINKMAN, KEY_WEBCHATCODE, WebChatCode);
    }

    public boolean initData(Context context) {
        boolean result = false;
        // Whether DVLId exists decides the result; when it is missing the fields keep their
        // current values and false is returned.
        if (PreferenceUtil.contains(context, KEY_ENTITYLINKMAN, KEY_DVLID)) {
            // Defaults of -1 and "" apply if DVLId exists but another entry is missing.
            DVLId = PreferenceUtil.get(context, KEY_ENTITYLINKMAN, KEY_DVLID, -1);
            LinkmanMobile = PreferenceUtil.get(context, KEY_ENTITYLINKMAN, KEY_LINKMANMOBILE, "");
            IsDefaultLinkMan = PreferenceUtil.get(context, KEY_ENTITYLINKMAN, KEY_ISDEFAULTLINKMAN, -1);
            LinkmanName = PreferenceUtil.get(context, KEY_ENTITYLINKMAN, KEY_LINKMANNAME, "");
            WebChatCode = PreferenceUtil.get(context, KEY_ENTITYLINKMAN, KEY_WEBCHATCODE, "");
            result = true;
        }

        return result;
    }

    public int getDVLId() {
        return DVLId;
    }

    public void setDVLId(int DVLId) {
        this.DVLId = DVLId;
    }

    public String getLinkmanMobile() {
        return LinkmanMobile;
    }

    public void setLinkmanMobile(String linkmanMobile) {
        LinkmanMobile = linkmanMobile;
    }

    public int getIsDefaultLinkMan() {
        return IsDefaultLinkMan;
    }

    public void setIsDefaultLinkMan(int isDefaultLinkMan) {
        IsDefaultLinkMan = isDefaultLinkMan;
    }

    public String getLinkmanName() {
        return LinkmanName;
    }

    public void setLinkmanName(String linkmanName) {
        LinkmanName = linkmanName;
    }

    public String getWebChatCode() {
        return WebChatCode;
    }

    public void setWebChatCode(String webChatCode) {
        WebChatCode = webChatCode;
    }

    /**
     * 是否默认联系人
     * 1 - 默认
     * 0- 非默认
     */
    public boolean isDefaultMan(){
        // 1 gives true; 0, or the -1 default from initData, gives false.
        return 1 == IsDefaultLinkMan;
    }

    /**
     * 记录选中或没选中
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
