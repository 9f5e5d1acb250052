/*
 * Holds one set of rate, grade and amount figures as boxed Float and String values, with no
 * computation. Grades are stored beside their rates and never derived from them, and ttlEarnAmt is
 * not computed from cldEarnAmt.
 */
package com.fendator.sewa.android.app.databean;

public class PreIncentivePaymentMobDatabean {

    private Long id;
    private Float loginRate;
    private Float taskCmplRate;
    /**
     * Grade strings are stored as given; nothing checks them against taskCmplRate or
     * ontTaskCmplRate.
     */
    private String taskCmplRateGrade;
    private Float ontTaskCmplRate;
    private String ontTaskCmplRateGrade;
    /**
     * Float keeps about seven significant digits, so an amount such as 123456.78 is stored as
     * 123456.78125; every Float getter may also return null.
     */
    private Float cldEarnAmt;
    private Float ttlEarnAmt;

    public Float getLoginRate() {
        return loginRate;
    }

    public void setLoginRate(Float loginRate) {
        this.loginRate = loginRate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Float getCldEarnAmt() {
        return cldEarnAmt;
    }

    public void setCldEarnAmt(Float cldEarnAmt) {
        this.cldEarnAmt = cldEarnAmt;
    }

    public Float getOntTaskCmplRate() {
        return ontTaskCmplRate;
    }

    public void setOntTaskCmplRate(Float ontTaskCmplRate) {
        this.ontTaskCmplRate = ontTaskCmplRate;
    }

    public Float getTaskCmplRate() {
        return taskCmplRate;
    }

    public void setTaskCmplRate(Float taskCmplRate) {
        this.taskCmplRate = taskCmplRate;
    }

    public String getOntTaskCmplRateGrade() {
        return ontTaskCmplRateGrade;
    }

    public void setOntTaskCmplRateGrade(String ontTaskCmplRateGrade) {
        this.ontTaskCmplRateGrade = ontTaskCmplRateGrade;
    }

    public String getTaskCmplRateGrade() {
        return taskCmplRateGrade;
    }

    public void setTaskCmplRateGrade(String taskCmplRateGrade) {
        this.taskCmplRateGrade = taskCmplRateGrade;
    }

    public Float getTtlEarnAmt() {
        return ttlEarnAmt;
    }

    public void setTtlEarnAmt(Float ttlEarnAmt) {
        this.ttlEarnAmt = ttlEarnAmt;
    }

    @Override
    public String toString() {
        // Uses the label IncentivePaymentMobDatabean and leaves out id and loginRate, so those two
        // never appear in the output.
        return "IncentivePaymentMobDatabean{" + "taskCmplRate=" + taskCmplRate + ", taskCmplRateGrade=" + taskCmplRateGrade + ", ontTaskCmplRate=" + ontTaskCmplRate + ", ontTaskCmplRateGrade=" + ontTaskCmplRateGrade + ", cldEarnAmt=" + cldEarnAmt + ", ttlEarnAmt=" + ttlEarnAmt + '}';
    }
}
