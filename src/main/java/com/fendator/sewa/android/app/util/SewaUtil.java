package com.fendator.sewa.android.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Xml;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.fendator.sewa.android.app.R;
import com.fendator.sewa.android.app.component.MyComponentGenerator;
import com.fendator.sewa.android.app.component.MyListInColorComponent;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.fendator.sewa.android.app.morbidities.constants.MorbiditiesConstant;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's look (theme, background, colours), toasts, and helpers that fill screens and form
 * properties from a beneficiary.
 */
public class SewaUtil {

    /**
     * The app theme (also set on the application in the manifest): the classic light theme with a
     * window title bar, whose title view MenuActivity styles.
     */
    public static int CURRENT_THEME = android.R.style.Theme_Light;
    public static int BODY_GRADIENT = R.drawable.body_gradient;

    /**
     * Text colours, light enough to read on the dark body gradient.
     */
    public static int COLOR_ANSWER = Color.rgb(200, 230, 255);
    public static int COLOR_GREEN = Color.rgb(120, 230, 120);
    public static int COLOR_RED = Color.rgb(255, 110, 110);
    private static final int COLOR_YELLOW = Color.rgb(255, 230, 90);

    public static boolean isUserInTraining;

    /**
     * The beneficiary of the Mamta day form being filled and its type ("M" mother, "N" newborn,
     * "C" child), for the morbidity review that follows it.
     */
    public static Integer beneficiaryIdForMamtaDay;
    public static String beneficiaryTypeForMamtaDay;
    /**
     * Morbidities found on the Mamta day form, read by MorbiditiesIdentification.
     */
    public static String mamtaDayMorbidityVector;
    /**
     * The ERT's answers on the morbidity review, "agree-referral".
     */
    public static String familyUnderstandInMorbidity;

    public static void generateToast(Context context, String message) {
        Toast.makeText(context, UtilBean.getMyLabel(message), Toast.LENGTH_SHORT).show();
    }

    /**
     * Colours a text by a risk colour: "R"/"Red", "Y"/"Yellow" or "G"/"Green" (any case). Other
     * values leave it as it is.
     */
    public static void setColor(TextView textView, String colorCode) {
        if (colorCode == null || colorCode.isEmpty()) {
            return;
        }
        switch (Character.toUpperCase(colorCode.charAt(0))) {
            case 'R':
                textView.setTextColor(COLOR_RED);
                break;
            case 'Y':
                textView.setTextColor(COLOR_YELLOW);
                break;
            case 'G':
                textView.setTextColor(COLOR_GREEN);
                break;
        }
    }

    /**
     * Overdue notifications are shown in red.
     */
    public static void setColorForNotification(RadioButton radioButton, NotificationMobDataBean notification) {
        radioButton.setTextColor(Boolean.TRUE.equals(notification.getOverdueFlag()) ? COLOR_RED : Color.WHITE);
    }

    /**
     * The heading of a group of notifications or beneficiaries.
     */
    public static void setColorForNotificationHeader(TextView textView) {
        textView.setTextColor(COLOR_YELLOW);
        textView.setBackgroundColor(Color.rgb(20, 50, 80));
    }

