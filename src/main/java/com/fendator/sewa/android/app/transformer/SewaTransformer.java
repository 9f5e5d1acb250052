/*
 * Maps beans received from the server (the databean package) into local model beans and back, and
 * rebuilds in-memory form structures from stored questions. Most list converters append one new
 * target per source item to the caller's list, create that list when it is null, and return it;
 * some instead return null on null or empty input. Form definitions move in two steps: component
 * tags are split into QuestionBean rows and AnswerBean option rows, which
 * convertQuestionBeansToQueFormBeans later regroups into QueFormBean and PageFormBean objects held
 * in SharedStructureData. That method is the only one here that touches SharedStructureData or
 * calls a service. Callers reach every method through one lazily created instance.
 */
package com.fendator.sewa.android.app.transformer;

import com.fendator.sewa.android.app.databean.AshaReviewMonthlyDataBean;
import com.fendator.sewa.android.app.databean.BeneficiaryGeneralInfoDatabean;
import com.fendator.sewa.android.app.databean.ComponentTagBean;
import com.fendator.sewa.android.app.databean.ERTBeneficiaryInfoDatabean;
import com.fendator.sewa.android.app.databean.FHWMobDataBean;
import com.fendator.sewa.android.app.databean.FHWPerformanceDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.FormulaTagBean;
import com.fendator.sewa.android.app.databean.InventoryMobDataBean;
import com.fendator.sewa.android.app.databean.LabelDataBean;
import com.fendator.sewa.android.app.databean.LabelMobDataBean;
import com.fendator.sewa.android.app.databean.LastANCDatabean;
import com.fendator.sewa.android.app.databean.MCHMobDataBean;
import com.fendator.sewa.android.app.databean.MigratedBeneficiaryDataBean;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.databean.OptionTagBean;
import com.fendator.sewa.android.app.databean.PersonDeathDetailMobDataBean;
import com.fendator.sewa.android.app.databean.PreIncentivePaymentMobDatabean;
import com.fendator.sewa.android.app.databean.QueryMobDataBean;
import com.fendator.sewa.android.app.databean.SetuMobDatabean;
import com.fendator.sewa.android.app.databean.SurveyLocationMobDataBean;
import com.fendator.sewa.android.app.databean.UserInfoDataBean;
import com.fendator.sewa.android.app.databean.ValidationTagBean;
import com.fendator.sewa.android.app.datastructure.PageFormBean;
import com.fendator.sewa.android.app.datastructure.QueFormBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.AnswerBean;
import com.fendator.sewa.android.app.model.AshaMonthlyReviewBean;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.fendator.sewa.android.app.model.ClientMigrationBean;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
import com.fendator.sewa.android.app.model.IncentivePaymentBean;
import com.fendator.sewa.android.app.model.InventoryBean;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.LoginBean;
import com.fendator.sewa.android.app.model.MCHDataBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.QuestionBean;
import com.fendator.sewa.android.app.model.SetuLocationBean;
import com.fendator.sewa.android.app.util.SewaConstants;
import com.fendator.sewa.android.app.util.UtilBean;
import com.fendator.sewa.android.app.util.WSConstants;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * The class keeps no instance fields, so the single object returned by getInstance can serve every
 * caller; all results come from the arguments and a few static constants.
 */
public class SewaTransformer {

    private static SewaTransformer transformer;
    public static LoginBean loginBean;

    /**
     * Private so that instances come only from getInstance.
     */
    private SewaTransformer() {

    }

    /**
     * Creates the instance on first use and returns that same object from the static field on
     * every later call.
     */
    public static SewaTransformer getInstance() {
        if (transformer == null) {
            transformer = new SewaTransformer();
        }
        return transformer;
    }

    /**
     * Fills a login model from the server's user info and returns it. With no existing bean, a
     * fresh one starts with all four last-update stamps at 0, firstLogin true and updateCounter 1.
     * An existing bean keeps those values and only has its session and identity fields
     * overwritten. The user info and its role must be non-null, because equalsIgnoreCase is called
     * on the role directly.
     */
    public LoginBean convertUserInfoDataBeanToLoginBeanModel(UserInfoDataBean userInfoDataBean, LoginBean loginBean1, String password) {
        if (loginBean1 == null) {
            loginBean1 = new LoginBean();
            loginBean1.setLastUpdateOfAnnouncements(0l);
            loginBean1.setLastUpdateOfInventory(0l);
            loginBean1.setLastUpdateOfLabels(0l);
            loginBean1.setLastUpdateOfListValues(0l);
            loginBean1.setFirstLogin(true);
            loginBean1.setUpdateCounter(1);
        }
        // Marks the session active and visible on every call, whether the bean is new or reused.
        loginBean1.setLoggedIn(true);
        loginBean1.setHidden(false);
        //map the user role to its role code
        if (userInfoDataBean.getUserRole().equalsIgnoreCase("Asha")) {
            // Matching ignores case, so "asha" or "ASHA" both give "A", and "data collector" gives
            // "SY". A role outside these seven leaves the code untouched: null on a new bean, or
            // whatever a reused bean already held.
            loginBean1.setUserRoleCode("A");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("ERT")) {
            loginBean1.setUserRoleCode("E");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("Setu")) {
            loginBean1.setUserRoleCode("S");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("Data Collector")) {
            loginBean1.setUserRoleCode("SY");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("FHW")) {
            loginBean1.setUserRoleCode("F");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("PNC Data Collector")) {
            loginBean1.setUserRoleCode("ES14");
        } else if (userInfoDataBean.getUserRole().equalsIgnoreCase("Child Data Collector")) {
            loginBean1.setUserRoleCode("ES69");
        }

        loginBean1.setFirstName(WSConstants.CONTEXT_URL);

        loginBean1.setLanguageCode(userInfoDataBean.getLanguageCode());
        loginBean1.setPassword(password);
        loginBean1.setPhoneNoOfPM(userInfoDataBean.getPhNoOfPM());
        loginBean1.setServerDate(userInfoDataBean.getServerDate());
        loginBean1.setUserID(userInfoDataBean.getId());
        loginBean1.setUserRole(userInfoDataBean.getUserRole());
        loginBean1.setUserToken(userInfoDataBean.getUserToken());
        loginBean1.setUsername(userInfoDataBean.getUsername());
        loginBean1.setNagarpalikaUser(userInfoDataBean.isNagarPalikaUser());
        // Village codes and names arrive as arrays and are stored as single strings joined with
        // ":". When the server omits them, a reused bean keeps its earlier values instead of being
        // cleared.
        if (userInfoDataBean.getCurrentVillageCode() != null) {
            loginBean1.setVillageCode(UtilBean.arrayJoinToString(userInfoDataBean.getCurrentVillageCode(), ":"));
        }
        if (userInfoDataBean.getCurrentAssignedVillagesName() != null) {
            loginBean1.setVillageName(UtilBean.arrayJoinToString(userInfoDataBean.getCurrentAssignedVillagesName(), ":"));
        }
        return loginBean1;
    }

    /**
     * Flattens three server maps into one SetuLocationBean list that forms a parent/child tree.
     * PHC entries become roots with parent 0, while subcenter and village entries hang under their
     * map key as parent. Rows are appended to the passed list, so reusing a list that already
     * holds them duplicates every row.
     */
    public List<SetuLocationBean> convertSetuUserInfoLocationDetailstoSetuLocationModel(UserInfoDataBean userInfoDataBean, List<SetuLocationBean> setulocationbeans) {
        if (setulocationbeans == null) {
            setulocationbeans = new ArrayList<>();
        }
        if (userInfoDataBean.getPhcNames() != null && !userInfoDataBean.getPhcNames().isEmpty()) {
            // Each PHC entry carries its id as the map key and its name as the value.
            for (Map.Entry<Integer, String> entrySet : userInfoDataBean.getPhcNames().entrySet()) {
                SetuLocationBean setulocationbean = new SetuLocationBean();
                setulocationbean.setActualID(entrySet.getKey());
                setulocationbean.setName(entrySet.getValue());
                setulocationbean.setParent(0);
                setulocationbeans.add(setulocationbean);
            }
        }
        if (userInfoDataBean.getSubcenterNames() != null && !userInfoDataBean.getSubcenterNames().isEmpty()) {
            for (Map.Entry<Integer, String> entrySet : userInfoDataBean.getSubcenterNames().entrySet()) {
                // A subcenter value packs several children as entries separated by "@#", each
                // written as id-name. For key 5 and value "12-North@#13-South" this adds (12,
                // North, parent 5) and (13, South, parent 5).
                String[] entries = UtilBean.split(entrySet.getValue(), "@#");
                for (String entry : entries) {
                    String[] subcenter = UtilBean.split(entry, "-");
                    SetuLocationBean setulocationbean = new SetuLocationBean();
                    setulocationbean.setParent(entrySet.getKey());
                    // A non-numeric id makes Integer.parseInt throw NumberFormatException. Nothing
                    // here catches it, so the whole conversion stops there.
                    setulocationbean.setActualID(Integer.parseInt(subcenter[0]));
                    setulocationbean.setName(subcenter[1]);
                    setulocationbeans.add(setulocationbean);
                }
            }
        }
        // Village values use the same "@#" and id-name layout, with the map key stored as each
        // village's parent.
        if (userInfoDataBean.getVillageNames() != null && !userInfoDataBean.getVillageNames().isEmpty()) {
            for (Map.Entry<Integer, String> entrySet : userInfoDataBean.getVillageNames().entrySet()) {
                String[] entries = UtilBean.split(entrySet.getValue(), "@#");
                for (String entry : entries) {
                    String[] village = UtilBean.split(entry, "-");
                    SetuLocationBean setulocationbean = new SetuLocationBean();
                    setulocationbean.setParent(entrySet.getKey());
                    setulocationbean.setActualID(Integer.parseInt(village[0]));
                    setulocationbean.setName(village[1]);
                    setulocationbeans.add(setulocationbean);
                }
            }
        }
        return setulocationbeans;
    }

    /**
     * Copies each survey location's id, name, parent, level and active flag into a new
     * LocationBean appended to the target list, creating that list when null. Null or empty input
     * returns the target unchanged.
     */
    public List<LocationBean> convertLocationDatabeantoLocationModel(List<SurveyLocationMobDataBean> surveyLocationMobDataBeans, List<LocationBean> locationbeans) {
        if (locationbeans == null) {
            locationbeans = new ArrayList<>();
        }
        if (surveyLocationMobDataBeans != null && !surveyLocationMobDataBeans.isEmpty()) {
            for (SurveyLocationMobDataBean locationDataBean : surveyLocationMobDataBeans) {
                LocationBean locationbean = new LocationBean();
                locationbean.setActualID(locationDataBean.getId());
                locationbean.setName(locationDataBean.getName());
                locationbean.setParent(locationDataBean.getParent());
                locationbean.setLevel(locationDataBean.getLevel());
                locationbean.setIsActive(locationDataBean.getIsActive());
                locationbeans.add(locationbean);
            }
        }
        return locationbeans;
    }

