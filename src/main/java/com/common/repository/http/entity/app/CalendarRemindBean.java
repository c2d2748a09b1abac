/*
 * Data bean for one repayment reminder from the calendar endpoint. It holds two identifiers, the
 * text and place, start and end times, and how many minutes early to alert. It has getters and
 * setters only.
 */
package com.common.repository.http.entity.app;

/**
 * 日历还款提醒; start_time/end_time arrive in seconds and CalendarRemindTool turns them into ms.
 */
public class CalendarRemindBean {
    private int cid;
    private String unique_id;
    private String title;
    private String description;
    private String location;
    private long start_time;
    /**
     * Start and end are stored separately; nothing here checks that end_time comes after
     * start_time.
     */
    private long end_time;
    private int minutes;//提前提醒分钟数

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public long getEnd_time() {
        return end_time;
    }

    public void setEnd_time(long end_time) {
        this.end_time = end_time;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }
}
