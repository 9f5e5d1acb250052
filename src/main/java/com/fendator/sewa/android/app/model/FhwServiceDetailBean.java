package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The FHW's work statistics for one village, as the server sends them. Each count but
 * totalFamiliesInIMTTillNow has an expected value beside it.
 */
@DatabaseTable
public class FhwServiceDetailBean {

    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * The village (LocationBean.actualID) the counts are for.
     */
    @DatabaseField
    private Integer villageId;

    @DatabaseField
    private int familiesArchivedTillNow;

    @DatabaseField
    private int familiesArchivedTillNowExpectedValue;

    @DatabaseField
    private int familiesImportedFromEMamta;

    @DatabaseField
    private int familiesImportedFromEMamtaExpectedValue;

    @DatabaseField
    private int familiesVerifiedLast3Days;

    @DatabaseField
    private int familiesVerifiedLast3DaysExpectedValue;

    @DatabaseField
    private int familiesVerifiedTillNow;

    @DatabaseField
    private int familiesVerifiedTillNowExpectedValue;

    @DatabaseField
    private int newFamiliesAddedTillNow;

    @DatabaseField
    private int newFamiliesAddedTillNowExpectedValue;

    @DatabaseField
    private int numberOfMembersWithAadharNumberEntered;

    @DatabaseField
    private int numberOfMembersWithAadharNumberEnteredExpectedValue;

    @DatabaseField
    private int numberOfMembersWithMobileNumberEntered;

    @DatabaseField
    private int numberOfMembersWithMobileNumberEnteredExpectedValue;

    @DatabaseField
    private int numberOfTrueValidationsByGvkEmri;

    @DatabaseField
    private int numberOfTrueValidationsByGvkEmriExpectedValue;

    @DatabaseField
    private int totalEligibleCouplesInTeCHO;

    @DatabaseField
    private int totalEligibleCouplesInTeCHOExpectedValue;

    @DatabaseField
    private int totalFamiliesInIMTTillNow;

    @DatabaseField
    private int totalMembersInIMTTillNow;

    @DatabaseField
    private int totalMembersInIMTTillNowExpectedValue;

    @DatabaseField
    private int totalNumberOfSeasonalMigrantFamilies;

    @DatabaseField
    private int totalNumberOfSeasonalMigrantFamiliesExpectedValue;

    @DatabaseField
    private int totalPregnantWomenInTeCHO;

    @DatabaseField
    private int totalPregnantWomenInTeCHOExpectedValue;

    @DatabaseField
    private int under5ChildrenTillNow;

    @DatabaseField
    private int under5ChildrenTillNowExpectedValue;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getVillageId() {
        return villageId;
    }

    public void setVillageId(Integer villageId) {
        this.villageId = villageId;
    }

    public int getFamiliesArchivedTillNow() {
        return familiesArchivedTillNow;
    }

    public void setFamiliesArchivedTillNow(int familiesArchivedTillNow) {
        this.familiesArchivedTillNow = familiesArchivedTillNow;
    }

    public int getFamiliesArchivedTillNowExpectedValue() {
        return familiesArchivedTillNowExpectedValue;
    }

    public void setFamiliesArchivedTillNowExpectedValue(int familiesArchivedTillNowExpectedValue) {
        this.familiesArchivedTillNowExpectedValue = familiesArchivedTillNowExpectedValue;
    }

    public int getFamiliesImportedFromEMamta() {
        return familiesImportedFromEMamta;
    }

    public void setFamiliesImportedFromEMamta(int familiesImportedFromEMamta) {
        this.familiesImportedFromEMamta = familiesImportedFromEMamta;
    }

    public int getFamiliesImportedFromEMamtaExpectedValue() {
        return familiesImportedFromEMamtaExpectedValue;
    }

    public void setFamiliesImportedFromEMamtaExpectedValue(int familiesImportedFromEMamtaExpectedValue) {
        this.familiesImportedFromEMamtaExpectedValue = familiesImportedFromEMamtaExpectedValue;
    }

    public int getFamiliesVerifiedLast3Days() {
        return familiesVerifiedLast3Days;
    }

