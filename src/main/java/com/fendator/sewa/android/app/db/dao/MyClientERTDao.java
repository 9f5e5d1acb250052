/*
 * Reads MyClientERTBean rows through an ORMLite DAO, always by query-by-example: a template bean
 * has only the fields to match set, and queryForMatching returns the rows that agree with it. The
 * village, woman and child lookups build such templates. The woman and child lists are then
 * filtered in memory on flag strings and on whether each client's key is present in
 * HomeScreenAcivityERT1.beneficiaryListHashtable, so that table must be filled before those lists
 * are requested. Database errors are logged and become null results, so callers must check for
 * null as well as for an empty list.
 */
package com.fendator.sewa.android.app.db.dao;

import com.fendator.sewa.android.app.activity.HomeScreenAcivityERT1;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientERTBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EBean(scope = EBean.Scope.Singleton)
public class MyClientERTDao {

    /**
     * Assigned by the generated subclass's init_ when the singleton is built; it stays unassigned
     * if the DAO could not be created.
     */
    @OrmLiteDao(helper = DBConnection.class)
    public Dao<MyClientERTBean, Integer> myClientERTBeanDao;

    /**
     * This method is for get MyClientsERT record from DB
     *
     * @param whereClause
     * @return
     */
    public List<MyClientERTBean> getMyClientsERTByFilter(MyClientERTBean whereClause) {

        // ORMLite matches on every field of whereClause that is not at its default value, joined
        // with AND, so a field left unset places no limit on the rows.
        try {

            return myClientERTBeanDao.queryForMatching(whereClause);

        } catch (SQLException sqlException) {
            // The error is logged under the service implementation's logger name and swallowed, so
            // the method falls through to null.
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, sqlException);
        }

