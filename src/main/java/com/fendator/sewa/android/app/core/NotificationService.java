package com.fendator.sewa.android.app.core;

import com.fendator.sewa.android.app.databean.NotificationMobDataBean;

import java.sql.SQLException;
import java.util.List;

/**
 * All operations pertaining to functionalities related to the Notifications.
 * These operations can be accessed using interfaces only and underlying
 * implementation is unknown to accessor.
 * 
 *
 */
public interface NotificationService {

	/**
	 * Results are filtered by both the notification types and the user name. Storage failures
	 * surface as a checked SQLException the caller must handle.
	 */
	List<NotificationMobDataBean> retrieveNotificationsForUser(
			List<Integer> notificationTypes, String userName)
			throws SQLException;

	/**
	 * Returns nothing, so callers get no result from this call other than a possible SQLException.
	 */
	public void retrieveNotificationsForUserFromServer() throws SQLException;
}
