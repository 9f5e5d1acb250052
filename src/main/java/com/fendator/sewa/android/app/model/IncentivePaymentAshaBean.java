/*
 * One ORMLite row of a monthly incentive amount breakdown, keyed by the inherited _ID and carrying
 * its own idOfIncentivePayment, a month name and three amounts.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class IncentivePaymentAshaBean extends BaseEntity{

    @DatabaseField
    private Long idOfIncentivePayment;
    
    @DatabaseField
    private String monthName;

    /**
     * Amounts are Strings, so no arithmetic or numeric check happens here. totalAmount is not
     * computed from mchAmount plus nonMchAmount, so a total of "500" may sit beside parts of "300"
     * and "150".
     */
    @DatabaseField
    private String mchAmount;
    
    @DatabaseField
    private String nonMchAmount;
    
    @DatabaseField
    private String totalAmount;

    public Long getIdOfIncentivePayment() {
        return idOfIncentivePayment;
    }

    public void setIdOfIncentivePayment(Long idOfIncentivePayment) {
        this.idOfIncentivePayment = idOfIncentivePayment;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }

    public String getMchAmount() {
        return mchAmount;
    }

    public void setMchAmount(String mchAmount) {
        this.mchAmount = mchAmount;
    }

    public String getNonMchAmount() {
        return nonMchAmount;
    }

    public void setNonMchAmount(String nonMchAmount) {
        this.nonMchAmount = nonMchAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Covers every declared field but omits the inherited key.
     */
    @Override
    public String toString() {
        return "IncentivePaymentAshaBean{" + "idOfIncentivePayment=" + idOfIncentivePayment + ", monthName=" + monthName + ", mchAmount=" + mchAmount + ", nonMchAmount=" + nonMchAmount + ", totalAmount=" + totalAmount + '}';
    }
    
}
