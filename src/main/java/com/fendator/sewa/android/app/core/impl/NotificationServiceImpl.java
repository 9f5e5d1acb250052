/*
 * Keeps a local table of notifications and answers queries on it for a set of user locations plus
 * their direct children. retrieveNotificationsForUserFromServer replaces the stored rows with the
 * server's list, and retrieveNotificationsForUser then filters those rows by location and
 * notification code, converting them to data beans through the shared SewaTransformer. The rest
 * client and both DAOs are injected fields, so they must be set before either method runs.
 */
package com.fendator.sewa.android.app.core.impl;

import com.fendator.sewa.android.app.core.NotificationService;
import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.db.DBConnection;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.restclient.RestHttpException;
import com.fendator.sewa.android.app.transformer.SewaTransformer;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.ormlite.annotations.OrmLiteDao;

/**
 * Singleton scope gives one instance per application, so every caller shares the same DAOs and
 * rest client.
 */
@EBean(scope = EBean.Scope.Singleton)
public class NotificationServiceImpl implements NotificationService {

    final private SewaTransformer sewaTransformer = SewaTransformer.getInstance();

    @Bean
    SewaServiceRestClientImpl sewaServiceRestClient;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<NotificationBean, Integer> notificationBeanDao;

    @OrmLiteDao(helper = DBConnection.class)
    Dao<LocationBean, Integer> locationBeanDao;

    public NotificationServiceImpl() {

    }

    /**
     * Only one level of children is included: locations whose parent column holds one of the given
     * ids, not their children in turn.
     */
    @Override
    public List<NotificationMobDataBean> retrieveNotificationsForUser(List<Integer> userLocationIds, String notificationCode) throws SQLException {

        /*
         * Fetch the child locations of every location id in userLocationIds
         */
        List<LocationBean> locationBeans = locationBeanDao.queryBuilder()
                .selectColumns("actualID")
                .where()
                .in("parent", userLocationIds)
                .query();

        List<Long> locationIdListWithChildId = new LinkedList<>();

        for (LocationBean locationBean : locationBeans) {
            // actualID is turned into a Long through its string form, so a location row without
            // actualID makes this line throw.
            locationIdListWithChildId.add(Long.valueOf(locationBean.getActualID().toString()));
        }

        // The user's own ids go after the children, so a child that is also in the input appears
        // twice, which the IN clause ignores. Example: ids [5] with children 7 and 8 gives [7, 8,
        // 5].
        for (Integer locationIdTmp : userLocationIds) {
            locationIdListWithChildId.add(Long.valueOf(locationIdTmp.toString()));
        }

        // The combined list is empty only when userLocationIds is empty, and then notifications
        // are matched by code alone across all locations.
        List<NotificationBean> notificationBeanList = locationIdListWithChildId.isEmpty()
                ?
                notificationBeanDao.queryBuilder().where()
                        .eq("notificationCode", notificationCode)
                        .query()
                :
                notificationBeanDao.queryBuilder().where()
                        .in("locationId", locationIdListWithChildId)
                        .and()
                        .eq("notificationCode", notificationCode).query();

        // The transformer fills the list passed in and returns it.
        return sewaTransformer.convertNotificationModelToNotificationDataBean(notificationBeanList, new ArrayList<NotificationMobDataBean>());

    }

    @Override
    public void retrieveNotificationsForUserFromServer() throws SQLException {
        // Only RestHttpException is caught here; a SQLException from clearing or inserting
        // propagates to the caller.
        try {

            /*
             * notification beans that will be added in table
             */
            List<NotificationBean> notificationBeans = new LinkedList<>();

            /*
             * List of notifications available for the user who is logged in
             */
            List<NotificationMobDataBean> notificationDataBeans = sewaServiceRestClient.retrieveNotificationsForUserFromServer();

            /*
             * clean the table once the server has answered, so a failed call keeps the stored ones
             */
            TableUtils.clearTable(notificationBeanDao.getConnectionSource(), NotificationBean.class);

            /*
             * check for emptiness
             */
            if (notificationDataBeans != null && !notificationDataBeans.isEmpty()) {
                // The transformer fills the empty notificationBeans list from the server beans and
                // returns it.
                notificationBeans = SewaTransformer.getInstance().convertNotificationDataBeanToNotificationBeanModel(notificationBeans, notificationDataBeans);

                // All converted rows go in through one create call; when the server returns null
                // or an empty list, the table stays empty after the clear.
                notificationBeanDao.create(notificationBeans);
            }

        } catch (RestHttpException e) {
            e.printStackTrace();
        }
    }

}
