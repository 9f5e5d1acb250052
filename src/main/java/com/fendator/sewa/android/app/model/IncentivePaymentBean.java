/*
 * One ORMLite row of incentive performance figures: login, task completion and on-time completion
 * rates, a text grade beside each completion rate, and two earned amounts. It carries
 * idOfIncentivePayment next to the inherited _ID key, stores each value exactly as callers set it
 * and derives none of them.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class IncentivePaymentBean extends BaseEntity{

    /**
     * Separate from the inherited key. Equality still uses only the inherited key, so two beans
     * with the same idOfIncentivePayment but different _ID values are unequal.
     */
    @DatabaseField
    private Long idOfIncentivePayment;
    
    @DatabaseField
    private Float loginRate;
    
    @DatabaseField
    private Float taskCompletionRate;

    /**
     * Grades are free text held next to their rates, and nothing maps a rate such as 0.8 to a
     * grade. The two can disagree if only one is updated.
     */
    @DatabaseField
    private String taskCompletionGrade;
    
    @DatabaseField
    private Float ontimeTaskCompletionRate;
    
    @DatabaseField
    private String ontimeTaskCompletionGrade;
    
    @DatabaseField
    private Float cldEarnAmt;
    
    /**
     * Float total stored as given, not summed from cldEarnAmt or any other field.
     */
    @DatabaseField
    private Float totalEarnAmt;

    public Float getLoginRate() {
        return loginRate;
    }

    public void setLoginRate(Float loginRate) {
        this.loginRate = loginRate;
    }

    public Long getIdOfIncentivePayment() {
        return idOfIncentivePayment;
    }

    public void setIdOfIncentivePayment(Long idOfIncentivePayment) {
        this.idOfIncentivePayment = idOfIncentivePayment;
    }

    public Float getTaskCompletionRate() {
        return taskCompletionRate;
    }

    public void setTaskCompletionRate(Float taskCompletionRate) {
        this.taskCompletionRate = taskCompletionRate;
    }

    public String getTaskCompletionGrade() {
        return taskCompletionGrade;
    }

    public void setTaskCompletionGrade(String taskCompletionGrade) {
        this.taskCompletionGrade = taskCompletionGrade;
    }

    public Float getOntimeTaskCompletionRate() {
        return ontimeTaskCompletionRate;
    }

    public void setOntimeTaskCompletionRate(Float ontimeTaskCompletionRate) {
        this.ontimeTaskCompletionRate = ontimeTaskCompletionRate;
    }

    public String getOntimeTaskCompletionGrade() {
        return ontimeTaskCompletionGrade;
    }

    public void setOntimeTaskCompletionGrade(String ontimeTaskCompletionGrade) {
        this.ontimeTaskCompletionGrade = ontimeTaskCompletionGrade;
    }

    public Float getCldEarnAmt() {
        return cldEarnAmt;
    }

    public void setCldEarnAmt(Float cldEarnAmt) {
        this.cldEarnAmt = cldEarnAmt;
    }

    public Float getTotalEarnAmt() {
        return totalEarnAmt;
    }

    public void setTotalEarnAmt(Float totalEarnAmt) {
        this.totalEarnAmt = totalEarnAmt;
    }

    /**
     * Omits loginRate and the inherited key, so logs show neither.
     */
    @Override
    public String toString() {
        return "IncentivePaymentBean{" + "idOfIncentivePayment=" + idOfIncentivePayment + ", taskCompletionRate=" + taskCompletionRate + ", taskCompletionGrade=" + taskCompletionGrade + ", ontimeTaskCompletionRate=" + ontimeTaskCompletionRate + ", ontimeTaskCompletionGrade=" + ontimeTaskCompletionGrade + ", cldEarnAmt=" + cldEarnAmt + ", totalEarnAmt=" + totalEarnAmt + '}';
    }
    
}
