/*
 * Stores one selectable option with a display name and three int codes, of which each option fills
 * the ones named in the class note. The unused int fields stay at 0, so reading work_type on a
 * period option returns 0 rather than signalling absence.
 */
package com.common.repository.http.entity.cc.personal;

/**
 * 选择项: a work type (work_type, work_type_id) or an in-company period (entry_time_type).
 */
public class EnterTimeAndSalaryBean {
    private String name;
    private int work_type;
    private int work_type_id;
    private int entry_time_type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getWork_type() {
        return work_type;
    }

    public void setWork_type(int work_type) {
        this.work_type = work_type;
    }

    public int getWork_type_id() {
        return work_type_id;
    }

    public void setWork_type_id(int work_type_id) {
        this.work_type_id = work_type_id;
    }

    public int getEntry_time_type() {
        return entry_time_type;
    }

    public void setEntry_time_type(int entry_time_type) {
        this.entry_time_type = entry_time_type;
    }
}