        return null;
    }

    /**
     * This method is for get MyClient record from DB
     *
     * @param whereClause
     * @return
     */
    public MyClientERTBean getMyClientERTByFilter(MyClientERTBean whereClause) {

        // Only the first match is returned, and no ordering is requested for the query.
        List<MyClientERTBean> list = getMyClientsERTByFilter(whereClause);

        // A query error (null) and no match (empty) both give null.
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }

        return null;
    }

    /**
     * This method is for get MyClients record from DB as per villageId.
     *
     * @param villageId
     * @return
     */
    public List<MyClientERTBean> retriveMyClientERTByCurrentVillageCode(int villageId) {
        List<MyClientERTBean> myClients = null;
        MyClientERTBean glblMyClient;

        // village code 12521 loads every active client
        if (villageId == 12521) {

            // On error the result stays null.
            try {
                // Only the active flag is set, so the village is left out of the filter.
                glblMyClient = new MyClientERTBean();
                glblMyClient.setIsActive(Boolean.TRUE);

                myClients = myClientERTBeanDao.queryForMatching(glblMyClient);

            } catch (SQLException sqlException) {
                Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, sqlException);
            }

        } else {
            // Other codes match current village and active flag together; because this path goes
            // through getMyClientsERTByFilter, an error also yields null.
            glblMyClient = new MyClientERTBean();
            glblMyClient.setCurrentVillageId(villageId);
            glblMyClient.setIsActive(Boolean.TRUE);
            myClients = getMyClientsERTByFilter(glblMyClient);

        }
        return myClients;
    }

    /*
     * get List of women for each of the unscheduled event.
     */
    public List<MyClientERTBean> retriveWomanListForUnscheduleEvent(int serviceFlag) {

        // Stays null when the query fails or finds no women; otherwise a list is returned even if
        // no client passes the filters, and a serviceFlag other than 0 or 1 gives an empty list.
        List<MyClientERTBean> womanList = null;

        MyClientERTBean glblMyClient;

        glblMyClient = new MyClientERTBean();
        glblMyClient.setIsActive(Boolean.TRUE);
        glblMyClient.setClientIs("M");

        List<MyClientERTBean> myClients = getMyClientsERTByFilter(glblMyClient);

        if (myClients != null && !myClients.isEmpty()) {

            womanList = new ArrayList<MyClientERTBean>();

            // ANC (flag 0) keeps EDP registrations still marked pregnant. PNC (flag 1) keeps EDP
            // registrations no longer pregnant, or EAP registrations with a non-null, non-zero
            // EDD/PO date, but only where PNC is not completed. Flag strings are compared
            // case-insensitively against "true" and "false".
            for (MyClientERTBean myClient : myClients) {
                // keep only women present in the beneficiary list
                if (serviceFlag == 0) {
                    // for ANC
                    if ((myClient.getClientRegType().equalsIgnoreCase("EDP")) && myClient.getIsPregnantFlag().equalsIgnoreCase("true")) {
                        // The key is the client type letter joined to the actual id: for example,
                        // "M" and 42 give "M42".
                        if (HomeScreenAcivityERT1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getActualId().toString())) {
                            womanList.add(myClient);
                        }
                    }
                } else if (serviceFlag == 1) {
                    // for PNC
                    if (((myClient.getClientRegType().equalsIgnoreCase("EDP")) && myClient.getIsPregnantFlag().equalsIgnoreCase("false")) || ((myClient.getClientRegType().equalsIgnoreCase("EAP") && (myClient.getEDDOrPODate() != null) && (myClient.getEDDOrPODate()) != 0L))) {

                        // check whose PNC is not completed
                        if (myClient.getIsPNCCompleted().equalsIgnoreCase("false")) {
                            if (HomeScreenAcivityERT1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getActualId().toString())) {
                                womanList.add(myClient);
                            }
                        }
                    }
                }
            }
        }
        return womanList;
    }

    public List<MyClientERTBean> retriveChildListForUnscheduleEvent(int serviceFlag) {
        // Null when the child query fails or returns nothing. Flag 1 keeps newborns, flag 2 keeps
        // children whose newborn flag is "false", and any other flag leaves the list empty.
        List<MyClientERTBean> childList = null;
        MyClientERTBean childMyClient;

        childMyClient = new MyClientERTBean();
        childMyClient.setIsActive(Boolean.TRUE);
        childMyClient.setClientIs("C");

        List<MyClientERTBean> myClients = getMyClientsERTByFilter(childMyClient);

        if (myClients != null && !myClients.isEmpty()) {

            childList = new ArrayList<MyClientERTBean>();

            for (MyClientERTBean myClient : myClients) {


                // keep only children present in the beneficiary list
                if (serviceFlag == 1) {
                    if (myClient.getIsNewBornFlag().equalsIgnoreCase("true")) {
                        if (HomeScreenAcivityERT1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getActualId().toString())) {

                            MyClientERTBean mother = new MyClientERTBean();
                            mother.setClientIs("M");
                            // The child's parentId is looked up as a woman's actualId; if several
                            // rows match, getMyClientERTByFilter uses the first.
                            mother.setActualId(myClient.getParentId());

                            MyClientERTBean eligibleCouple = getMyClientERTByFilter(mother);

                            // a newborn is listed only once the mother's PNC is completed, or if she is not found
                            if (eligibleCouple != null) {
                                if (eligibleCouple.getIsPNCCompleted().equalsIgnoreCase("true")) {
                                    childList.add(myClient);
                                }
                            } else {
                                childList.add(myClient);
                            }
                        }
                    }
                } else if (serviceFlag == 2) {
                    if (myClient.getIsNewBornFlag().equalsIgnoreCase("false")) {

                        if (HomeScreenAcivityERT1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getActualId().toString())) {
                            childList.add(myClient);
                        }
                    }
                }
            }
        }
        return childList;
    }

    /**
     * Returns all records whose parentId equals the given id, with no active filter, or null on a
     * query error.
     */
    public List<MyClientERTBean> retriveMyClientERTByParentId(long parentId) {
        MyClientERTBean glblMyClient = new MyClientERTBean();
        glblMyClient.setParentId(parentId);
        return getMyClientsERTByFilter(glblMyClient);

    }
}
