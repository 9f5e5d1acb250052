package com.fendator.sewa.android.app.core.impl;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.fendator.sewa.android.app.activity.*;
import com.fendator.sewa.android.app.component.*;
import com.fendator.sewa.android.app.component.listeners.*;
import com.fendator.sewa.android.app.core.*;
import com.fendator.sewa.android.app.core.impl.*;
import com.fendator.sewa.android.app.databean.*;
import com.fendator.sewa.android.app.datastructure.*;
import com.fendator.sewa.android.app.db.*;
import com.fendator.sewa.android.app.db.dao.*;
import com.fendator.sewa.android.app.model.*;
import com.fendator.sewa.android.app.util.*;
import com.fendator.sewa.android.app.staticform.*;
import com.fendator.sewa.android.app.transformer.*;
import com.fendator.sewa.android.app.restclient.*;
import com.fendator.sewa.android.app.restclient.impl.*;
import com.fendator.sewa.android.app.morbidities.beans.*;
import com.fendator.sewa.android.app.morbidities.constants.*;
import com.fendator.sewa.android.app.comparator.*;
import com.fendator.sewa.android.app.thread.*;

public class SewaFhsServiceImpl implements SewaFhsService {
    protected Dao<AadharUpdationBean, Integer> aadharUpdationBeanDao;
    protected Dao<AnnouncementBean, Integer> announcementBeanDao;
    protected Dao<AnswerBean, Integer> answerBeanDao;
    protected Dao<AreaAshaMappingBean, Integer> areaAshaMappingBeanDao;
    protected Dao<FamilyBean, Integer> familyBeanDao;
    protected Dao<FhwServiceDetailBean, Integer> fhwServiceDetailBeanDao;
    protected Dao<FormAccessibilityBean, Integer> formAccessibilityBeanDao;
    protected Dao<LabelBean, Integer> labelBeanDao;
    protected Dao<ListValueBean, Integer> listValueBeanDao;
    protected Dao<LocationBean, Integer> locationBeanDao;
    protected Dao<LocationMasterBean, Integer> locationMasterBeanDao;
    protected Dao<LoggerBean, Integer> loggerBeanDao;
    protected Dao<LoginBean, Integer> loginBeanDao;
    protected Dao<MemberBean, Integer> memberBeanDao;
    protected Dao<MergedFamiliesBean, Integer> mergedFamiliesBeanDao;
    protected Dao<MigrationBean, Integer> migrationBeanDao;
    protected Dao<MigrationConfirmationBean, Integer> migrationConfirmationBeanDao;
    protected Dao<NotificationBean, Integer> notificationBeanDao;
    protected Dao<QuestionBean, Integer> questionBeanDao;
    protected Dao<RchVillageProfileBean, Integer> rchVillageProfileBeanDao;
    protected SewaServiceRestClientImpl sewaServiceRestClient;
    protected Dao<VersionBean, Integer> versionBeanDao;
    public void aadhaarUpdationOfFamilyMember(AadharUpdationBean p0) {
        // TODO gap
    }
    public Boolean anyFhsDataExists(LoginBean p0) {
        // TODO gap
        return null;
    }
    public String assignFamilyToUser(String p0, FamilyDataBean p1) {
        // TODO gap
        return null;
    }
    public void createMigrationBean(MigrationBean p0) {
        // TODO gap
    }
    public void createMigrationConfirmationBean(MigrationConfirmationBean p0, MemberDataBean p1) {
        // TODO gap
    }
    public void getDetails() {
        // TODO gap
    }
    public List<LocationBean> getDistinctLocationsAssignedToUser() {
        // TODO gap
        return null;
    }
    public RchVillageProfileDataBean getRchVillageProfileDataBean(String p0) {
        // TODO gap
        return null;
    }
    public List<FormAccessibilityBean> isAnyFormTrainingCompleted() {
        // TODO gap
        return null;
    }
    public void markFamilyAsArchived(String p0) {
        // TODO gap
    }
    public void markFamilyAsVerified(String p0) {
        // TODO gap
    }
    public void mergeFamilies(FamilyDataBean p0, FamilyDataBean p1) throws java.sql.SQLException {
        // TODO gap
    }
    public void postUserReadyToMoveProduction() {
        // TODO gap
    }
    public List<MemberDataBean> retrieveAncMotherByAshaArea(List<Integer> p0, Integer p1) {
        // TODO gap
        return null;
    }
    public List<FieldValueMobDataBean> retrieveAnganwadiListFromSubcentreId(Integer p0) {
        // TODO gap
        return null;
    }
    public List<LocationBean> retrieveAshaAreaAssignedToUser(Integer p0) {
        // TODO gap
        return null;
    }
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUser(Long p0, String p1, Boolean p2, boolean p3) {
        // TODO gap
        return null;
    }
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserForAadharUpdation(Long p0, String p1) {
        // TODO gap
        return null;
    }
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(Long p0, String p1, String p2, Boolean p3, boolean p4) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrieveChildsBelow5YearsByAshaArea(List<Integer> p0, Boolean p1, Integer p2) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrieveEligibleCouplesByAshaArea(List<Integer> p0, Integer p1) {
        // TODO gap
        return null;
    }
    public FamilyDataBean retrieveFamilyDataBeanByFamilyId(String p0) {
        // TODO gap
        return null;
    }
    public List<FamilyDataBean> retrieveFamilyDataBeansForAadharUpdationBySearchString(String p0, CharSequence p1) {
        // TODO gap
        return null;
    }
    public List<FhwServiceDetailBean> retrieveFhwServiceDetailBeansByVillageId(Integer p0) {
        // TODO gap
        return null;
    }
    public FormAccessibilityBean retrieveFormAccessibilityBeanByFormType(String p0) {
        // TODO gap
        return null;
    }
    public Map<String,  MemberDataBean> retrieveHeadMemberDataBeansByFamilyId(List<String> p0) {
        // TODO gap
        return null;
    }
    public Map<Integer,  String> retrieveHierarchyOfVillage(LocationMasterBean p0) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrieveHighRiskPregnantWomenByAshaArea(List<Integer> p0, Integer p1) {
        // TODO gap
        return null;
    }
    public List<LocationMasterBean> retrieveLocationMasterBeansByLevelAndParent(Integer p0, Long p1) {
        // TODO gap
        return null;
    }
    public List<LocationMasterBean> retrieveLocationMasterBeansBySearch(CharSequence p0, Integer p1) {
        // TODO gap
        return null;
    }
    public Map<Long,  MemberBean> retrieveMemberBeansMapByActualIds(List<Long> p0) throws java.sql.SQLException {
        // TODO gap
        return null;
    }
    public MemberBean retrieveMemberById(Long p0) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrieveMemberDataBeansByFamily(String p0) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrieveMemberDataBeansExceptArchivedAndDeadByFamilyId(String p0) {
        // TODO gap
        return null;
    }
    public List<LocationBean> retrieveParentLocationBeansByLocationId(String p0) {
        // TODO gap
        return null;
    }
    public List<MemberDataBean> retrievePncMotherByAshaArea(List<Integer> p0, Integer p1) {
        // TODO gap
        return null;
    }
    public Long retrieveVillageIdFromLocationId(Long p0) {
        // TODO gap
        return null;
    }
    public void saveFormAccessibilityBeansFromServer() {
        // TODO gap
    }
    public void saveFormsToMoveToProduction(List<FormAccessibilityBean> p0) {
        // TODO gap
    }
    public Boolean syncMergedFamiliesInformationWithServer() {
        // TODO gap
        return null;
    }
    public void syncMigrationDetailsWithServer() {
        // TODO gap
    }
    public void updateAadharDetails() {
        // TODO gap
    }
}
