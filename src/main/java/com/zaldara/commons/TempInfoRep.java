/*
 * Holds one information report: a title, two description texts, the dates it occurred and was
 * reported, a base, an aircraft type, a note and relation fields. Each getter returns its field
 * and each setter replaces it, with no checks. Unlike TempEvent, this class is not Serializable
 * and uses an object id.
 */
package com.zaldara.commons;

import com.zaldara.ejb.bean.common.AircraftType;

import java.util.Date;

public class TempInfoRep {
     /**
      * This is an Integer rather than an int, so a report that has not yet been given an id reads
      * null instead of 0.
      */
     private Integer id;
     private String  report_title;
     private String  report_describ;
     private String  report_describ2;
     private Date  occur_date;
     private Date  report_date;
     private String  happen_base;
     /**
      * Stored as an AircraftType object rather than text, so callers get the whole type record
      * through getAircraft_type.
      */
     private AircraftType  aircraft_type;
     
     private String  note_des;
     /**
      * This is a plain String with no check, so it holds whatever value the caller sets.
      */
     private String realteOrNot;
     private String relate_num;
     private String parent_info;
     
	public Integer getId() {
		return id;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public String getReport_title() {
		return report_title;
	}
	public void setReport_title(String report_title) {
		this.report_title = report_title;
	}
	public String getReport_describ() {
		return report_describ;
	}
	public void setReport_describ(String report_describ) {
		this.report_describ = report_describ;
	}
	public String getReport_describ2() {
		return report_describ2;
	}
	public void setReport_describ2(String report_describ2) {
		this.report_describ2 = report_describ2;
	}
	public Date getOccur_date() {
		return occur_date;
	}
	public void setOccur_date(Date occur_date) {
		this.occur_date = occur_date;
	}
	public Date getReport_date() {
		return report_date;
	}
	public void setReport_date(Date report_date) {
		this.report_date = report_date;
	}
	public String getHappen_base() {
		return happen_base;
	}
	public void setHappen_base(String happen_base) {
		this.happen_base = happen_base;
	}
	public AircraftType getAircraft_type() {
		return aircraft_type;
	}
	public void setAircraft_type(AircraftType aircraft_type) {
		this.aircraft_type = aircraft_type;
	}
	public String getRelate_num() {
		return relate_num;
	}
	public void setRelate_num(String relate_num) {
		this.relate_num = relate_num;
	}
	public String getParent_info() {
		return parent_info;
	}
	public void setParent_info(String parent_info) {
		this.parent_info = parent_info;
	}
	public String getNote_des() {
		return note_des;
	}
	public void setNote_des(String note_des) {
		this.note_des = note_des;
	}
	public String getRealteOrNot() {
		return realteOrNot;
	}
	public void setRealteOrNot(String realteOrNot) {
		this.realteOrNot = realteOrNot;
	}
     
}
