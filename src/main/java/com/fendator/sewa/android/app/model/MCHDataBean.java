/*
 * Holds one ORMLite row with a long id, a text constant, a count, an earned amount and a
 * beneficiary list kept as one string.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * No constructor is declared, so ORMLite builds rows through the implicit no-argument constructor.
 */
@DatabaseTable
public class MCHDataBean extends BaseEntity {

    /**
     * This is a primitive long, so it is 0 on a new bean and never null, unlike the boxed columns
     * that follow.
     */
    @DatabaseField
    private long mchId;
    @DatabaseField
    private String mchConstant;
    @DatabaseField
    private Integer totalCount;
    /**
     * This is a boxed Float, so an unset amount stays null rather than 0.0.
     */
    @DatabaseField
    private Float amountEarned;
    /**
     * The whole list is kept in a single text column, in whatever format callers write.
     */
    @DatabaseField
    private String beneficiaryList;

    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public Float getAmountEarned() {
        return amountEarned;
    }

    public void setAmountEarned(Float amountEarned) {
        this.amountEarned = amountEarned;
    }

    public long getMchId() {
        return mchId;
    }

    public void setMchId(long mchId) {
        this.mchId = mchId;
    }

    public String getMchConstant() {
        return mchConstant;
    }

    public void setMchConstant(String mchConstant) {
        this.mchConstant = mchConstant;
    }

    public String getBeneficiaryList() {
        return beneficiaryList;
    }

    public void setBeneficiaryList(String beneficiaryList) {
        this.beneficiaryList = beneficiaryList;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Includes every declared column except the inherited id.
     */
    @Override
    public String toString() {
        return "MCHDataBean{" + "mchId=" + mchId + ", mchConstant=" + mchConstant + ", totalCount=" + totalCount + ", amountEarned=" + amountEarned + ", beneficiaryList=" + beneficiaryList + '}';
    }

}
