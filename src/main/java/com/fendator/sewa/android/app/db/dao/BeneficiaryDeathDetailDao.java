/*
 * Looks up beneficiary death records by query-by-example: a bean with only some fields set is
 * passed to the ORMLite Dao's queryForMatching, which returns the rows whose columns equal those
 * fields. getFilterBeneficiaryDeathDetails is the only place that touches the database, and the
 * other two methods build on it. It catches any exception and returns null, so callers must handle
 * null as well as an empty list. The Dao field is assigned by BeneficiaryDeathDetailDao_.init_
 * after construction.
 */
package com.fendator.sewa.android.app.db.dao;

import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.BeneficiaryDeathDetailBean;
import com.j256.ormlite.dao.Dao;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EBean(scope = EBean.Scope.Singleton)
public class BeneficiaryDeathDetailDao {

    /**
     * Assigned in BeneficiaryDeathDetailDao_.init_; it stays null if creating the Dao failed
     * there.
     */
    @OrmLiteDao(helper = DBConnection.class)
    public Dao<BeneficiaryDeathDetailBean, Integer> beneficiaryDeathDetailDao;

    /**
     * Returns null, not an empty list, when the query fails or finds nothing.
     */
    public List<BeneficiaryDeathDetailBean> retriveBeneficiaryDeathDetailByType(String type, Boolean migrated) {
        List<BeneficiaryDeathDetailBean> returnList = null;
        BeneficiaryDeathDetailBean retrivalBean = new BeneficiaryDeathDetailBean();
        retrivalBean.setBeneficiaryType(type);
        List<BeneficiaryDeathDetailBean> queryList = getFilterBeneficiaryDeathDetails(retrivalBean);
        if (queryList != null && !queryList.isEmpty()) {
            returnList = new ArrayList<BeneficiaryDeathDetailBean>();
            for (BeneficiaryDeathDetailBean deathBean : queryList) {
                // A row of type "O" is kept whatever its migration flag. Other rows are kept only
                // when isMigrated equals the requested value: with migrated false, a row with
                // isMigrated true is dropped.
                if (!deathBean.getBeneficiaryType().equalsIgnoreCase("O")) {
                    if (deathBean.getIsMigrated().booleanValue() == migrated.booleanValue()) {
                        returnList.add(deathBean);
                    }
                } else {
                    returnList.add(deathBean);
                }
            }
        }
        return returnList;
    }

    public List<BeneficiaryDeathDetailBean> getFilterBeneficiaryDeathDetails(BeneficiaryDeathDetailBean beneficiaryDeathDetailBean) {
        List<BeneficiaryDeathDetailBean> returnList = null;

        try {
            // The example bean's set fields are combined with AND as equality conditions.
            returnList = beneficiaryDeathDetailDao.queryForMatching(beneficiaryDeathDetailBean);
        } catch (Exception ex) {
            System.out.println("Error occurs...........");
            ex.printStackTrace();
        }
        return returnList;
    }

    public BeneficiaryDeathDetailBean getFilterBeneficiaryDeathDetail(BeneficiaryDeathDetailBean beneficiaryDeathDetailBean) {
        List<BeneficiaryDeathDetailBean> returnList = getFilterBeneficiaryDeathDetails(beneficiaryDeathDetailBean);
        // Returns the first row in the order the query returns them, or null when nothing matched
        // or the query failed.
        return (returnList != null && !returnList.isEmpty() ? returnList.get(0) : null);
    }
}
