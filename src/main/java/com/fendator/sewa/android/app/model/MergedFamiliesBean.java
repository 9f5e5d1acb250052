package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A merge of two families made on the phone, kept until it is sent to the server. The members of
 * mergedFamilyId were moved to headFamilyId, and mergedFamilyId was archived.
 */
@DatabaseTable
public class MergedFamiliesBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private String headFamilyId;

    @DatabaseField
    private String mergedFamilyId;

    @DatabaseField
    private Long mergedBy;

    /**
     * Epoch milliseconds.
     */
    @DatabaseField
    private Long mergedOn;

    public void setHeadFamilyId(String headFamilyId) {
        this.headFamilyId = headFamilyId;
    }

    public void setMergedFamilyId(String mergedFamilyId) {
        this.mergedFamilyId = mergedFamilyId;
    }

    public void setMergedBy(Long mergedBy) {
        this.mergedBy = mergedBy;
    }

    public void setMergedOn(Long mergedOn) {
        this.mergedOn = mergedOn;
    }
}
