/*
 * Describes one car in a selectable list: display titles, time and picture, the fields used when
 * sharing it, a serial number, a source code and whether an edit button is shown. Equality and
 * hashing depend on ucarid alone. Two instances with the same ucarid therefore count as the same
 * car even if every other field differs, which lets collections find, remove or deduplicate a car
 * by its id.
 */
package com.cyderix.b2b.net.entity;

/**
 * 选择汽车集合
 */

public class EntityCarSelect {
    /**
     * 车Id
     **/
    private String ucarid;
    /**
     * 车信息
     **/
    private String showtitle;
    /**
     * 车信息
     **/
    private String showtitle2;
    /**
     * 时间
     **/
    private String showtime;
    /**
     * 美化图标
     **/
    private String showpic;
    /**
     * 分享H5链接
     **/
    private String shareh5;
    /**
     * 分享车系
     **/
    private String sharecarserie;
    /**
     * 分享车名
     **/
    private String sharecarname;
    /**
     * 分享车价
     **/
    private String sharecarprice;
    /**
     * 店铺车编号
     **/
    private String ucarserialnumber;

    /**
     * 汽车来源
     */
    private int Source;
    /**
     * 是否显示编辑按钮
     */
    private boolean showEdit;
    
    public String getUcarid() {
        return ucarid;
    }
    
    public void setUcarid(String ucarid) {
        this.ucarid = ucarid;
    }
    
    public String getShowtitle() {
        return showtitle;
    }
    
    public void setShowtitle(String showtitle) {
        this.showtitle = showtitle;
    }
    
    public String getShowtitle2() {
        return showtitle2;
    }
    
    public void setShowtitle2(String showtitle2) {
        this.showtitle2 = showtitle2;
    }
    
    public String getShowtime() {
        return showtime;
    }
    
    public void setShowtime(String showtime) {
        this.showtime = showtime;
    }
    
    public String getShowpic() {
        return showpic;
    }
    
    public void setShowpic(String showpic) {
        this.showpic = showpic;
    }
    
    public String getshareh5() {
        return shareh5;
    }

    public void setshareh5(String shareh5) {
        this.shareh5 = shareh5;
    }


    public String getSharecarserie() {
        return sharecarserie;
    }

    public void setSharecarserie(String sharecarserie) {
        this.sharecarserie = sharecarserie;
    }

    public String getSharecarname() {
        return sharecarname;
    }

    public void setSharecarname(String sharecarname) {
        this.sharecarname = sharecarname;
    }

    public String getSharecarprice() {
        return sharecarprice;
    }

    public void setSharecarprice(String sharecarprice) {
        this.sharecarprice = sharecarprice;
    }

    public String getUcarserialnumber() {
        return ucarserialnumber;
    }
    
    public void setUcarserialnumber(String ucarserialnumber) {
        this.ucarserialnumber = ucarserialnumber;
    }
    
    /**
     * Source is an int code whose values are not interpreted anywhere in this class.
     */
    public void setSource(int Source) {
        this.Source = Source;
    }
    
    public int getSource() {
        return Source;
    }
    
    public boolean isShowEdit() {
        return showEdit;
    }
    
    public void setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && obj.getClass() == EntityCarSelect.class) {
            EntityCarSelect o = (EntityCarSelect) obj;
            // Only an object whose class is exactly EntityCarSelect can match, so a subclass
            // instance equals only itself. A null ucarid matches only another null ucarid.
            return o.ucarid == null ? this.ucarid == null : o.ucarid.equals(this.ucarid);
        }
        
        return false;
    }

    @Override
    public int hashCode() {
        // Stays consistent with equals by hashing ucarid alone, with 0 for null. Calling setUcarid
        // on an instance already stored in a hash-based set or map changes its hash, so it can no
        // longer be found there.
        return ucarid == null ? 0 : ucarid.hashCode();
    }
    
    
}
