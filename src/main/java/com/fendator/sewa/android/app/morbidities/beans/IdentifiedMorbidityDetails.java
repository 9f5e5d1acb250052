package com.fendator.sewa.android.app.morbidities.beans;

/**
 * One morbidity found for a beneficiary: its code and its risk factor, "R" (red), "Y" (yellow) or
 * "G" (green).
 */
public class IdentifiedMorbidityDetails {

    private String morbidityCode;
    private String riskFactorOfIdentifiedMorbidities;

    public String getMorbidityCode() {
        return morbidityCode;
    }

    public void setMorbidityCode(String morbidityCode) {
        this.morbidityCode = morbidityCode;
    }

    public String getRiskFactorOfIdentifiedMorbidities() {
        return riskFactorOfIdentifiedMorbidities;
    }

    public void setRiskFactorOfIdentifiedMorbidities(String riskFactorOfIdentifiedMorbidities) {
        this.riskFactorOfIdentifiedMorbidities = riskFactorOfIdentifiedMorbidities;
    }
}