    /**
     * Builds local notification models from server notifications and appends them to the target.
     * Unlike several converters here, the target is created only when there is input, so a null
     * target with empty input comes back null. The method also writes back into each source bean:
     * a missing overdue date is filled from the expected due date before copying.
     */
    public List<NotificationBean> convertNotificationDataBeanToNotificationBeanModel(List<NotificationBean> notificationbeans, List<NotificationMobDataBean> notificationmobdatabeans) {
        if (notificationmobdatabeans != null && !notificationmobdatabeans.isEmpty()) {
            if (notificationbeans == null) {
                notificationbeans = new ArrayList<>();
            }
            NotificationBean notificationbean;
            // One Calendar is reused for every item. Calendar.getTime hands out a new Date each
            // time, so the notifications do not share a date object even though the calendar is
            // shared.
            Calendar calendar = Calendar.getInstance();
            for (NotificationMobDataBean notificationmobdatabean : notificationmobdatabeans) {
                notificationbean = new NotificationBean();
                notificationbean.setBeneficiaryId(notificationmobdatabean.getBeneficiaryId());
                notificationbean.setBeneficiaryName(notificationmobdatabean.getBeneficiaryName());
                //Replace the text inside the parentheses of XYZ(A00) with its label
                if (notificationbean.getBeneficiaryName() != null) {
                    // Only the first "(" and the first ")" after it matter. "AB(K1)tail" splits
                    // into "AB" and "K1)tail", then "K1", giving "AB(" plus the label for K1 plus
                    // ")", so "tail" is dropped. A name without "(", or ending in "(" such as
                    // "AB(", has fewer than two parts and is kept as is.
                    String[] nameParts = notificationbean.getBeneficiaryName().split("\\(");
                    if (nameParts != null && nameParts.length > 1) {
                        String[] labelParts = nameParts[1].split("\\)");
                        if (labelParts != null && labelParts.length > 0) {
                            notificationbean.setBeneficiaryName(nameParts[0] + "(" + UtilBean.getMyLabel(labelParts[0]) + ")");
                        }
                    }
                }
                if (notificationmobdatabean.getExpectedDueDate() != null) {
                    // The expected due date, in epoch milliseconds, becomes the notification date
                    // after passing through UtilBean.clearTimeFromDate. Without it the
                    // notification date stays unset.
                    calendar.setTimeInMillis(notificationmobdatabean.getExpectedDueDate());
                    calendar = UtilBean.clearTimeFromDate(calendar);
                    notificationbean.setDateOfNotification(calendar.getTime());
                }
                if (notificationmobdatabean.getExpiryDate() != null) {
                    notificationbean.setExpiryDate(new Date(notificationmobdatabean.getExpiryDate()));
                }
                notificationbean.setExpectedDueDateString(notificationmobdatabean.getExpectedDueDateString());
                // The local id is left null. The server's id is kept in notificationId, and the
                // server's task string becomes the notification code.
                notificationbean.setId(null);
                notificationbean.setNoOfNotificationType(notificationmobdatabean.getNoOfNotificationType());
                notificationbean.setNotificationCode(notificationmobdatabean.getTask());
                notificationbean.setNotificationId(notificationmobdatabean.getId());
                // isChild maps to "C" for true and "M" for false. A null flag leaves
                // notificationOf unset.
                if (notificationmobdatabean.getIsChild() != null) {
                    if (notificationmobdatabean.getIsChild().equals(Boolean.TRUE)) {
                        notificationbean.setNotificationOf("C");
                    } else {
                        notificationbean.setNotificationOf("M");

                    }
                }

                notificationbean.setOverdueFlag(notificationmobdatabean.getOverdueFlag());
                notificationbean.setCustomField(notificationmobdatabean.getCustomField());

                // When the server sends no overdue date, the expected due date is used instead.
                // For example, an expected date of 1000 ms with no overdue date gives an overdue
                // date of 1000 ms. This assignment changes the source bean as well as the copy.
                if (notificationmobdatabean.getOverDueDate() == null) {
                    notificationmobdatabean.setOverDueDate(notificationmobdatabean.getExpectedDueDate());
                }
                notificationbean.setOverDueDate(notificationmobdatabean.getOverDueDate());

                // Diagnosis date, asha id and name, and positive findings are copied only when
                // present, so missing ones keep whatever a new NotificationBean holds.
                if (notificationmobdatabean.getDiagnosisDate() != null) {
                    notificationbean.setDiagnosisDate(notificationmobdatabean.getDiagnosisDate());
                }
                if (notificationmobdatabean.getAshaId() != null) {
                    notificationbean.setAshaId(notificationmobdatabean.getAshaId());
                }
                if (notificationmobdatabean.getAshaName() != null) {
                    notificationbean.setAshaName(notificationmobdatabean.getAshaName());
                }

                if (notificationmobdatabean.getPositiveFindings() != null) {
                    notificationbean.setPositiveFindings(notificationmobdatabean.getPositiveFindings());
                }

                notificationbean.setLocationId(notificationmobdatabean.getLocationId());
                notificationbean.setMemberId(notificationmobdatabean.getMemberId());
                notificationbean.setFamilyId(notificationmobdatabean.getFamilyId());
                notificationbean.setOtherDetails(notificationmobdatabean.getOtherDetails());
                notificationbean.setMigrationId(notificationmobdatabean.getMigrationId());

                notificationbeans.add(notificationbean);
            }
        }
        return notificationbeans;
    }

    /**
     * Reverses the notification conversion. Each non-null model becomes a new
     * NotificationMobDataBean appended to the target, which is created only when there is input;
     * null entries are skipped. Dates go back to epoch milliseconds through Date.getTime.
     */
    public List<NotificationMobDataBean> convertNotificationModelToNotificationDataBean(List<NotificationBean> notificationbeans, List<NotificationMobDataBean> notificationMobDataBeans) {
        if (notificationbeans != null && !notificationbeans.isEmpty()) {
            if (notificationMobDataBeans == null) {
                notificationMobDataBeans = new ArrayList<>();
            }
            for (NotificationBean notificationbean : notificationbeans) {
                if (notificationbean != null) {
                    NotificationMobDataBean notificationmobdatabean = new NotificationMobDataBean();
                    notificationmobdatabean.setAshaId(notificationbean.getAshaId());
                    notificationmobdatabean.setAshaName(notificationbean.getAshaName());
                    notificationmobdatabean.setBeneficiaryId(notificationbean.getBeneficiaryId());
                    notificationmobdatabean.setBeneficiaryName(notificationbean.getBeneficiaryName());
                    if (notificationbean.getDateOfNotification() != null) {
                        // The stored notification date goes back as the expected due date, so
                        // after a round trip that field holds the value UtilBean.clearTimeFromDate
                        // produced on the way in.
                        notificationmobdatabean.setExpectedDueDate(notificationbean.getDateOfNotification().getTime());
                    }
                    notificationmobdatabean.setExpectedDueDateString(notificationbean.getExpectedDueDateString());

                    if (notificationbean.getExpiryDate() != null) {
                        notificationmobdatabean.setExpiryDate(notificationbean.getExpiryDate().getTime());
                    }
                    notificationmobdatabean.setId(notificationbean.getNotificationId());
                    // Only "C", in any case, becomes true. "M" or any other non-null code becomes
                    // false, and null leaves isChild unset.
                    if (notificationbean.getNotificationOf() != null) {
                        if (notificationbean.getNotificationOf().equalsIgnoreCase("C")) {
                            notificationmobdatabean.setIsChild(Boolean.TRUE);
                        } else {
                            notificationmobdatabean.setIsChild(Boolean.FALSE);
                        }
                    }
                    notificationmobdatabean.setNoOfNotificationType(notificationbean.getNoOfNotificationType());
                    notificationmobdatabean.setOverdueFlag(notificationbean.getOverdueFlag());
                    notificationmobdatabean.setTask(notificationbean.getNotificationCode());
                    notificationmobdatabean.setCustomField(notificationbean.getCustomField());

                    // Fills a missing overdue date on the model from its notification date before
                    // copying, which changes the passed model too. If both are null the overdue
                    // date stays null.
                    if (notificationbean.getOverDueDate() == null && notificationbean.getDateOfNotification() != null) {
                        notificationbean.setOverDueDate(notificationbean.getDateOfNotification().getTime());
                    }
                    notificationmobdatabean.setOverDueDate(notificationbean.getOverDueDate());

                    if (notificationbean.getDiagnosisDate() != null) {
                        notificationmobdatabean.setDiagnosisDate(notificationbean.getDiagnosisDate());
                    }

                    if (notificationbean.getPositiveFindings() != null) {
                        notificationmobdatabean.setPositiveFindings(notificationbean.getPositiveFindings());
                    }
                    notificationmobdatabean.setLocationId(notificationbean.getLocationId());
                    notificationmobdatabean.setFamilyId(notificationbean.getFamilyId());
                    notificationmobdatabean.setMemberId(notificationbean.getMemberId());
                    notificationmobdatabean.setOtherDetails(notificationbean.getOtherDetails());
                    notificationmobdatabean.setMigrationId(notificationbean.getMigrationId());

                    notificationMobDataBeans.add(notificationmobdatabean);
                }
            }
        }
        return notificationMobDataBeans;
    }

    /**
     * Lighter client conversion that copies only identity, birth, village and status fields.
     * Unlike the general converter below, it sets the numeric id from the server id as well as
     * actualId. The eMamta number is taken from the source's faliyu field. The target list is
     * created only when there is input.
     */
    public List<MyClientBean> convertGeneralInfoDataBeanToMyClientModelForEndlineSurveyor(List<MyClientBean> myClientBeans, List<BeneficiaryGeneralInfoDatabean> beneficiarygeneralinfodatabeans) {

        if (beneficiarygeneralinfodatabeans != null && !beneficiarygeneralinfodatabeans.isEmpty()) {
            if (myClientBeans == null) {
                myClientBeans = new ArrayList<>();
            }
            MyClientBean myClientBean;
            for (BeneficiaryGeneralInfoDatabean beneficiarygeneralinfodatabean : beneficiarygeneralinfodatabeans) {
                myClientBean = new MyClientBean();
                myClientBean.setActualId(beneficiarygeneralinfodatabean.getId());
                // The id is converted through its decimal string. An id above Integer.MAX_VALUE,
                // such as 3000000000, makes Integer.valueOf throw NumberFormatException.
                myClientBean.setId(Integer.valueOf(beneficiarygeneralinfodatabean.getId().toString()));
                myClientBean.setBeneficiaryName(beneficiarygeneralinfodatabean.getName());
                myClientBean.setDobDate(beneficiarygeneralinfodatabean.getDobDate());
                myClientBean.setChildGender(beneficiarygeneralinfodatabean.getChildGender());
                myClientBean.setMotherName(beneficiarygeneralinfodatabean.getMotherName());
                myClientBean.setVillageName(beneficiarygeneralinfodatabean.getVillageName());
                myClientBean.setAddress(beneficiarygeneralinfodatabean.getAddress());
                myClientBean.setVillageId(beneficiarygeneralinfodatabean.getVillageId());
                myClientBean.setIsActive(beneficiarygeneralinfodatabean.getIsActive());
                myClientBean.setIsAliveFlag(beneficiarygeneralinfodatabean.getIsAliveFlag());
                myClientBean.seteMamtaNumber(beneficiarygeneralinfodatabean.getFaliyu());
                myClientBeans.add(myClientBean);
            }

            return myClientBeans;
        }
        return myClientBeans;
    }

