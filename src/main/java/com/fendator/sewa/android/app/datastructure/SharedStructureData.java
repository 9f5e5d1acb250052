package com.fendator.sewa.android.app.datastructure;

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

public class SharedStructureData {
    public static Map<String, String> MORBIDITY_CODE_MAP;
    public static String NETWORK_MESSAGE;
    public static Integer beneficiaryIdForMamtaDay;
    public static MyClientBean client;
    public static List<MyClientBean> clientsBasedOnVillage;
    public static FamilyDataBean currentFamilyDataBean;
    public static String currentQuestion;
    public static FamilyDataBean familyDataBeanToBeMerged;
    public static List<String> fhwSheets;
    public static boolean fillingUpForm;
    public static long formFillUpTime;
    public static boolean isDirectFromScheduledVisit;
    public static boolean isLogin;
    public static Map<String, List<FieldValueMobDataBean>> mapDataMapLabelBean;
    public static Map<Integer, PageFormBean> mapIndexPage;
    public static Map<Integer, QueFormBean> mapIndexQuestion;
    public static List<OptionDataBean> middleNameList;
    public static boolean navigateFromFHW;
    public static Long notificationIdForMamtaDayScheduledVisit;
    public static NotificationMobDataBean notificationMobDataBean;
    public static Map<String, String> relatedPropertyHashTable;
    public static String selectedVillage;
    public static SewaService sewaService;
    public static int totalFamilyMembersCount;
    public static Typeface typeface;
    public static void setClient(MyClientBean p0) {
        // TODO gap
    }
}
