/*
 * Tests the family service's database queries and updates against rows stored through the
 * service's own DAOs. Before each test the app state is reset, user 7 is made the logged-in user,
 * and a fixed set of families and members is stored. The tests then cover: listing by the user,
 * village and the two mode flags; finding each family's head; merging one family into another;
 * storing a migrated-out member as JSON; and walking up a village's location parents.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.AppDriver;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SewaFhsServiceImplTest {

    /**
     * Family state strings as stored on FamilyBean; the listing modes filter on them.
     */
    private static final String VERIFIED = "com.fendator.imtecho.family.state.verified";
    private static final String ARCHIVED = "com.fendator.imtecho.family.state.archived";
    private static final String NEW_IN_REVERIFICATION = "com.fendator.imtecho.family.state.new.fhsr.reverification";
    private static final String ARCHIVED_IN_REVERIFICATION = "com.fendator.imtecho.family.state.archived.mo.reverification";

    /**
     * Built by the generated getInstance_ against the Robolectric application. Its DAO fields are
     * used directly to store and check rows.
     */
    private SewaFhsServiceImpl_ fhsService;

    /**
     * User 7 has three families in village 100 (verified, and two sent back for reverification, one
     * of them archived) and one in village 200; user 8 has one in village 100.
     */
    @Before
    public void storeFamilies() throws Exception {
        AppDriver.reset();
        fhsService = SewaFhsServiceImpl_.getInstance_(RuntimeEnvironment.getApplication());
        // A fresh login bean with user 7, the same id the families below are assigned to.
        SewaTransformer.loginBean = new LoginBean();
        SewaTransformer.loginBean.setUserID(7L);
        family("FAM-101", 7L, "100", VERIFIED);
        family("FAM-102", 7L, "100", ARCHIVED_IN_REVERIFICATION);
        family("FAM-103", 7L, "100", NEW_IN_REVERIFICATION);
        family("FAM-104", 7L, "200", VERIFIED);
        family("FAM-105", 8L, "100", VERIFIED);
        // FAM-101 has a head, Ram, and a non-head member, Sita. FAM-103 has one head, Gopal.
        // FAM-102 has no members.
        member(1L, "FAM-101", "Ram", true);
        member(2L, "FAM-101", "Sita", false);
        member(3L, "FAM-103", "Gopal", true);
    }

    @Test
    public void listsTheUsersFamiliesOfTheVillageByMode() {
        // Both flags false gives the verified family and the one new in reverification. The first
        // flag true gives the two sent back for reverification, FAM-102 and FAM-103. With the last
        // flag true, all three of user 7 in village 100 are listed. User 8's family and village
        // 200 never appear.
        assertEquals(Arrays.asList("FAM-101", "FAM-103"), familyIds(fhsService.retrieveAssignedFamilyDataBeansToUser(7L, "100", false, false)));
        assertEquals(Arrays.asList("FAM-102", "FAM-103"), familyIds(fhsService.retrieveAssignedFamilyDataBeansToUser(7L, "100", true, false)));
        assertEquals(Arrays.asList("FAM-101", "FAM-102", "FAM-103"), familyIds(fhsService.retrieveAssignedFamilyDataBeansToUser(7L, "100", null, true)));
        // "102" picks out FAM-102. Since FAM-102 is archived in reverification, it is returned
        // only when the last flag is true.
        assertEquals(Arrays.asList("FAM-102"), familyIds(fhsService.retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(7L, "102", "100", false, true)));
        assertEquals(Arrays.asList(), familyIds(fhsService.retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(7L, "102", "100", false, false)));
        // "Sit" matches FAM-101 through Sita, a member who is not the head.
        assertEquals(Arrays.asList("FAM-101"), familyIds(fhsService.retrieveFamilyDataBeansForAadharUpdationBySearchString("100", "Sit")));
    }

    @Test
    public void mapsEachFamilyToItsHead() {
        Map<String, MemberDataBean> heads = fhsService.retrieveHeadMemberDataBeansByFamilyId(Arrays.asList("FAM-101", "FAM-102"));

        // FAM-102 has no head member, so it is left out of the map and only FAM-101 remains.
        assertEquals(1, heads.size());
        assertEquals("Ram", heads.get("FAM-101").getFirstName());
    }

    @Test
    public void mergingMovesTheMembersAndArchivesTheMergedFamily() throws Exception {
        // FAM-103 is merged into FAM-101.
        fhsService.mergeFamilies(fhsService.retrieveFamilyDataBeanByFamilyId("FAM-101"), fhsService.retrieveFamilyDataBeanByFamilyId("FAM-103"));

        List<MemberDataBean> members = fhsService.retrieveMemberDataBeansByFamily("FAM-101");
        // Gopal joins as the third member and loses his head flag, so Ram stays the only head.
        assertEquals(3, members.size());
        assertFalse(members.get(2).getFamilyHeadFlag());
        assertEquals("Ram", fhsService.retrieveHeadMemberDataBeansByFamilyId(Arrays.asList("FAM-101")).get("FAM-101").getFirstName());
        assertEquals(ARCHIVED, fhsService.retrieveFamilyDataBeanByFamilyId("FAM-103").getState());
        // The merge also writes one row linking the head family to the merged family.
        assertEquals(1, fhsService.mergedFamiliesBeanDao.queryBuilder().where().eq("headFamilyId", "FAM-101").and().eq("mergedFamilyId", "FAM-103").countOf());
    }

    @Test
    public void storesAMigratedOutMemberAsJsonForUpload() throws Exception {
        MigrationBean migrationBean = new MigrationBean();
        migrationBean.setMemberId(2L);
        migrationBean.setType("OUT");
        migrationBean.setState("REPORTED");
        migrationBean.setReportedOn(new Date());
        // The bean carries the member's data, here Sita's, which the service is expected to store
        // as JSON.
        migrationBean.setMemberDataBean(new MemberDataBean(fhsService.retrieveMemberById(2L)));

        fhsService.createMigrationBean(migrationBean);

        MigrationBean stored = fhsService.migrationBeanDao.queryForId(migrationBean.getId());
        // The stored details must be JSON holding the member's first name.
        assertTrue(stored.getMemberDetails().contains("\"firstName\":\"Sita\""));
    }

    @Test
    public void givesTheNamesAboveAVillageByLevel() throws Exception {
        // Each location names its parent by actual id, forming a chain from level 5 up to level 1
        // (51 to 41 to 31 to 21 to 11).
        location(11L, "Kheda", 1, 2L);
        location(21L, "Nadiad", 2, 11L);
        location(31L, "Uttarsanda PHC", 3, 21L);
        location(41L, "Piplag SC", 4, 31L);
        LocationMasterBean village = location(51L, "Piplag", 5, 41L);

        Map<Integer, String> hierarchy = fhsService.retrieveHierarchyOfVillage(village);

        // Five entries, one per level, including the village itself at level 5.
        assertEquals(5, hierarchy.size());
        assertEquals("Kheda", hierarchy.get(1));
        assertEquals("Piplag SC", hierarchy.get(4));
        assertEquals("Piplag", hierarchy.get(5));
    }

    private void family(String familyId, Long assignedTo, String locationId, String state) throws Exception {
        FamilyBean familyBean = new FamilyBean();
        familyBean.setFamilyId(familyId);
        familyBean.setAssignedTo(assignedTo);
        familyBean.setLocationId(locationId);
        familyBean.setState(state);
        // Stored straight through the service's DAO, with no other fields set.
        fhsService.familyBeanDao.create(familyBean);
    }

    private void member(Long actualId, String familyId, String firstName, boolean head) throws Exception {
        MemberBean memberBean = new MemberBean();
        memberBean.setActualId(actualId);
        memberBean.setFamilyId(familyId);
        memberBean.setFirstName(firstName);
        memberBean.setFamilyHeadFlag(head);
        fhsService.memberBeanDao.create(memberBean);
    }

    private LocationMasterBean location(Long actualId, String name, int level, Long parent) throws Exception {
        LocationMasterBean locationMasterBean = new LocationMasterBean();
        locationMasterBean.setActualID(actualId);
        locationMasterBean.setName(name);
        locationMasterBean.setLevel(level);
        // The parent is the actual id of the location one level up.
        locationMasterBean.setParent(parent);
        fhsService.locationMasterBeanDao.create(locationMasterBean);
        return locationMasterBean;
    }

    private static List<String> familyIds(List<FamilyDataBean> familyDataBeans) {
        List<String> familyIds = new ArrayList<>();
        for (FamilyDataBean familyDataBean : familyDataBeans) {
            familyIds.add(familyDataBean.getFamilyId());
        }
        return familyIds;
    }
}
