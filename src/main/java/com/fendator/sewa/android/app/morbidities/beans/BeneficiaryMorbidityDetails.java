/*
 * Plain holder, not a database table, pairing a beneficiary's name with that beneficiary's
 * IdentifiedMorbidityDetails; MorbiditiesConstant.morbidities holds a list of these.
 */
package com.fendator.sewa.android.app.morbidities.beans;

import java.util.List;

/**
 * The morbidities found for one beneficiary.
 */
public class BeneficiaryMorbidityDetails {

    private String beneficiaryName;
    /**
     * The setter keeps the list passed to it without copying it, so later changes made through the
     * caller's reference show here.
     */
    private List<IdentifiedMorbidityDetails> identifieldMorbidities;

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }

    public List<IdentifiedMorbidityDetails> getIdentifieldMorbidities() {
        return identifieldMorbidities;
    }

    public void setIdentifieldMorbidities(List<IdentifiedMorbidityDetails> identifieldMorbidities) {
        this.identifieldMorbidities = identifieldMorbidities;
    }
}
