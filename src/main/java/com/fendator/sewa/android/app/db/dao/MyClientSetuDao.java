/*
 * Reads MyClientSetuBean rows by query-by-example: a template bean with only the fields to match
 * set goes to ORMLite's queryForMatching, through getMyClientsSetuByFilter or, in one village
 * branch, directly. The village, woman and child templates also require the alive and active
 * flags. The woman and child lists keep only clients whose type letter plus beneficiary id is a
 * key in HomeScreenAcivitySetu1.beneficiaryListHashtable, so that table must be filled first.
 * Query errors are caught and give null.
 */
package com.fendator.sewa.android.app.db.dao;

import com.fendator.sewa.android.app.activity.HomeScreenAcivitySetu1;
import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientSetuBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EBean(scope = EBean.Scope.Singleton)
public class MyClientSetuDao {

    /**
     * Set by the generated subclass's init_; it stays unassigned if the DAO could not be created.
     */
    @OrmLiteDao(helper = DBConnection.class)
    public Dao<MyClientSetuBean, Integer> myClientSetuBeanDao;

    /**
     * This method is for get MyClientsSetu record from DB
     *
     * @param whereClause
     * @return
     */
    public List<MyClientSetuBean> getMyClientsSetuByFilter(MyClientSetuBean whereClause) {

        // Fields left at their default value are ignored, and all the rest must match.
        try {

            return myClientSetuBeanDao.queryForMatching(whereClause);

        } catch (SQLException sqlException) {
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, sqlException);
        }

        // Reached only after an error has been logged.
        return null;
    }

    /**
     * This method is for get MyClient record from DB
     *
     * @param whereClause
     * @return
     */
    public MyClientSetuBean getMyClientSetuByFilter(MyClientSetuBean whereClause) {

        // Returns the first match only, or null if there is none or on error; no ordering is
        // requested.
        List<MyClientSetuBean> list = getMyClientsSetuByFilter(whereClause);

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
    public List<MyClientSetuBean> retriveMyClientSetuByCurrentVillageCode(int villageId) {

        List<MyClientSetuBean> myClients = null;
        MyClientSetuBean glblMyClient;

        // village code 12521 loads clients of every village, -1 loads none
        if (villageId == 12521) {

            try {
                // The village is left unset here, so alive, active clients of any village match.
                glblMyClient = new MyClientSetuBean();
                glblMyClient.setIsAliveFlag(Boolean.TRUE);
                glblMyClient.setIsActive(Boolean.TRUE);

                myClients = myClientSetuBeanDao.queryForMatching(glblMyClient);

            } catch (SQLException sqlException) {
                // This branch prints to standard output instead of using the logger, and myClients
                // stays null.
                System.out.println("Error occur during Query formula.....");
                sqlException.printStackTrace();
            }

        } else if (villageId != -1) {
            // Other codes match village, alive flag and active flag together.
            glblMyClient = new MyClientSetuBean();
            glblMyClient.setVillageId(villageId);
            glblMyClient.setIsAliveFlag(Boolean.TRUE);
            glblMyClient.setIsActive(Boolean.TRUE);
            myClients = getMyClientsSetuByFilter(glblMyClient);

        }
        return myClients;
    }

    /*
     * get List of women for each of the unscheduled event.
     */
    public List<MyClientSetuBean> retriveWomanListForUnscheduleEvent(int serviceFlag) {

        // Null on a query error or when no women are found. Flags 0 and 2 keep every woman in the
        // beneficiary table, flag 1 keeps only the pregnant ones, and any other flag returns an
        // empty list.
        List<MyClientSetuBean> womanList = null;

        MyClientSetuBean glblMyClient;

        glblMyClient = new MyClientSetuBean();
        glblMyClient.setClientIs("M");
        glblMyClient.setIsAliveFlag(Boolean.TRUE);
        glblMyClient.setIsActive(Boolean.TRUE);

        List<MyClientSetuBean> myClients = getMyClientsSetuByFilter(glblMyClient);

        if (myClients != null && !myClients.isEmpty()) {

            womanList = new ArrayList<MyClientSetuBean>();

            for (MyClientSetuBean myClient : myClients) {

                // keep only women present in the beneficiary list

                if (serviceFlag == 0) {

                    // For example, "M" and beneficiary id 7 give the key "M7".
                    if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getBeneficiaryId().toString())) {
                        womanList.add(myClient);
                    }
                } else if (serviceFlag == 1) {

                    // The getIsPregnant value is used directly as the condition.
                    if (myClient.getIsPregnant()) {
                        if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getBeneficiaryId().toString())) {
                            womanList.add(myClient);
                        }
                    }
                } else if (serviceFlag == 2) {


                    // String concatenation turns the id into text here too, giving the same key
                    // shape as in the other branches.
                    if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getBeneficiaryId())) {
                        womanList.add(myClient);
                    }

                }
            }
        }
        return womanList;
    }

    public List<MyClientSetuBean> retriveChildListForUnscheduleEvent(int serviceFlag) {

        // Null on a query error or when no children are found. Flags 0 and 2 both keep children
        // present in the beneficiary table, and any other flag, including 1, gives an empty list.
        List<MyClientSetuBean> childList = null;

        MyClientSetuBean childMyClient;

        childMyClient = new MyClientSetuBean();
        childMyClient.setClientIs("C");
        childMyClient.setIsAliveFlag(Boolean.TRUE);
        childMyClient.setIsActive(Boolean.TRUE);

        List<MyClientSetuBean> myClients = getMyClientsSetuByFilter(childMyClient);

        if (myClients != null && !myClients.isEmpty()) {

            childList = new ArrayList<MyClientSetuBean>();

            for (MyClientSetuBean myClient : myClients) {

                // keep only children present in the beneficiary list

                if (serviceFlag == 0) {

                    if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getBeneficiaryId().toString())) {
                        childList.add(myClient);
                    }
                } else if (serviceFlag == 2) {

                    if (HomeScreenAcivitySetu1.beneficiaryListHashtable.containsKey(myClient.getClientIs() + myClient.getBeneficiaryId())) {
                        childList.add(myClient);
                    }
                }
            }

        }
        return childList;

    }
}
