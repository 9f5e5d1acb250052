/*
 * Declares, without bodies, the calls the screens and forms make on the local service: each
 * returns model beans, a count flag, a string or a view, and takes ids, flags or a bean of the
 * type it returns. Only doAfterSuccessfulLogin and updateVersionBean return nothing. No order of
 * calls or shared state is set here; that rests with the implementing class.
 */
package com.fendator.sewa.android.app.core;

import android.app.Activity;
import android.widget.TextView;

import com.fendator.sewa.android.app.databean.NotificationMobDataBean;
import com.fendator.sewa.android.app.model.FHWPerformanceBean;
import com.fendator.sewa.android.app.model.IncentivePaymentBean;
import com.fendator.sewa.android.app.model.InventoryBean;
import com.fendator.sewa.android.app.model.LastANCBean;
import com.fendator.sewa.android.app.model.LocationBean;
import com.fendator.sewa.android.app.model.MCHDataBean;
import com.fendator.sewa.android.app.model.MyClientBean;
import com.fendator.sewa.android.app.model.NotificationBean;
import com.fendator.sewa.android.app.model.PendingServiceInfoBean;
import com.fendator.sewa.android.app.model.SetuLocationBean;
import com.fendator.sewa.android.app.model.VersionBean;

import java.util.List;

/**
 * The app's local service: the sync with the server, and the lookups the screens and forms make
 * in the local database.
 */
public interface SewaService {

    void doAfterSuccessfulLogin(boolean isFirstTime);

    List<InventoryBean> getAllInventories();

    List<MCHDataBean> getAllMCHDataBeanById(long mchId);

    List<MyClientBean> getAllMyClients();

    /**
     * Of all the members, only this one takes a list argument. The ashaId is a boxed Long while
     * onDate is a primitive long.
     */
    List<NotificationMobDataBean> getAllNotificationByOnDateAndAshaIdNType(long onDate, boolean tillDate, Long ashaId, List<String> notificationCodes);

    String getAndroidVersion();

    String getAshaNameById(Long ashaId);

    IncentivePaymentBean getIncentivePaymentById(long incentivePaymentId);

    LastANCBean getLastANCByFilter(LastANCBean lastANCBean);

    /**
     * This is the only member that takes an Activity and returns a view rather than a model bean.
     */
    TextView getLoginNTaskCompletionLabelFHW(Activity activity);

    List<MyClientBean> getMyClientByClientIsForMamtaDay(String clientIs, Boolean isNewBorn);

    /**
     * This takes and returns the same bean type. getMyClientsByFilter takes the same argument but
     * returns a list.
     */
    MyClientBean getMyClientByFilter(MyClientBean myClientBean);

    List<MyClientBean> getMyClientByParentIdAndChildType(Long parentId, boolean isNewBorn);

    List<MyClientBean> getMyClientsByFilter(MyClientBean myClientBean);

    NotificationBean getNotificationsById(long notificationId);

    /**
     * The VersionBean returned here has the type that updateVersionBean takes back.
     */
    VersionBean getSheetStatusByFiletr(VersionBean versionBean);

    List<MyClientBean> getWomanMyClientByClientIsForMamtaday(String clientIs);

    boolean isAnyNewAnnouncement();

    List<PendingServiceInfoBean> retrieveAshaPresentUnderFHW();

    FHWPerformanceBean retrieveFHWMonthlyPerformanceByUserId(Long userId);

    List<LocationBean> retrieveLocationByLevel(Integer level);

    /**
     * The parent is a primitive int, while retrieveLocationByLevel takes a boxed Integer.
     */
    List<SetuLocationBean> retrieveSetuLocationByParent(int parent);

    void updateVersionBean(VersionBean versionBean);
}
