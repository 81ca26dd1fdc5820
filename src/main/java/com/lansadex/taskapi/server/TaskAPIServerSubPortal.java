package com.lansadex.taskapi.server;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.server.IPTObjectManager;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSiteMapFolderInfo;
import com.lansadex.server.IPTSiteMapFolderManager;
import com.lansadex.server.IPTSubPortal;
import com.lansadex.server.IPTSubPortalInfo;
import com.lansadex.server.marshalers.PTException;

/**
 * Static helpers that read settings of the session user's current SubPortal. Every public method
 * checks the session for null before touching it.
 */
public class TaskAPIServerSubPortal extends TaskAPIServerCommon {

	/**
	 * Footer ID of the current SubPortal. A session that cannot supply SubPortal info gives
	 * XPIllegalArgumentException. A read error with the access-denied code gives
	 * XPIllegalAccessException. Any other read error gives XPException.
	 */
	public static int GetSubPortalFooterID(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		// The 0 is never returned on failure, because every catch path throws.
		int nFooterID = 0;

		try {

			nFooterID = ptSubPortal.GetFooterID();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}
			throw new XPException("Unable to access the SubPortal - unknown error", e);

		}

		return nFooterID;

	} // end GetSubPortalFooterID method

	/**
	 * Same lookup and error mapping as GetSubPortalFooterID, for the header ID.
	 */
	public static int GetSubPortalHeaderID(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		int nHeaderID = 0;

		try {

			nHeaderID = ptSubPortal.GetHeaderID();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}

			throw new XPException("Unable to access the SubPortal - unknown error.", e);

		}

		return nHeaderID;

	} // end GetSubPortalHeaderID method

	/**
	 * Same lookup and error mapping as GetSubPortalFooterID, for the navigation scheme.
	 */
	public static int GetSubPortalNavigationSchemeID(IPTSession ptSession) {
		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		int nNavSchemeID = 0;

		try {

			nNavSchemeID = ptSubPortal.GetNavigationScheme();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}
			throw new XPException("Unable to access the SubPortal - unknown error.", e);

		}

		return nNavSchemeID;

	} // end GetSubPortalNavigationSchemeID method

	/**
	 * Same error mapping as GetSubPortalFooterID. GetSubPortalMyMandatoryLinks also relies on it,
	 * and reads a result of 0 as "no folder".
	 */
	public static int GetSubPortalMandatoryLinksID(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		int nMandLinksID = 0;

		try {

			nMandLinksID = ptSubPortal.GetMandatoryLinksID();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}
			throw new XPException("Unable to access the SubPortal - unknown error.", e);

		}

		return nMandLinksID;

	} // end GetSubPortalMandatoryLinksID method

	/**
	 * Returns GetDefaultFirstPageType, with the same error mapping as GetSubPortalFooterID.
	 */
	public static int GetSubPortalHomePageType(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		int nHomePageTypeID = 0;

		try {

			nHomePageTypeID = ptSubPortal.GetDefaultFirstPageType();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}

			throw new XPException("Unable to access the SubPortal - unknown error.", e);
		}

		return nHomePageTypeID;

	} // end GetSubPortalHomePageType method

	/**
	 * Returns GetDefaultFirstPageID, with the same error mapping as GetSubPortalFooterID.
	 */
	public static int GetSubPortalHomePageID(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		int nHomePageID = 0;

		try {

			nHomePageID = ptSubPortal.GetDefaultFirstPageID();

		} catch (PTException e) {

			// check for NO SubPortal access error
			if (-2147024891 == e.GetErrorCode()) {
				throw new XPIllegalAccessException("Not sufficient access to this SubPortal", e);
			}

			throw new XPException("Unable to access the SubPortal - unknown error.", e);
		}

		return nHomePageID;

	} // end GetSubPortalHomePageID method

	static public IPTSubPortalInfo GetSubPortalCachedObject(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		return ptSubPortal;
	}

	/**
	 * Returns null, not an empty result, when the SubPortal has no mandatory links folder, so
	 * callers must check for null.
	 */
	public static IPTQueryResult GetSubPortalMyMandatoryLinks(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// declarations...
		IPTQueryResult qrLinks = null;
		IPTSiteMapFolderInfo ptSMInfo;

		// get the My Mandatory Links folder ID for the current SubPortal
		int nSiteMapFolderId = GetSubPortalMandatoryLinksID(ptSession);

		// check for a missing My Mandatory Links Folder (ID = 0)
		if (0 == nSiteMapFolderId) {
			return null;
		}

		// get the site map folder manager from the session
		IPTSiteMapFolderManager smOM = (IPTSiteMapFolderManager) ptSession.GetSiteMapFolders();

		// open the SiteMapFolderInfo object
		ptSMInfo = smOM.CachedOpenSiteMapFolderInfo(nSiteMapFolderId);

		// get a queryResult object
		qrLinks = ptSMInfo.QueryLinks();

		return qrLinks;

	} // end GetSubPortalMyMandatoryLinks method

	/**
	 * Returns null when the folder ID is 0. This reads the ID straight from the info object rather
	 * than through GetSubPortalMandatoryLinksID, so no access-code mapping applies here.
	 */
	public static String GetSubPortalMyMandatoryLinksFolderName(IPTSession ptSession) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object 
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		IPTSiteMapFolderInfo ptSMInfo;

		// declarations...
		String strFolderName = null;

		// get the My Mandatory Links folder ID from the SubPortalInfo object
		int nSiteMapFolderId = ptSubPortal.GetMandatoryLinksID();

		// check for a missing My Mandatory Links Folder (ID = 0)
		if (0 == nSiteMapFolderId) {
			return null;
		}

		// get the site map folder manager from the session
		IPTSiteMapFolderManager smOM = (IPTSiteMapFolderManager) ptSession.GetSiteMapFolders();

		// open the SiteMapFolderInfo object
		ptSMInfo = smOM.CachedOpenSiteMapFolderInfo(nSiteMapFolderId);

		// get the folder name
		strFolderName = ptSMInfo.GetName();

		return strFolderName;
	}


	/**
	 * Opens the full SubPortal object by ID. The user needs at least EDIT access, and the three
	 * known error codes become access, state (locked) or argument exceptions.
	 */
	public static IPTSubPortal QuerySubPortalAdminObject(IPTSession ptSession, int nSubPortalID) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// declarations...
		IPTObjectManager ptOM = null;
		IPTSubPortal ptSubPortal = null;

		try {

			// get a IPTObjectManager for SubPortals from the IPTSession object
			ptOM = ptSession.GetSubPortals();

		} catch (PTException e) {

			throw new XPIllegalArgumentException("The provided IPTSession is invalid, it has not been connected " + "with a valid username and password.", e);

		}

		try {

			// open the SubPortal object
			ptSubPortal = (IPTSubPortal) ptOM.Open(nSubPortalID, false);

		} catch (PTException e2) {

			// Order does not matter, since each known code is distinct and anything else falls
			// through to XPException.
			if (e2.GetErrorCode() == -2147024891) {
				throw new XPIllegalAccessException("User does not have sufficient " + "access to open this Subportal object - need at least EDIT access.", e2);
			} else if (e2.GetErrorCode() == -2147205113) {
				throw new XPIllegalStateException("Unable to open this Subportal object - it has been locked.", e2);
			} else if (e2.GetErrorCode() == -2147205120) {
				throw new XPIllegalArgumentException("Invalid SubPortal ID, No SubPortal with ID:  " + nSubPortalID + " exists. ", e2);
			}

			throw new XPException("Unable to open Subportal object with ID  " + nSubPortalID + "  - unknown error.", e2);

		}

		// return the SubPortal object
		return ptSubPortal;

	} // end QuerySubPortalAdminObject

	/**
	 * True when any bit of nFeatureID is set in the SubPortal's access-type mask. For example,
	 * with mask 6 (binary 110), feature 2 or 3 gives true and feature 1 gives false. A feature ID
	 * of 0 always gives false.
	 */
	static public boolean IsSubPortalFeatureEnabled(IPTSession ptSession, int nFeatureID) {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// get IPTSubPortalInfo object then get requested value
		IPTSubPortalInfo ptSubPortal = GetCurrentSubPortalInfoObject(ptSession);

		// get the nFeatureBitMask and logically compare it
		int nFeatureBitMask = ptSubPortal.GetAccessType();

		if ((nFeatureBitMask & nFeatureID) == 0) {
			return false;
		} else {
			return true;
		}

	} // end IsSubPortalFeatureEnabled method

	/**
	 * A PTException here is reported as an unconnected session, because the session info cannot be
	 * read without a login.
	 */
	public static IPTSubPortalInfo GetCurrentSubPortalInfoObject(IPTSession ptSession) throws XPIllegalArgumentException {

		// validate parameters
		ValidateCommonArguments(ptSession);

		// attempt to get a SubPortalInfo object for the current user
		IPTSubPortalInfo ptSubPortalInfo = null;

		try {
			// get a SubPortalInfo object for this user
			ptSubPortalInfo = ptSession.GetSessionInfo().GetCurrentUserCachedSubPortalInfo();
		} catch (PTException e) {

			throw new XPIllegalArgumentException("The provided IPTSession is invalid, it has not been connected " + "with a valid username and password.", e);

		}

		return ptSubPortalInfo;


	} // end GetCurrentSubPortalInfoObject method

} // end TaskAPIServerSubPortal class
