package com.lansadex.taskapi.server;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;

/**
 * Static helpers that read the current user's identity and rights from a session.
 */
public class TaskAPIServerUser extends TaskAPIServerCommon {

	public static int GetCurrentUserID(IPTSession session) {
		// validate parameters
		ValidateCommonArguments(session);

		// get a SessionInfo object for this user
		IPTSessionInfo sessionInfo = OpenSessionInfo(session);

		// get user ID
		int nUserID = sessionInfo.GetCurrentUserID();

		return nUserID;
	}

	public static String GetCurrentUserName(IPTSession session) {
		// validate parameters
		ValidateCommonArguments(session);

		// get a SessionInfo object for this user
		IPTSessionInfo sessionInfo = OpenSessionInfo(session);

		// get user name
		String strUserName = sessionInfo.GetCurrentUserName();

		return strUserName;
	}

	public static boolean DoesUserHaveAccessToActivityRight(IPTSession session, int nActivityRightID) {

		// validate parameters
		ValidateCommonArguments(session);

		// get a SessionInfo object for this user
		IPTSessionInfo sessionInfo = OpenSessionInfo(session);

		// The answer reflects only the session's current user.
		return sessionInfo.CheckForActivityRight(nActivityRightID);

	} // DoesUserHaveAccessToActivityRight

	/**
	 * Throws an XPIllegalArgumentException if the provided session is null.
	 */
	protected static void ValidateCommonArguments(IPTSession ptSession) throws XPIllegalArgumentException {

		// validate session parameter
		if (null == ptSession) {
			// Checked before any session call, so callers get an argument exception instead of a
			// NullPointerException.
			throw new XPIllegalArgumentException("The provided IPTSession is null.");
		}
	}

}
