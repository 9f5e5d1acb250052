package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.core.RchHighRiskService;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.util.UtilBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * Identifies the high risks of a mother or child in the RCH visits. Each details argument is a
 * Map<String, String> of the form's values by binding name; the result is the names of the risks
 * found joined with ",", empty when there is none.
 */
@EBean(scope = EBean.Scope.Singleton)
public class RchHighRiskServiceImpl implements RchHighRiskService {

    @OrmLiteDao(helper = DBConnection.class)
    Dao<ListValueBean, Integer> listValueBeanDao;

    /**
     * Mother: age under 18 or over 35. Visit: haemoglobin under 7, blood pressure of 140/90 or
     * more, and the danger signs chosen (list value ids in "dangerSigns").
     */
    @Override
    public String identifyHighRiskForMotherRchPnc(Object motherDetails, Object rchDetails) {
        List<String> risks = new ArrayList<>();
        checkAge((Map<String, String>) motherDetails, risks);
        checkAnaemiaAndBloodPressure((Map<String, String>) rchDetails, risks);
        addListValues((Map<String, String>) rchDetails, "dangerSigns", risks);
        return UtilBean.stringListJoin(risks, ",");
    }

    /**
     * Child: birth weight under 2.5 kg. Visit: 60 breaths a minute or more, and the danger signs
     * chosen. Mother's visit: the danger signs chosen for her.
     */
    @Override
    public String identifyHighRiskForChildRchPnc(Object childDetails, Object pncDetails, Object motherPncDetails) {
        List<String> risks = new ArrayList<>();
        if (isBelow((Map<String, String>) childDetails, "birthWeight", 2.5)) {
            risks.add("Low birth weight");
        }
        if (isAtLeast((Map<String, String>) pncDetails, "respirationRate", 60)) {
            risks.add("Fast breathing");
        }
        addListValues((Map<String, String>) pncDetails, "dangerSigns", risks);
        addListValues((Map<String, String>) motherPncDetails, "motherDangerSigns", risks);
        return UtilBean.stringListJoin(risks, ",");
    }

    /**
     * Mother: age under 18 or over 35, height under 145 cm. ANC: haemoglobin under 7, blood
     * pressure of 140/90 or more, weight under 40 kg. Pregnancy: gravida 5 or more. Mother's RCH
     * history: the previous complications chosen. Pregnancy status: multiple pregnancy ("T").
     */
    @Override
    public String identifyHighRiskForRchAnc(Object motherDetails, Object ancDetails, Object pregnancyDetails, Object motherRchDetails, Object pregnancyStatusDetails) {
        List<String> risks = new ArrayList<>();
        checkAge((Map<String, String>) motherDetails, risks);
        if (isBelow((Map<String, String>) motherDetails, "height", 145)) {
            risks.add("Height below 145 cm");
        }
        checkAnaemiaAndBloodPressure((Map<String, String>) ancDetails, risks);
        if (isBelow((Map<String, String>) ancDetails, "weight", 40)) {
            risks.add("Weight below 40 kg");
        }
        if (isAtLeast((Map<String, String>) pregnancyDetails, "gravida", 5)) {
            risks.add("Gravida 5 or more");
        }
        addListValues((Map<String, String>) motherRchDetails, "previousComplications", risks);
        if ("T".equals(((Map<String, String>) pregnancyStatusDetails).get("multiplePregnancy"))) {
            risks.add("Multiple pregnancy");
        }
        return UtilBean.stringListJoin(risks, ",");
    }

    private static void checkAge(Map<String, String> details, List<String> risks) {
        if (isBelow(details, "age", 18)) {
            risks.add("Age below 18");
        } else if (isAtLeast(details, "age", 36)) {
            risks.add("Age above 35");
        }
    }

    private static void checkAnaemiaAndBloodPressure(Map<String, String> details, List<String> risks) {
        if (isBelow(details, "haemoglobin", 7)) {
            risks.add("Severe anaemia");
        }
        if (isAtLeast(details, "systolicBp", 140) || isAtLeast(details, "diastolicBp", 90)) {
            risks.add("High blood pressure");
        }
    }

    private static boolean isBelow(Map<String, String> details, String key, double limit) {
        return details.get(key) != null && Double.parseDouble(details.get(key)) < limit;
    }

    private static boolean isAtLeast(Map<String, String> details, String key, double limit) {
        return details.get(key) != null && Double.parseDouble(details.get(key)) >= limit;
    }

    /**
     * Adds the names of the list values whose ids the detail holds (joined with ",").
     */
    private void addListValues(Map<String, String> details, String key, List<String> risks) {
        if (details.get(key) == null) {
            return;
        }
        try {
            for (String idOfValue : UtilBean.split(details.get(key), ",")) {
                for (ListValueBean listValueBean : listValueBeanDao.queryForEq("idOfValue", Integer.valueOf(idOfValue.trim()))) {
                    risks.add(listValueBean.getValue());
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
