package com.fendator.sewa.android.app.morbidities.beans;

import java.util.List;

/**
 * The morbidities found for one beneficiary. beneficiaryType is "M" for a woman and "C" for a
 * child.
 */
public class BeneficiaryMorbidityDetails {

    private String beneficiaryName;
    private String beneficiaryType;
    private List<IdentifiedMorbidityDetails> identifieldMorbidities;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public String getBeneficiaryType() {
        return beneficiaryType;
    }

    public void setBeneficiaryType(String beneficiaryType) {
        this.beneficiaryType = beneficiaryType;
    }

    public List<IdentifiedMorbidityDetails> getIdentifieldMorbidities() {
        return identifieldMorbidities;
    }

    public void setIdentifieldMorbidities(List<IdentifiedMorbidityDetails> identifieldMorbidities) {
        this.identifieldMorbidities = identifieldMorbidities;
    }
}
