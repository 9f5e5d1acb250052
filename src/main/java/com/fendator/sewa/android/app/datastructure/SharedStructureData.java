package com.fendator.sewa.android.app.datastructure;

import android.graphics.Typeface;

import com.fendator.sewa.android.app.core.SewaService;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.databean.OptionDataBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State shared between the screens of one session: the logged in service, the form being filled
 * (its questions, pages and the properties that pre-fill it) and the beneficiary or family the
 * form is about.
 */
public class SharedStructureData {

    public static SewaService sewaService;
    public static boolean isLogin;
    /**
     * Outcome of the last sync: "Network Available" when it went through, else the message shown
     * to the user.
     */
    public static String NETWORK_MESSAGE = "Network Available";
    public static Typeface typeface = Typeface.DEFAULT;

    /**
     * Property name to value, read by the form screens to pre-fill and steer the next form.
     */
    public static Map<String, String> relatedPropertyHashTable = new HashMap<>();
    public static Map<Integer, QueFormBean> mapIndexQuestion = new HashMap<>();
    public static Map<Integer, PageFormBean> mapIndexPage = new HashMap<>();
    /**
     * Datamap name to the choices it stands for (locations the form lists by datamap).
     */
    public static Map<String, List<FieldValueMobDataBean>> mapDataMapLabelBean = new HashMap<>();
    /**
     * Morbidity code to its name (a label key).
     */
    public static Map<String, String> MORBIDITY_CODE_MAP = MorbiditiesConstant.getMorbidityCodeAsKEYandMorbidityNameAsVALUEMap();
    /**
     * Forms opened from the FHW schedule; the schedule keeps the chosen button only for these.
     */
    public static List<String> fhwSheets = Arrays.asList("FOLLOW_UP_CASE", "VITAL_EVENT");
    public static List<OptionDataBean> middleNameList = new ArrayList<>();
    public static String currentQuestion;
    public static boolean fillingUpForm;
    /**
     * Start time of the form being filled, then (when it is stored) the time it took.
     */
    public static long formFillUpTime;

    public static MyClientBean client;
    public static List<MyClientBean> clientsBasedOnVillage = new ArrayList<>();
    public static String selectedVillage;
    public static NotificationMobDataBean notificationMobDataBean;
    public static Integer beneficiaryIdForMamtaDay;
    public static Long notificationIdForMamtaDayScheduledVisit;
    public static boolean isDirectFromScheduledVisit;
    public static boolean navigateFromFHW;

    public static FamilyDataBean currentFamilyDataBean;
    public static FamilyDataBean familyDataBeanToBeMerged;
    public static int totalFamilyMembersCount;

    public static void setClient(MyClientBean myClientBean) {
        client = myClientBean;
    }
}
