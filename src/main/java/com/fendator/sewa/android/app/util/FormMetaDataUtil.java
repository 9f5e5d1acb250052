/*
 * Turns the datamap name of a form question into a list of id/value choices. A singleton bean, it
 * gets its DAOs and the immunisation service by injection; getDataMapValues first looks in the
 * cached lists of SharedStructureData.mapDataMapLabelBean, then picks a source by name, reading
 * its filters from SharedStructureData.relatedPropertyHashTable, which the screens must fill
 * before asking. The helpers at the end wrap each id and name into a choice.
 */
package com.fendator.sewa.android.app.util;

import com.fendator.sewa.android.app.core.impl.ImmunisationServiceImpl;
import com.fendator.sewa.android.app.databean.FieldValueMobDataBean;
import com.fendator.sewa.android.app.datastructure.SharedStructureData;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.FamilyBean;
import com.fendator.sewa.android.app.model.ListValueBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.MemberBean;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * Fills the choices of form questions from what their datamap names.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FormMetaDataUtil {

    /**
     * These names are only checked after the location levels, so a location level of the same name
     * would win.
     */
    private static final String DATAMAP_FAMILIES = "families";
    private static final String DATAMAP_MEMBERS = "members";
    private static final String DATAMAP_DUE_IMMUNISATIONS_FOR_CHILD = "dueImmunisationsForChild";
    private static final String DATAMAP_DUE_IMMUNISATIONS_FOR_MOTHER = "dueImmunisationsForMother";

    /**
     * AndroidAnnotations injects these when it builds the singleton; each DAO comes from the
     * DBConnection helper.
     */
    @Bean
    ImmunisationServiceImpl immunisationService;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<ListValueBean, Integer> listValueBeanDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<FamilyBean, Integer> familyBeanDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<MemberBean, Integer> memberBeanDao;
    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationBean, Integer> locationBeanDao;

    /**
     * The choices a datamap names, as id/value pairs (the id is null where the choice has only a
     * name):
     * - the values already kept in SharedStructureData.mapDataMapLabelBean under that name;
     * - a location level (SewaConstants.getLocationLevel): the locations of that level;
     * - "families": the families of the village in the property "locationId";
     * - "members": the members of the family in the property "familyId";
     * - "dueImmunisationsForChild" / "dueImmunisationsForMother": the immunisations due for the
     *   child (properties "dobForVaccination", "gender") or the mother (properties "lmpDate",
     *   "isTT1Given", "isTT2NGiven", "isTTBoosterGivenDisplay");
     * - any other name: the server's list values of that field.
     */
    public List<FieldValueMobDataBean> getDataMapValues(String datamap) {
        // The cached list object itself is returned, so a caller that changes it also changes the
        // cache.
        if (SharedStructureData.mapDataMapLabelBean.get(datamap) != null) {
            return SharedStructureData.mapDataMapLabelBean.get(datamap);
        }
        Map<String, String> properties = SharedStructureData.relatedPropertyHashTable;
        // Nothing puts this list into the cache, so each call for an uncached name queries the
        // database again.
        List<FieldValueMobDataBean> values = new ArrayList<>();
        try {
            // Location levels come first: "village", for example, maps to level 5, and each
            // location of that level becomes a choice of its actual id and name.
            if (SewaConstants.getLocationLevel().containsKey(datamap)) {
                for (LocationBean locationBean : locationBeanDao.queryForEq("level", SewaConstants.getLocationLevel().get(datamap))) {
                    values.add(getFieldValue(locationBean.getActualID(), locationBean.getName()));
                }
            } else if (datamap.equals(DATAMAP_FAMILIES)) {
                // With no locationId the branch returns an empty list instead of querying for
                // null.
                if (properties.get("locationId") != null) {
                    for (FamilyBean familyBean : familyBeanDao.queryForEq("locationId", properties.get("locationId"))) {
                        // Family choices carry no id; the value is the family's own id string.
                        values.add(getFieldValue(null, familyBean.getFamilyId()));
                    }
                }
            } else if (datamap.equals(DATAMAP_MEMBERS)) {
                if (properties.get("familyId") != null) {
                    for (MemberBean memberBean : memberBeanDao.queryForEq("familyId", properties.get("familyId"))) {
                        // Member choices use the member's actual id as the choice id and the full
                        // name as its value.
                        values.add(getFieldValue(memberBean.getActualId().intValue(), UtilBean.getMemberFullName(memberBean)));
                    }
                }
            } else if (datamap.equals(DATAMAP_DUE_IMMUNISATIONS_FOR_CHILD)) {
                // dobForVaccination holds epoch milliseconds as text, so it is read with
                // Long.parseLong before the Date is built.
                if (properties.get("dobForVaccination") != null) {
                    addNames(values, immunisationService.getDueImmunisationsForChild(
                            new Date(Long.parseLong(properties.get("dobForVaccination"))), properties.get("gender")));
                }
            } else if (datamap.equals(DATAMAP_DUE_IMMUNISATIONS_FOR_MOTHER)) {
                if (properties.get("lmpDate") != null) {
                    // The mother's properties tell which doses she has had ("T/<date>" for TT1;
                    // isTT2NGiven is "F" once TT2 is given).
                    List<String> given = new ArrayList<>();
                    // Any value starting with "T" counts, so "T/<date>" marks TT1 as given; the
                    // doses found are joined with commas for the service.
                    if (properties.get("isTT1Given") != null && properties.get("isTT1Given").startsWith("T")) {
                        given.add(ImmunisationServiceImpl.TT1);
                    }
                    if ("F".equals(properties.get("isTT2NGiven"))) {
                        given.add(ImmunisationServiceImpl.TT2);
                    }
                    if ("T".equals(properties.get("isTTBoosterGivenDisplay"))) {
                        given.add(ImmunisationServiceImpl.TT_BOOSTER);
                    }
                    addNames(values, immunisationService.getDueImmunisationsForMother(
                            new Date(Long.parseLong(properties.get("lmpDate"))), UtilBean.stringListJoin(given, ",")));
                }
            } else {
                // Any other name is taken as a field: the list values whose "field" column equals
                // the datamap are converted into choices.
                values.addAll(SewaTransformer.getInstance().convertListValueBeansToFieldValueDataBean(null,
                        listValueBeanDao.queryForEq("field", datamap)));
            }
        } catch (SQLException e) {
            // Only SQLException is caught here, and the choices gathered before the failure are
            // still returned.
            e.printStackTrace();
        }
        return values;
    }

    /**
     * A null id marks a choice that has only a name.
     */
    private static FieldValueMobDataBean getFieldValue(Integer idOfValue, String value) {
        FieldValueMobDataBean fieldValue = new FieldValueMobDataBean();
        fieldValue.setIdOfValue(idOfValue);
        fieldValue.setValue(value);
        return fieldValue;
    }

    private static void addNames(List<FieldValueMobDataBean> values, String names) {
        // A null or empty result adds nothing; "A,B" adds two choices, "A" and "B", each without
        // an id.
        if (names != null && !names.isEmpty()) {
            for (String name : UtilBean.split(names, ",")) {
                values.add(getFieldValue(null, name));
            }
        }
    }
}
