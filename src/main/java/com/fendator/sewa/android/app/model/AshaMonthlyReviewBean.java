/*
 * One ORMLite row of monthly review figures for one ashaId and ashaName: death, delivery,
 * registration, high-risk and stock-out counts, each next to a free-text string, plus a pending
 * payment month, a notification id and code, a status and a fetch value. The class only stores and
 * returns what callers set, and it never checks a count against its string. Equality and hashing
 * come from BaseEntity and depend on the inherited key alone.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class AshaMonthlyReviewBean extends BaseEntity{

    /**
     * Stored as a raw Long with no conversion, so readers get back whatever unit the writer used.
     */
    @DatabaseField
    private Long fetchingTym;

    public Long getFetchingTym() {
        return fetchingTym;
    }

    public void setFetchingTym(Long fetchingTym) {
        this.fetchingTym = fetchingTym;
    }

    /**
     * Holds free-text status; the class enforces no set of allowed values.
     */
    @DatabaseField
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stored as given, and nothing ties this Long id to the inherited Integer key.
     */
    @DatabaseField
    private Long ashaId;

    @DatabaseField
    private String ashaName;

    @DatabaseField
    private Long notificationId;

    @DatabaseField
    private String notificationCode;

    /**
     * Counts are boxed Integers, so an unset column reads back as null and callers must check
     * before unboxing.
     */
    @DatabaseField
    private Integer maternalDeath;

    @DatabaseField
    private Integer childDeath;

    @DatabaseField
    private Integer deliveryHospital;

    /**
     * The registration count and its expected target are separate columns, and neither is computed
     * from the other.
     */
    @DatabaseField
    private Integer pregnancyRegistration3month;

    @DatabaseField
    private Integer expectedRegistration3month;


    @DatabaseField
    private Integer highRiskCases;

    /**
     * Holds a single String rather than a list or a date, and stores its text exactly as supplied.
     */
    @DatabaseField
    private String pendingPaymentMonthName;
    
    
    /**
     * Name strings sit beside their counts but are independent columns, so a maternalDeath of 2
     * does not force two names here.
     */
    @DatabaseField
    private String maternalDeathNames;
    
    @DatabaseField
    private String childDeathNames;
    
    @DatabaseField
    private String hospDelvMothNames;

    public String getMaternalDeathNames() {
        return maternalDeathNames;
    }

    public void setMaternalDeathNames(String maternalDeathNames) {
        this.maternalDeathNames = maternalDeathNames;
    }

    public String getChildDeathNames() {
        return childDeathNames;
    }

    public void setChildDeathNames(String childDeathNames) {
        this.childDeathNames = childDeathNames;
    }

    public String getHospDelvMothNames() {
        return hospDelvMothNames;
    }

    public void setHospDelvMothNames(String hospDelvMothNames) {
        this.hospDelvMothNames = hospDelvMothNames;
    }

    public String getHomeDelvMothNames() {
        return homeDelvMothNames;
    }

    public void setHomeDelvMothNames(String homeDelvMothNames) {
        this.homeDelvMothNames = homeDelvMothNames;
    }

    public Integer getHomeDelvNo() {
        return homeDelvNo;
    }

    public void setHomeDelvNo(Integer homeDelvNo) {
        this.homeDelvNo = homeDelvNo;
    }

    public Integer getOtwDelvNo() {
        return otwDelvNo;
    }

    public void setOtwDelvNo(Integer otwDelvNo) {
        this.otwDelvNo = otwDelvNo;
    }
    
    /**
     * Holds the home delivery count and names, plus otwDelvNo, which this class only stores and
     * returns.
     */
    @DatabaseField
    private String homeDelvMothNames;
    
    @DatabaseField
    private Integer homeDelvNo;
    
    @DatabaseField
    private Integer otwDelvNo;
    
    /**
     * Holds a second high-risk string, separate from highRiskNames below; neither is derived from
     * the other or from highRiskCases.
     */
    @DatabaseField
    private String highRiskDiagnosisNames;

    public String getHighRiskDiagnosisNames() {
        return highRiskDiagnosisNames;
    }

    public void setHighRiskDiagnosisNames(String highRiskDiagnosisNames) {
        this.highRiskDiagnosisNames = highRiskDiagnosisNames;
    }
    
    /**
     * The stock-out count and its text are separate columns with no consistency check.
     */
    @DatabaseField
    private Integer stockOutNo;
    
    @DatabaseField
    private String stockOutInfo;

    public Integer getStockOutNo() {
        return stockOutNo;
    }

    public void setStockOutNo(Integer stockOutNo) {
        this.stockOutNo = stockOutNo;
    }

    public String getStockOutInfo() {
        return stockOutInfo;
    }

    public void setStockOutInfo(String stockOutInfo) {
        this.stockOutInfo = stockOutInfo;
    }

    @DatabaseField
    private String highRiskNames;

    public String getHighRiskNames() {
        return highRiskNames;
    }

    public void setHighRiskNames(String highRiskNames) {
        this.highRiskNames = highRiskNames;
    }
    
    public String getPendingPaymentMonthName() {
        return pendingPaymentMonthName;
    }

    public void setPendingPaymentMonthName(String pendingPaymentMonthName) {
        this.pendingPaymentMonthName = pendingPaymentMonthName;
    }

    public Long getAshaId() {
        return ashaId;
    }

    public void setAshaId(Long ashaId) {
        this.ashaId = ashaId;
    }

    public String getAshaName() {
        return ashaName;
    }

    public void setAshaName(String ashaName) {
        this.ashaName = ashaName;
    }

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationCode() {
        return notificationCode;
    }

    public void setNotificationCode(String notificationCode) {
        this.notificationCode = notificationCode;
    }

    public Integer getMaternalDeath() {
        return maternalDeath;
    }

    public void setMaternalDeath(Integer maternalDeath) {
        this.maternalDeath = maternalDeath;
    }

    public Integer getChildDeath() {
        return childDeath;
    }

    public void setChildDeath(Integer childDeath) {
        this.childDeath = childDeath;
    }

    public Integer getDeliveryHospital() {
        return deliveryHospital;
    }

    public void setDeliveryHospital(Integer deliveryHospital) {
        this.deliveryHospital = deliveryHospital;
    }

    public Integer getPregnancyRegistration3month() {
        return pregnancyRegistration3month;
    }

    public void setPregnancyRegistration3month(Integer pregnancyRegistration3month) {
        this.pregnancyRegistration3month = pregnancyRegistration3month;
    }

    public Integer getExpectedRegistration3month() {
        return expectedRegistration3month;
    }

    public void setExpectedRegistration3month(Integer expectedRegistration3month) {
        this.expectedRegistration3month = expectedRegistration3month;
    }

    /**
     * Returns the stored high-risk count without counting any of the names strings.
     */
    public Integer getHighRiskCases() {
        return highRiskCases;
    }

    public void setHighRiskCases(Integer highRiskCases) {
        this.highRiskCases = highRiskCases;
    }

    /**
     * Logs the id fields, the main counts and pendingPaymentMonthName, and labels
     * expectedRegistration3month as expectedRegistration. It leaves out status, fetchingTym, every
     * names string, the home, otw and stock-out fields, and the inherited key.
     */
    @Override
    public String toString() {
        return "AshaMonthlyReviewBean{" + "ashaId=" + ashaId + ", ashaName=" + ashaName + ", notificationId=" + notificationId + ", notificationCode=" + notificationCode + ", maternalDeath=" + maternalDeath + ", childDeath=" + childDeath + ", deliveryHospital=" + deliveryHospital + ", pregnancyRegistration3month=" + pregnancyRegistration3month + ", expectedRegistration=" + expectedRegistration3month + ", highRiskCases=" + highRiskCases + ", pendingPaymentMonthName=" + pendingPaymentMonthName + '}';
    }

}
