/*
 * Keeps the phone's copy of survey data (families, members, locations, form access, village
 * profiles, service details) and answers the screens' queries on it through ORMLite DAOs that the
 * single shared instance gets injected. Changes made on the phone, namely Aadhar and mobile
 * updates, migrations, confirmations and family merges, are written both to the local tables and
 * to queue tables; the sync methods post each queue in one call and delete exactly the posted rows
 * only when the client answers TRUE. The member lists for an ASHA area all start from one query
 * that drops archived and dead members, then filter in memory by age, trimester or days since
 * delivery. Most methods log a SQLException and return an empty list, null or false instead of
 * throwing. Form state moves from TRAINING_COMPLETED to MOVE_TO_PRODUCTION through
 * saveFormsToMoveToProduction, which has to run before postUserReadyToMoveProduction has anything
 * to send.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.core.SewaFhsService;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.RchVillageProfileDataBean;
import com.fendator.sewa.android.app.databean.SyncMigrationDetailsDataBean;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.AadharUpdationBean;
import com.fendator.sewa.android.app.model.AnnouncementBean;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AreaAshaMappingBean;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.FhwServiceDetailBean;
import com.fendator.sewa.android.app.model.FormAccessibilityBean;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LocationMasterBean;
import com.fendator.sewa.android.app.model.LoggerBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MergedFamiliesBean;
import com.fendator.sewa.android.app.model.MigrationBean;
import com.fendator.sewa.android.app.model.MigrationConfirmationBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.RchVillageProfileBean;
import com.fendator.sewa.android.app.model.VersionBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.fendator.sewa.android.app.util.GlobalTypes;
import com.google.gson.Gson;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * One instance is shared by every caller, so the DAO and client fields below are filled once and
 * used by all screens.
 */
@EBean(scope = EBean.Scope.Singleton)
public class SewaFhsServiceImpl implements SewaFhsService {

    /**
     * Written to a family's state column by markFamilyAsArchived and by mergeFamilies for the
     * family that is merged away.
     */
    private static final String FAMILY_STATE_ARCHIVED = "com.fendator.imtecho.family.state.archived";
    private static final String FAMILY_STATE_VERIFIED = "com.fendator.imtecho.family.state.verified";
    /**
     * Added to GlobalTypes' archived member states in archivedAndDeadMemberStates, so member lists
     * also leave out the dead and those waiting for death reverification.
     */
    private static final List<String> MEMBER_DEAD_STATES = Arrays.asList(
            "com.fendator.imtecho.member.state.dead",
            "com.fendator.imtecho.member.state.dead.fhsr.reverification",
            "com.fendator.imtecho.member.state.dead.mo.reverification");
    /**
     * The state the server gives a form whose training is done; isAnyFormTrainingCompleted selects
     * on it.
     */
    private static final String FORM_STATE_TRAINING_COMPLETED = "TRAINING_COMPLETED";
    /**
     * The state set on the phone to ask for production access; postUserReadyToMoveProduction sends
     * the forms in it.
     */
    private static final String FORM_STATE_MOVE_TO_PRODUCTION = "MOVE_TO_PRODUCTION";
    /**
     * 86,400,000 ms. Used to turn millisecond differences into whole days (PNC) and whole weeks
     * (trimester) by integer division, which rounds down.
     */
    private static final long DAY_IN_MILLIS = 24L * 60 * 60 * 1000;

    /**
     * Each Dao field is filled from the DBConnection helper by the annotation processor before any
     * method runs, so the fields are never assigned in this class.
     */
    @OrmLiteDao(helper = DBConnection.class)
    Dao<AadharUpdationBean, Integer> aadharUpdationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnnouncementBean, Integer> announcementBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AnswerBean, Integer> answerBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<AreaAshaMappingBean, Integer> areaAshaMappingBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<FamilyBean, Integer> familyBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<FhwServiceDetailBean, Integer> fhwServiceDetailBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<FormAccessibilityBean, Integer> formAccessibilityBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LabelBean, Integer> labelBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<ListValueBean, Integer> listValueBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationBean, Integer> locationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationMasterBean, Integer> locationMasterBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoggerBean, Integer> loggerBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LoginBean, Integer> loginBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MemberBean, Integer> memberBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MergedFamiliesBean, Integer> mergedFamiliesBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MigrationBean, Integer> migrationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<MigrationConfirmationBean, Integer> migrationConfirmationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<NotificationBean, Integer> notificationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<QuestionBean, Integer> questionBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<RchVillageProfileBean, Integer> rchVillageProfileBeanDao;

    /**
     * The only way out to the server: list fetches and the upload posts, whose Boolean answers
     * decide whether the queue tables are cleared.
     */
    @Bean
    SewaServiceRestClientImpl sewaServiceRestClient;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<VersionBean, Integer> versionBeanDao;