    /**
     * Full client conversion: copies every general-info field into a new MyClientBean per source
     * row and leaves the local id null. Boolean flags that the model keeps as strings are written
     * as "true" or "false" only when the source value is present; absent ones stay unset. The
     * target list is created only when there is input.
     */
    public List<MyClientBean> convertGeneralInfoDataBeanToMyClientModel(List<MyClientBean> myClientBeans, List<BeneficiaryGeneralInfoDatabean> beneficiarygeneralinfodatabeans) {

        if (beneficiarygeneralinfodatabeans != null && !beneficiarygeneralinfodatabeans.isEmpty()) {
            if (myClientBeans == null) {
                myClientBeans = new ArrayList<>();
            }
            MyClientBean myClientBean;
            for (BeneficiaryGeneralInfoDatabean beneficiarygeneralinfodatabean : beneficiarygeneralinfodatabeans) {
                myClientBean = new MyClientBean();
                myClientBean.setActualId(beneficiarygeneralinfodatabean.getId());
                myClientBean.setAddress(beneficiarygeneralinfodatabean.getAddress());
                myClientBean.setAge(beneficiarygeneralinfodatabean.getAge());
                myClientBean.setBabyCryStatus(beneficiarygeneralinfodatabean.getBabyCriedStatus());
                // The name is encoded with the platform default charset and decoded again as
                // UTF-8. The String constructor declares a checked exception, hence the catch,
                // which would log and leave the name unset. A null name also leaves
                // beneficiaryName unset.
                String beneficiaryName = beneficiarygeneralinfodatabean.getName();
                if (beneficiaryName != null) {
                    byte[] nameBytes = beneficiaryName.getBytes();
                    try {
                        beneficiaryName = new String(nameBytes, "UTF-8");
                        myClientBean.setBeneficiaryName(beneficiaryName);
                    } catch (UnsupportedEncodingException ex) {
                        Logger.getLogger(SewaTransformer.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
                myClientBean.setChildGender(beneficiarygeneralinfodatabean.getChildGender());
                myClientBean.setClientIs(beneficiarygeneralinfodatabean.getClientIs());
                myClientBean.setClientType(beneficiarygeneralinfodatabean.getType());
                myClientBean.setEDDDateOrPODate(beneficiarygeneralinfodatabean.getPODorEDDdate());
                myClientBean.setGravida(beneficiarygeneralinfodatabean.getCurrentGravida());
                myClientBean.setId(null);
                myClientBean.setIsActive(beneficiarygeneralinfodatabean.getIsActive());
                myClientBean.setIsAliveFlag(beneficiarygeneralinfodatabean.getIsAliveFlag());
                // A null referral flag counts as not done, so the model always gets a definite
                // true or false.
                if ((beneficiarygeneralinfodatabean.getReferralDone() != null) && beneficiarygeneralinfodatabean.getReferralDone()) {
                    myClientBean.setIsReferalDone(true);
                } else {
                    myClientBean.setIsReferalDone(false);
                }
                myClientBean.setLMPDate(beneficiarygeneralinfodatabean.getLmpDate());
                myClientBean.setLastDiagnosisDate(beneficiarygeneralinfodatabean.getDateOfLastDiagnosis());
                myClientBean.setLastDiagnosisWith(beneficiarygeneralinfodatabean.getLastDiagnosisWith());
                myClientBean.setLastKnownWeightOfChild(beneficiarygeneralinfodatabean.getLastKnownWeight());
                myClientBean.setLastPNCWeightOfChild(beneficiarygeneralinfodatabean.getLastPNCChildWeight());
                myClientBean.setLastSkinPustules(beneficiarygeneralinfodatabean.getLastSkinPustules());
                myClientBean.setLastVisitDate(beneficiarygeneralinfodatabean.getDateOfLastVisit());
                myClientBean.setLastVisitType(beneficiarygeneralinfodatabean.getTypeOfLastVisit());
                myClientBean.setMaritalStatus(beneficiarygeneralinfodatabean.getMaritalStatus());
                myClientBean.setMigrationFlag(beneficiarygeneralinfodatabean.getMigrationFlag());
                myClientBean.setPOPlace(beneficiarygeneralinfodatabean.getPOP());
                myClientBean.setParentId(beneficiarygeneralinfodatabean.getParentId());
                myClientBean.setPhoneNo(beneficiarygeneralinfodatabean.getPhoneNo());
                myClientBean.setPregnancyOutcome(beneficiarygeneralinfodatabean.getPregnancyOutcome());
                myClientBean.setPreviousPregnancyComplications(beneficiarygeneralinfodatabean.getPreviousComplications());
                myClientBean.setResporatoryRate(beneficiarygeneralinfodatabean.getRespirationRate());
                myClientBean.setRiskStatus(beneficiarygeneralinfodatabean.getRiskStatus());
                myClientBean.setPregnantWithin2YrsFlag(beneficiarygeneralinfodatabean.getPregnantWithin2YrsFlag());
                // Vaccinations arrive as an array and are stored as one comma-joined string. A
                // null array leaves the field unset.
                if (beneficiarygeneralinfodatabean.getVaccinations() != null) {
                    myClientBean.setVaccinations(UtilBean.arrayJoinToString(beneficiarygeneralinfodatabean.getVaccinations(), ","));
                }
                // villageId is overwritten only when present, whereas villageName is copied even
                // when null.
                if (beneficiarygeneralinfodatabean.getVillageId() != null) {
                    myClientBean.setVillageId(beneficiarygeneralinfodatabean.getVillageId());
                }

                myClientBean.setVillageName(beneficiarygeneralinfodatabean.getVillageName());
                // String.valueOf turns a present Boolean into "true" or "false". The null checks
                // keep these fields from holding the text "null".
                if (beneficiarygeneralinfodatabean.getIsNewBornChild() != null) {
                    myClientBean.setIsNewBornChild(String.valueOf(beneficiarygeneralinfodatabean.getIsNewBornChild()));
                }

                if (beneficiarygeneralinfodatabean.getIsPNCCompleted() != null) {
                    myClientBean.setIsPNCCompleted(String.valueOf(beneficiarygeneralinfodatabean.getIsPNCCompleted()));
                }

                if (beneficiarygeneralinfodatabean.getIsPregnant() != null) {
                    myClientBean.setIsPregnant(String.valueOf(beneficiarygeneralinfodatabean.getIsPregnant()));
                }

                if (beneficiarygeneralinfodatabean.getIsBirthRegistered() != null) {
                    myClientBean.setIsBirthRegistered(String.valueOf(beneficiarygeneralinfodatabean.getIsBirthRegistered()));
                }

                if (beneficiarygeneralinfodatabean.getIsANCSkipped() != null) {
                    myClientBean.setIsANCSkiped(String.valueOf(beneficiarygeneralinfodatabean.getIsANCSkipped()));
                }
                myClientBean.setDobDate(beneficiarygeneralinfodatabean.getDobDate());
                myClientBean.setJsyFormFlag(beneficiarygeneralinfodatabean.getJsyFormFlag());
                myClientBean.seteMamtaNumber(beneficiarygeneralinfodatabean.geteMamtaNumber());
                myClientBean.setAadhaarNumber(beneficiarygeneralinfodatabean.getAadhaarNumber());
                myClientBean.setOverAllHighRiskStatus(beneficiarygeneralinfodatabean.getOverAllHighRiskStatus());
                // Morbidity arrays go through UtilBean.arrayJoinToStringMorbidity with ":" even
                // when null, so the handling of null is left to that helper.
                myClientBean.setAllMorbidityList1(UtilBean.arrayJoinToStringMorbidity(beneficiarygeneralinfodatabean.getAllMorbidityList1(), ":"));
                myClientBean.setAllMorbidityList2(UtilBean.arrayJoinToStringMorbidity(beneficiarygeneralinfodatabean.getAllMorbidityList2(), ":"));
                myClientBean.setIsTT1Given(beneficiarygeneralinfodatabean.getIsTT1Given());
                myClientBean.setIsTT2Given(beneficiarygeneralinfodatabean.getIsTT2Given());
                myClientBean.setIsTTBoosterGiven(beneficiarygeneralinfodatabean.getIsTTBoosterGiven());
                myClientBean.setNoOfMamtaDivas(beneficiarygeneralinfodatabean.getNoOfMamtaDivas());
                myClientBean.setLastHbCount(beneficiarygeneralinfodatabean.getLastHbCount());
                myClientBean.setLastHbDate(beneficiarygeneralinfodatabean.getLastHbDate());
                myClientBean.setIsFhwGiven(beneficiarygeneralinfodatabean.isIsFhwGiven());

                myClientBean.setTt1GivenDate(beneficiarygeneralinfodatabean.getTt1GivenDate());
                myClientBean.setTtBoosterGivenDate(beneficiarygeneralinfodatabean.getTtBoosterGivenDate());
                myClientBean.setSepsisConditionString(beneficiarygeneralinfodatabean.getSepsisConditionString());
                myClientBean.setIsAtleastOnePNCOver(beneficiarygeneralinfodatabean.getIsAtleastOnePNCOver());
                myClientBeans.add(myClientBean);
            }
        }
        return myClientBeans;
    }

    /**
     * Converts last-ANC records to models. The server id is kept in idOfLastAnc and the local id
     * is left null. The target list is created only when there is input.
     */
    public List<LastANCBean> convertLastANCDataBeanToModel(List<LastANCBean> lastANCBeans, List<LastANCDatabean> lastANCDatabeans) {
        if (lastANCDatabeans != null && !lastANCDatabeans.isEmpty()) {
            if (lastANCBeans == null) {
                lastANCBeans = new ArrayList<>();
            }
            LastANCBean lastANCBean;
            for (LastANCDatabean lastANCDatabean : lastANCDatabeans) {
                lastANCBean = new LastANCBean();
                // Each Boolean flag in this method becomes a three-state string: "T" for true, "F"
                // for false and "NIL" when the server sent no value. A stored row can therefore
                // tell an unanswered flag apart from a false one.
                if (lastANCDatabean.getChiranjeeviFormFlag() != null) {
                    if (lastANCDatabean.getChiranjeeviFormFlag()) {
                        lastANCBean.setChiranjeeviFormFlag("T");
                    } else {
                        lastANCBean.setChiranjeeviFormFlag("F");
                    }
                } else {
                    lastANCBean.setChiranjeeviFormFlag("NIL");
                }
                if (lastANCDatabean.getClothFlag() != null) {
                    if (lastANCDatabean.getClothFlag()) {
                        lastANCBean.setClothFlag("T");
                    } else {
                        lastANCBean.setClothFlag("F");
                    }
                } else {
                    lastANCBean.setClothFlag("NIL");
                }
                lastANCBean.setDaiStatus(lastANCDatabean.getDaiStatus());
                lastANCBean.setDeliveryPackStatus(lastANCDatabean.getDeliveryPackStatus());
                // The delivery-plan value is stored as its toString text. When it is absent it
                // stays null instead of becoming "null".
                lastANCBean.setDeliveryPlanAt(lastANCDatabean.getDeliveryPlanAt() != null ? lastANCDatabean.getDeliveryPlanAt().toString() : null);
                lastANCBean.setDeliveryPlanPlace(lastANCDatabean.getDeliveryPlanPlace());
                if (lastANCDatabean.getEarlyBreastfeedingFlag() != null) {
                    if (lastANCDatabean.getEarlyBreastfeedingFlag()) {
                        lastANCBean.setEarlyBreastfeedingFlag("T");
                    } else {
                        lastANCBean.setEarlyBreastfeedingFlag("F");
                    }
                } else {
                    lastANCBean.setEarlyBreastfeedingFlag("NIL");
                }
                if (lastANCDatabean.getEmergencyCallFlag() != null) {
                    if (lastANCDatabean.getEmergencyCallFlag()) {
                        lastANCBean.setEmergencyCallFlag("T");
                    } else {
                        lastANCBean.setEmergencyCallFlag("F");
                    }
                } else {
                    lastANCBean.setEmergencyCallFlag("NIL");
                }
                lastANCBean.setEmergencyHospitalPlan(lastANCDatabean.getEmergencyHospitalPlan());
                lastANCBean.setId(null);
                lastANCBean.setIdOfLastAnc(lastANCDatabean.getId());
                if (lastANCDatabean.getIgsmyFormFlag() != null) {
                    if (lastANCDatabean.getIgsmyFormFlag()) {
                        lastANCBean.setIgsmyFormFlag("T");
                    } else {
                        lastANCBean.setIgsmyFormFlag("F");
                    }
                } else {
                    lastANCBean.setIgsmyFormFlag("NIL");
                }
                if (lastANCDatabean.getJsyFormFlag() != null) {
                    if (lastANCDatabean.getJsyFormFlag()) {
                        lastANCBean.setJsyFormFlag("T");
                    } else {
                        lastANCBean.setJsyFormFlag("F");
                    }
                } else {
                    lastANCBean.setJsyFormFlag("NIL");
                }
                if (lastANCDatabean.getKasturbaYojnaFormFlag() != null) {
                    if (lastANCDatabean.getKasturbaYojnaFormFlag()) {
                        lastANCBean.setKasturbaYojnaFormFlag("T");
                    } else {
                        lastANCBean.setKasturbaYojnaFormFlag("F");
                    }
                } else {
                    lastANCBean.setKasturbaYojnaFormFlag("NIL");
                }
                if (lastANCDatabean.getKmcFlag() != null) {
                    if (lastANCDatabean.getKmcFlag()) {
                        lastANCBean.setKmcFlag("T");
                    } else {
                        lastANCBean.setKmcFlag("F");
                    }
                } else {
                    lastANCBean.setKmcFlag("NIL");
                }
                if (lastANCDatabean.getMoneyArrangementFlag() != null) {
                    if (lastANCDatabean.getMoneyArrangementFlag()) {
                        lastANCBean.setMoneyArrangementFlag("T");
                    } else {
                        lastANCBean.setMoneyArrangementFlag("F");
                    }
                } else {
                    lastANCBean.setMoneyArrangementFlag("NIL");
                }
                if (lastANCDatabean.getNewbornBathingFlag() != null) {
                    if (lastANCDatabean.getNewbornBathingFlag()) {
                        lastANCBean.setNewbornBathingFlag("T");
                    } else {
                        lastANCBean.setNewbornBathingFlag("F");
                    }
                } else {
                    lastANCBean.setNewbornBathingFlag("NIL");
                }
                if (lastANCDatabean.getNewbornComplicationsFlag() != null) {
                    if (lastANCDatabean.getNewbornComplicationsFlag()) {
                        lastANCBean.setNewbornComplicationsFlag("T");
                    } else {
                        lastANCBean.setNewbornComplicationsFlag("F");
                    }
                } else {
                    lastANCBean.setNewbornComplicationsFlag("NIL");
                }
                if (lastANCDatabean.getPersonIdentificationFlag() != null) {
                    if (lastANCDatabean.getPersonIdentificationFlag()) {
                        lastANCBean.setPersonIdentificationFlag("T");
                    } else {
                        lastANCBean.setPersonIdentificationFlag("F");
                    }
                } else {
                    lastANCBean.setPersonIdentificationFlag("NIL");
                }
                if (lastANCDatabean.getPrelactealFeedsFlag() != null) {
                    if (lastANCDatabean.getPrelactealFeedsFlag()) {
                        lastANCBean.setPrelactealFeedsFlag("T");
                    } else {
                        lastANCBean.setPrelactealFeedsFlag("F");
                    }
                } else {
                    lastANCBean.setPrelactealFeedsFlag("NIL");
                }
                if (lastANCDatabean.getRoomFlag() != null) {
                    if (lastANCDatabean.getRoomFlag()) {
                        lastANCBean.setRoomFlag("T");
                    } else {
                        lastANCBean.setRoomFlag("F");
                    }
                } else {
                    lastANCBean.setRoomFlag("NIL");
                }
                if (lastANCDatabean.getRsbyCardFlag() != null) {
                    if (lastANCDatabean.getRsbyCardFlag()) {
                        lastANCBean.setRsbyCardFlag("T");
                    } else {
                        lastANCBean.setRsbyCardFlag("F");
                    }
                } else {
                    lastANCBean.setRsbyCardFlag("NIL");
                }
                // The tablet count is copied as is, without the three-state treatment the flags
                // receive.
                lastANCBean.setTotalIFATabletsTaken(lastANCDatabean.getTotalIFATabletTaken());
                if (lastANCDatabean.getWrappingFlag() != null) {
                    if (lastANCDatabean.getWrappingFlag()) {
                        lastANCBean.setWrappingFlag("T");
                    } else {
                        lastANCBean.setWrappingFlag("F");
                    }
                } else {
                    lastANCBean.setWrappingFlag("NIL");
                }
                lastANCBeans.add(lastANCBean);
            }
        }
        return lastANCBeans;
    }

    /**
     * Each migrated beneficiary becomes a ClientMigrationBean with null local and unique ids. The
     * server's migration id goes to idOfClientMigration, and the target list is created only when
     * there is input.
     */
    public List<ClientMigrationBean> convertMigratedBeneficiaryDatabeanToModel(List<MigratedBeneficiaryDataBean> migratedbeneficiarydatabeans, List<ClientMigrationBean> clientmigrationbeans) {
        if (migratedbeneficiarydatabeans != null && !migratedbeneficiarydatabeans.isEmpty()) {
            if (clientmigrationbeans == null) {
                clientmigrationbeans = new ArrayList<>();
            }
            ClientMigrationBean clientmigrationbean;
            for (MigratedBeneficiaryDataBean migratedbeneficiarydatabean : migratedbeneficiarydatabeans) {
                clientmigrationbean = new ClientMigrationBean();
                clientmigrationbean.setAddress(migratedbeneficiarydatabean.getAddress());
                clientmigrationbean.setAge(migratedbeneficiarydatabean.getAge());
                clientmigrationbean.setBeneficiaryId(migratedbeneficiarydatabean.getBeneficiaryId());
                clientmigrationbean.setBeneficiaryName(migratedbeneficiarydatabean.getBeneficiaryName());
                clientmigrationbean.setBeneficiaryType(migratedbeneficiarydatabean.getBeneficiaryType());
                clientmigrationbean.setBlock(migratedbeneficiarydatabean.getBlock());
                clientmigrationbean.setId(null);
                clientmigrationbean.setIdOfClientMigration(migratedbeneficiarydatabean.getMigrationId());
                clientmigrationbean.setMigratedFrom(migratedbeneficiarydatabean.getMigratedFrom());
                clientmigrationbean.setMigratedTo(migratedbeneficiarydatabean.getMigratedTo());
                clientmigrationbean.setPhoneNo(migratedbeneficiarydatabean.getPhoneNo());
                clientmigrationbean.setReportedDate(migratedbeneficiarydatabean.getReportedDate());
                clientmigrationbean.setUniqueId(null);
                clientmigrationbean.setVillage(migratedbeneficiarydatabean.getVillage());
                clientmigrationbeans.add(clientmigrationbean);
            }
        }
        return clientmigrationbeans;
    }

    /**
     * Copies the five death-detail fields of each record into a new model appended to the target
     * list. The list is created only when there is input.
     */
    public List<BeneficiaryDeathDetailBean> convertPersonDeathDetailDatabeanToModel(List<BeneficiaryDeathDetailBean> beneficiaryDeathDetailBeans, List<PersonDeathDetailMobDataBean> personDeathDetailMobDataBeans) {
        if (personDeathDetailMobDataBeans != null && !personDeathDetailMobDataBeans.isEmpty()) {
            if (beneficiaryDeathDetailBeans == null) {
                beneficiaryDeathDetailBeans = new ArrayList<>();
            }
            BeneficiaryDeathDetailBean beneficiaryDeathDetailBean;
            for (PersonDeathDetailMobDataBean personDeathDetailMobDataBean : personDeathDetailMobDataBeans) {
                beneficiaryDeathDetailBean = new BeneficiaryDeathDetailBean();
                beneficiaryDeathDetailBean.setBeneficiaryDeathId(personDeathDetailMobDataBean.getPersonDeathId());
                beneficiaryDeathDetailBean.setBeneficiaryId(personDeathDetailMobDataBean.getBeneficiaryId());
                beneficiaryDeathDetailBean.setBeneficiaryName(personDeathDetailMobDataBean.getBeneficiaryName());
                beneficiaryDeathDetailBean.setBeneficiaryType(personDeathDetailMobDataBean.getBeneficiaryType());
                beneficiaryDeathDetailBean.setIsMigrated(personDeathDetailMobDataBean.getIsMigrated());
                beneficiaryDeathDetailBeans.add(beneficiaryDeathDetailBean);
            }
        }
        return beneficiaryDeathDetailBeans;
    }

    /**
     * Builds LabelBean rows carrying key, text and language. Entries are appended, so calling
     * twice with the same target list stores each label twice.
     */
    public List<LabelBean> convertLabelDatabeanToLabelModel(List<LabelBean> labelBeans, List<LabelMobDataBean> labelMobDataBeans) {
        if (labelMobDataBeans != null && !labelMobDataBeans.isEmpty()) {
            if (labelBeans == null) {
                labelBeans = new ArrayList<>();
            }
            LabelBean labelbean;
            for (LabelMobDataBean labelMobDataBean : labelMobDataBeans) {
                labelbean = new LabelBean();
                labelbean.setLabelKey(labelMobDataBean.getKey());
                // Label text is trimmed before storage, so "  Yes " is stored as "Yes". A null
                // text leaves the value unset and never reaches trim.
                if (labelMobDataBean.getText() != null) {
                    labelbean.setLabelValue(labelMobDataBean.getText().trim());
                }
                labelbean.setLanguage(labelMobDataBean.getLanguage());
                labelBeans.add(labelbean);
            }
        }
        return labelBeans;
    }

    /**
     * Copies server field values into ListValueBean rows, and sets isDownloaded to null on each
     * new row.
     */
    public List<ListValueBean> convertFieldValueDatabeanToListValueBeans(List<ListValueBean> listValueBeans, List<FieldValueMobDataBean> fieldValueMobDataBeans) {
        if (fieldValueMobDataBeans != null && !fieldValueMobDataBeans.isEmpty()) {
            if (listValueBeans == null) {
                listValueBeans = new ArrayList<>();
            }
            ListValueBean listValueBean;
            for (FieldValueMobDataBean fieldValueMobDataBean : fieldValueMobDataBeans) {
                listValueBean = new ListValueBean();
                listValueBean.setField(fieldValueMobDataBean.getField());
                listValueBean.setFieldType(fieldValueMobDataBean.getFieldType());
                listValueBean.setFormCode(fieldValueMobDataBean.getFormCode());
                listValueBean.setIdOfValue(fieldValueMobDataBean.getIdOfValue());
                listValueBean.setIsDownloaded(null);
                listValueBean.setValue(fieldValueMobDataBean.getValue());
                listValueBeans.add(listValueBean);
            }
        }
        return listValueBeans;
    }

    /**
     * Builds the ERT client list from the server data pool, one MyClientERTBean with a null local
     * id per beneficiary. The target list is created only when there is input.
     */
    public List<MyClientERTBean> convertERTDataPoolToMyClientErtBean(List<MyClientERTBean> myclientertbeans, List<ERTBeneficiaryInfoDatabean> beneficiaryinfodatabeans) {
        if (beneficiaryinfodatabeans != null && !beneficiaryinfodatabeans.isEmpty()) {
            if (myclientertbeans == null) {
                myclientertbeans = new ArrayList<>();
            }
            MyClientERTBean myclientertbean;
            for (ERTBeneficiaryInfoDatabean beneficiaryinfodatabean : beneficiaryinfodatabeans) {
                myclientertbean = new MyClientERTBean();
                myclientertbean.setActualId(beneficiaryinfodatabean.getBeneficiaryId());
                myclientertbean.setAge(beneficiaryinfodatabean.getAge());
                myclientertbean.setAshaId(beneficiaryinfodatabean.getAshaId());
                myclientertbean.setAshaName(beneficiaryinfodatabean.getAshaName());
                myclientertbean.setAshaPhNo(beneficiaryinfodatabean.getAshaPhoneNo());
                myclientertbean.setAshasDiagnosisWith(beneficiaryinfodatabean.getLastDiagnosisWith());
                myclientertbean.setBabyCriedStatus(beneficiaryinfodatabean.getBabyCriedStatus());
                myclientertbean.setBeneficiaryAddress(beneficiaryinfodatabean.getBeneficiaryAddress());
                myclientertbean.setBeneficiaryName(beneficiaryinfodatabean.getBeneficiaryName());
                myclientertbean.setClientIs(beneficiaryinfodatabean.getClientIs());
                myclientertbean.setClientRegType(beneficiaryinfodatabean.getRegistrationType());
                myclientertbean.setCurrentGravida(beneficiaryinfodatabean.getCurrentGravida());
                myclientertbean.setCurrentVillageId(beneficiaryinfodatabean.getCurrentVillageId());
                myclientertbean.setCurrentVillageName(beneficiaryinfodatabean.getCurrentVillageName());
                myclientertbean.setDischargeOn(beneficiaryinfodatabean.getDischargedOn());
                myclientertbean.setDisgnosisOn(beneficiaryinfodatabean.getDiagnosisDate());
                myclientertbean.setEDDOrPODate(beneficiaryinfodatabean.getPODorEDDdate());
                myclientertbean.setGender(beneficiaryinfodatabean.getGender());
                myclientertbean.setId(null);
                myclientertbean.setIfaTabletsGiven(beneficiaryinfodatabean.getIfaTablets());
                myclientertbean.setIsANCSkipped(beneficiaryinfodatabean.getIsANCSkipped());
                myclientertbean.setIsActive(beneficiaryinfodatabean.getIsActive());
                // These flags are turned into text through String.valueOf without a null check. A
                // null Boolean from the getter would be stored as the four-letter string "null"
                // instead of being left unset, unlike the general client conversion.
                myclientertbean.setIsAliveFlag(String.valueOf(beneficiaryinfodatabean.getIsAlive()));
                myclientertbean.setIsDeathReported(beneficiaryinfodatabean.getIsDeathReported());
                myclientertbean.setIsNewBornFlag(String.valueOf(beneficiaryinfodatabean.getIsNewBorn()));
                myclientertbean.setIsPNCCompleted(String.valueOf(beneficiaryinfodatabean.getIsPNCCompleted()));
                myclientertbean.setIsPregnantFlag(String.valueOf(beneficiaryinfodatabean.getIsPregnant()));
                myclientertbean.setLMPDate(beneficiaryinfodatabean.getLmpDate());
                myclientertbean.setLastKnownWeightOfChild(beneficiaryinfodatabean.getLastKnownWeightOfChild());
                myclientertbean.setMaritalStatus(beneficiaryinfodatabean.getMaritalStatus());
                myclientertbean.setParentId(beneficiaryinfodatabean.getParentId());
                myclientertbean.setPhNoBeneficiary(beneficiaryinfodatabean.getBeneficiaryPhoneNo());
                myclientertbean.setPreviousComplications(beneficiaryinfodatabean.getPreviousComplications());
                // Referral is stored as "Yes" or "No" rather than the T/F style used elsewhere. A
                // null value leaves the field unset.
                if (beneficiaryinfodatabean.getIsReferralDone() != null) {
                    if (beneficiaryinfodatabean.getIsReferralDone()) {
                        myclientertbean.setReferalDone("Yes");
                    } else {
                        myclientertbean.setReferalDone("No");
                    }
                }
                // Remaining vaccinations are comma-joined like the general client list. A null
                // array leaves the field unset.
                if (beneficiaryinfodatabean.getRemainingVaccinations() != null) {
                    myclientertbean.setRemainingVaccinations(UtilBean.arrayJoinToString(beneficiaryinfodatabean.getRemainingVaccinations(), ","));
                }
                myclientertbean.setRespirationRate(beneficiaryinfodatabean.getRespirationRate());
                myclientertbean.setDobDate(beneficiaryinfodatabean.getDobDate());
                myclientertbean.setJsyFormFlag(beneficiaryinfodatabean.getJsyFormFlag());
                myclientertbean.seteMamtaNumber(beneficiaryinfodatabean.geteMamtaNumber());
                myclientertbean.setOverAllHighRiskStatus(beneficiaryinfodatabean.isOverAllHighRiskStatus());
                myclientertbean.setAllMorbidityList1(UtilBean.arrayJoinToStringMorbidity(beneficiaryinfodatabean.getAllMorbidityList1(), ":"));
                myclientertbean.setAllMorbidityList2(UtilBean.arrayJoinToStringMorbidity(beneficiaryinfodatabean.getAllMorbidityList2(), ":"));
                myclientertbean.setIsTT1Given(beneficiaryinfodatabean.isIsTT1Given());
                myclientertbean.setIsTT2Given(beneficiaryinfodatabean.isIsTT2Given());
                myclientertbean.setNoOfMamtaDivas(beneficiaryinfodatabean.getNoOfMamtaDivas());
                myclientertbean.setLastHbCount(beneficiaryinfodatabean.getLastHbCount());
                myclientertbean.setLastHbDate(beneficiaryinfodatabean.getLastHbDate());
                myclientertbean.setIsFhwGiven(beneficiaryinfodatabean.isIsFhwGiven());
                myclientertbean.setSepsisConditionString(beneficiaryinfodatabean.getSepsisConditionString());
                myclientertbeans.add(myclientertbean);
            }
        }
        return myclientertbeans;
    }

    /**
     * Copies one incentive summary into the given model, creating it when it is null. With a null
     * source nothing is created, and the passed bean, possibly null, is returned as is. An
     * existing bean is updated in place.
     */
    public IncentivePaymentBean convertIncentivePaymentDatabeanToModel(IncentivePaymentBean incentivePaymentBean, PreIncentivePaymentMobDatabean preIncentivePaymentMobDatabean) {
        if (preIncentivePaymentMobDatabean != null) {
            if (incentivePaymentBean == null) {
                incentivePaymentBean = new IncentivePaymentBean();
            }
            incentivePaymentBean.setCldEarnAmt(preIncentivePaymentMobDatabean.getCldEarnAmt());
            incentivePaymentBean.setIdOfIncentivePayment(preIncentivePaymentMobDatabean.getId());
            incentivePaymentBean.setLoginRate(preIncentivePaymentMobDatabean.getLoginRate());
            incentivePaymentBean.setOntimeTaskCompletionGrade(preIncentivePaymentMobDatabean.getOntTaskCmplRateGrade());
            incentivePaymentBean.setOntimeTaskCompletionRate(preIncentivePaymentMobDatabean.getOntTaskCmplRate());
            incentivePaymentBean.setTaskCompletionGrade(preIncentivePaymentMobDatabean.getTaskCmplRateGrade());
            incentivePaymentBean.setTaskCompletionRate(preIncentivePaymentMobDatabean.getTaskCmplRate());
            incentivePaymentBean.setTotalEarnAmt(preIncentivePaymentMobDatabean.getTtlEarnAmt());
        }
        return incentivePaymentBean;
    }

    /**
     * Inventory rows get a null local id plus the server's inventory id and name. The target list
     * is created only when there is input.
     */
    public List<InventoryBean> convertInventoryDataBeanToModel(List<InventoryBean> inventoryBeans, List<InventoryMobDataBean> inventoryDataBeans) {
        if (inventoryDataBeans != null && !inventoryDataBeans.isEmpty()) {
            if (inventoryBeans == null) {
                inventoryBeans = new ArrayList<>();
            }
            InventoryBean inventorybean;
            for (InventoryMobDataBean inventoryDataBean : inventoryDataBeans) {
                inventorybean = new InventoryBean();
                inventorybean.setId(null);
                inventorybean.setInventoryId(inventoryDataBean.getInventoryId());
                inventorybean.setInventoryName(inventoryDataBean.getInventoryName());
                inventoryBeans.add(inventorybean);
            }
        }
        return inventoryBeans;
    }

    /**
     * First step of the form pipeline: flattens each component tag into a QuestionBean, turning
     * "T" strings into Booleans and packing validations and formulas into ":"-joined strings.
     * Options are not stored here; convertComponentDataBeanToAnswerBeanModel emits them. The given
     * entity is written on every question.
     */
    public List<QuestionBean> convertComponentDataBeanToQuestionBeanModel(List<QuestionBean> questionBeans, List<ComponentTagBean> componenttagbeans, String entity) {
        if (componenttagbeans != null && !componenttagbeans.isEmpty()) {
            if (questionBeans == null) {
                questionBeans = new ArrayList<>();
            }
            QuestionBean questionbean;
            for (ComponentTagBean componenttagbean : componenttagbeans) {
                questionbean = new QuestionBean();
                questionbean.setQueId(componenttagbean.getId());
                questionbean.setTitle(componenttagbean.getTitle());
                questionbean.setSubtitle(componenttagbean.getSubtitle());
                questionbean.setInstruction(componenttagbean.getInstruction());
                questionbean.setQuestion(componenttagbean.getQuestion());
                questionbean.setType(componenttagbean.getType());
                // Only "T", in any case, marks a question mandatory; null, "F" or any other text
                // means optional.
                if (componenttagbean.getIsmandatory() != null && componenttagbean.getIsmandatory().equalsIgnoreCase("T")) {
                    questionbean.setIsmandatory(Boolean.TRUE);
                } else {
                    questionbean.setIsmandatory(Boolean.FALSE);
                }
                questionbean.setMandatorymessage(componenttagbean.getMandatorymessage());
                questionbean.setLength(componenttagbean.getLength());
                //Validatetag list
                if (componenttagbean.getValidations() != null && !componenttagbean.getValidations().isEmpty()) {
                    // Messages and methods are joined in parallel with ":", so index i in one
                    // string matches index i in the other. For methods m1 and m2 the result is
                    // "m1:m2". The form builder later splits on ":", so a colon inside a message
                    // or method would shift that pairing.
                    StringBuilder validationMessages = new StringBuilder();
                    StringBuilder validationMethods = new StringBuilder();
                    boolean isFirst = true;
                    for (ValidationTagBean validatetag : componenttagbean.getValidations()) {
                        if (isFirst) {
                            validationMessages.append(validatetag.getMessage());
                            validationMethods.append(validatetag.getMethod());
                            isFirst = false;
                        } else {
                            validationMessages.append(":").append(validatetag.getMessage());
                            validationMethods.append(":").append(validatetag.getMethod());
                        }
                    }
                    questionbean.setValidationmessage(validationMessages.toString());
                    questionbean.setValidationmethod(validationMethods.toString());
                } else {
                    questionbean.setValidationmessage(null);
                    questionbean.setValidationmethod(null);
                }
                //FormulaTag List
                if (componenttagbean.getFormulas() != null && !componenttagbean.getFormulas().isEmpty()) {
                    // Formula values are joined the same way, so two formulas f1 and f2 become
                    // "f1:f2". convertQuestionBeansToQueFormBeans splits them back into
                    // FormulaTagBeans.
                    StringBuilder formulaValues = new StringBuilder();
                    boolean isFirst = true;
                    for (FormulaTagBean formulagbean : componenttagbean.getFormulas()) {
                        if (isFirst) {
                            formulaValues.append(formulagbean.getFormulavalue());
                            isFirst = false;
                        } else {
                            formulaValues.append(":").append(formulagbean.getFormulavalue());
                        }
                    }
                    questionbean.setFormulass(formulaValues.toString());
                } else {
                    questionbean.setFormulass(null);
                }
                questionbean.setDatamap(componenttagbean.getDatamap());
                //Options are converted separately into AnswerBeans
                if (componenttagbean.getOptions() != null && !componenttagbean.getOptions().isEmpty()) {
                }
                // An empty next string means no explicit next question and is stored as 0, which
                // the form builder treats as no next. Any other value must be non-null and parse
                // as an integer, or the conversion throws.
                String next = componenttagbean.getNext();
                if (!next.equalsIgnoreCase("")) {
                    questionbean.setNext(Integer.parseInt(componenttagbean.getNext()));
                } else {
                    questionbean.setNext(0);
                }
                questionbean.setSubform(componenttagbean.getSubform());
                questionbean.setRelatedpropertyname(componenttagbean.getRelatedpropertyname());
                // Hidden follows the same rule as mandatory: only "T" counts.
                if (componenttagbean.getIshidden() != null && componenttagbean.getIshidden().equalsIgnoreCase("T")) {
                    questionbean.setIshidden(Boolean.TRUE);
                } else {
                    questionbean.setIshidden(Boolean.FALSE);
                }
                questionbean.setEvent(componenttagbean.getEvent());
                //set binding 
                if (componenttagbean.getBinding() != null && componenttagbean.getBinding().trim().length() > 0 && !componenttagbean.getBinding().trim().equalsIgnoreCase("null")) {
                    // A binding keeps only its part before the first ".", so "mother.age" is
                    // stored as "mother". A blank binding or the text "null" falls back to the
                    // question id, so id 42 gives "42". The dotted case is cut from the untrimmed
                    // text, so leading spaces survive there.
                    if (componenttagbean.getBinding().contains(".")) {
                        questionbean.setBinding(componenttagbean.getBinding().substring(0, componenttagbean.getBinding().indexOf(".")));
                    } else {
                        questionbean.setBinding(componenttagbean.getBinding().trim());
                    }
                } else {
                    questionbean.setBinding(String.valueOf(componenttagbean.getId()));//Set Default id  
                }
                // A null page becomes 0, which the form builder later replaces with the question's
                // own id. A non-numeric page throws NumberFormatException.
                if (componenttagbean.getPage() != null) {
                    questionbean.setPage(Integer.parseInt(componenttagbean.getPage()));
                } else {
                    questionbean.setPage(0);
                }
                questionbean.setEntity(entity);
                questionbean.setHint(componenttagbean.getHint());
                questionbean.setHelpvideofield(componenttagbean.getHelpvideofield());

                questionBeans.add(questionbean);
            }
        }
        return questionBeans;
    }

    /**
     * Second step of the form pipeline: emits one AnswerBean per option of every component, linked
     * back to the component's id through queId. Components without options add nothing. The entity
     * is written on every row, as with the questions.
     */
    public List<AnswerBean> convertComponentDataBeanToAnswerBeanModel(List<AnswerBean> AnswerBeans, List<ComponentTagBean> componenttagbeans, String entity) {

        if (componenttagbeans != null && !componenttagbeans.isEmpty()) {
            if (AnswerBeans == null) {
                AnswerBeans = new ArrayList<>();
            }
            AnswerBean answerBean;
            for (ComponentTagBean componentTagBean : componenttagbeans) {
                if (componentTagBean.getOptions() != null && !componentTagBean.getOptions().isEmpty()) {
                    for (OptionTagBean optionTagBean : componentTagBean.getOptions()) {
                        answerBean = new AnswerBean();
                        answerBean.setKey(optionTagBean.getKey());
                        // An empty next string on an option becomes 0, the same no-next marker
                        // used for questions. Any other value must parse as an integer.
                        if (!optionTagBean.getNext().equalsIgnoreCase("")) {
                            answerBean.setNext(Integer.parseInt(optionTagBean.getNext()));
                        } else {
                            answerBean.setNext(0);
                        }
                        answerBean.setQueId(componentTagBean.getId());
                        answerBean.setRelatedpropertyname(optionTagBean.getRelatedpropertyname());
                        answerBean.setSubform(optionTagBean.getSubform());
                        answerBean.setValue(optionTagBean.getValue());
                        answerBean.setEntity(entity);
                        AnswerBeans.add(answerBean);
                    }
                }
            }
        }
        return AnswerBeans;
    }

    /**
     * Rebuilds the in-memory form from stored questions and answers. Each non-empty call replaces
     * SharedStructureData.mapIndexQuestion and mapIndexPage with new maps, regroups answers as
     * options under their question id, turns each question into a QueFormBean, indexes it by id
     * and adds it to one PageFormBean per page. Lookup lists for location and PHC datamaps are
     * loaded through SharedStructureData.sewaService into mapDataMapLabelBean, which is added to
     * but never cleared here. Null or empty questions change nothing.
     */
    public void convertQuestionBeansToQueFormBeans(List<QuestionBean> questionBeans, List<AnswerBean> answerBeans) {
        if (questionBeans != null && !questionBeans.isEmpty()) {
            // Both maps are replaced before anything is added, so questions from an earlier form
            // are not carried over. Code still holding the old map objects keeps their old
            // content.
            SharedStructureData.mapIndexQuestion = new HashMap<>();
            SharedStructureData.mapIndexPage = new HashMap<>();
            Map<Integer, List<OptionTagBean>> mapQueToOptions = new HashMap<>();
            // Answers are grouped first so each question can pick up its whole option list with
            // one lookup. An answer next of 0 means no next question and leaves the option's next
            // unset, while next 7 is kept as "7".
            if (answerBeans != null && !answerBeans.isEmpty()) {
                for (AnswerBean answerbean : answerBeans) {
                    OptionTagBean optionTagBean = new OptionTagBean();
                    optionTagBean.setKey(answerbean.getKey());
                    String nextStr = String.valueOf(answerbean.getNext());
                    if (nextStr != null && !nextStr.equalsIgnoreCase("0")) {
                        optionTagBean.setNext(nextStr);
                    }
                    optionTagBean.setRelatedpropertyname(answerbean.getRelatedpropertyname());
                    optionTagBean.setSubform(answerbean.getSubform());
                    optionTagBean.setValue(answerbean.getValue());
                    // A list per question id is created the first time that id is seen, and
                    // options keep their order within the answer list.
                    if (mapQueToOptions.get(answerbean.getQueId()) == null) {
                        mapQueToOptions.put(answerbean.getQueId(), new ArrayList<OptionTagBean>());
                    }
                    mapQueToOptions.get(answerbean.getQueId()).add(optionTagBean);
                }
            }
            QueFormBean queFormBean;
            for (QuestionBean questionbean : questionBeans) {
                queFormBean = new QueFormBean();
                //setBinding
                if (questionbean.getBinding() != null && questionbean.getBinding().trim().length() > 0 && !questionbean.getBinding().trim().equalsIgnoreCase("null")) {
                    // The binding is derived again with the same rules as in
                    // convertComponentDataBeanToQuestionBeanModel, but from the trimmed text: "
                    // a.b" gives "a", and a blank binding or "null" gives the question id.
                    if (questionbean.getBinding().contains(".")) {
                        queFormBean.setBinding(UtilBean.split(questionbean.getBinding().trim(), ".")[0]);
                    } else {
                        queFormBean.setBinding(questionbean.getBinding().trim());
                    }
                } else {
                    queFormBean.setBinding(String.valueOf(questionbean.getQueId()));//Set Default id 
                }
                queFormBean.setDatamap(questionbean.getDatamap());
                queFormBean.setEvent(questionbean.getEvent());
                queFormBean.setHint(questionbean.getHint());
                queFormBean.setHelpvideofield(questionbean.getHelpvideofield());
                // The ":"-joined formula string is split back into one FormulaTagBean per value. A
                // null or empty string leaves formulas unset.
                if (questionbean.getFormulass() != null && questionbean.getFormulass().length() > 0) {
                    String[] formulas = UtilBean.split(questionbean.getFormulass(), ":");
                    List<FormulaTagBean> formulaTagBeans = new ArrayList<>();
                    for (String str : formulas) {
                        FormulaTagBean formulaTagBean = new FormulaTagBean();
                        formulaTagBean.setFormulavalue(str);
                        formulaTagBeans.add(formulaTagBean);
                    }
                    queFormBean.setFormulas(formulaTagBeans);
                }
                queFormBean.setId(questionbean.getQueId());
                queFormBean.setInstruction(questionbean.getInstruction());
                // Booleans go back to "T"/"F" strings, with null counted as "F".
                if (questionbean.getIshidden() != null && questionbean.getIshidden()) {
                    queFormBean.setIshidden("T");
                } else {
                    queFormBean.setIshidden("F");
                }
                if (questionbean.getIsmandatory() != null && questionbean.getIsmandatory()) {
                    queFormBean.setIsmandatory("T");
                } else {
                    queFormBean.setIsmandatory("F");
                }

                queFormBean.setLength(questionbean.getLength());
                queFormBean.setMandatorymessage(questionbean.getMandatorymessage());
                // Next 0 marks the question as having no next: isNextNull becomes true and next
                // stays unset. Next 12 sets next to "12" and isNextNull to false.
                String nextStr1 = String.valueOf(questionbean.getNext());
                if ((nextStr1 != null) && (!nextStr1.equalsIgnoreCase("0"))) {
                    queFormBean.setNext(nextStr1);
                    queFormBean.setIsNextNull(false);
                } else {
                    queFormBean.setIsNextNull(true);
                }
                // A question with no answers gets a null options list, not an empty one.
                queFormBean.setOptions(mapQueToOptions.get(questionbean.getQueId()));
                // Page 0 places the question on a page numbered by its own id: question 17 with
                // page 0 lands on page "17", while page 3 stays "3".
                String pageStr = String.valueOf(questionbean.getPage());
                if (pageStr != null && pageStr.trim().length() > 0 && !pageStr.equalsIgnoreCase("0")) {
                    queFormBean.setPage(pageStr);
                } else {
                    queFormBean.setPage(String.valueOf(queFormBean.getId()));//Set Default id;
                }
                queFormBean.setQuestion(questionbean.getQuestion());
                queFormBean.setRelatedpropertyname(questionbean.getRelatedpropertyname());

                queFormBean.setSubform(questionbean.getSubform());
                queFormBean.setSubtitle(questionbean.getSubtitle());
                queFormBean.setTitle(questionbean.getTitle());
                queFormBean.setType(questionbean.getType());

                // Validation methods and messages are split on ":" and paired by index, so the
                // i-th message belongs to the i-th method. With no message string the methods are
                // kept without messages.
                if (questionbean.getValidationmethod() != null && questionbean.getValidationmethod().length() > 0) {
                    String[] validationmethodarr = UtilBean.split(questionbean.getValidationmethod(), ":");
                    String strValidationmsg = questionbean.getValidationmessage();
                    String[] validationmessagearr = null;
                    if (strValidationmsg != null) {
                        validationmessagearr = UtilBean.split(strValidationmsg, ":");
                    }
                    List<ValidationTagBean> validationTagBeans = new ArrayList<>();
                    for (int i = 0; i < validationmethodarr.length; i++) {
                        ValidationTagBean validationTagBean = new ValidationTagBean();
                        validationTagBean.setMethod(validationmethodarr[i]);
                        if (validationmessagearr != null && validationmessagearr.length > 0) {
                            validationTagBean.setMessage(validationmessagearr[i]);
                        }
                        validationTagBeans.add(validationTagBean);
                    }
                    queFormBean.setValidations(validationTagBeans);
                }
                //putDataInQueform
                if (queFormBean.getId() != 0) {
                    // Only non-zero ids are indexed. A question with id 0 is still placed on its
                    // page but cannot be found through mapIndexQuestion; the skip is only printed
                    // to standard output.
                    SharedStructureData.mapIndexQuestion.put(queFormBean.getId(), queFormBean);
                } else {
                    System.out.println("^^^^^^^^^^^^^^^^ Question is not stored in map ^^^^^^^^^^^ no : " + queFormBean.getQuestion());
                }
                //set question to the page             
                try {
                    // Pages are created the first time their number is seen. Any failure here,
                    // such as page text that is not a number, is caught and printed so the
                    // remaining questions are still processed. When addQuestion returns false the
                    // question is not on the page, and this is also only printed.
                    int indexofPage = Integer.parseInt(queFormBean.getPage().trim());
                    PageFormBean pageFormBean = SharedStructureData.mapIndexPage.get(indexofPage);
                    if (pageFormBean == null) {
                        pageFormBean = new PageFormBean(indexofPage);
                        SharedStructureData.mapIndexPage.put(indexofPage, pageFormBean);
                    }
                    boolean isAdded = pageFormBean.addQuestion(queFormBean);
                    if (isAdded) {
                        System.out.println("question no : " + queFormBean.getId() + "  next is " + queFormBean.getNext() + "  added into pane No : " + indexofPage);
                    } else {
                        System.out.println("^^^^^ Question " + queFormBean.getQuestion() + " is not added in page :^^^^^^^^^^^ " + indexofPage);
                    }
                } catch (Exception e) {
                    System.out.println("Question  : " + queFormBean.getQuestion() + "  is Not added into page ..........");
                    e.printStackTrace();
                }
                // A datamap listed in SewaConstants.getLocationLevel() pulls every location of the
                // mapped level and publishes them as id/value pairs under that datamap key in
                // mapDataMapLabelBean, replacing any earlier list for the key. A null result from
                // the service leaves the old entry in place.
                if (questionbean.getDatamap() != null && SewaConstants.getLocationLevel().containsKey(questionbean.getDatamap())) {
                    String datamap = questionbean.getDatamap();
                    Integer levelStr = SewaConstants.getLocationLevel().get(datamap);
                    List<LocationBean> locationBeans = SharedStructureData.sewaService.retrieveLocationByLevel(levelStr);
                    if (locationBeans != null) {
                        List<FieldValueMobDataBean> fieldValueBeans = new ArrayList<>();
                        for (LocationBean locationBean : locationBeans) {
                            FieldValueMobDataBean fieldValueBean = new FieldValueMobDataBean();
                            fieldValueBean.setIdOfValue(locationBean.getActualID());
                            fieldValueBean.setValue(locationBean.getName());
                            fieldValueBeans.add(fieldValueBean);
                        }
                        SharedStructureData.mapDataMapLabelBean.put(datamap, fieldValueBeans);
                    }
                }

                // The "phcName" datamap, in any case, lists the setu locations with parent 0.
                // Those include the rows that
                // convertSetuUserInfoLocationDetailstoSetuLocationModel creates from PHC names.
                // They are stored under the question's own datamap spelling.
                if (questionbean.getDatamap() != null && questionbean.getDatamap().equalsIgnoreCase("phcName")) {
                    List<SetuLocationBean> setuLocationBeans = SharedStructureData.sewaService.retrieveSetuLocationByParent(0);
                    if (setuLocationBeans != null) {
                        List<FieldValueMobDataBean> fieldValueBeans = new ArrayList<>();
                        for (SetuLocationBean setuLocationBean : setuLocationBeans) {
                            FieldValueMobDataBean fieldValueBean = new FieldValueMobDataBean();
                            fieldValueBean.setIdOfValue(setuLocationBean.getActualID());
                            fieldValueBean.setValue(setuLocationBean.getName());
                            fieldValueBeans.add(fieldValueBean);
                        }
                        SharedStructureData.mapDataMapLabelBean.put(questionbean.getDatamap(), fieldValueBeans);
                    }
                }
            }
        }
    }

    /**
     * When labels exist, the target argument is replaced by a new list rather than appended to.
     * With null or empty input the argument comes back unchanged.
     */
    public List<LabelDataBean> convertLabelBeanToLabelDataBean(List<LabelBean> labelBeans, List<LabelDataBean> labelDataBeans) {
        if (labelBeans != null && !labelBeans.isEmpty()) {
            labelDataBeans = new ArrayList<>();
            LabelDataBean labelDataBean;
            for (LabelBean labelBean : labelBeans) {
                labelDataBean = new LabelDataBean();
                labelDataBean.setLabelKey(labelBean.getLabelKey());
                labelDataBean.setLabelValue(labelBean.getLabelValue());
                labelDataBean.setLanguage(labelBean.getLanguage());
                labelDataBeans.add(labelDataBean);
            }
        }
        return labelDataBeans;
    }

    /**
     * Returns a new list on every call, empty for null or empty input; the first argument does not
     * take part in the result. A null entry in the input adds a null element, since the single-row
     * converter returns null for it.
     */
    public List<FieldValueMobDataBean> convertListValueBeansToFieldValueDataBean(List<FieldValueMobDataBean> fieldValueBeans, List<ListValueBean> listValueBeans) {
        List<FieldValueMobDataBean> fieldValueBeans1 = new ArrayList<>();
        if (listValueBeans != null && !listValueBeans.isEmpty()) {
            FieldValueMobDataBean fieldValueBean;
            for (ListValueBean listValueBean : listValueBeans) {
                fieldValueBean = convertListValueBeansToFieldValueDataBean(listValueBean);
                fieldValueBeans1.add(fieldValueBean);
            }
        }
        return fieldValueBeans1;
    }

    /**
     * Single-row conversion used by the list method above; returns null for null input.
     * lastUpdateOfFieldValue is set to Long.MIN_VALUE, the smallest long.
     */
    public FieldValueMobDataBean convertListValueBeansToFieldValueDataBean(ListValueBean listValueBean) {
        if (listValueBean != null) {
            FieldValueMobDataBean fieldValueMobDataBean = new FieldValueMobDataBean();
            fieldValueMobDataBean.setField(listValueBean.getField());
            fieldValueMobDataBean.setFieldType(listValueBean.getFieldType());
            fieldValueMobDataBean.setFormCode(listValueBean.getFormCode());
            fieldValueMobDataBean.setIdOfValue(listValueBean.getIdOfValue());
            fieldValueMobDataBean.setLastUpdateOfFieldValue(Long.MIN_VALUE);
            fieldValueMobDataBean.setValue(listValueBean.getValue());
            return fieldValueMobDataBean;
        }
        return null;
    }

    /**
     * Returns a new list of inventory id/name models, or null, not an empty list, when the input
     * is null or empty.
     */
    public List<InventoryBean> convertInventoryMobDataBeanListToInventoryBeanModelList(List<InventoryMobDataBean> inventoryMobDataBeans) {
        if (inventoryMobDataBeans != null && !inventoryMobDataBeans.isEmpty()) {
            ArrayList<InventoryBean> inventoryBeans = new ArrayList<>();
            InventoryBean inventoryBean;
            for (InventoryMobDataBean inventoryDatabean : inventoryMobDataBeans) {
                inventoryBean = new InventoryBean();
                inventoryBean.setInventoryId(inventoryDatabean.getInventoryId());
                inventoryBean.setInventoryName(inventoryDatabean.getInventoryName());
                inventoryBeans.add(inventoryBean);
            }
            return inventoryBeans;
        }
        return null;
    }

    /**
     * Builds setu client models from the server pool into a new list. Null or empty input returns
     * null, so callers must check for null.
     */
    public List<MyClientSetuBean> convertSetuDataPoolToMyClientSetuBean(List<SetuMobDatabean> setuMobDatabeans) {
        if (setuMobDatabeans != null && !setuMobDatabeans.isEmpty()) {
            List<MyClientSetuBean> MySetuClientBeans = new ArrayList<>();
            MyClientSetuBean myClientSetuBean;
            for (SetuMobDatabean setuMobDatabean : setuMobDatabeans) {
                myClientSetuBean = new MyClientSetuBean();
                myClientSetuBean.setAddress(setuMobDatabean.getAddress());
                myClientSetuBean.setAge(setuMobDatabean.getAge());
                myClientSetuBean.setBeneficiaryId(setuMobDatabean.getBeneficiaryId());
                myClientSetuBean.setBeneficiaryName(setuMobDatabean.getBeneficiaryName());
                myClientSetuBean.setClientIs(setuMobDatabean.getClientIs());
                myClientSetuBean.setDateOfLastVisit(setuMobDatabean.getDateOfLastVisit());
                myClientSetuBean.setGender(setuMobDatabean.getGender());
                myClientSetuBean.setIsPregnant(setuMobDatabean.getIsPregnant());
                myClientSetuBean.setLmpDate(setuMobDatabean.getLmpDate());
                myClientSetuBean.setMaritalStatus(setuMobDatabean.getMaritalStatus());
                myClientSetuBean.setPODorEDDdate(setuMobDatabean.getPODorEDDdate());
                myClientSetuBean.setPOP(setuMobDatabean.getPOP());
                myClientSetuBean.setParentId(setuMobDatabean.getParentId());
                myClientSetuBean.setPhoneNo(setuMobDatabean.getPhoneNo());
                myClientSetuBean.setPregnancyOutcome(setuMobDatabean.getPregnancyOutcome());
                myClientSetuBean.setTypeOfLastVisit(setuMobDatabean.getTypeOfLastVisit());
                myClientSetuBean.setVillageId(setuMobDatabean.getVillageId());
                myClientSetuBean.setVillageName(setuMobDatabean.getVillageName());
                myClientSetuBean.setDobDate(setuMobDatabean.getDobDate());
                myClientSetuBean.setIsAliveFlag(setuMobDatabean.isIsAliveFlag());
                myClientSetuBean.setIsActive(setuMobDatabean.getIsActive());
                MySetuClientBeans.add(myClientSetuBean);
            }
            return MySetuClientBeans;
        }
        return null;
    }

    /**
     * Maps FHW client records into MyClientSetuBean models in a new list, returning null for null
     * or empty input. Field names differ between the two beans: phBeneficiary goes to phoneNo,
     * deliveryPlace to POP and pregnancyType to pregnancyOutcome.
     */
    public List<MyClientSetuBean> convertClientDetailBeanToModel(List<FHWMobDataBean> fhwPncMobDataBeans) {
        if (fhwPncMobDataBeans != null && !fhwPncMobDataBeans.isEmpty()) {
            List<MyClientSetuBean> ClientBeans = new ArrayList<>();
            MyClientSetuBean myClientBean;
            for (FHWMobDataBean fhwMobDataBean : fhwPncMobDataBeans) {
                myClientBean = new MyClientSetuBean();
                myClientBean.setBeneficiaryId(fhwMobDataBean.getBeneficiaryId());
                myClientBean.setBeneficiaryName(fhwMobDataBean.getBeneficiaryName());
                myClientBean.setClientIs(fhwMobDataBean.getClientIs());
                myClientBean.setGender(fhwMobDataBean.getGender());
                myClientBean.setParentId(fhwMobDataBean.getParentId());
                myClientBean.setPhoneNo(fhwMobDataBean.getPhBeneficiary());
                myClientBean.setVillageId(fhwMobDataBean.getVillageID());
                myClientBean.setVillageName(fhwMobDataBean.getVillageName());
                myClientBean.setDobDate(fhwMobDataBean.getDobDate());
                myClientBean.setPhAsha(fhwMobDataBean.getPhAsha());
                myClientBean.setReferralStatus(fhwMobDataBean.getReferralStatus());
                myClientBean.setLastWeight(fhwMobDataBean.getLastWeight());
                myClientBean.setIsActive(fhwMobDataBean.getIsActive());
                myClientBean.setIsAliveFlag(fhwMobDataBean.getIsAlive());
                myClientBean.setLmpDate(fhwMobDataBean.getLmpDate());
                myClientBean.setAge(fhwMobDataBean.getAge());
                myClientBean.setGravida(fhwMobDataBean.getGravida());
                myClientBean.setRegistrationDate(fhwMobDataBean.getRegistrationDate());

                myClientBean.setPOP(fhwMobDataBean.getDeliveryPlace());
                myClientBean.setPregnancyOutcome(fhwMobDataBean.getPregnancyType());
                myClientBean.setBirthWeight(fhwMobDataBean.getBirthWeight());
                myClientBean.setTypeOfLastVisit(fhwMobDataBean.getTypeOfLastVisit());
                myClientBean.setPncVisitDates(fhwMobDataBean.getPncVisitDates());

                myClientBean.setIsPregnant(fhwMobDataBean.getIsPregnant());
                // The single PODorEDD date depends on pregnancy. True picks the expected date,
                // while false or null picks the delivery date, so a record with isPregnant null
                // stores its delivery date there.
                if (fhwMobDataBean.getIsPregnant() != null && fhwMobDataBean.getIsPregnant()) {
                    myClientBean.setPODorEDDdate(fhwMobDataBean.getExpectedDate());
                } else {
                    myClientBean.setPODorEDDdate(fhwMobDataBean.getDeliveryDate());
                }
                myClientBean.setImmunizationGiven(fhwMobDataBean.getImmunizationGiven());
                myClientBean.setTtTakenDate(fhwMobDataBean.getTtTakenDate());
                myClientBean.setHaemoglobin(fhwMobDataBean.getHaemoglobin());
                myClientBean.setLastHbDate(fhwMobDataBean.getLastHbDate());
                myClientBean.setLastWeightDate(fhwMobDataBean.getLastWeightDate());
                myClientBean.setAddress(fhwMobDataBean.getAddress());

                myClientBean.setDeathDate(fhwMobDataBean.getDeathDate());
                myClientBean.setDeathPlace(fhwMobDataBean.getDeathPlace());
                myClientBean.setDeathInAncOrPnc(fhwMobDataBean.getDeathInAncOrPnc());
                myClientBean.setNoOfMamtaDiwasOrAnc(fhwMobDataBean.getNoOfMamtaDiwasOrAnc());
                myClientBean.setSubCenterName(fhwMobDataBean.getSubCenterName());
                myClientBean.setPhcName(fhwMobDataBean.getPhcName());

                ClientBeans.add(myClientBean);
            }
            return ClientBeans;
        }
        return null;
    }

    /**
     * Converts MCH summaries into a new list with null local ids, joining each beneficiary list
     * with ":". Null or empty input returns null.
     */
    public List<MCHDataBean> conveMCHMobDataBeanToMCHDataBean(List<MCHMobDataBean> mchMobDataBeans) {
        if (mchMobDataBeans != null && !mchMobDataBeans.isEmpty()) {
            List<MCHDataBean> MCHDatabeans = new ArrayList<>();
            MCHDataBean myMCHBean;
            for (MCHMobDataBean mchMobDataBean : mchMobDataBeans) {
                myMCHBean = new MCHDataBean();
                myMCHBean.setAmountEarned(mchMobDataBean.getAmountEarned());
                myMCHBean.setBeneficiaryList(UtilBean.arrayJoinToString(mchMobDataBean.getBeneficiaryList(), ":"));
                myMCHBean.setId(null);
                myMCHBean.setMchConstant(mchMobDataBean.getMchConstant());
                myMCHBean.setMchId(mchMobDataBean.getMchId());
                myMCHBean.setTotalCount(mchMobDataBean.getTotalCount());
                MCHDatabeans.add(myMCHBean);
            }
            return MCHDatabeans;
        }
        return null;
    }

    /**
     * Appends one review model per server row to the target list, creating it when null. Null or
     * empty input returns null even when a target list was passed, unlike the append-style
     * converters above.
     */
    public List<AshaMonthlyReviewBean> convertAshaDataBeanToModel(List<AshaReviewMonthlyDataBean> ashaMonthlyReviewDataBeans, List<AshaMonthlyReviewBean> ashaMonthlyReviewBeans) {
        if (ashaMonthlyReviewDataBeans != null && !ashaMonthlyReviewDataBeans.isEmpty()) {
            if (ashaMonthlyReviewBeans == null) {
                ashaMonthlyReviewBeans = new ArrayList<>();
            }
            AshaMonthlyReviewBean ashaMonthlyReviewBean;
            for (AshaReviewMonthlyDataBean ashaMonthlyDataBean : ashaMonthlyReviewDataBeans) {
                ashaMonthlyReviewBean = new AshaMonthlyReviewBean();
                ashaMonthlyReviewBean.setAshaId(ashaMonthlyDataBean.getAshaId());
                ashaMonthlyReviewBean.setAshaName(ashaMonthlyDataBean.getAshaName());
                ashaMonthlyReviewBean.setChildDeath(ashaMonthlyDataBean.getChildDeath());
                ashaMonthlyReviewBean.setMaternalDeath(ashaMonthlyDataBean.getMaternalDeath());
                ashaMonthlyReviewBean.setDeliveryHospital(ashaMonthlyDataBean.getDeliveryHospital());
                ashaMonthlyReviewBean.setPregnancyRegistration3month(ashaMonthlyDataBean.getPregnancyRegistration3month());
                ashaMonthlyReviewBean.setHighRiskCases(ashaMonthlyDataBean.getHighRiskCases());
                ashaMonthlyReviewBean.setExpectedRegistration3month(ashaMonthlyDataBean.getExpectedRegistration3month());
                ashaMonthlyReviewBean.setNotificationCode(ashaMonthlyDataBean.getNotificationCode());
                ashaMonthlyReviewBean.setNotificationId(ashaMonthlyDataBean.getNotificationId());
                // The month-name-and-amount text is stored as pendingPaymentMonthName, and further
                // down notificationStatus is stored as status.
                ashaMonthlyReviewBean.setPendingPaymentMonthName(ashaMonthlyDataBean.getMonthNameNIncentiveAmt());
                ashaMonthlyReviewBean.setStockOutNo(ashaMonthlyDataBean.getStockOutNo());
                ashaMonthlyReviewBean.setStockOutInfo(ashaMonthlyDataBean.getStockOutInfo());
                ashaMonthlyReviewBean.setHighRiskNames(ashaMonthlyDataBean.getHighRiskInfoNames());
                ashaMonthlyReviewBean.setHighRiskDiagnosisNames(ashaMonthlyDataBean.getHighRiskInfoDiagnosis());
                ashaMonthlyReviewBean.setMaternalDeathNames(ashaMonthlyDataBean.getMaternalDeathNames());
                ashaMonthlyReviewBean.setChildDeathNames(ashaMonthlyDataBean.getChildDeathNames());
                ashaMonthlyReviewBean.setHomeDelvNo(ashaMonthlyDataBean.getHomeDelvNo());
                ashaMonthlyReviewBean.setOtwDelvNo(ashaMonthlyDataBean.getOtwDelvNo());
                ashaMonthlyReviewBean.setHomeDelvMothNames(ashaMonthlyDataBean.getHomeDelvMothNames());
                ashaMonthlyReviewBean.setHospDelvMothNames(ashaMonthlyDataBean.getHospDelvMothNames());
                ashaMonthlyReviewBean.setStatus(ashaMonthlyDataBean.getNotificationStatus());
                ashaMonthlyReviewBean.setFetchingTym(ashaMonthlyDataBean.getFetchingTym());


                ashaMonthlyReviewBeans.add(ashaMonthlyReviewBean);
            }
            return ashaMonthlyReviewBeans;
        }
        return null;
    }

    /**
     * The source must be non-null, since its user id is read directly. Only a row with both user
     * id and month date is copied; otherwise the passed target, possibly null, is returned
     * untouched. Missing rates become 0f, while counts are copied as they are.
     */
    public FHWPerformanceBean convertFHWMobBeanToModelForFHW(FHWPerformanceDataBean FHWPerformanceDataBean, FHWPerformanceBean fhwPerformanceBean) {
        if (FHWPerformanceDataBean.getUserId() != null && FHWPerformanceDataBean.getMonthDate() != null) {

            if (fhwPerformanceBean == null) {
                fhwPerformanceBean = new FHWPerformanceBean();
            }
            fhwPerformanceBean.setUserId(FHWPerformanceDataBean.getUserId());
            fhwPerformanceBean.setMonthDate(FHWPerformanceDataBean.getMonthDate());


            if (FHWPerformanceDataBean.getLoginRate() != null) {
                fhwPerformanceBean.setLoginRate(FHWPerformanceDataBean.getLoginRate());
            } else {
                fhwPerformanceBean.setLoginRate(0f);
            }
            if (FHWPerformanceDataBean.getTotalTaskCompletionRate() != null) {
                fhwPerformanceBean.setTotalTaskCompletionRate(FHWPerformanceDataBean.getTotalTaskCompletionRate());
            } else {
                fhwPerformanceBean.setTotalTaskCompletionRate(0f);
            }
            fhwPerformanceBean.setTotalTasks(FHWPerformanceDataBean.getTotalTasks());
            fhwPerformanceBean.setTotalCompletedTasks(FHWPerformanceDataBean.getTotalCompletedTasks());

            fhwPerformanceBean.setTotalPregnancyRegistrations(FHWPerformanceDataBean.getTotalPregnancyRegistrations());
            fhwPerformanceBean.setTotalDeliveryNo(FHWPerformanceDataBean.getTotalDeliveryNo());
            fhwPerformanceBean.setTotalLiveBirthNo(FHWPerformanceDataBean.getTotalLiveBirthNo());
            fhwPerformanceBean.setTotalStillBirthNo(FHWPerformanceDataBean.getTotalStillBirthNo());
            fhwPerformanceBean.setTotalMaternalDeathNo(FHWPerformanceDataBean.getTotalMaternalDeathNo());
            fhwPerformanceBean.setTotalInfantDeathNo(FHWPerformanceDataBean.getTotalInfantDeathNo());

            fhwPerformanceBean.setExpectedPregnancyRegistrations(FHWPerformanceDataBean.getExpectedPregnancyRegistrations());
            fhwPerformanceBean.setExpectedLiveBirthNo(FHWPerformanceDataBean.getExpectedLiveBirthNo());
            fhwPerformanceBean.setExpectedDeliveryNo(FHWPerformanceDataBean.getExpectedDeliveryNo());


        }
        return fhwPerformanceBean;
    }

    /**
     * Same guard and target handling as convertFHWMobBeanToModelForFHW. It copies counts,
     * cumulative counts and beneficiary name lists but not login or task-completion rates, which
     * keep whatever the target already held.
     */
    public FHWPerformanceBean convertAshaPerfrmnceBeanToModel(FHWPerformanceDataBean FHWPerformanceDataBean, FHWPerformanceBean fhwPerformanceBean) {
        if (FHWPerformanceDataBean.getUserId() != null && FHWPerformanceDataBean.getMonthDate() != null) {
            if (fhwPerformanceBean == null) {
                fhwPerformanceBean = new FHWPerformanceBean();
            }
            fhwPerformanceBean.setUserId(FHWPerformanceDataBean.getUserId());
            fhwPerformanceBean.setMonthDate(FHWPerformanceDataBean.getMonthDate());

            fhwPerformanceBean.setTotalPregnancyRegistrations(FHWPerformanceDataBean.getTotalPregnancyRegistrations());
            fhwPerformanceBean.setTotalDeliveryNo(FHWPerformanceDataBean.getTotalDeliveryNo());
            fhwPerformanceBean.setTotalLiveBirthNo(FHWPerformanceDataBean.getTotalLiveBirthNo());
            fhwPerformanceBean.setTotalStillBirthNo(FHWPerformanceDataBean.getTotalStillBirthNo());
            fhwPerformanceBean.setTotalMaternalDeathNo(FHWPerformanceDataBean.getTotalMaternalDeathNo());
            fhwPerformanceBean.setTotalInfantDeathNo(FHWPerformanceDataBean.getTotalInfantDeathNo());

            fhwPerformanceBean.setExpectedPregnancyRegistrations(FHWPerformanceDataBean.getExpectedPregnancyRegistrations());
            fhwPerformanceBean.setExpectedDeliveryNo(FHWPerformanceDataBean.getExpectedDeliveryNo());
            fhwPerformanceBean.setExpectedLiveBirthNo(FHWPerformanceDataBean.getExpectedLiveBirthNo());

            //cumulative counts
            fhwPerformanceBean.setCumPregRegNo(FHWPerformanceDataBean.getCumPregRegNo());
            fhwPerformanceBean.setCumDeliveryNo(FHWPerformanceDataBean.getCumDeliveryNo());
            fhwPerformanceBean.setCumLiveBirthNo(FHWPerformanceDataBean.getCumLiveBirthNo());
            fhwPerformanceBean.setCumStillBirthNo(FHWPerformanceDataBean.getCumStillBirthNo());
            fhwPerformanceBean.setCumMaternalDeathNo(FHWPerformanceDataBean.getCumMaternalDeathNo());
            fhwPerformanceBean.setCumInfantDeathNo(FHWPerformanceDataBean.getCumInfantDeathNo());

            fhwPerformanceBean.setCumExpectedPregnancyRegistrations(FHWPerformanceDataBean.getCumExpectedPregnancyRegistrations());
            fhwPerformanceBean.setCumExpectedDeliveryNo(FHWPerformanceDataBean.getCumExpectedDeliveryNo());
            fhwPerformanceBean.setCumExpectedLiveBirthNo(FHWPerformanceDataBean.getCumExpectedLiveBirthNo());

            //beneficiaryNames
            fhwPerformanceBean.setPregRegNames(FHWPerformanceDataBean.getPregRegNames());
            fhwPerformanceBean.setDeliveryNames(FHWPerformanceDataBean.getDeliveryNames());
            fhwPerformanceBean.setLiveBirthNames(FHWPerformanceDataBean.getLiveBirthNames());
            fhwPerformanceBean.setStillBirthNames(FHWPerformanceDataBean.getStillBirthNames());
            fhwPerformanceBean.setMaternalDeathNames(FHWPerformanceDataBean.getMaternalDeathNames());
            fhwPerformanceBean.setInfantDeathNames(FHWPerformanceDataBean.getInfantDeathNames());
        }

        return fhwPerformanceBean;
    }

    /**
     * Builds labels from a generic query result in which each row maps column names to values.
     * Only rows whose "custom3b" value equals Boolean.TRUE are kept, so a row with false is
     * skipped. Each kept row must carry non-null "key", "text" and "language" values, which are
     * read through toString. The result list is new on each call and may be empty.
     */
    public List<LabelBean> convertQueryMobDataBeanToLabelModel(QueryMobDataBean queryMobDataBeans) {
        List<LinkedHashMap<String, Object>> mapList = queryMobDataBeans.getResult();
        List<LabelBean> labelBeans = new ArrayList<>();
        for (LinkedHashMap linkedHashMap : mapList) {
            if (linkedHashMap.get("custom3b").equals(Boolean.TRUE)) {
                LabelBean labelBean = new LabelBean();
                labelBean.setLabelKey(linkedHashMap.get("key").toString());
                labelBean.setLabelValue(linkedHashMap.get("text").toString());
                labelBean.setLanguage(linkedHashMap.get("language").toString());
                labelBeans.add(labelBean);
            }
        }
        return labelBeans;
    }
}
