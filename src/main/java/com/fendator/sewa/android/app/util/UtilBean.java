package com.fendator.sewa.android.app.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.LinearLayout;

import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.databean.FamilyDataBean;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.databean.MemberDataBean;
import com.fendator.sewa.android.app.databean.OptionDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LabelBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.io.File;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Labels in the user's language, and the date, age, text and list helpers the screens share.
 */
public class UtilBean {

    /**
     * Vaccines of the child immunization schedule, the age in days at which each falls due, and
     * the earlier dose each must wait for.
     */
    private static final String[] VACCINES = {"BCG", "OPV0", "HepB0", "OPV1", "Penta1", "OPV2", "Penta2",
            "OPV3", "Penta3", "Measles1", "OPVBooster", "DPTBooster1", "Measles2"};
    private static final int[] VACCINE_DUE_DAYS = {0, 0, 0, 42, 42, 70, 70, 98, 98, 270, 480, 480, 480};
    private static final String[] VACCINE_AFTER = {null, null, null, null, null, "OPV1", "Penta1",
            "OPV2", "Penta2", null, "OPV3", "Penta3", "Measles1"};

    /**
     * WHO weight-for-age (kg) at -2 and -3 standard deviations, at these ages in months.
     */
    private static final int[] GROWTH_MONTHS = {0, 1, 2, 3, 6, 9, 12, 18, 24, 36, 48, 60};
    private static final float[] BOYS_MINUS_2SD = {2.5f, 3.4f, 4.3f, 5.0f, 6.4f, 7.1f, 7.7f, 8.8f, 9.7f, 11.3f, 12.7f, 14.1f};
    private static final float[] BOYS_MINUS_3SD = {2.1f, 2.9f, 3.8f, 4.4f, 5.7f, 6.4f, 6.9f, 7.8f, 8.6f, 10.0f, 11.2f, 12.4f};
    private static final float[] GIRLS_MINUS_2SD = {2.4f, 3.2f, 3.9f, 4.5f, 5.7f, 6.4f, 7.0f, 8.1f, 9.0f, 10.8f, 12.3f, 13.7f};
    private static final float[] GIRLS_MINUS_3SD = {2.0f, 2.7f, 3.4f, 4.0f, 5.1f, 5.7f, 6.3f, 7.2f, 8.1f, 9.6f, 10.9f, 12.1f};

    /**
     * The incentive activities of the monthly form, by the constant the server sends.
     */
    private static final Map<String, String> MCH_ACTIVITY_MAP = new HashMap<>();

    static {
        MCH_ACTIVITY_MAP.put("ANC_REG", "Early registration of pregnancy");
        MCH_ACTIVITY_MAP.put("ANC_CHECKUP", "Full ANC checkup");
        MCH_ACTIVITY_MAP.put("INST_DELIVERY", "Institutional delivery");
        MCH_ACTIVITY_MAP.put("HBNC", "Home based newborn care");
        MCH_ACTIVITY_MAP.put("FULL_IMMUNIZATION", "Full immunization");
    }

    /**
     * UtilBean has no context of its own, so it borrows the app's one ORMLite helper, which the
     * login screen opens (LoginActivity_) and the service singletons keep open. Before that there
     * is no helper and OpenHelperManager refuses the null context with IllegalArgumentException.
     */
    private static <T> Dao<T, Integer> getDao(Class<T> beanClass) throws SQLException {
        DBConnection dBConnection = OpenHelperManager.getHelper(null, DBConnection.class);
        OpenHelperManager.releaseHelper();
        return dBConnection.getDao(beanClass);
    }

    /**
     * The label stored for key in the logged in user's language, or key itself when there is
     * none (and before login).
     */
    public static String getMyLabel(String key) {
        if (key == null || SewaTransformer.loginBean == null) {
            return key;
        }
        try {
            LabelBean labelBean = getDao(LabelBean.class).queryBuilder().where()
                    .eq("labelKey", new SelectArg(key)).and()
                    .eq("language", new SelectArg(SewaTransformer.loginBean.getLanguageCode())).queryForFirst();
            if (labelBean != null && labelBean.getLabelValue() != null) {
                return labelBean.getLabelValue();
            }
        } catch (SQLException e) {
            // No label table to read: the key stands for itself.
        } catch (IllegalArgumentException e) {
            // No database opened yet: the key stands for itself.
        }
        return key;
    }

