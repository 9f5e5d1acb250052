/*
 * Declares the operations on families, members, locations, form accessibility and migration
 * records. Implementations are reached only through these signatures. Identifiers are passed in
 * mixed forms: family ids as String, user ids as Long or Integer, and area ids as Integer lists.
 * Five no-argument void methods return nothing, so their effect can only be seen through other
 * calls. Of all the methods, only mergeFamilies and retrieveMemberBeansMapByActualIds declare
 * SQLException.
 */
package com.fendator.sewa.android.app.core;

import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.RchVillageProfileDataBean;
import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

/**
 * All operations pertaining to functionalities related to the Family.
 * These operations can be accessed using interfaces only and underlying
 * implementation is unknown to accessor.
 */
public interface SewaFhsService {

    public void markFamilyAsArchived(String familyId);

    public void markFamilyAsVerified(String familyId);

    public FamilyDataBean retrieveFamilyDataBeanByFamilyId(String familyId);

    /**
     * sortByVillageId is a boxed Boolean and may be null, while twoWay is primitive and must
     * always be supplied as true or false.
     */
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUser(Long userId, String searchString, Boolean sortByVillageId, boolean twoWay);

    /**
     * The search text is a CharSequence, so either a String or an editable text buffer can be
     * passed without converting it. The user is identified here by a String, whereas the sibling
     * method below takes a Long.
     */
    public List<FamilyDataBean> retrieveFamilyDataBeansForAadharUpdationBySearchString(String ashaId, CharSequence searchString);

    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserForAadharUpdation(Long userId, String searchString);

    public MemberBean retrieveMemberById(Long individualId);

    public void postUserReadyToMoveProduction();

    public List<FormAccessibilityBean> isAnyFormTrainingCompleted();

    public List<FhwServiceDetailBean> retrieveFhwServiceDetailBeansByVillageId(Integer villageId);

    public List<MemberDataBean> retrieveMemberDataBeansByFamily(String familyId);

    public List<MemberDataBean> retrieveMemberDataBeansExceptArchivedAndDeadByFamilyId(String familyId);

    /**
     * The area ids come as a list, and the type filter is a boxed Integer that callers may pass as
     * null.
     */
    public List<MemberDataBean> retrieveEligibleCouplesByAshaArea(List<Integer> areaIds, Integer womanType);

    public List<MemberDataBean> retrieveAncMotherByAshaArea(List<Integer> areaIds, Integer pregnancyType);

    public List<MemberDataBean> retrieveHighRiskPregnantWomenByAshaArea(List<Integer> areaIds, Integer pregnancyType);

    /**
     * Gender is a boxed Boolean, so it can carry true, false or null alongside the age filter.
     */
    public List<MemberDataBean> retrieveChildsBelow5YearsByAshaArea(List<Integer> areaIds, Boolean gender, Integer ageType);

    public List<MemberDataBean> retrievePncMotherByAshaArea(List<Integer> areaIds, Integer pregnancyType);

    public RchVillageProfileDataBean getRchVillageProfileDataBean(String villageId);

    public Long retrieveVillageIdFromLocationId(Long locationId);

    public void saveFormAccessibilityBeansFromServer();

    public List<LocationMasterBean> retrieveLocationMasterBeansByLevelAndParent(Integer level, Long parentId);

    public List<LocationMasterBean> retrieveLocationMasterBeansBySearch(CharSequence query, Integer district);

    public List<LocationBean> retrieveParentLocationBeansByLocationId(String userId);

    /**
     * The result maps Integer keys to String values and is derived from the single location bean
     * passed in.
     */
    public Map<Integer, String> retrieveHierarchyOfVillage(LocationMasterBean currentLocationMasterBean);

    public void aadhaarUpdationOfFamilyMember(AadharUpdationBean aadharUpdationBean);

    public void saveFormsToMoveToProduction(List<FormAccessibilityBean> formAccessibilityBeans);

    /**
     * This keeps the same split as the search method above: isLongitudinal is boxed and nullable,
     * while twoWay is primitive.
     */
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(Long userId, String familyId, String moduleName, Boolean isLongitudinal, boolean twoWay);

    /**
     * The result is a Map keyed by family id, so a family id repeated in the input list yields
     * only one entry.
     */
    public Map<String, MemberDataBean> retrieveHeadMemberDataBeansByFamilyId(List<String> familyIds);

    /**
     * Declares SQLException, which is the JDBC signal for a database access failure that callers
     * must catch or propagate.
     */
    public void mergeFamilies(FamilyDataBean headFamilyDataBean, FamilyDataBean familyDataBeanForMerge) throws SQLException;

    public Map<Long, MemberBean> retrieveMemberBeansMapByActualIds(List<Long> offlineIds) throws SQLException;

    /**
     * The result is a boxed Boolean, so a caller that unboxes a null return would get a
     * NullPointerException.
     */
    public Boolean syncMergedFamiliesInformationWithServer();

    public List<LocationBean> getDistinctLocationsAssignedToUser();

    public void getDetails();

    public List<FieldValueMobDataBean> retrieveAnganwadiListFromSubcentreId(Integer subcentreId);

    public String assignFamilyToUser(String ashaId, FamilyDataBean family);

    public void updateAadharDetails();

    public void createMigrationBean(MigrationBean migrationBean);

    public Boolean anyFhsDataExists(LoginBean loginBeanForChangePassword);

    public FormAccessibilityBean retrieveFormAccessibilityBeanByFormType(String adTypes);

    public void syncMigrationDetailsWithServer();

    /**
     * This takes both the migration bean and the affected member bean, unlike createMigrationBean,
     * which takes only its bean.
     */
    public void createMigrationConfirmationBean(MigrationConfirmationBean migrationBean, MemberDataBean migrationMember);

    public List<LocationBean> retrieveAshaAreaAssignedToUser(Integer userId);
}
