package com.fendator.sewa.android.app.databean;

/**
 * One row of the work log screen: when, the status icon, whom and which task.
 */
public class WorklogScreenDataBean {

    public String date;
    public int image;
    public String name;
    public String task;

    public WorklogScreenDataBean(String date, int image, String name, String task) {
        this.date = date;
        this.image = image;
        this.name = name;
        this.task = task;
    }
}
