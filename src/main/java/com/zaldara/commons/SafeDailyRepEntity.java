/*
 * Holds one daily report row: a signing id, the text for today and for yesterday, and a time
 * stamp, each read and written through its own getter and setter.
 */
package com.zaldara.commons;

import java.util.Date;

public class SafeDailyRepEntity {
	/**
	 * Being a primitive int, this reads 0 until the setter is called.
	 */
	private int signingId;
	private String todayInfomation;
	private String yesterdayInfomation;
	private Date infoTime;
	public int getSigningId() {
		return signingId;
	}
	public void setSigningId(int signingId) {
		this.signingId = signingId;
	}
	public String getTodayInfomation() {
		return todayInfomation;
	}
	public void setTodayInfomation(String todayInfomation) {
		this.todayInfomation = todayInfomation;
	}
	public String getYesterdayInfomation() {
		return yesterdayInfomation;
	}
	public void setYesterdayInfomation(String yesterdayInfomation) {
		this.yesterdayInfomation = yesterdayInfomation;
	}
	public Date getInfoTime() {
		return infoTime;
	}
	public void setInfoTime(Date infoTime) {
		this.infoTime = infoTime;
	}
	
	
}
