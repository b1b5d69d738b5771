/*
 * Serializable record of one car listing plus a selection flag. Equality and hash code depend only
 * on ucarid, so lists and hash sets treat two objects with the same id as the same car.
 */
package com.cyderix.b2b.net.entity;

import java.io.Serializable;

public class EntityOnSaleCarInfo  implements Serializable {
	private String carname;// 车型名称
    private String carpic;// 图片路径   
    private String ontoptime;// 上顶时间   
    private String refreshtime;// 刷新时间   
    private String ucarid;// UCar 唯一标识   
    /**
     * Not part of equals or hashCode, so toggling selection never changes an object's identity in
     * a set.
     */
    private boolean isSelect;
    private String ucardetailurl;
    
    public String getCarname() {
		return carname;
	}
	public void setCarname(String carname) {
		this.carname = carname;
	}
	
	
	
	 public String getCarpic() {
		return carpic;
	}
	public void setCarpic(String carpic) {
		this.carpic = carpic;
	}
	public String getOntoptime() {
		return ontoptime;
	}
	public void setOntoptime(String ontoptime) {
		this.ontoptime = ontoptime;
	}
	public String getRefreshtime() {
		return refreshtime;
	}
	public void setRefreshtime(String refreshtime) {
		this.refreshtime = refreshtime;
	}
	public String getUcarid() {
		return ucarid;
	}
	public void setUcarid(String ucarid) {
		this.ucarid = ucarid;
	}
	public boolean isSelect() {
		return isSelect;
	}
	public void setSelect(boolean isSelect) {
		this.isSelect = isSelect;
	}
	/**
	 * Compares ids only: two objects whose ids are both null are equal, and different selection
	 * flags do not matter. Any other class, including a subclass, falls back to identity.
	 */
	@Override
	public boolean equals(Object o) {
		if(this==o)
			return true;
		if(o!=null && o.getClass()==EntityOnSaleCarInfo.class){
			EntityOnSaleCarInfo cat=(EntityOnSaleCarInfo)o;
			return cat.getUcarid()==null ? ucarid==null : cat.getUcarid().equals(ucarid);
		}else
			return super.equals(o);
	}
	/**
	 * Matches equals: a null id hashes to 0, otherwise to the id's hash.
	 */
	@Override
	public int hashCode() {
		return ucarid == null ? 0 : ucarid.hashCode();
	}
	public String getUcardetailurl() {
		return ucardetailurl;
	}
	public void setUcardetailurl(String ucardetailurl) {
		this.ucardetailurl = ucardetailurl;
	}
	
	
}