    /**
     * Splits on the literal separator (not a pattern), keeping empty parts. Null gives no parts.
     */
    public static String[] split(String text, String separator) {
        List<String> parts = new ArrayList<>();
        if (text == null) {
            return new String[0];
        }
        int start = 0;
        for (int end = text.indexOf(separator); end >= 0; end = text.indexOf(separator, start)) {
            parts.add(text.substring(start, end));
            start = end + separator.length();
        }
        parts.add(text.substring(start));
        return parts.toArray(new String[0]);
    }

    public static String arrayJoinToString(String[] items, String separator) {
        return stringListJoin(Arrays.asList(items), separator);
    }

    /**
     * Like arrayJoinToString, leaving out blank entries; null stays null.
     */
    public static String arrayJoinToStringMorbidity(String[] items, String separator) {
        if (items == null) {
            return null;
        }
        List<String> codes = new ArrayList<>();
        for (String item : items) {
            if (item != null && item.trim().length() > 0) {
                codes.add(item.trim());
            }
        }
        return stringListJoin(codes, separator);
    }

    public static String stringListJoin(List<String> items, String separator) {
        if (items == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (String item : items) {
            if (text.length() > 0) {
                text.append(separator);
            }
            text.append(item);
        }
        return text.toString();
    }

    /**
     * The non-empty parts of text.
     */
    public static List<String> getListFromStringBySeparator(String text, String separator) {
        List<String> list = new ArrayList<>();
        for (String part : split(text, separator)) {
            if (part.trim().length() > 0) {
                list.add(part);
            }
        }
        return list;
    }

    public static String[] getArraysOfOptions(List<OptionDataBean> options) {
        if (options == null) {
            return new String[0];
        }
        String[] values = new String[options.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = options.get(i).getValue();
        }
        return values;
    }

    public static Calendar clearTimeFromDate(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The last millisecond of the day of millis.
     */
    public static long convertToEndDate(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        clearTimeFromDate(calendar).add(Calendar.DATE, 1);
        return calendar.getTimeInMillis() - 1;
    }

    /**
     * True for a date after today.
     */
    public static boolean isFutureDate(Long millis) {
        return millis > convertToEndDate(System.currentTimeMillis());
    }

    /**
     * True when date is no more than months months before or after referenceDate.
     */
    public static boolean isDateWithinNoOfMonthsFromReferanceDate(int months, Date date, Date referenceDate) {
        Calendar earliest = Calendar.getInstance();
        earliest.setTime(referenceDate);
        earliest.add(Calendar.MONTH, -months);
        Calendar latest = Calendar.getInstance();
        latest.setTime(referenceDate);
        latest.add(Calendar.MONTH, months);
        return !date.before(earliest.getTime()) && !date.after(latest.getTime());
    }

    /**
     * Whole days from the day of millis to today, divided by divisor (7 gives weeks); negative
     * for a later day.
     */
    public static int noOfDayFromDate(Long millis, int divisor) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        long days = (clearTimeFromDate(Calendar.getInstance()).getTimeInMillis() - clearTimeFromDate(day).getTimeInMillis()) / (24L * 60 * 60 * 1000);
        return (int) (days / divisor);
    }

    /**
     * "dd/MM/yyyy", or "dd MMM yyyy" as fullDate, with " hh:mm a" when withTime and without the
     * year unless withYear; null for no date.
     */
    public static String convertDateToString(Long millis, boolean fullDate, boolean withTime, boolean withYear) {
        if (millis == null) {
            return null;
        }
        String pattern = fullDate ? (withYear ? "dd MMM yyyy" : "dd MMM") : (withYear ? "dd/MM/yyyy" : "dd/MM");
        return new SimpleDateFormat(withTime ? pattern + " hh:mm a" : pattern).format(new Date(millis));
    }

    /**
     * "Last updated: " and the time of the last refresh, or "Never" for 0.
     */
    public static String getLastUpdatedTime(long millis) {
        return getMyLabel("Last updated:") + " "
                + (millis > 0 ? convertDateToString(millis, false, true, true) : getMyLabel("Never"));
    }

    /**
     * Age {years, months, days} from the date of birth to today.
     */
    public static int[] calculateAgeYearMonthDay(Long dob) {
        return calculateAgeYearMonthDayOnGivenDate(dob, null);
    }

    /**
     * Age {years, months, days} from the date of birth to onDate (today when null); null without a
     * date of birth.
     */
    public static int[] calculateAgeYearMonthDayOnGivenDate(Long dob, Long onDate) {
        if (dob == null) {
            return null;
        }
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(dob);
        Calendar end = Calendar.getInstance();
        if (onDate != null) {
            end.setTimeInMillis(onDate);
        }
        int years = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
        int months = end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        int days = end.get(Calendar.DAY_OF_MONTH) - start.get(Calendar.DAY_OF_MONTH);
        if (days < 0) {
            months--;
            end.add(Calendar.MONTH, -1);
            days += end.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        if (months < 0) {
            years--;
            months += 12;
        }
        return new int[]{years, months, days};
    }

    public static Integer getNumberOfMonths(Date from, Date to) {
        int[] age = calculateAgeYearMonthDayOnGivenDate(from.getTime(), to.getTime());
        return age[0] * 12 + age[1];
    }

    /**
     * For example "2 Year 3 Month", leaving out zero parts (all zero gives "0 Day").
     */
    public static String getAgeDisplay(int years, int months, int days) {
        StringBuilder age = new StringBuilder();
        if (years > 0) {
            age.append(years).append(" ").append(getMyLabel("Year")).append(" ");
        }
        if (months > 0) {
            age.append(months).append(" ").append(getMyLabel("Month")).append(" ");
        }
        if (days > 0 || age.length() == 0) {
            age.append(days).append(" ").append(getMyLabel("Day"));
        }
        return age.toString().trim();
    }

    /**
     * The server's age "years-months-days" as getAgeDisplay shows it; null for no age.
     */
    public static String convertServerAgeToString(String age) {
        String[] parts = split(age, "-");
        if (parts.length < 3) {
            return null;
        }
        return getAgeDisplay(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }

    public static String getMemberFullName(MemberBean member) {
        return joinNames(member.getFirstName(), member.getMiddleName(), member.getLastName());
    }

    public static String getMemberFullName(MemberDataBean member) {
        return joinNames(member.getFirstName(), member.getMiddleName(), member.getLastName());
    }

    private static String joinNames(String... names) {
        List<String> parts = new ArrayList<>();
        for (String name : names) {
            if (name != null && name.trim().length() > 0) {
                parts.add(name.trim());
            }
        }
        return stringListJoin(parts, " ");
    }

    /**
     * The family's members, one numbered line each.
     */
    public static View getMembersListForDisplay(Activity activity, FamilyDataBean familyDataBean) {
        LinearLayout layout = MyComponentGenerator.getLinearLayout(activity, -1, LinearLayout.VERTICAL,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        List<MemberDataBean> members = familyDataBean.getMembers();
        if (members == null || members.isEmpty()) {
            layout.addView(MyComponentGenerator.generateAnswerView(activity, getMyLabel("No members")));
            return layout;
        }
        for (int i = 0; i < members.size(); i++) {
            layout.addView(MyComponentGenerator.generateAnswerView(activity, (i + 1) + ") " + getMemberFullName(members.get(i))));
        }
        return layout;
    }

    /**
     * The villages of the logged in user, from the codes and names the login gave.
     */
    public static List<OptionDataBean> getListofVillage() {
        List<OptionDataBean> villages = new ArrayList<>();
        if (SewaTransformer.loginBean == null || SewaTransformer.loginBean.getVillageCode() == null) {
            return villages;
        }
        String[] codes = split(SewaTransformer.loginBean.getVillageCode(), ":");
        String[] names = split(SewaTransformer.loginBean.getVillageName(), ":");
        for (int i = 0; i < codes.length; i++) {
            villages.add(new OptionDataBean(codes[i], i < names.length ? names[i] : codes[i], null));
        }
        return villages;
    }

    /**
     * The survey PHCs (location level "phc").
     */
    public static List<OptionDataBean> getListofPHC() {
        return getLocationOptions(SewaConstants.getLocationLevel().get("phc"), null);
    }

    /**
     * The survey villages under the PHC (directly or through its subcenters), or all villages for
     * a null PHC.
     */
    public static List<OptionDataBean> getListofVillagesBasedOnPHC(Integer phcId) {
        List<Integer> parents = null;
        if (phcId != null) {
            parents = new ArrayList<>();
            parents.add(phcId);
            for (OptionDataBean subcenter : getLocationOptions(SewaConstants.getLocationLevel().get("subcenter"), parents)) {
                parents.add(Integer.valueOf(subcenter.getKey()));
            }
        }
        return getLocationOptions(SewaConstants.getLocationLevel().get("village"), parents);
    }

    /**
     * Locations of the level (with one of the parents, when given) as id/name options.
     */
    private static List<OptionDataBean> getLocationOptions(Integer level, List<Integer> parents) {
        List<OptionDataBean> options = new ArrayList<>();
        try {
            for (LocationBean location : getDao(LocationBean.class).queryForEq("level", level)) {
                if (parents == null || parents.contains(location.getParent())) {
                    options.add(new OptionDataBean(String.valueOf(location.getActualID()), location.getName(), null));
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return options;
    }

    /**
     * The choices a datamap stands for: the locations the open form listed for it, else the list
     * values stored for that field.
     */
    public static List<FieldValueMobDataBean> getDataMapValues(String dataMap) {
        if (SharedStructureData.mapDataMapLabelBean.containsKey(dataMap)) {
            return SharedStructureData.mapDataMapLabelBean.get(dataMap);
        }
        try {
            return SewaTransformer.getInstance().convertListValueBeansToFieldValueDataBean(null,
                    getDao(ListValueBean.class).queryForEq("field", new SelectArg(dataMap)));
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    public static Map<String, String> getMCH_ACTIVITY_MAP() {
        return MCH_ACTIVITY_MAP;
    }

    /**
     * The scanned Aadhaar details, one "label: value" line each, labels in bold.
     */
    public static Spannable getAadharTextToBeDisplayedAfterScan(Map<String, String> aadharDetails) {
        String[][] fields = {{"uid", "Aadhar Number"}, {"name", "Name"}, {"gender", "Gender"}, {"dob", "Date of birth"},
                {"yob", "Year of birth"}, {"co", "Care of"}};
        SpannableStringBuilder text = new SpannableStringBuilder();
        for (String[] field : fields) {
            appendBoldLabel(text, field[1], aadharDetails.get(field[0]));
        }
        List<String> address = new ArrayList<>();
        for (String part : new String[]{"house", "street", "lm", "loc", "vtc", "po", "subdist", "dist", "state", "pc"}) {
            if (aadharDetails.get(part) != null) {
                address.add(aadharDetails.get(part));
            }
        }
        appendBoldLabel(text, "Address", address.isEmpty() ? null : stringListJoin(address, ", "));
        return text;
    }

    private static void appendBoldLabel(SpannableStringBuilder text, String label, String value) {
        if (value == null) {
            return;
        }
        int start = text.length();
        text.append(getMyLabel(label)).append(": ");
        text.setSpan(new StyleSpan(Typeface.BOLD), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.append(value).append("\n");
    }

    /**
     * The given vaccines, stored as "name#dateMillis" separated by ",", shown as
     * "name (dd/MM/yyyy)" separated by ", "; null when none were given.
     */
    public static String getVaccinationNDateForDisplay(String immunizationGiven) {
        List<String> vaccines = new ArrayList<>();
        for (String vaccine : getListFromStringBySeparator(immunizationGiven, ",")) {
            String[] nameAndDate = split(vaccine.trim(), "#");
            vaccines.add(nameAndDate.length > 1
                    ? nameAndDate[0] + " (" + convertDateToString(Long.parseLong(nameAndDate[1]), false, false, true) + ")"
                    : nameAndDate[0]);
        }
        return vaccines.isEmpty() ? null : stringListJoin(vaccines, ", ");
    }

    /**
     * The vaccines due by today for a child born on dob.
     */
    public static List<String> getVaccinationSchedule(long dob) {
        List<String> vaccines = new ArrayList<>();
        int ageInDays = noOfDayFromDate(dob, 1);
        for (int i = 0; i < VACCINES.length; i++) {
            if (VACCINE_DUE_DAYS[i] <= ageInDays) {
                vaccines.add(VACCINES[i]);
            }
        }
        return vaccines;
    }

    /**
     * Of the child's remaining vaccines (separated by ","), those that can be given now: due by
     * the child's age and not waiting for an earlier dose that is also remaining. Vaccines outside
     * the schedule are always listed. "No Due Vaccines" when none is left.
     */
    public static String getVaccinationsDueBasedOnDependency(String vaccinations, MyClientBean client) {
        List<String> remaining = getListFromStringBySeparator(vaccinations, ",");
        for (int j = 0; j < remaining.size(); j++) {
            remaining.set(j, remaining.get(j).trim());
        }
        List<String> due = new ArrayList<>();
        for (String vaccine : remaining) {
            int i = Arrays.asList(VACCINES).indexOf(vaccine.trim());
            if (i < 0 || ((VACCINE_AFTER[i] == null || !remaining.contains(VACCINE_AFTER[i]))
                    && (client.getDobDate() == null || noOfDayFromDate(client.getDobDate(), 1) >= VACCINE_DUE_DAYS[i]))) {
                due.add(getMyLabel(vaccine.trim()));
            }
        }
        return due.isEmpty() ? getMyLabel("No Due Vaccines") : stringListJoin(due, ", ");
    }

    /**
     * Weight-for-age grade (a label key) of a child of the gender ("F"/"Female" for a girl) and
     * age in months, against the WHO standard: "Severely underweight" below -3 SD, "Moderately
     * underweight" below -2 SD, else "Normal".
     */
    public static String findMalnutritionGrade(String gender, Integer ageInMonths, float weight) {
        int i = GROWTH_MONTHS.length - 1;
        while (i > 0 && GROWTH_MONTHS[i] > ageInMonths) {
            i--;
        }
        boolean girl = gender != null && gender.toUpperCase().startsWith("F");
        if (weight < (girl ? GIRLS_MINUS_3SD : BOYS_MINUS_3SD)[i]) {
            return "Severely underweight";
        }
        if (weight < (girl ? GIRLS_MINUS_2SD : BOYS_MINUS_2SD)[i]) {
            return "Moderately underweight";
        }
        return "Normal";
    }

    /*
     * Dosages for a child of the given age in months (IMNCI chart), null outside the ages the
     * medicine is given at.
     */

    public static String getIronFolicAcidTablet(int ageInMonths) {
        return dosage(ageInMonths, new int[]{4, 12, 36, 60},
                "1/2 tablet daily", "1 tablet daily", "1 1/2 tablets daily");
    }

    public static String getChlorquineTabletDosage(int ageInMonths) {
        return dosage(ageInMonths, new int[]{2, 12, 60},
                "Day 1: 1/2, Day 2: 1/2, Day 3: 1/2 tablet", "Day 1: 1, Day 2: 1, Day 3: 1/2 tablet");
    }

    public static String getPCMTabletDosage(int ageInMonths) {
        return dosage(ageInMonths, new int[]{2, 36, 60},
                "1/4 tablet every 6 hours", "1/2 tablet every 6 hours");
    }

    public static String getVitaminADosage(int ageInMonths) {
        return dosage(ageInMonths, new int[]{6, 12, 60}, "1,00,000 IU", "2,00,000 IU");
    }

    public static String getDosageForDiarrhoeaWithoutDehydration(int ageInMonths) {
        return dosage(ageInMonths, new int[]{0, 24, 60},
                "50-100 ml ORS after each loose stool", "100-200 ml ORS after each loose stool");
    }

    public static String getDosageForDiarrhoeaWithDehydration(int ageInMonths) {
        return dosage(ageInMonths, new int[]{0, 4, 12, 24, 60},
                "200-400 ml ORS in 4 hours", "400-700 ml ORS in 4 hours", "700-900 ml ORS in 4 hours", "900-1400 ml ORS in 4 hours");
    }

    /**
     * doses[i] is for ages from bounds[i] up to (not including) bounds[i + 1].
     */
    private static String dosage(int ageInMonths, int[] bounds, String... doses) {
        for (int i = 0; i < doses.length; i++) {
            if (ageInMonths >= bounds[i] && ageInMonths < bounds[i + 1]) {
                return getMyLabel(doses[i]);
            }
        }
        return null;
    }
}