    /**
     * Keeps the numbers for upload and puts them on the member (memberId is its unique health
     * id) at once, so the member shows as updated.
     */
    @Override
    public void aadhaarUpdationOfFamilyMember(AadharUpdationBean aadharUpdationBean) {
        try {
            // The queue row is created first and whatever else happens, so the update is uploaded
            // even when no local member matches the health id and family.
            aadharUpdationBeanDao.create(aadharUpdationBean);
            // Both the health id and the family must match, and only the first such row is
            // changed.
            MemberBean memberBean = memberBeanDao.queryBuilder().where()
                    .eq("uniqueHealthId", aadharUpdationBean.getMemberId())
                    .and().eq("familyId", aadharUpdationBean.getFamilyId()).queryForFirst();
            if (memberBean != null) {
                // A null or empty number leaves the stored value as it was, so a form that fills
                // in only the mobile number does not blank the Aadhar number.
                if (aadharUpdationBean.getAadharNumber() != null && !aadharUpdationBean.getAadharNumber().isEmpty()) {
                    memberBean.setAadharNumber(aadharUpdationBean.getAadharNumber());
                    memberBean.setAadharUpdated(true);
                }
                if (aadharUpdationBean.getMobileNumber() != null && !aadharUpdationBean.getMobileNumber().isEmpty()) {
                    memberBean.setMobileNumber(aadharUpdationBean.getMobileNumber());
                }
                // One update writes both numbers and the flag; it runs even when neither number
                // was given, which leaves the row unchanged.
                memberBeanDao.update(memberBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Whether any family is stored for the user of this login.
     */
    @Override
    public Boolean anyFhsDataExists(LoginBean loginBeanForChangePassword) {
        try {
            // Counts only rows assigned to that user id; any count from 1 up gives true.
            return familyBeanDao.queryBuilder().where().eq("assignedTo", loginBeanForChangePassword.getUserID()).countOf() > 0;
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        // Reached only after a SQLException, so the caller gets null rather than false and must
        // handle a null Boolean.
        return null;
    }

    /**
     * Asks the server to give the family to this user (in the Asha area ashaId) and returns the
     * server's message. The family comes to the phone with the next sync.
     */
    @Override
    public String assignFamilyToUser(String ashaId, FamilyDataBean family) {
        // Nothing is written locally; the string is passed back exactly as the client returns it.
        return sewaServiceRestClient.postAssignFamilyToUser(ashaId, family);
    }

    /**
     * Keeps the migration for upload. The member goes with it as JSON, since memberDataBean is not
     * stored.
     */
    @Override
    public void createMigrationBean(MigrationBean migrationBean) {
        // A memberDetails text that is already set is kept; only a missing one is built from the
        // data bean, and when both are null the row is stored without details.
        if (migrationBean.getMemberDetails() == null && migrationBean.getMemberDataBean() != null) {
            migrationBean.setMemberDetails(new Gson().toJson(migrationBean.getMemberDataBean()));
        }
        try {
            migrationBeanDao.create(migrationBean);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Keeps the confirmation for upload. A member who migrated in ("MI") joins the chosen family at
     * once, as a member who is not its head.
     */
    @Override
    public void createMigrationConfirmationBean(MigrationConfirmationBean migrationBean, MemberDataBean migrationMember) {
        try {
            // The confirmation is queued before the local member is added, so the upload happens
            // even if the steps below fail.
            migrationConfirmationBeanDao.create(migrationBean);
            if ("MI".equals(migrationBean.getMigrationType())) {
                // migrationBean.getFamilyId() is matched against the server id actualId; the local
                // family number taken from that row is what the member row stores as familyId.
                FamilyBean familyBean = familyBeanDao.queryBuilder().where().eq("actualId", migrationBean.getFamilyId()).queryForFirst();
                MemberBean memberBean = new MemberBean(migrationMember);
                memberBean.setFamilyId(familyBean.getFamilyId());
                // The member is added to an existing family, which keeps its own head, so the new
                // row is never marked as head.
                memberBean.setFamilyHeadFlag(false);
                memberBeanDao.create(memberBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Replaces the stored location hierarchy (district down to village) that migrations pick
     * from with the server's.
     */
    @Override
    public void getDetails() {
        // The server list is fetched before the table is emptied, so the delete and the insert
        // both work from data already on hand.
        List<LocationMasterBean> locationMasterBeans = sewaServiceRestClient.getDetails();
        try {
            // Emptying the table first means that afterwards it holds only the server's rows and
            // no location left over from an earlier fetch.
            locationMasterBeanDao.deleteBuilder().delete();
            locationMasterBeanDao.create(locationMasterBeans);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * The user's own locations (villages): each location once, leaving out the ASHA areas, whose
     * parent is another of the user's locations.
     */
    @Override
    public List<LocationBean> getDistinctLocationsAssignedToUser() {
        List<LocationBean> distinctLocationBeans = new ArrayList<>();
        try {
            // All stored locations, villages and their ASHA areas together, come back in one list.
            List<LocationBean> locationBeans = locationBeanDao.queryForAll();
            Set<Integer> locationIds = new HashSet<>();
            for (LocationBean locationBean : locationBeans) {
                locationIds.add(locationBean.getActualID());
            }
            Set<Integer> addedLocationIds = new HashSet<>();
            for (LocationBean locationBean : locationBeans) {
                // A location is kept when its parent is not itself stored. Example: village 10
                // (parent 3) and area 11 (parent 10): 3 is not in the set, so 10 is kept; 10 is,
                // so 11 is left out. Because && stops early, a second row for id 10 fails add and
                // is added only once. A null parent is never in the set, so it is kept.
                if (!locationIds.contains(locationBean.getParent()) && addedLocationIds.add(locationBean.getActualID())) {
                    distinctLocationBeans.add(locationBean);
                }
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return distinctLocationBeans;
    }

    /**
     * Null when the server sent no profile for the village.
     */
    @Override
    public RchVillageProfileDataBean getRchVillageProfileDataBean(String villageId) {
        try {
            // villageId must be numeric text; a NumberFormatException from Long.valueOf is not
            // caught by the SQLException catch below.
            RchVillageProfileBean rchVillageProfileBean = rchVillageProfileBeanDao.queryBuilder().where().eq("villageId", Long.valueOf(villageId)).queryForFirst();
            if (rchVillageProfileBean != null) {
                return new RchVillageProfileDataBean(rchVillageProfileBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    /**
     * The forms whose required training the user has completed, and which can move to
     * production.
     */
    @Override
    public List<FormAccessibilityBean> isAnyFormTrainingCompleted() {
        try {
            // Both conditions must hold, so forms with the state but no training requirement are
            // left out. A failed query gives an empty list.
            return formAccessibilityBeanDao.queryBuilder().where()
                    .eq("trainingReq", true).and().eq("state", FORM_STATE_TRAINING_COMPLETED).query();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * The state of every row with this family number is replaced; an unknown number changes
     * nothing and raises no error.
     */
    @Override
    public void markFamilyAsArchived(String familyId) {
        try {
            updateFamilyState(familyId, FAMILY_STATE_ARCHIVED);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Same update as archiving with the verified state; only failures of the update are caught and
     * logged.
     */
    @Override
    public void markFamilyAsVerified(String familyId) {
        try {
            updateFamilyState(familyId, FAMILY_STATE_VERIFIED);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Shared by the two markers and mergeFamilies; it throws, so each caller decides whether to
     * log the failure or pass it on.
     */
    private void updateFamilyState(String familyId, String state) throws SQLException {
        UpdateBuilder<FamilyBean, Integer> updateBuilder = familyBeanDao.updateBuilder();
        updateBuilder.updateColumnValue("state", state);
        updateBuilder.where().eq("familyId", familyId);
        updateBuilder.update();
    }

    /**
     * Moves every member of the merged family into the head family (none of them stays a head),
     * archives the merged family and keeps the merge for upload.
     */
    @Override
    public void mergeFamilies(FamilyDataBean headFamilyDataBean, FamilyDataBean familyDataBeanForMerge) throws SQLException {
        // One bulk update rewrites every member row of the merged family, whatever its state,
        // instead of loading and saving each member.
        UpdateBuilder<MemberBean, Integer> updateBuilder = memberBeanDao.updateBuilder();
        updateBuilder.updateColumnValue("familyId", headFamilyDataBean.getFamilyId());
        updateBuilder.updateColumnValue("familyHeadFlag", false);
        updateBuilder.where().eq("familyId", familyDataBeanForMerge.getFamilyId());
        updateBuilder.update();
        // The merged family is archived only after its members have moved, so its members are
        // never hidden along with it while still belonging to it.
        updateFamilyState(familyDataBeanForMerge.getFamilyId(), FAMILY_STATE_ARCHIVED);
        MergedFamiliesBean mergedFamiliesBean = new MergedFamiliesBean();
        mergedFamiliesBean.setHeadFamilyId(headFamilyDataBean.getFamilyId());
        mergedFamiliesBean.setMergedFamilyId(familyDataBeanForMerge.getFamilyId());
        // The merging user is read from the static login on SewaTransformer, so a login must have
        // been stored there before a merge.
        mergedFamiliesBean.setMergedBy(SewaTransformer.loginBean.getUserID());
        mergedFamiliesBean.setMergedOn(System.currentTimeMillis());
        // The method throws instead of logging, so a failure at any step reaches the caller, and
        // the steps already run stay applied because there is no transaction here.
        mergedFamiliesBeanDao.create(mergedFamiliesBean);
    }

    /**
     * Tells the server which forms the user is ready to fill in production: those that
     * saveFormsToMoveToProduction marked.
     */
    @Override
    public void postUserReadyToMoveProduction() {
        try {
            List<FormAccessibilityBean> formAccessibilityBeans = formAccessibilityBeanDao.queryForEq("state", FORM_STATE_MOVE_TO_PRODUCTION);
            // An empty list makes no server call at all.
            if (!formAccessibilityBeans.isEmpty()) {
                sewaServiceRestClient.postUserReadyToMoveProduction(formAccessibilityBeans);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Pregnant women. pregnancyType 1, 2 or 3 keeps those in that trimester, counted from the LMP
     * date (weeks 0-12, 13-27, 28 on); null keeps all.
     */
    @Override
    public List<MemberDataBean> retrieveAncMotherByAshaArea(List<Integer> areaIds, Integer pregnancyType) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        // All filtering is done in retrievePregnantWomenByAshaArea; this only wraps each row in a
        // MemberDataBean.
        for (MemberBean memberBean : retrievePregnantWomenByAshaArea(areaIds, pregnancyType)) {
            memberDataBeans.add(new MemberDataBean(memberBean));
        }
        return memberDataBeans;
    }

    private List<MemberBean> retrievePregnantWomenByAshaArea(List<Integer> areaIds, Integer trimester) {
        List<MemberBean> pregnantWomen = new ArrayList<>();
        for (MemberBean memberBean : retrieveMemberBeansByAshaArea(areaIds)) {
            // With a trimester asked for, a woman with no LMP date is left out, because
            // trimesterOf gives null and equals(null) is false; with a null trimester she is kept.
            if ("F".equals(memberBean.getGender()) && Boolean.TRUE.equals(memberBean.getIsPregnantFlag())
                    && (trimester == null || trimester.equals(trimesterOf(memberBean.getLmpDate())))) {
                pregnantWomen.add(memberBean);
            }
        }
        return pregnantWomen;
    }

    private static Integer trimesterOf(Long lmpDate) {
        if (lmpDate == null) {
            return null;
        }
        // Whole weeks since the LMP date, rounded down. Example: an LMP 100 days ago gives 100 / 7
        // = 14 weeks, which is trimester 2.
        long weeks = (System.currentTimeMillis() - lmpDate) / (7 * DAY_IN_MILLIS);
        // Cut-offs: 0 to 12 weeks gives 1, 13 to 27 gives 2, and 28 or more gives 3, with no upper
        // limit.
        return weeks < 13 ? 1 : weeks < 28 ? 2 : 3;
    }

    /**
     * The anganwadi areas (type "ANG") under the subcentre, as id and name.
     */
    @Override
    public List<FieldValueMobDataBean> retrieveAnganwadiListFromSubcentreId(Integer subcentreId) {
        List<FieldValueMobDataBean> anganwadis = new ArrayList<>();
        try {
            for (LocationMasterBean locationMasterBean : locationMasterBeanDao.queryBuilder().orderBy("name", true).where()
                    .eq("parent", Long.valueOf(subcentreId)).and().eq("type", "ANG").query()) {
                FieldValueMobDataBean fieldValueMobDataBean = new FieldValueMobDataBean();
                // The Long id is narrowed to int for the field bean.
                fieldValueMobDataBean.setIdOfValue(locationMasterBean.getActualID().intValue());
                fieldValueMobDataBean.setValue(locationMasterBean.getName());
                anganwadis.add(fieldValueMobDataBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return anganwadis;
    }

    /**
     * The ASHA areas of the user's villages. The table holds the logged-in user's locations only,
     * so userId picks nothing further.
     */
    @Override
    public List<LocationBean> retrieveAshaAreaAssignedToUser(Integer userId) {
        List<Integer> villageIds = new ArrayList<>();
        // The top-level locations from getDistinctLocationsAssignedToUser are taken as villages,
        // and their children as the ASHA areas.
        for (LocationBean locationBean : getDistinctLocationsAssignedToUser()) {
            villageIds.add(locationBean.getActualID());
        }
        try {
            // Any stored location whose parent is one of those villages is returned, in query
            // order.
            return locationBeanDao.queryBuilder().where().in("parent", villageIds).query();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    @Override
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUser(Long userId, String locationId, Boolean isReverification, boolean allFamilies) {
        // No search text is passed, so only user, village and state decide which rows come back.
        return retrieveAssignedFamilyDataBeans(userId, null, locationId, isReverification, allFamilies);
    }

    /**
     * The families assigned to the user in the village, by family number. A search text keeps
     * those whose family number contains it. With allFamilies every state is listed; otherwise
     * reverification lists only the families sent back for reverification, and the survey all but
     * the archived ones. A null isReverification counts as false.
     */
    private List<FamilyDataBean> retrieveAssignedFamilyDataBeans(Long userId, String searchText, String locationId, Boolean isReverification, boolean allFamilies) {
        List<FamilyDataBean> familyDataBeans = new ArrayList<>();
        try {
            Where<FamilyBean, Integer> where = familyBeanDao.queryBuilder().orderBy("familyId", true).where();
            where.eq("assignedTo", userId);
            where.eq("locationId", locationId);
            // ORMLite keeps each condition added without and/or on a stack; this counter must
            // equal the number pushed, or the and(clauses) call below cannot combine them and the
            // query fails.
            int clauses = 2;
            if (searchText != null) {
                where.like("familyId", "%" + searchText + "%");
                clauses++;
            }
            if (!allFamilies) {
                // Boolean.TRUE.equals treats a null isReverification as false without unboxing.
                if (Boolean.TRUE.equals(isReverification)) {
                    // The ".new" and ".archived" states sent back for reverification
                    where.like("state", "%.reverification");
                } else {
                    where.or(where.isNull("state"), where.notIn("state", GlobalTypes.FHS_ARCHIVED_CRITERIA_FAMILY_STATES));
                }
                clauses++;
            }
            where.and(clauses);
            for (FamilyBean familyBean : where.query()) {
                familyDataBeans.add(new FamilyDataBean(familyBean));
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return familyDataBeans;
    }

    @Override
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserForAadharUpdation(Long userId, String locationId) {
        // Passes false and false, so the Aadhar screen lists the same families as the survey:
        // every state except the archived ones.
        return retrieveAssignedFamilyDataBeans(userId, null, locationId, false, false);
    }

    @Override
    public List<FamilyDataBean> retrieveAssignedFamilyDataBeansToUserMatchingFamilyId(Long userId, String familyId, String locationId, Boolean isReverification, boolean allFamilies) {
        // familyId is used as a search text, so every family whose number contains it matches, not
        // only an exact match.
        return retrieveAssignedFamilyDataBeans(userId, familyId, locationId, isReverification, allFamilies);
    }

    /**
     * Children born less than 5 years ago. gender true keeps boys and false girls; null keeps
     * both. ageType 1 keeps those under 1 year, 2 those of 1, 3 those of 2 to 4; null keeps all.
     */
    @Override
    public List<MemberDataBean> retrieveChildsBelow5YearsByAshaArea(List<Integer> areaIds, Boolean gender, Integer ageType) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        for (MemberBean memberBean : retrieveMemberBeansByAshaArea(areaIds)) {
            Long dob = memberBean.getDob();
            // A child is under 5 while the date of birth is after the same date 5 years ago; a
            // child born exactly then, or with no date, is skipped.
            if (dob == null || dob <= yearsAgo(5)) {
                continue;
            }
            // true is matched to "M" and false to "F"; other gender values match only when gender
            // is null.
            boolean genderMatches = gender == null || (gender ? "M" : "F").equals(memberBean.getGender());
            // Example: for a child born 18 months ago, type 1 fails (born before one year ago),
            // type 2 holds (age 1), and type 3 fails (born after two years ago). Any other ageType
            // matches no child.
            boolean ageMatches = ageType == null
                    || (ageType == 1 && dob > yearsAgo(1))
                    || (ageType == 2 && isAgedBetween(dob, 1, 1))
                    || (ageType == 3 && dob <= yearsAgo(2));
            if (genderMatches && ageMatches) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        }
        return memberDataBeans;
    }

    /**
     * Women of 15 to 49 who are not pregnant. womanType 1 keeps those using a family planning
     * method and 2 those using none; null keeps both.
     */
    @Override
    public List<MemberDataBean> retrieveEligibleCouplesByAshaArea(List<Integer> areaIds, Integer womanType) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        for (MemberBean memberBean : retrieveMemberBeansByAshaArea(areaIds)) {
            // A null or empty method counts as using none.
            boolean usesFamilyPlanning = memberBean.getFamilyPlanningMethod() != null && !memberBean.getFamilyPlanningMethod().isEmpty();
            // isAgedBetween(dob, 15, 49) keeps a woman from her 15th birthday to the day before
            // her 50th; a missing date of birth leaves her out.
            if ("F".equals(memberBean.getGender()) && !Boolean.TRUE.equals(memberBean.getIsPregnantFlag())
                    && isAgedBetween(memberBean.getDob(), 15, 49)
                    && (womanType == null || (womanType == 1) == usesFamilyPlanning)) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        }
        return memberDataBeans;
    }

    /**
     * The members of the families in the ASHA areas, except the archived and dead ones.
     */
    private List<MemberBean> retrieveMemberBeansByAshaArea(List<Integer> areaIds) {
        List<String> areaIdTexts = new ArrayList<>();
        // The areaId column is compared with text, so each Integer id is turned into its string
        // first.
        for (Integer areaId : areaIds) {
            areaIdTexts.add(String.valueOf(areaId));
        }
        try {
            // Only familyId is selected because ORMLite's in() with a subquery needs exactly one
            // column.
            QueryBuilder<FamilyBean, Integer> families = familyBeanDao.queryBuilder().selectColumns("familyId");
            families.where().in("areaId", areaIdTexts);
            Where<MemberBean, Integer> where = memberBeanDao.queryBuilder().where();
            where.in("familyId", families);
            where.or(where.isNull("state"), where.notIn("state", archivedAndDeadMemberStates()));
            where.and(2);
            return where.query();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * True when the date of birth is known and the age in whole years is from minYears to
     * maxYears.
     */
    private static boolean isAgedBetween(Long dob, int minYears, int maxYears) {
        // Example: for 15 to 49, the dob must be on or before the day 15 years ago (15th birthday
        // reached) and after the day 50 years ago (50th not reached).
        return dob != null && dob <= yearsAgo(minYears) && dob > yearsAgo(maxYears + 1);
    }

    private static long yearsAgo(int years) {
        // Uses the phone's current time and time zone, so the limits move with the clock and a
        // birthday counts from the same calendar date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -years);
        return calendar.getTimeInMillis();
    }

    /**
     * Null when no family has this family number. The members are not loaded: the list starts
     * empty.
     */
    @Override
    public FamilyDataBean retrieveFamilyDataBeanByFamilyId(String familyId) {
        try {
            // Family numbers are expected to be unique; only the first match is used.
            FamilyBean familyBean = familyBeanDao.queryBuilder().where().eq("familyId", familyId).queryForFirst();
            if (familyBean != null) {
                return new FamilyDataBean(familyBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    /**
     * Searches the list that retrieveAssignedFamilyDataBeansToUserForAadharUpdation gives the
     * logged-in user: a family matches when its family number, or a member's first or last name,
     * contains the text.
     */
    @Override
    public List<FamilyDataBean> retrieveFamilyDataBeansForAadharUpdationBySearchString(String locationId, CharSequence searchString) {
        List<FamilyDataBean> familyDataBeans = new ArrayList<>();
        try {
            // The text is put between % signs as it stands, so a % or _ in it also acts as a LIKE
            // wildcard.
            String pattern = "%" + searchString + "%";
            QueryBuilder<MemberBean, Integer> matchingMembers = memberBeanDao.queryBuilder().selectColumns("familyId");
            // The members subquery looks at every stored member; the user and village conditions
            // on the outer query limit which families come back.
            matchingMembers.where().like("firstName", pattern).or().like("lastName", pattern);
            Where<FamilyBean, Integer> where = familyBeanDao.queryBuilder().orderBy("familyId", true).where();
            where.eq("assignedTo", SewaTransformer.loginBean.getUserID());
            where.eq("locationId", locationId);
            where.or(where.like("familyId", pattern), where.in("familyId", matchingMembers));
            where.or(where.isNull("state"), where.notIn("state", GlobalTypes.FHS_ARCHIVED_CRITERIA_FAMILY_STATES));
            where.and(4);
            for (FamilyBean familyBean : where.query()) {
                familyDataBeans.add(new FamilyDataBean(familyBean));
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return familyDataBeans;
    }

    /**
     * A null village gives the rows of every village.
     */
    @Override
    public List<FhwServiceDetailBean> retrieveFhwServiceDetailBeansByVillageId(Integer villageId) {
        try {
            if (villageId == null) {
                return fhwServiceDetailBeanDao.queryForAll();
            }
            // The column is compared with the Integer as given.
            return fhwServiceDetailBeanDao.queryForEq("villageId", villageId);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * Null when the server sent nothing for the form type.
     */
    @Override
    public FormAccessibilityBean retrieveFormAccessibilityBeanByFormType(String adTypes) {
        try {
            // Only the first row of the form type is used.
            return formAccessibilityBeanDao.queryBuilder().where().eq("formType", adTypes).queryForFirst();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    /**
     * The member flagged as head of each family. A family without one has no entry.
     */
    @Override
    public Map<String, MemberDataBean> retrieveHeadMemberDataBeansByFamilyId(List<String> familyIds) {
        Map<String, MemberDataBean> headMemberDataBeans = new HashMap<>();
        try {
            for (MemberBean memberBean : memberBeanDao.queryBuilder().where()
                    .in("familyId", familyIds).and().eq("familyHeadFlag", true).query()) {
                // Keyed by family number; if a family has two flagged heads, the later row in
                // query order overwrites the earlier.
                headMemberDataBeans.put(memberBean.getFamilyId(), new MemberDataBean(memberBean));
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return headMemberDataBeans;
    }

    /**
     * The names of the location and of each location above it, keyed by level, e.g. 5 for the
     * village itself up to 1 for its district.
     */
    @Override
    public Map<Integer, String> retrieveHierarchyOfVillage(LocationMasterBean currentLocationMasterBean) {
        Map<Integer, String> hierarchy = new HashMap<>();
        LocationMasterBean locationMasterBean = currentLocationMasterBean;
        try {
            while (locationMasterBean != null) {
                // Each level is written as a key, so two locations with the same level in the
                // chain keep the name of the higher one.
                hierarchy.put(locationMasterBean.getLevel(), locationMasterBean.getName());
                // The climb stops at a location with no parent or at a parent id not stored in the
                // master table.
                locationMasterBean = locationMasterBean.getParent() == null ? null
                        : locationMasterBeanDao.queryBuilder().where().eq("actualID", locationMasterBean.getParent()).queryForFirst();
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return hierarchy;
    }

    /**
     * The ANC mothers (with the same pregnancyType) who are under 18 or over 35, or have a chronic
     * disease.
     */
    @Override
    public List<MemberDataBean> retrieveHighRiskPregnantWomenByAshaArea(List<Integer> areaIds, Integer pregnancyType) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        for (MemberBean memberBean : retrievePregnantWomenByAshaArea(areaIds, pregnancyType)) {
            // Age is only judged with a known date of birth; outside 18 to 35 whole years means
            // under 18 or from the 36th birthday on.
            boolean riskyAge = memberBean.getDob() != null && !isAgedBetween(memberBean.getDob(), 18, 35);
            // A null or empty id list counts as no chronic disease.
            boolean chronicDisease = memberBean.getChronicDiseaseIds() != null && !memberBean.getChronicDiseaseIds().isEmpty();
            if (riskyAge || chronicDisease) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        }
        return memberDataBeans;
    }

    /**
     * Children of one parent at one level, sorted by name ascending, for step-by-step location
     * pickers.
     */
    @Override
    public List<LocationMasterBean> retrieveLocationMasterBeansByLevelAndParent(Integer level, Long parentId) {
        try {
            // Both level and parent must match; a null parentId is compared with eq as given.
            return locationMasterBeanDao.queryBuilder().orderBy("name", true).where()
                    .eq("level", level).and().eq("parent", parentId).query();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * The locations of the level whose name contains the text.
     */
    @Override
    public List<LocationMasterBean> retrieveLocationMasterBeansBySearch(CharSequence query, Integer level) {
        try {
            return locationMasterBeanDao.queryBuilder().orderBy("name", true).where()
                    .like("name", "%" + query + "%").and().eq("level", level).query();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * The ids are matched against actualId, the server member id. If two rows share an id, the
     * later one in query order wins. SQL errors are passed on to the caller here.
     */
    @Override
    public Map<Long, MemberBean> retrieveMemberBeansMapByActualIds(List<Long> offlineIds) throws SQLException {
        Map<Long, MemberBean> memberBeans = new HashMap<>();
        for (MemberBean memberBean : memberBeanDao.queryBuilder().where().in("actualId", offlineIds).query()) {
            memberBeans.put(memberBean.getActualId(), memberBean);
        }
        return memberBeans;
    }

    /**
     * Looks the member up by its server id (actualId). Null when it is not stored.
     */
    @Override
    public MemberBean retrieveMemberById(Long individualId) {
        try {
            // Only the first row with that server id is returned.
            return memberBeanDao.queryBuilder().where().eq("actualId", individualId).queryForFirst();
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return null;
    }

    /**
     * Every member of the family, whatever its state.
     */
    @Override
    public List<MemberDataBean> retrieveMemberDataBeansByFamily(String familyId) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        try {
            // Sorted by local id ascending; archived and dead members are included.
            for (MemberBean memberBean : memberBeanDao.queryBuilder().orderBy("id", true).where().eq("familyId", familyId).query()) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return memberDataBeans;
    }

    /**
     * Same member filter as retrieveMemberBeansByAshaArea, applied to one family and sorted by
     * local id.
     */
    @Override
    public List<MemberDataBean> retrieveMemberDataBeansExceptArchivedAndDeadByFamilyId(String familyId) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        try {
            Where<MemberBean, Integer> where = memberBeanDao.queryBuilder().orderBy("id", true).where();
            where.eq("familyId", familyId);
            where.or(where.isNull("state"), where.notIn("state", archivedAndDeadMemberStates()));
            where.and(2);
            for (MemberBean memberBean : where.query()) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return memberDataBeans;
    }

    /**
     * A new list is built each call, so addAll never changes GlobalTypes' list or the fixed-size
     * MEMBER_DEAD_STATES list.
     */
    private static List<String> archivedAndDeadMemberStates() {
        List<String> states = new ArrayList<>(GlobalTypes.FHS_ARCHIVED_CRITERIA_MEMBER_STATES);
        states.addAll(MEMBER_DEAD_STATES);
        return states;
    }

    /**
     * The locations whose parent is this one: the ASHA areas of a village, named "area-ASHA" once
     * an ASHA is assigned.
     */
    @Override
    public List<LocationBean> retrieveParentLocationBeansByLocationId(String userId) {
        try {
            // The text is parsed as the parent id; non-numeric text throws NumberFormatException,
            // which the SQLException catch does not handle.
            return locationBeanDao.queryForEq("parent", Integer.valueOf(userId));
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        return new ArrayList<>();
    }

    /**
     * Women who delivered in the last 42 days. pregnancyType 1 keeps those in the first 7 days
     * and 2 those past them; null keeps all.
     */
    @Override
    public List<MemberDataBean> retrievePncMotherByAshaArea(List<Integer> areaIds, Integer pregnancyType) {
        List<MemberDataBean> memberDataBeans = new ArrayList<>();
        for (MemberBean memberBean : retrieveMemberBeansByAshaArea(areaIds)) {
            if (memberBean.getLastDeliveryDate() == null) {
                continue;
            }
            // Whole days since delivery, rounded down. Example: delivered 10 days ago gives 10,
            // which is within 42 and matches type 2 but not type 1.
            long days = (System.currentTimeMillis() - memberBean.getLastDeliveryDate()) / DAY_IN_MILLIS;
            // A day count of exactly 7 falls in type 1 and exactly 42 is still kept; any other
            // non-null type keeps no one.
            if (days <= 42 && (pregnancyType == null
                    || (pregnancyType == 1 && days <= 7)
                    || (pregnancyType == 2 && days > 7))) {
                memberDataBeans.add(new MemberDataBean(memberBean));
            }
        }
        return memberDataBeans;
    }

    /**
     * An ASHA area gives its village, the user's location it is a child of. Any other id, a
     * village's included, is given back unchanged.
     */
    @Override
    public Long retrieveVillageIdFromLocationId(Long locationId) {
        try {
            // The Long id is narrowed to int to match the Integer actualID column.
            LocationBean locationBean = locationBeanDao.queryBuilder().where().eq("actualID", locationId.intValue()).queryForFirst();
            if (locationBean != null && locationBean.getParent() != null
                    && locationBeanDao.queryBuilder().where().eq("actualID", locationBean.getParent()).countOf() > 0) {
                return Long.valueOf(locationBean.getParent());
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        // Also returned when the id is unknown or the query failed.
        return locationId;
    }

    /**
     * Replaces the stored form accessibility (training required, state) with the server's.
     */
    @Override
    public void saveFormAccessibilityBeansFromServer() {
        // Fetched before the delete, so the table is emptied only once the server's list has been
        // obtained.
        List<FormAccessibilityBean> formAccessibilityBeans = sewaServiceRestClient.getUserFormAccessDetail();
        try {
            // Emptying first leaves only the server's rows, which also undoes MOVE_TO_PRODUCTION
            // marks made locally.
            formAccessibilityBeanDao.deleteBuilder().delete();
            formAccessibilityBeanDao.create(formAccessibilityBeans);
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Marks the forms MOVE_TO_PRODUCTION, the state postUserReadyToMoveProduction sends and the
     * training gate opens on.
     */
    @Override
    public void saveFormsToMoveToProduction(List<FormAccessibilityBean> formAccessibilityBeans) {
        try {
            for (FormAccessibilityBean formAccessibilityBean : formAccessibilityBeans) {
                // The state is set on the given objects as well, and each row is updated by its
                // id; a failure stops the loop and the rows already updated stay changed.
                formAccessibilityBean.setState(FORM_STATE_MOVE_TO_PRODUCTION);
                formAccessibilityBeanDao.update(formAccessibilityBean);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Sends the family merges made on this phone and removes them once the server has taken them.
     * True when nothing is left to send.
     */
    @Override
    public Boolean syncMergedFamiliesInformationWithServer() {
        try {
            List<MergedFamiliesBean> mergedFamiliesBeans = mergedFamiliesBeanDao.queryForAll();
            // An empty queue counts as success without a server call.
            if (mergedFamiliesBeans.isEmpty()) {
                return Boolean.TRUE;
            }
            // All queued merges go in one post.
            Boolean taken = sewaServiceRestClient.postMergedFamiliesInformation(mergedFamiliesBeans);
            if (Boolean.TRUE.equals(taken)) {
                // Only the rows read above are deleted, so merges made during the post stay for
                // the next sync.
                mergedFamiliesBeanDao.delete(mergedFamiliesBeans);
            }
            // The client's answer is returned as is, so false, or null, means the rows stay
            // queued.
            return taken;
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
        // Reached only after a SQLException.
        return Boolean.FALSE;
    }

    /**
     * Sends the migrations reported and confirmed on this phone and removes them once the server
     * has taken them.
     */
    @Override
    public void syncMigrationDetailsWithServer() {
        try {
            List<MigrationBean> migrationBeans = migrationBeanDao.queryForAll();
            List<MigrationConfirmationBean> migrationConfirmationBeans = migrationConfirmationBeanDao.queryForAll();
            // No post is made when both queues are empty.
            if (migrationBeans.isEmpty() && migrationConfirmationBeans.isEmpty()) {
                return;
            }
            // Migrations and confirmations go in one bean, so both are cleared together or both
            // stay.
            if (Boolean.TRUE.equals(sewaServiceRestClient.postSyncMigrationDetails(new SyncMigrationDetailsDataBean(migrationBeans, migrationConfirmationBeans)))) {
                // The listed rows are deleted, not the whole table, so anything queued after the
                // reads is kept.
                migrationBeanDao.delete(migrationBeans);
                migrationConfirmationBeanDao.delete(migrationConfirmationBeans);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }

    /**
     * Sends the Aadhar and mobile numbers updated on this phone and removes them once the server
     * has taken them.
     */
    @Override
    public void updateAadharDetails() {
        try {
            List<AadharUpdationBean> aadharUpdationBeans = aadharUpdationBeanDao.queryForAll();
            // The empty check comes first, so no call is made with an empty list; rows stay queued
            // unless the answer is TRUE.
            if (!aadharUpdationBeans.isEmpty() && Boolean.TRUE.equals(sewaServiceRestClient.postAadharUpdateDetails(aadharUpdationBeans))) {
                // Only the rows that were sent are deleted; the member rows keep the numbers
                // already written by aadhaarUpdationOfFamilyMember.
                aadharUpdationBeanDao.delete(aadharUpdationBeans);
            }
        } catch (SQLException e) {
            Logger.getLogger(SewaFhsServiceImpl.class.getName()).log(Level.SEVERE, null, e);
        }
    }
}