    public void setFamiliesVerifiedLast3Days(int familiesVerifiedLast3Days) {
        this.familiesVerifiedLast3Days = familiesVerifiedLast3Days;
    }

    public int getFamiliesVerifiedLast3DaysExpectedValue() {
        return familiesVerifiedLast3DaysExpectedValue;
    }

    public void setFamiliesVerifiedLast3DaysExpectedValue(int familiesVerifiedLast3DaysExpectedValue) {
        this.familiesVerifiedLast3DaysExpectedValue = familiesVerifiedLast3DaysExpectedValue;
    }

    public int getFamiliesVerifiedTillNow() {
        return familiesVerifiedTillNow;
    }

    public void setFamiliesVerifiedTillNow(int familiesVerifiedTillNow) {
        this.familiesVerifiedTillNow = familiesVerifiedTillNow;
    }

    public int getFamiliesVerifiedTillNowExpectedValue() {
        return familiesVerifiedTillNowExpectedValue;
    }

    public void setFamiliesVerifiedTillNowExpectedValue(int familiesVerifiedTillNowExpectedValue) {
        this.familiesVerifiedTillNowExpectedValue = familiesVerifiedTillNowExpectedValue;
    }

    public int getNewFamiliesAddedTillNow() {
        return newFamiliesAddedTillNow;
    }

    public void setNewFamiliesAddedTillNow(int newFamiliesAddedTillNow) {
        this.newFamiliesAddedTillNow = newFamiliesAddedTillNow;
    }

    public int getNewFamiliesAddedTillNowExpectedValue() {
        return newFamiliesAddedTillNowExpectedValue;
    }

    public void setNewFamiliesAddedTillNowExpectedValue(int newFamiliesAddedTillNowExpectedValue) {
        this.newFamiliesAddedTillNowExpectedValue = newFamiliesAddedTillNowExpectedValue;
    }

    public int getNumberOfMembersWithAadharNumberEntered() {
        return numberOfMembersWithAadharNumberEntered;
    }

    public void setNumberOfMembersWithAadharNumberEntered(int numberOfMembersWithAadharNumberEntered) {
        this.numberOfMembersWithAadharNumberEntered = numberOfMembersWithAadharNumberEntered;
    }

    public int getNumberOfMembersWithAadharNumberEnteredExpectedValue() {
        return numberOfMembersWithAadharNumberEnteredExpectedValue;
    }

    public void setNumberOfMembersWithAadharNumberEnteredExpectedValue(int numberOfMembersWithAadharNumberEnteredExpectedValue) {
        this.numberOfMembersWithAadharNumberEnteredExpectedValue = numberOfMembersWithAadharNumberEnteredExpectedValue;
    }

    public int getNumberOfMembersWithMobileNumberEntered() {
        return numberOfMembersWithMobileNumberEntered;
    }

    public void setNumberOfMembersWithMobileNumberEntered(int numberOfMembersWithMobileNumberEntered) {
        this.numberOfMembersWithMobileNumberEntered = numberOfMembersWithMobileNumberEntered;
    }

    public int getNumberOfMembersWithMobileNumberEnteredExpectedValue() {
        return numberOfMembersWithMobileNumberEnteredExpectedValue;
    }

    public void setNumberOfMembersWithMobileNumberEnteredExpectedValue(int numberOfMembersWithMobileNumberEnteredExpectedValue) {
        this.numberOfMembersWithMobileNumberEnteredExpectedValue = numberOfMembersWithMobileNumberEnteredExpectedValue;
    }

    public int getNumberOfTrueValidationsByGvkEmri() {
        return numberOfTrueValidationsByGvkEmri;
    }

    public void setNumberOfTrueValidationsByGvkEmri(int numberOfTrueValidationsByGvkEmri) {
        this.numberOfTrueValidationsByGvkEmri = numberOfTrueValidationsByGvkEmri;
    }

    public int getNumberOfTrueValidationsByGvkEmriExpectedValue() {
        return numberOfTrueValidationsByGvkEmriExpectedValue;
    }

