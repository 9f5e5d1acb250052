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

public class UtilBean {
    public static String arrayJoinToString(String[] p0, String p1) {
        // TODO gap
        return null;
    }
    public static String arrayJoinToStringMorbidity(String[] p0, String p1) {
        // TODO gap
        return null;
    }
    public static int[] calculateAgeYearMonthDay(Long p0) {
        // TODO gap
        return null;
    }
    public static int[] calculateAgeYearMonthDayOnGivenDate(Long p0, Long p1) {
        // TODO gap
        return null;
    }
    public static Calendar clearTimeFromDate(Calendar p0) {
        // TODO gap
        return null;
    }
    public static String convertDateToString(Long p0, boolean p1, boolean p2, boolean p3) {
        // TODO gap
        return null;
    }
    public static String convertServerAgeToString(String p0) {
        // TODO gap
        return null;
    }
    public static long convertToEndDate(long p0) {
        // TODO gap
        return 0;
    }
    public static String findMalnutritionGrade(String p0, Integer p1, float p2) {
        // TODO gap
        return null;
    }
    public static Spannable getAadharTextToBeDisplayedAfterScan(Map<String, String> p0) {
        // TODO gap
        return null;
    }
    public static String getAgeDisplay(int p0, int p1, int p2) {
        // TODO gap
        return null;
    }
    public static String[] getArraysOfOptions(List<OptionDataBean> p0) {
        // TODO gap
        return null;
    }
    public static String getChlorquineTabletDosage(int p0) {
        // TODO gap
        return null;
    }
    public static List<FieldValueMobDataBean> getDataMapValues(String p0) {
        // TODO gap
        return null;
    }
    public static String getDosageForDiarrhoeaWithDehydration(int p0) {
        // TODO gap
        return null;
    }
    public static String getDosageForDiarrhoeaWithoutDehydration(int p0) {
        // TODO gap
        return null;
    }
    public static String getIronFolicAcidTablet(int p0) {
        // TODO gap
        return null;
    }
    public static String getLastUpdatedTime(long p0) {
        // TODO gap
        return null;
    }
    public static List<String> getListFromStringBySeparator(String p0, String p1) {
        // TODO gap
        return null;
    }
    public static List<OptionDataBean> getListofPHC() {
        // TODO gap
        return null;
    }
    public static List<OptionDataBean> getListofVillage() {
        // TODO gap
        return null;
    }
    public static List<OptionDataBean> getListofVillagesBasedOnPHC(Integer p0) {
        // TODO gap
        return null;
    }
    public static Map<String, String> getMCH_ACTIVITY_MAP() {
        // TODO gap
        return null;
    }
    public static String getMemberFullName(MemberBean p0) {
        // TODO gap
        return null;
    }
    public static String getMemberFullName(MemberDataBean p0) {
        // TODO gap
        return null;
    }
    public static View getMembersListForDisplay(Activity p0, FamilyDataBean p1) {
        // TODO gap
        return null;
    }
    public static String getMyLabel(String p0) {
        // TODO gap
        return null;
    }
    public static Integer getNumberOfMonths(Date p0, Date p1) {
        // TODO gap
        return null;
    }
    public static String getPCMTabletDosage(int p0) {
        // TODO gap
        return null;
    }
    public static String getVaccinationNDateForDisplay(String p0) {
        // TODO gap
        return null;
    }
    public static List<String> getVaccinationSchedule(long p0) {
        // TODO gap
        return null;
    }
    public static String getVaccinationsDueBasedOnDependency(String p0, MyClientBean p1) {
        // TODO gap
        return null;
    }
    public static String getVitaminADosage(int p0) {
        // TODO gap
        return null;
    }
    public static boolean isDateWithinNoOfMonthsFromReferanceDate(int p0, Date p1, Date p2) {
        // TODO gap
        return false;
    }
    public static boolean isFileExists(String p0) {
        // TODO gap
        return false;
    }
    public static boolean isFutureDate(Long p0) {
        // TODO gap
        return false;
    }
    public static int noOfDayFromDate(Long p0, int p1) {
        // TODO gap
        return 0;
    }
    public static String[] split(String p0, String p1) {
        // TODO gap
        return null;
    }
    public static String stringListJoin(List<String> p0, String p1) {
        // TODO gap
        return null;
    }
}
