package com.fendator.sewa.android.app.util;

import java.util.*;
import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import android.graphics.*;
import android.os.*;
import android.content.res.Resources;
import android.text.*;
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

public class SewaUtil {
    public static int BODY_GRADIENT;
    public static int COLOR_ANSWER;
    public static int COLOR_GREEN;
    public static int COLOR_RED;
    public static Resources.Theme CURRENT_THEME;
    public static Integer beneficiaryIdForMamtaDay;
    public static String beneficiaryTypeForMamtaDay;
    public static String familyUnderstandInMorbidity;
    public static boolean isUserInTraining;
    public static String mamtaDayMorbidityVector;
    public static void fillBeneficiryDetail(Activity p0, LinearLayout p1, MyClientBean p2) {
        // TODO gap
    }
    public static void generateToast(Context p0, String p1) {
        // TODO gap
    }
    public static Map<String, List<String>> getLICMapValueFromLastDaignosis(String p0) {
        // TODO gap
        return null;
    }
    public static Map<String, String> parseXml(String p0) throws org.xmlpull.v1.XmlPullParserException {
        // TODO gap
        return null;
    }
    public static void setColor(TextView p0, String p1) {
        // TODO gap
    }
    public static void setColorForNotification(RadioButton p0, NotificationMobDataBean p1) {
        // TODO gap
    }
    public static void setColorForNotificationHeader(TextView p0) {
        // TODO gap
    }
    public static void setMorbidityListInMapAsha(MyClientBean p0, int p1, boolean p2) {
        // TODO gap
    }
    public static void setMorbidityListInMapERT(MyClientERTBean p0, int p1, boolean p2) {
        // TODO gap
    }
}
