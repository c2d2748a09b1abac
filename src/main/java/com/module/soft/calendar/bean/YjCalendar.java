package com.module.soft.calendar.bean;

import com.framework.db.annotation.sqlite.Id;
import com.framework.db.annotation.sqlite.Table;

/**
 * One diary note: its text and the time it belongs to (epoch ms). The id is given by the
 * database when the note is first saved.
 */
@Table(name = "yj_calendar")
public class YjCalendar {
    @Id
    private int id;
    private long time;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
