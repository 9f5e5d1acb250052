/*
 * Queries client records by ORMLite query-by-example and then filters the rows in memory, by
 * integer status codes, for unscheduled events and for village lookups. getMyClientsByFilter logs
 * any SQLException and returns null, and most other methods build on it. Those methods therefore
 * return null, not an empty list, when the query fails or matches nothing. A status with no branch
 * adds nothing, which gives an empty list whenever the query found rows. The Dao field is assigned
 * by MyClientDao_.init_.
 */
package com.fendator.sewa.android.app.db.dao;

import com.fendator.sewa.android.app.core.impl.SewaServiceImpl;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

@EBean(scope = EBean.Scope.Singleton)
public class MyClientDao {

    /**
     * Assigned in MyClientDao_.init_; it stays null if creating the Dao failed there.
     */
    @OrmLiteDao(helper = DBConnection.class)
    public Dao<MyClientBean, Integer> myClientBeanDao;

    /*
     ** getMyClients Returns All MyClient By Filter
     */
    public List<MyClientBean> getMyClientsByFilter(MyClientBean myClientBean) {
        List<MyClientBean> returnList = null;
        try {
            returnList = myClientBeanDao.queryForMatching(myClientBean);
        } catch (SQLException ex) {
            // The error is logged under SewaServiceImpl's logger name, not this class's.
            Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
        }
        return returnList;
    }

    /*
     ** getMyClient Returns MyClient By Filter
     */
    public MyClientBean getMyClientByFilter(MyClientBean myClientBean) {
        List<MyClientBean> returnList = getMyClientsByFilter(myClientBean);
        return (returnList != null && !returnList.isEmpty() ? returnList.get(0) : null);
    }