    /**
     * Groups a diagnosis, comma-separated morbidity codes, by risk colour for
     * MyListInColorComponent: keys "Diagnosis-R", "Diagnosis-Y", "Diagnosis-G" (plain "Diagnosis"
     * for codes MorbiditiesConstant does not know), values the morbidity names, or the codes
     * themselves when unknown.
     */
    public static Map<String, List<String>> getLICMapValueFromLastDaignosis(String lastDiagnosis) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        for (String code : UtilBean.split(lastDiagnosis, ",")) {
            code = code.trim();
            if (code.isEmpty()) {
                continue;
            }
            String riskFactor = MorbiditiesConstant.getMorbidityCodeAsKEYandRiskFactorAsVALUE(code);
            String name = MorbiditiesConstant.getMorbidityCodeAsKEYandMorbidityNameAsVALUE(code);
            String key = riskFactor != null ? "Diagnosis-" + riskFactor : "Diagnosis";
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<String>());
            }
            map.get(key).add(name != null ? name : code);
        }
        return map;
    }

    /**
     * Reads the attributes of the Aadhaar QR code's XML (e.g. &lt;PrintLetterBarcodeData uid=".."
     * name=".." gender=".." dob=".." .../&gt;) into a map, attribute name to value.
     */
    public static Map<String, String> parseXml(String xml) throws XmlPullParserException {
        Map<String, String> map = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        try {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                    }
                }
            }
        } catch (IOException e) {
            throw new XmlPullParserException(e.getMessage());
        }
        return map;
    }

    /**
     * Adds the beneficiary's details to the layout as question and answer lines; nothing for a
     * null beneficiary.
     */
    public static void fillBeneficiryDetail(Activity activity, LinearLayout layout, MyClientBean client) {
        if (client == null) {
            return;
        }
        addDetail(activity, layout, "Name", client.getBeneficiaryName());
        addDetail(activity, layout, "Age", UtilBean.convertServerAgeToString(client.getAge()));
        addDetail(activity, layout, "Address", client.getAddress());
        addDetail(activity, layout, "Village", client.getVillageName());
        addDetail(activity, layout, "Phone number", client.getPhoneNo());
        addDetail(activity, layout, "LMP date", UtilBean.convertDateToString(client.getLMPDate(), false, false, true));
        addDetail(activity, layout, "EDD / Pregnancy outcome date", UtilBean.convertDateToString(client.getEDDDateOrPODate(), false, false, true));
        addDetail(activity, layout, "Last visit", client.getLastVisitType() != null
                ? UtilBean.getMyLabel(client.getLastVisitType()) + " " + UtilBean.convertDateToString(client.getLastVisitDate(), false, false, true) : null);
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel("Last diagnosed with:")));
        layout.addView(new MyListInColorComponent(activity, getLICMapValueFromLastDaignosis(client.getLastDiagnosisWith())).getListView());
    }

    private static void addDetail(Activity activity, LinearLayout layout, String question, String answer) {
        layout.addView(MyComponentGenerator.generateQuestionView(null, null, activity, UtilBean.getMyLabel(question)));
        layout.addView(MyComponentGenerator.generateAnswerView(activity, answer != null ? answer : UtilBean.getMyLabel("Not available")));
    }

    /**
     * Puts an Asha beneficiary's morbidity lists and last diagnosis into the form properties:
     * morbidityList1, morbidityList2 and lastDiagnosis for a woman, childMorbidityList1... for a
     * child, with the index appended from the second child on (childMorbidityList11 for
     * index 1).
     */
    public static void setMorbidityListInMapAsha(MyClientBean client, int index, boolean isChild) {
        putMorbidityProperties(client.getAllMorbidityList1(), client.getAllMorbidityList2(), client.getLastDiagnosisWith(), index, isChild);
    }

    /**
     * The same for an ERT beneficiary, whose last diagnosis is the Asha's.
     */
    public static void setMorbidityListInMapERT(MyClientERTBean client, int index, boolean isChild) {
        putMorbidityProperties(client.getAllMorbidityList1(), client.getAllMorbidityList2(), client.getAshasDiagnosisWith(), index, isChild);
    }

    private static void putMorbidityProperties(String morbidityList1, String morbidityList2, String lastDiagnosis, int index, boolean isChild) {
        String[] keys = isChild ? new String[]{"childMorbidityList1", "childMorbidityList2", "childLastDiagnosis"}
                : new String[]{"morbidityList1", "morbidityList2", "lastDiagnosis"};
        String[] values = {morbidityList1, morbidityList2, lastDiagnosis};
        for (int i = 0; i < keys.length; i++) {
            SharedStructureData.relatedPropertyHashTable.put(keys[i] + (index > 0 ? String.valueOf(index) : ""), values[i]);
        }
    }
}
