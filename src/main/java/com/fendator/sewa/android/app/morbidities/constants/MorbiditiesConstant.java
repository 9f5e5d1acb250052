package com.fendator.sewa.android.app.morbidities.constants;

import com.fendator.sewa.android.app.morbidities.beans.BeneficiaryMorbidityDetails;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The morbidities the app knows, by code: the name shown (a label key) and the risk factor, "R"
 * (red), "Y" (yellow) or "G" (green). The same codes come from the server in the beneficiaries'
 * morbidity lists and in a task's custom field.
 */
public class MorbiditiesConstant {

    /**
     * The morbidities found on the ERT visit being filled, one entry per beneficiary; the ERT
     * review screen shows them.
     */
    public static List<BeneficiaryMorbidityDetails> morbidities;

    private static final Map<String, String> MORBIDITY_NAMES = new HashMap<>();
    private static final Map<String, String> RISK_FACTORS = new HashMap<>();
    /**
     * Stored flag values and the label shown for them.
     */
    private static final Map<String, String> STATIC_VALUE_AND_KEY = new HashMap<>();

    static {
        // woman
        addMorbidity("SAN", "Severe anaemia", "R");
        addMorbidity("ANM", "Anaemia", "Y");
        addMorbidity("PIH", "Pregnancy induced hypertension", "R");
        addMorbidity("ECL", "Eclampsia", "R");
        addMorbidity("APH", "Ante partum haemorrhage", "R");
        addMorbidity("PPH", "Post partum haemorrhage", "R");
        addMorbidity("PSEP", "Puerperal sepsis", "R");
        addMorbidity("FEV", "Fever", "Y");
        // newborn and child
        addMorbidity("SEP", "Sepsis", "R");
        addMorbidity("PNEU", "Pneumonia", "R");
        addMorbidity("HYPO", "Hypothermia", "R");
        addMorbidity("SAM", "Severe acute malnutrition", "R");
        addMorbidity("LBW", "Low birth weight", "Y");
        addMorbidity("PRET", "Preterm", "Y");
        addMorbidity("LI", "Local infection", "Y");
        addMorbidity("FP", "Feeding problem", "Y");
        addMorbidity("JAU", "Jaundice", "Y");
        addMorbidity("DIA", "Diarrhoea", "Y");
        addMorbidity("MAM", "Moderate acute malnutrition", "Y");
        addMorbidity("COLD", "Cough or cold", "G");

        STATIC_VALUE_AND_KEY.put("T", "Yes");
        STATIC_VALUE_AND_KEY.put("F", "No");
    }

    private static void addMorbidity(String code, String name, String riskFactor) {
        MORBIDITY_NAMES.put(code, name);
        RISK_FACTORS.put(code, riskFactor);
    }

    /**
     * Null for an unknown code.
     */
    public static String getMorbidityCodeAsKEYandMorbidityNameAsVALUE(String morbidityCode) {
        return MORBIDITY_NAMES.get(morbidityCode);
    }

    /**
     * Null for an unknown code.
     */
    public static String getMorbidityCodeAsKEYandRiskFactorAsVALUE(String morbidityCode) {
        return RISK_FACTORS.get(morbidityCode);
    }

    /**
     * Every known code with its name.
     */
    public static Map<String, String> getMorbidityCodeAsKEYandMorbidityNameAsVALUEMap() {
        return MORBIDITY_NAMES;
    }

    public static Map<String, String> getStaticValueAndKeyMap() {
        return STATIC_VALUE_AND_KEY;
    }
}
