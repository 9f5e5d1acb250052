package com.fendator.sewa.android.app.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Values shared by the screens: text sizes, home titles, the family and member states of the
 * Family Health Survey and the codes of the FHW notifications.
 */
public class GlobalTypes {

    /**
     * Update APKs are named ANDROID_APK_NAME + "_" + build + ".apk".
     */
    public static String ANDROID_APK_NAME = "Sewa";

    public static List<String> FHS_NEW_CRITERIA_FAMILY_STATES = Arrays.asList(
            "com.fendator.imtecho.family.state.new");
    public static List<String> FHS_VERIFIED_CRITERIA_FAMILY_STATES = Arrays.asList(
            "com.fendator.imtecho.family.state.verified");
    public static List<String> FHS_IN_REVERIFICATION_CRITERIA_FAMILY_STATES = Arrays.asList(
            "com.fendator.imtecho.family.state.new.fhsr.reverification",
            "com.fendator.imtecho.family.state.new.mo.reverification");
    public static List<String> FHS_ARCHIVED_CRITERIA_FAMILY_STATES = Arrays.asList(
            "com.fendator.imtecho.family.state.archived",
            "com.fendator.imtecho.family.state.archived.fhsr.reverification",
            "com.fendator.imtecho.family.state.archived.mo.reverification");
    public static List<String> FHS_ARCHIVED_CRITERIA_MEMBER_STATES = Arrays.asList(
            "com.fendator.imtecho.member.state.archived",
            "com.fendator.imtecho.member.state.archived.fhsr.reverification",
            "com.fendator.imtecho.member.state.archived.mo.reverification");

    /**
     * Label keys of the FHW high risk tasks (their colour) and vital event tasks (their subject).
     */
    public static Map<String, String> FHWNotificationCodeNColorMap = new HashMap<>();
    public static Map<String, String> FHWNotificationCodeNSubjectMap = new HashMap<>();
    /**
     * Gender code to its label key.
     */
    public static Map<String, String> genderCodeAndValueMAp = new HashMap<>();

    static {
        FHWNotificationCodeNColorMap.put("FRM", "Red");
        FHWNotificationCodeNColorMap.put("FRC", "Red");
        FHWNotificationCodeNColorMap.put("FYM", "Yellow");
        FHWNotificationCodeNColorMap.put("FYC", "Yellow");
        FHWNotificationCodeNSubjectMap.put("FPRVE", "Pregnancy registration");
        FHWNotificationCodeNSubjectMap.put("FDRVE", "Death");
        FHWNotificationCodeNSubjectMap.put("FPOVVE", "Pregnancy outcome");
        FHWNotificationCodeNSubjectMap.put("FCRVE", "Child registration");
        genderCodeAndValueMAp.put("M", "Male");
        genderCodeAndValueMAp.put("F", "Female");
    }

    /**
     * Ids of the single Home Visits and Asha Monthly Review buttons of the FHW schedule, kept clear
     * of the list positions the other buttons of that list use as ids.
     */
    public static Integer FHW_MONTHLY_ALERT_HOME_VISIT_ID = 100001;
    public static Integer FHW_MONTHLY_ALERT_ASHA_REVIEW_ID = 100002;

    /**
     * Text size in px; the title text is widened when FONT_SIZE_PERCENTAGE is above 6.
     */
    public static int FONT_SIZE_DEFAULT = 18;
    public static float FONT_SIZE_PERCENTAGE = 5.0f;

    /**
     * Label keys of the home screen title; WSConstants switches HOME_TITLE between them.
     */
    public static String HOME_TITLE_LIVE = "Home";
    public static String HOME_TITLE_TRAINING = "Home (Training)";
    public static String HOME_TITLE = HOME_TITLE_LIVE;
}
