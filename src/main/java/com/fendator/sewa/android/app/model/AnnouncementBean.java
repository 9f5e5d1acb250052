/*
 * Stores one server announcement as an OrmLite row. A generated local id keeps rows apart, while
 * announcementId holds the server's own number. Only seen has a setter, so it is the one value the
 * app changes after storing.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An announcement from the server; seen turns true once the user has opened it.
 */
@DatabaseTable
public class AnnouncementBean {

    @DatabaseField(generatedId = true)
    private Integer id;
    @DatabaseField
    private Long announcementId;
    @DatabaseField
    private String subject;
    @DatabaseField
    private String description;
    @DatabaseField
    private String fileName;
    @DatabaseField
    private Long publishedOn;
    /**
     * Boxed, so a row stored before seen was set reads back null, not false.
     */
    @DatabaseField
    private Boolean seen;

    public Long getAnnouncementId() {
        return announcementId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public Long getPublishedOn() {
        return publishedOn;
    }

    public Boolean getSeen() {
        return seen;
    }

    public void setSeen(Boolean seen) {
        this.seen = seen;
    }
}
