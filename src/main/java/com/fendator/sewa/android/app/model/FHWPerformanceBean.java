/*
 * Monthly performance snapshot for one userId, stored as an ORMLite row. It holds login and task
 * figures, per-month totals with matching expected targets, running cumulative counts, and
 * free-text name strings beside most counts. Callers set every value and the class stores it as
 * given: it computes nothing, checks nothing and keeps no rule between a count, its target, its
 * cumulative figure or its name string. Equality comes from BaseEntity, so only the inherited key
 * decides whether two snapshots are equal, not userId or monthDate. There is no toString override,
 * so logs show Object's default form.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FHWPerformanceBean extends BaseEntity {

    /**
     * userId and monthDate are plain columns with no unique constraint, so several rows may hold
     * the same user and month.
     */
    @DatabaseField
    private Long userId;

    /**
     * Stored as a raw Long with no date conversion, so readers get back whatever scale callers
     * wrote.
     */
    @DatabaseField
    private Long monthDate;

    /**
     * Rates are Floats stored as given; nothing here checks their range or recomputes them from
     * the task counts below.
     */
    @DatabaseField
    private Float loginRate;

    @DatabaseField
    private Integer totalTasks;

    @DatabaseField
    private Integer totalCompletedTasks;

    /**
     * Kept apart from totalTasks and totalCompletedTasks, so if those change this column does not
     * follow unless the caller sets it too.
     */
    @DatabaseField
    private Float totalTaskCompletionRate;

    /**
     * Each total from here down to infant deaths is a per-month count. Registrations, deliveries
     * and live births have an expected partner, while still births and the two death counts do
     * not.
     */
    @DatabaseField
    private Integer totalPregnancyRegistrations;

    @DatabaseField
    private Integer expectedPregnancyRegistrations;

    @DatabaseField
    private Integer totalDeliveryNo;

    @DatabaseField
    private Integer expectedDeliveryNo;

    @DatabaseField
    private Integer totalLiveBirthNo;

    @DatabaseField
    private Integer expectedLiveBirthNo;

    @DatabaseField
    private Integer totalStillBirthNo;

    @DatabaseField
    private Integer totalMaternalDeathNo;

    @DatabaseField
    private Integer totalInfantDeathNo;

    /**
     * Cumulative counterparts of the monthly totals, held in separate columns; setting a monthly
     * total leaves its cumulative figure unchanged.
     */
    @DatabaseField
    private Integer cumPregRegNo;
    
    @DatabaseField
    private Integer cumDeliveryNo;
    
    @DatabaseField
    private Integer cumLiveBirthNo;
    
    @DatabaseField
    private Integer cumStillBirthNo;
    
    @DatabaseField
    private Integer cumMaternalDeathNo;
    
    @DatabaseField
    private Integer cumInfantDeathNo;
    
    /**
     * Cumulative targets exist only for the three measures that also have monthly targets.
     */
    @DatabaseField
    private Integer cumExpectedPregnancyRegistrations;
    
    @DatabaseField
    private Integer cumExpectedDeliveryNo;
    
    @DatabaseField
    private Integer cumExpectedLiveBirthNo;
    
    /**
     * Name lists are single String columns, and any format inside them is up to the writer. They
     * are not tied to the counts, so a count of 3 may sit beside any number of names.
     */
    @DatabaseField
    private String pregRegNames;
    
    @DatabaseField
    private String deliveryNames;
    
    @DatabaseField
    private String liveBirthNames;
    
    @DatabaseField
    private String stillBirthNames;
    
    @DatabaseField
    private String maternalDeathNames;
    
    @DatabaseField
    private String infantDeathNames;

    /**
     * The plain accessors that follow return each boxed value as stored, so an unset number comes
     * back null and throws if unboxed.
     */
    public String getPregRegNames() {
        return pregRegNames;
    }

    public void setPregRegNames(String pregRegNames) {
        this.pregRegNames = pregRegNames;
    }

    public String getDeliveryNames() {
        return deliveryNames;
    }

    public void setDeliveryNames(String deliveryNames) {
        this.deliveryNames = deliveryNames;
    }

    public String getLiveBirthNames() {
        return liveBirthNames;
    }

    public void setLiveBirthNames(String liveBirthNames) {
        this.liveBirthNames = liveBirthNames;
    }

    public String getStillBirthNames() {
        return stillBirthNames;
    }

    public void setStillBirthNames(String stillBirthNames) {
        this.stillBirthNames = stillBirthNames;
    }

    public String getMaternalDeathNames() {
        return maternalDeathNames;
    }

    public void setMaternalDeathNames(String maternalDeathNames) {
        this.maternalDeathNames = maternalDeathNames;
    }

    public String getInfantDeathNames() {
        return infantDeathNames;
    }

    public void setInfantDeathNames(String infantDeathNames) {
        this.infantDeathNames = infantDeathNames;
    }

    /**
     * Returns the stored cumulative figure; no getter adds the monthly total to it.
     */
    public Integer getCumPregRegNo() {
        return cumPregRegNo;
    }

    public void setCumPregRegNo(Integer cumPregRegNo) {
        this.cumPregRegNo = cumPregRegNo;
    }

    public Integer getCumDeliveryNo() {
        return cumDeliveryNo;
    }

    public void setCumDeliveryNo(Integer cumDeliveryNo) {
        this.cumDeliveryNo = cumDeliveryNo;
    }

    public Integer getCumLiveBirthNo() {
        return cumLiveBirthNo;
    }

    public void setCumLiveBirthNo(Integer cumLiveBirthNo) {
        this.cumLiveBirthNo = cumLiveBirthNo;
    }

    public Integer getCumStillBirthNo() {
        return cumStillBirthNo;
    }

    public void setCumStillBirthNo(Integer cumStillBirthNo) {
        this.cumStillBirthNo = cumStillBirthNo;
    }

    public Integer getCumMaternalDeathNo() {
        return cumMaternalDeathNo;
    }

    public void setCumMaternalDeathNo(Integer cumMaternalDeathNo) {
        this.cumMaternalDeathNo = cumMaternalDeathNo;
    }

    public Integer getCumInfantDeathNo() {
        return cumInfantDeathNo;
    }

    public void setCumInfantDeathNo(Integer cumInfantDeathNo) {
        this.cumInfantDeathNo = cumInfantDeathNo;
    }

    public Integer getCumExpectedPregnancyRegistrations() {
        return cumExpectedPregnancyRegistrations;
    }

    public void setCumExpectedPregnancyRegistrations(Integer cumExpectedPregnancyRegistrations) {
        this.cumExpectedPregnancyRegistrations = cumExpectedPregnancyRegistrations;
    }

    public Integer getCumExpectedDeliveryNo() {
        return cumExpectedDeliveryNo;
    }

    public void setCumExpectedDeliveryNo(Integer cumExpectedDeliveryNo) {
        this.cumExpectedDeliveryNo = cumExpectedDeliveryNo;
    }

    public Integer getCumExpectedLiveBirthNo() {
        return cumExpectedLiveBirthNo;
    }

    public void setCumExpectedLiveBirthNo(Integer cumExpectedLiveBirthNo) {
        this.cumExpectedLiveBirthNo = cumExpectedLiveBirthNo;
    }

    /**
     * This class adds no accessor for the inherited key.
     */
    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMonthDate() {
        return monthDate;
    }

    public void setMonthDate(Long monthDate) {
        this.monthDate = monthDate;
    }

    /**
     * Returns null when no rate was stored.
     */
    public Float getLoginRate() {
        return loginRate;
    }

    public void setLoginRate(Float loginRate) {
        this.loginRate = loginRate;
    }

    public Integer getTotalTasks() {
        return totalTasks;
    }

    public void setTotalTasks(Integer totalTasks) {
        this.totalTasks = totalTasks;
    }

    public Integer getTotalCompletedTasks() {
        return totalCompletedTasks;
    }

    public void setTotalCompletedTasks(Integer totalCompletedTasks) {
        this.totalCompletedTasks = totalCompletedTasks;
    }

    /**
     * Returns the value as stored; no division of the task counts happens here.
     */
    public Float getTotalTaskCompletionRate() {
        return totalTaskCompletionRate;
    }

    public void setTotalTaskCompletionRate(Float totalTaskCompletionRate) {
        this.totalTaskCompletionRate = totalTaskCompletionRate;
    }

    public Integer getTotalPregnancyRegistrations() {
        return totalPregnancyRegistrations;
    }

    public void setTotalPregnancyRegistrations(Integer totalPregnancyRegistrations) {
        this.totalPregnancyRegistrations = totalPregnancyRegistrations;
    }

    public Integer getExpectedPregnancyRegistrations() {
        return expectedPregnancyRegistrations;
    }

    public void setExpectedPregnancyRegistrations(Integer expectedPregnancyRegistrations) {
        this.expectedPregnancyRegistrations = expectedPregnancyRegistrations;
    }

    public Integer getTotalDeliveryNo() {
        return totalDeliveryNo;
    }

    public void setTotalDeliveryNo(Integer totalDeliveryNo) {
        this.totalDeliveryNo = totalDeliveryNo;
    }

    public Integer getExpectedDeliveryNo() {
        return expectedDeliveryNo;
    }

    public void setExpectedDeliveryNo(Integer expectedDeliveryNo) {
        this.expectedDeliveryNo = expectedDeliveryNo;
    }

    public Integer getTotalLiveBirthNo() {
        return totalLiveBirthNo;
    }

    public void setTotalLiveBirthNo(Integer totalLiveBirthNo) {
        this.totalLiveBirthNo = totalLiveBirthNo;
    }

    public Integer getExpectedLiveBirthNo() {
        return expectedLiveBirthNo;
    }

    public void setExpectedLiveBirthNo(Integer expectedLiveBirthNo) {
        this.expectedLiveBirthNo = expectedLiveBirthNo;
    }

    public Integer getTotalStillBirthNo() {
        return totalStillBirthNo;
    }

    public void setTotalStillBirthNo(Integer totalStillBirthNo) {
        this.totalStillBirthNo = totalStillBirthNo;
    }

    public Integer getTotalMaternalDeathNo() {
        return totalMaternalDeathNo;
    }

    public void setTotalMaternalDeathNo(Integer totalMaternalDeathNo) {
        this.totalMaternalDeathNo = totalMaternalDeathNo;
    }

    /**
     * The last accessor; the class ends without toString, equals or hashCode overrides of its own.
     */
    public Integer getTotalInfantDeathNo() {
        return totalInfantDeathNo;
    }

    public void setTotalInfantDeathNo(Integer totalInfantDeathNo) {
        this.totalInfantDeathNo = totalInfantDeathNo;
    }

}
