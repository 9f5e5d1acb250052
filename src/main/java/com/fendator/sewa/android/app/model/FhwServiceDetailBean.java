/*
 * Stores one village's statistics as a single ORMLite row. All but one statistic is a pair: an int
 * count and a matching int whose name ends in ExpectedValue. The database-generated id keys the
 * row, and villageId links it to a location. There are no setters, so the fields change only by
 * reflection, as when ORMLite builds the object from a row. The getters are the only way other
 * code reads the counts.
 */
package com.fendator.sewa.android.app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The FHW's work statistics for one village, as the server sends them. Each count but
 * totalFamiliesInIMTTillNow has an expected value beside it.
 */
@DatabaseTable
public class FhwServiceDetailBean {

    /**
     * The database assigns this key on insert, and ORMLite writes it back into the object. Nothing
     * in this class reads it.
     */
    @DatabaseField(generatedId = true)
    private Integer id;

    /**
     * The village (LocationBean.actualID) the counts are for.
     */
    @DatabaseField
    private Integer villageId;

    /**
     * Every count is a primitive int, so a column or key that was never filled reads as 0, never
     * null. A pair that reads 0 and 0 therefore looks the same as a village with no data.
     */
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

    /**
     * This count has no ExpectedValue partner. Code that walks the getters in count and expected
     * pairs must treat this one on its own.
     */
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

    /**
     * Only getters follow. Changing a value means writing the row through ORMLite or mapping new
     * data onto a fresh object; a setter here would be the only other way.
     */
    public int getFamiliesArchivedTillNow() {
        return familiesArchivedTillNow;
    }

    public int getFamiliesArchivedTillNowExpectedValue() {
        return familiesArchivedTillNowExpectedValue;
    }

    public int getFamiliesImportedFromEMamta() {
        return familiesImportedFromEMamta;
    }

    public int getFamiliesImportedFromEMamtaExpectedValue() {
        return familiesImportedFromEMamtaExpectedValue;
    }

    public int getFamiliesVerifiedLast3Days() {
        return familiesVerifiedLast3Days;
    }

    public int getFamiliesVerifiedLast3DaysExpectedValue() {
        return familiesVerifiedLast3DaysExpectedValue;
    }

    public int getFamiliesVerifiedTillNow() {
        return familiesVerifiedTillNow;
    }

    public int getFamiliesVerifiedTillNowExpectedValue() {
        return familiesVerifiedTillNowExpectedValue;
    }

    public int getNewFamiliesAddedTillNow() {
        return newFamiliesAddedTillNow;
    }

    public int getNewFamiliesAddedTillNowExpectedValue() {
        return newFamiliesAddedTillNowExpectedValue;
    }

    public int getNumberOfMembersWithAadharNumberEntered() {
        return numberOfMembersWithAadharNumberEntered;
    }

    public int getNumberOfMembersWithAadharNumberEnteredExpectedValue() {
        return numberOfMembersWithAadharNumberEnteredExpectedValue;
    }

    public int getNumberOfMembersWithMobileNumberEntered() {
        return numberOfMembersWithMobileNumberEntered;
    }

    public int getNumberOfMembersWithMobileNumberEnteredExpectedValue() {
        return numberOfMembersWithMobileNumberEnteredExpectedValue;
    }

    public int getNumberOfTrueValidationsByGvkEmri() {
        return numberOfTrueValidationsByGvkEmri;
    }

    public int getNumberOfTrueValidationsByGvkEmriExpectedValue() {
        return numberOfTrueValidationsByGvkEmriExpectedValue;
    }

    public int getTotalEligibleCouplesInTeCHO() {
        return totalEligibleCouplesInTeCHO;
    }

    public int getTotalEligibleCouplesInTeCHOExpectedValue() {
        return totalEligibleCouplesInTeCHOExpectedValue;
    }

    /**
     * This getter is the only one in the class without an ExpectedValue counterpart.
     */
    public int getTotalFamiliesInIMTTillNow() {
        return totalFamiliesInIMTTillNow;
    }

    public int getTotalMembersInIMTTillNow() {
        return totalMembersInIMTTillNow;
    }

    public int getTotalMembersInIMTTillNowExpectedValue() {
        return totalMembersInIMTTillNowExpectedValue;
    }

    public int getTotalNumberOfSeasonalMigrantFamilies() {
        return totalNumberOfSeasonalMigrantFamilies;
    }

    public int getTotalNumberOfSeasonalMigrantFamiliesExpectedValue() {
        return totalNumberOfSeasonalMigrantFamiliesExpectedValue;
    }

    public int getTotalPregnantWomenInTeCHO() {
        return totalPregnantWomenInTeCHO;
    }

    public int getTotalPregnantWomenInTeCHOExpectedValue() {
        return totalPregnantWomenInTeCHOExpectedValue;
    }

    public int getUnder5ChildrenTillNow() {
        return under5ChildrenTillNow;
    }

    public int getUnder5ChildrenTillNowExpectedValue() {
        return under5ChildrenTillNowExpectedValue;
    }
}