    /*
     ** Retrive Women List For UnSchedule Event
     */
    public List<MyClientBean> retriveWomanListForUnscheduleEvent(int status) {
        // The query matches active, alive clients whose clientIs is "M"; each status branch below
        // then narrows that set.
        List<MyClientBean> returnList = null;
        MyClientBean retrivalBean = new MyClientBean();
        retrivalBean.setIsActive(true);
        retrivalBean.setIsAliveFlag(true);
        retrivalBean.setClientIs("M");

        List<MyClientBean> queryList = getMyClientsByFilter(retrivalBean);
        if (queryList != null && !queryList.isEmpty()) {
            returnList = new ArrayList<MyClientBean>();
            for (MyClientBean client : queryList) {
                // Status 0 keeps EDP clients whose isPregnant text trims to "true" and who have no
                // referral done.
                if (status == 0) {//Pregnant Alive Women
                    if (client.getClientType().equalsIgnoreCase("EDP") && (client.getIsPregnant() != null && client.getIsPregnant().trim().equalsIgnoreCase("true")) && !client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 6) {
                    // Status 6 is the status 0 set plus EAP clients with no EDD/PO date. An
                    // unreferred EAP client whose date is 0 or null is kept; one with a nonzero
                    // date is dropped.
                    if (((client.getClientType().equalsIgnoreCase("EDP") && (client.getIsPregnant() != null && client.getIsPregnant().trim().equalsIgnoreCase("true"))) || (client.getClientType().equalsIgnoreCase("EAP") && (client.getEDDDateOrPODate() == null || client.getEDDDateOrPODate() == 0))) && !client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 1) {
                    // Status 1 takes the other side: EDP clients whose isPregnant is null or
                    // "false" (compared without trimming), or EAP clients with a nonzero date, in
                    // each case unreferred.
                    if (((client.getClientType().equalsIgnoreCase("EDP") && (client.getIsPregnant() == null || client.getIsPregnant().equalsIgnoreCase("false"))) || (client.getClientType().equalsIgnoreCase("EAP") && (client.getEDDDateOrPODate() == null ? 0 : client.getEDDDateOrPODate()) != 0)) && !client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 3) {
                    // Status 3 keeps every client without a referral; statuses 4 and 5 keep every
                    // row returned by the query.
                    if (!client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 4) {
                    returnList.add(client);
                } else if (status == 5) {
                    returnList.add(client);
                }
            }
        }
        return returnList;
    }

    /*
     ** Retrive Child List For UnSchedule Event
     */
    public List<MyClientBean> retriveChildListForUnscheduleEvent(int status) {
        // Same shape as the woman list, but the query matches active, alive clients whose clientIs
        // is "C".
        List<MyClientBean> returnList = null;
        MyClientBean retrivalBean = new MyClientBean();
        retrivalBean.setIsActive(true);
        retrivalBean.setIsAliveFlag(true);
        retrivalBean.setClientIs("C");

        List<MyClientBean> queryList = getMyClientsByFilter(retrivalBean);
        if (queryList != null && !queryList.isEmpty()) {
            returnList = new ArrayList<MyClientBean>();
            for (MyClientBean client : queryList) {
                if (status == 1) {
                    // The new-born flag counts as true when, after trimming, it is "true" or "T"
                    // in any case.
                    if (client.getIsNewBornChild() != null && (client.getIsNewBornChild().trim().equalsIgnoreCase("true") || client.getIsNewBornChild().trim().equalsIgnoreCase("T")) && !client.isIsReferalDone()) {
                        MyClientBean myClientBean = new MyClientBean();
                        myClientBean.setClientIs("M");
                        myClientBean.setActualId(client.getParentId());
                        // The mother is found by ActualId equal to the child's parentId; this
                        // lookup does not restrict on the active or alive flags.
                        MyClientBean mother = getMyClientByFilter(myClientBean);
                        // A child whose mother record is not found is kept.
                        if (mother == null) {
                            returnList.add(client);
                        } else {
                            // With a mother found, the child is kept only if her isPregnant trims
                            // to "false" and her alive flag is FALSE; any other mother state drops
                            // the child, and a pregnant or null value also prints a message.
                            if (mother.getIsPregnant() != null && mother.getIsPregnant().trim().equalsIgnoreCase("false")) {
                                if (mother.isIsAliveFlag() != null && mother.isIsAliveFlag().equals(Boolean.FALSE)) {
                                    returnList.add(client);
                                }
                            } else {
                                System.out.println("Not Posible Case");
                            }
                        }
                    }
                } else if (status == 2) {
                    // Status 2 keeps unreferred children whose new-born flag trims to "false" or
                    // "F".
                    if (client.getIsNewBornChild() != null && (client.getIsNewBornChild().trim().equalsIgnoreCase("false") || client.getIsNewBornChild().trim().equalsIgnoreCase("F")) && !client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 3) {
                    if (!client.isIsReferalDone()) {
                        returnList.add(client);
                    }
                } else if (status == 4) {
                    returnList.add(client);
                } else if (status == 5) {
                    returnList.add(client);
                }
            }
        }
        return returnList;
    }

    /*
     ** Retrive Client By Villge Code
     */
    public List<MyClientBean> retriveMyClientByVillageCode(int villageCode) {
        // Either branch returns null on a query error, and otherwise the active clients it
        // matches.
        List<MyClientBean> returnList = null;
        // For this code every active row is returned; a query error yields null.
        if (villageCode == 12521) {
            try {
                MyClientBean myClientBean = new MyClientBean();
                myClientBean.setIsActive(true);
                returnList = myClientBeanDao.queryForMatching(myClientBean);
            } catch (SQLException ex) {
                Logger.getLogger(SewaServiceImpl.class.getName()).log(Level.SEVERE, null, ex);
            }
        } else {
            MyClientBean myClientBean = new MyClientBean();
            // Any other code also filters on villageId, so only active clients of that village are
            // returned.
            myClientBean.setVillageId(villageCode);
            myClientBean.setIsActive(true);
            returnList = getMyClientsByFilter(myClientBean);
        }
        return returnList;
    }
}
