package com.zaldara.commons;

/** One figure of the event statistics: a year (or period), its description, a level name and a count. */
public class AnalysisEntity {

	private int year;

	private String description;

	private String levelname;

	private int total;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getLevelname() {
		return levelname;
	}

	public void setLevelname(String levelname) {
		this.levelname = levelname;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
