/*
 * Holds five string values for an index screen: bid count, next bid time, time until the next bid
 * and two URLs. Each value has a plain getter and setter with no conversion, so any parsing of
 * counts or times is left to the caller.
 */
package com.cyderix.b2b.net.model;

public class IndexTimeModel {
	// 车商竞拍次数
	String bidNum;
	// 下期竞拍时间
	String nextTime;
	/**
	 * Stored as given, and neither URL field is checked or normalised by its setter.
	 */
	String homeCarTrailerUrl;
	String homeLimitAuctionUrl;
	// 距离下次竞拍时间
	String bidTime;
	public String getBidNum() {
		return bidNum;
	}
	public void setBidNum(String bidNum) {
		this.bidNum = bidNum;
	}
	public String getNextTime() {
		return nextTime;
	}
	public void setNextTime(String nextTime) {
		this.nextTime = nextTime;
	}
	public String getHomeCarTrailerUrl() {
		return homeCarTrailerUrl;
	}
	public void setHomeCarTrailerUrl(String homeCarTrailerUrl) {
		this.homeCarTrailerUrl = homeCarTrailerUrl;
	}
	public String getHomeLimitAuctionUrl() {
		return homeLimitAuctionUrl;
	}
	public void setHomeLimitAuctionUrl(String homeLimitAuctionUrl) {
		this.homeLimitAuctionUrl = homeLimitAuctionUrl;
	}
	public String getBidTime() {
		return bidTime;
	}
	public void setBidTime(String bidTime) {
		this.bidTime = bidTime;
	}
}
