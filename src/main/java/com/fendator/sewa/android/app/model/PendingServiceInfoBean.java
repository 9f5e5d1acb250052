package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One beneficiary with a service still pending, under one Asha. serviceName is "ANC", "IMMUNE",
 * "WEIGHT" or "TT"; an IMMUNE beneficiaryName holds two names joined by "#@#".
 */
@DatabaseTable
public class PendingServiceInfoBean extends BaseEntity {

    @DatabaseField
    private String type;
    @DatabaseField
    private Long ashaId;
    @DatabaseField
    private String ashaName;
    @DatabaseField
    private String serviceName;
    @DatabaseField
    private String beneficiaryName;

    public void setType(String type) {
        this.type = type;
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

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getBeneficiaryName() {
        return beneficiaryName;
    }

    public void setBeneficiaryName(String beneficiaryName) {
        this.beneficiaryName = beneficiaryName;
    }
}
