/*
 * Carries one monthly review record for a worker identified by ashaId and ashaName. It holds
 * notification identity and status, event counts, the names and details behind those counts as
 * plain strings, and a stock-out summary. It has only getters and setters, which store and return
 * fields unchanged with no checks. Keeping a count consistent with its matching name string is
 * therefore up to whoever fills the bean. No equals or hashCode is defined, so two beans with the
 * same values are still different objects in sets and maps.
 */
package com.fendator.sewa.android.app.databean;

public class AshaReviewMonthlyDataBean {

    private Long ashaId;
    private String ashaName;
    /**
     * notificationId, notificationCode and notificationStatus are independent fields. Nothing here
     * derives one from another or limits the status to particular values.
     */
    private Long notificationId;
    private String notificationCode;
    private String notificationStatus;
    /**
     * Counts are boxed Integers, so an unset count reads as null rather than 0. Assigning a null
     * count to an int unboxes it and throws NullPointerException. A caller adding maternalDeath 1
     * to an unset childDeath must handle the null first.
     */
    private Integer maternalDeath;
    private Integer childDeath;
    private Integer deliveryHospital;
    private Integer pregnancyRegistration3month;
    private Integer expectedRegistration3month;
    private Integer highRiskCases;
    private Integer homeDelvNo;
    private Integer otwDelvNo;
    /**
     * These strings sit beside the counts they describe but are never parsed or counted here.
     * highRiskCases can say 3 while highRiskInfoNames lists any number of names.
     */
    private String highRiskInfoNames;
    private String highRiskInfoDiagnosis;
    private String hospDelvMothNames;
    private String homeDelvMothNames;

    private String maternalDeathNames;

    private String childDeathNames;

    /**
     * A Long kept only for storage; the class never reads or compares it.
     */
    private Long fetchingTym;

    /**
     * A single string. Any month and amount packed inside it stay together, because nothing in
     * this class splits it.
     */
    private String monthNameNIncentiveAmt;
    /**
     * stockOutNo and stockOutInfo are set separately, like the other count and text pairs, and are
     * not checked against each other.
     */
    private Integer stockOutNo;
    private String stockOutInfo;

    public String getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(String notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public Long getFetchingTym() {
        return fetchingTym;
    }

    public void setFetchingTym(Long fetchingTym) {
        this.fetchingTym = fetchingTym;
    }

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

    public String getHighRiskInfoDiagnosis() {
        return highRiskInfoDiagnosis;
    }

    public void setHighRiskInfoDiagnosis(String highRiskInfoDiagnosis) {
        this.highRiskInfoDiagnosis = highRiskInfoDiagnosis;
    }

    public String getHighRiskInfoNames() {
        return highRiskInfoNames;
    }

    public void setHighRiskInfoNames(String highRiskInfoNames) {
        this.highRiskInfoNames = highRiskInfoNames;
    }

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

    public String getMonthNameNIncentiveAmt() {
        return monthNameNIncentiveAmt;
    }

    public void setMonthNameNIncentiveAmt(String monthNameNIncentiveAmt) {
        this.monthNameNIncentiveAmt = monthNameNIncentiveAmt;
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

    public Integer getHighRiskCases() {
        return highRiskCases;
    }

    public void setHighRiskCases(Integer highRiskCases) {
        this.highRiskCases = highRiskCases;
    }

}
