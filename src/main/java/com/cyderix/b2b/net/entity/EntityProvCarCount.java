/*
 * Pairs a province name with its car count, kept as text. The static helpers scan a list through
 * getIntNum to find the largest count and the smallest positive count.
 */
package com.cyderix.b2b.net.entity;

import java.util.List;

public class EntityProvCarCount {
	
	private String proname;
	private String num;
	
	
	public EntityProvCarCount(String proname, String num) {
		super();
		this.proname = proname;
		this.num = num;
	}
	
	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public String getProname() {
		return proname;
	}

	public void setProname(String proname) {
		this.proname = proname;
	}
	
	
	/**
	 * Null entries are skipped and a null or empty list gives 0. Example: counts "5", "12", "x"
	 * give 12.
	 */
	public static int getMaxNum(List<EntityProvCarCount> list){
		int max = 0;
		if(list!=null && list.size()>0){
			
			for(int i=0; i<list.size(); i++){
				EntityProvCarCount eTemp = list.get(i);
				if(eTemp!=null){
					if(eTemp.getIntNum() >= max){
						max = eTemp.getIntNum();
					}
				}
				
			}
		}
		
		return max;
	}
	
	/**
	 * Starts from the first item, skips counts ≤ 0, and replaces a non-positive start. Example:
	 * "0", "7", "3" gives 0, then 7, then 3. If every count is ≤ 0, the first item's value is
	 * returned.
	 */
	public static int getMinNum(List<EntityProvCarCount> list){
		int min = 0;
		if(list!=null && list.size()>0){
			min = list.get(0).getIntNum();
			for(int i=0; i<list.size(); i++){
				EntityProvCarCount eTemp = list.get(i);
				if(eTemp!=null){
					//跳过车源数不大于0的项
					if(eTemp.getIntNum() <= 0) continue;
					if(min <= 0 || eTemp.getIntNum() <= min){
						min = eTemp.getIntNum();
					}
				}
				
			}
		}
		return min;
	}

	/**
	 * Null or non-numeric text gives 0, which the helpers treat like an empty count.
	 */
	public int getIntNum(){
		int num = 0;
		try{
			num = Integer.parseInt(this.getNum());
		}catch(Exception ex){
			
		}
		return num;
	}
	
	
}