    public void setNumberOfTrueValidationsByGvkEmriExpectedValue(int numberOfTrueValidationsByGvkEmriExpectedValue) {
        this.numberOfTrueValidationsByGvkEmriExpectedValue = numberOfTrueValidationsByGvkEmriExpectedValue;
    }

    public int getTotalEligibleCouplesInTeCHO() {
        return totalEligibleCouplesInTeCHO;
    }

    public void setTotalEligibleCouplesInTeCHO(int totalEligibleCouplesInTeCHO) {
        this.totalEligibleCouplesInTeCHO = totalEligibleCouplesInTeCHO;
    }

    public int getTotalEligibleCouplesInTeCHOExpectedValue() {
        return totalEligibleCouplesInTeCHOExpectedValue;
    }

    public void setTotalEligibleCouplesInTeCHOExpectedValue(int totalEligibleCouplesInTeCHOExpectedValue) {
        this.totalEligibleCouplesInTeCHOExpectedValue = totalEligibleCouplesInTeCHOExpectedValue;
    }

    public int getTotalFamiliesInIMTTillNow() {
        return totalFamiliesInIMTTillNow;
    }

    public void setTotalFamiliesInIMTTillNow(int totalFamiliesInIMTTillNow) {
        this.totalFamiliesInIMTTillNow = totalFamiliesInIMTTillNow;
    }

    public int getTotalMembersInIMTTillNow() {
        return totalMembersInIMTTillNow;
    }

    public void setTotalMembersInIMTTillNow(int totalMembersInIMTTillNow) {
        this.totalMembersInIMTTillNow = totalMembersInIMTTillNow;
    }

    public int getTotalMembersInIMTTillNowExpectedValue() {
        return totalMembersInIMTTillNowExpectedValue;
    }

    public void setTotalMembersInIMTTillNowExpectedValue(int totalMembersInIMTTillNowExpectedValue) {
        this.totalMembersInIMTTillNowExpectedValue = totalMembersInIMTTillNowExpectedValue;
    }

    public int getTotalNumberOfSeasonalMigrantFamilies() {
        return totalNumberOfSeasonalMigrantFamilies;
    }

    public void setTotalNumberOfSeasonalMigrantFamilies(int totalNumberOfSeasonalMigrantFamilies) {
        this.totalNumberOfSeasonalMigrantFamilies = totalNumberOfSeasonalMigrantFamilies;
    }

    public int getTotalNumberOfSeasonalMigrantFamiliesExpectedValue() {
        return totalNumberOfSeasonalMigrantFamiliesExpectedValue;
    }

    public void setTotalNumberOfSeasonalMigrantFamiliesExpectedValue(int totalNumberOfSeasonalMigrantFamiliesExpectedValue) {
        this.totalNumberOfSeasonalMigrantFamiliesExpectedValue = totalNumberOfSeasonalMigrantFamiliesExpectedValue;
    }

    public int getTotalPregnantWomenInTeCHO() {
        return totalPregnantWomenInTeCHO;
    }

    public void setTotalPregnantWomenInTeCHO(int totalPregnantWomenInTeCHO) {
        this.totalPregnantWomenInTeCHO = totalPregnantWomenInTeCHO;
    }

    public int getTotalPregnantWomenInTeCHOExpectedValue() {
        return totalPregnantWomenInTeCHOExpectedValue;
    }

    public void setTotalPregnantWomenInTeCHOExpectedValue(int totalPregnantWomenInTeCHOExpectedValue) {
        this.totalPregnantWomenInTeCHOExpectedValue = totalPregnantWomenInTeCHOExpectedValue;
    }

    public int getUnder5ChildrenTillNow() {
        return under5ChildrenTillNow;
    }

    public void setUnder5ChildrenTillNow(int under5ChildrenTillNow) {
        this.under5ChildrenTillNow = under5ChildrenTillNow;
    }

    public int getUnder5ChildrenTillNowExpectedValue() {
        return under5ChildrenTillNowExpectedValue;
    }

    public void setUnder5ChildrenTillNowExpectedValue(int under5ChildrenTillNowExpectedValue) {
        this.under5ChildrenTillNowExpectedValue = under5ChildrenTillNowExpectedValue;
    }
}
