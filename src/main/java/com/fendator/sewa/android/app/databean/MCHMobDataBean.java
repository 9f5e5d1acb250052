package com.fendator.sewa.android.app.databean;

/**
 * One MCH activity count of the Asha as the server sends it. It is stored as an MCHDataBean, whose
 * beneficiaryList keeps these names joined with ":".
 */
public class MCHMobDataBean {

    private long mchId;
    private String mchConstant;
    private Integer totalCount;
    private Float amountEarned;
    private String[] beneficiaryList;

    public long getMchId() {
        return mchId;
    }

    public String getMchConstant() {
        return mchConstant;
    }

    public Integer getTotalCount() {
        return totalCount;
    }

    public Float getAmountEarned() {
        return amountEarned;
    }

    public String[] getBeneficiaryList() {
        return beneficiaryList;
    }
}
