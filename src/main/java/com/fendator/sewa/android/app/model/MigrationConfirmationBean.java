package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The FHW's answer to a migration notification, kept until it is sent to the server. migrationType
 * is "MI" (the member was found and joins familyId) or "MO" (memberId of familyId has left).
 */
@DatabaseTable
public class MigrationConfirmationBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    @DatabaseField
    private Long notificationId;

    @DatabaseField
    private Long migrationId;

    /**
     * The family's id on the server (FamilyDataBean.id), not its family number.
     */
    @DatabaseField
    private Long familyId;

    @DatabaseField
    private Long memberId;

    @DatabaseField
    private String migrationType;

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public void setMigrationId(Long migrationId) {
        this.migrationId = migrationId;
    }

    public Long getFamilyId() {
        return familyId;
    }

    public void setFamilyId(Long familyId) {
        this.familyId = familyId;
    }

    public void setMemberId(Long memberId) {
        this.memberId = memberId;
    }

    public String getMigrationType() {
        return migrationType;
    }

    public void setMigrationType(String migrationType) {
        this.migrationType = migrationType;
    }
}
