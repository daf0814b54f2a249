/*
 * LitePal model for one event row: each non-static field is a column, and id has only a getter, so
 * it is filled in when the row is saved or read.
 */
package com.fennobex.matter.pro.android.db;

import org.litepal.crud.DataSupport;

/**
 * One countdown event: its name and its date, with a 1-based month.
 */
public class Events extends DataSupport {
    private int id;
    private String eventsname;
    private int year;
    /**
     * Runs 1 to 12, as AddDataActivity writes it, unlike Calendar's 0-based month.
     */
    private int month;
    private int day;

    public int getId() {
        return id;
    }

    public String getEventsname() {
        return eventsname;
    }

    public void setEventsname(String eventsname) {
        this.eventsname = eventsname;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
