/*
 * Holds one row of a fund detail list. Amount, balance and time are kept as strings with no
 * arithmetic or formatting, and every getter returns its field unchanged. The isEmptyItem flag
 * lets a row be marked as an empty entry.
 */
package com.cyderix.b2b.net.model;

public class FundDetailListModel {
	private String amount;
	private String time;
	private String typeDesc;
	private String typeType;
	private String no;
	
	private String typeDescValue;

	public String getTypeDescValue() {
		return typeDescValue;
	}

	public void setTypeDescValue(String typeDescValue) {
		this.typeDescValue = typeDescValue;
	}

	/**
	 * Defaults to false, so a row built by setting only its data fields counts as non-empty until
	 * setEmptyItem(true) is called.
	 */
	private boolean isEmptyItem;

	public boolean isEmptyItem() {
		return isEmptyItem;
	}

	public void setEmptyItem(boolean isEmptyItem) {
		this.isEmptyItem = isEmptyItem;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}


	public String getTypeType() {
		return typeType;
	}

	public void setTypeType(String typeType) {
		this.typeType = typeType;
	}

	public String getNo() {
		return no;
	}

	public void setNo(String no) {
		this.no = no;
	}
	
	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * Declared after the accessors that use them, which Java allows, so moving these declarations
	 * changes nothing.
	 */
	private String reason;
	private String balance;

	public String getTypeDesc() {
		return typeDesc;
	}

	public void setTypeDesc(String typeDesc) {
		this.typeDesc = typeDesc;
	}

	public String getAmount() {
		return amount;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

}
