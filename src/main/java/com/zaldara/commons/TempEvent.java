/*
 * Carries one event record: an id, a title, two description texts, the event date, a city, an
 * operation date, a note and two relation fields. Each accessor stores or returns the given
 * reference unchanged, so Date values are shared with the caller.
 */
package com.zaldara.commons;

import java.io.Serializable;
import java.util.Date;

public class TempEvent implements Serializable{ 

	/**
	 * A fixed value keeps serialized instances readable after the class is recompiled, as long as
	 * the fields stay compatible; changing it makes data serialized earlier fail to load.
	 */
	private static final long serialVersionUID = -5397657588964667028L;
	private int eventId;
	private String event_title;
	private String event_describ;
	private String event_describ2;
	private Date event_date;  
	private String city;
	private Date oper_date;
	private String note_des;
	private String relate_num;
	private String parent_info;
	public int getEventId() {
		return eventId;
	}
	public void setEventId(int eventId) {
		this.eventId = eventId;
	}
	/**
	 * Getter names keep the underscores of the fields, so bean introspection sees properties such
	 * as event_title rather than a camel-case name.
	 */
	public String getEvent_title() {
		return event_title;
	}
	public void setEvent_title(String event_title) {
		this.event_title = event_title;
	}
	public String getEvent_describ() {
		return event_describ;
	}
	public void setEvent_describ(String event_describ) {
		this.event_describ = event_describ;
	}
	public String getEvent_describ2() {
		return event_describ2;
	}
	public void setEvent_describ2(String event_describ2) {
		this.event_describ2 = event_describ2;
	}
	public Date getEvent_date() {
		return event_date;
	}
	public void setEvent_date(Date event_date) {
		this.event_date = event_date;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public Date getOper_date() {
		return oper_date;
	}
	public void setOper_date(Date oper_date) {
		this.oper_date = oper_date;
	}
	public String getNote_des() {
		return note_des;
	}
	public void setNote_des(String note_des) {
		this.note_des = note_des;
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
	

	

}
