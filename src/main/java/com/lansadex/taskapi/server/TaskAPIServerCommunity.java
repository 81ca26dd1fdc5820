package com.lansadex.taskapi.server;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openlog.OpenLogService;
import com.lansadex.openlog.OpenLogger;
import com.lansadex.server.IPTCommunity;
import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTCommunityManager;
import com.lansadex.server.IPTObjectManager;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;
import com.lansadex.server.PT_PREF_TYPES;
import com.lansadex.server.impl.core.PortalLogComponents;
import com.lansadex.server.marshalers.PTException;

/**
 * Community helpers class used by Community API within the Lansadex Portal Server.
 *
 */

public class TaskAPIServerCommunity extends TaskAPIServerCommon
{
	//Logging
	private static final OpenLogger logger = OpenLogService.GetLogger(PortalLogComponents.Community, TaskAPIServerCommunity.class);

	/**
	 * Get an IPTCommunityInfo object for the Community ID passed in.
	 * @param ptSession the IPTSession object to use to do the lookup from.
	 * @param nCommunityID the Community ID associated with the returned object.
	 * @return an IPTCommunityInfo object associated with the ID passed in.
	 * @throws XPIllegalArgumentException if the nCommunityID of IPTSession parameter is invalid.
	 */
	public static IPTCommunityInfo GetCommunityInfoObject(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);

		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		// The info comes from OpenCommunityInfo, so an ID for which the manager throws PTException
		// surfaces as XPIllegalArgumentException before this return.
		return ptCommInfo;
	}

	/**
	 * Get the name of the Community with the ID passed in.
	 * @param ptSession the IPTSession object to use to look up the Community name.
	 * @param nCommunityID the Community ID of the Community we want to get the name of.
	 * @return the name of the specified Community.
	 * @throws XPIllegalArgumentException if the nCommunityID or IPTSession parameter is invalid.
	 * @throws XPIllegalAccessException if the current user associated with the passed in IPTSession does not have sufficient
	 * rights to the specified Community object.
	 */
	public static String GetCommunityName(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);		
		
		// Starts as null only for definite assignment; every failure below throws, so null is
		// returned only if GetName itself yields null.
		String strCommName = null;
		// Error code -2147024891 is the only code mapped to XPIllegalAccessException; any other
		// PTException becomes a plain XPException. Every getter below repeats this mapping, so
		// keep them in step when the code set changes.
		try
		{
			strCommName = ptCommInfo.GetName();
		}
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
		return strCommName;	
	}

    /**
	 * Get an IPTQueryResult object containing a list of Community objects containing the parent Community of the Community
	 * represented by the passed in Community ID.
     * @param ptSession the IPTSession object used to get the parent Community for the specified Community ID.
     * @param nCommunityID the Community ID of the Community to get the parent Community for.
     * @return an IPTQueryResult object containing a list of IPTCommunityInfo objects for the specified Community.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession object doesn't have sufficient
	 * rights to the specified Community.
     */
    public static IPTQueryResult GetCommunityParentComm(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
    	
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
        //Get the Parent Comm object from the passed in CommunityInfo object now
        IPTQueryResult ptqrParentComm = null;
        // Rights failures are told apart only when a property is read; a PTException while opening
        // is always reported by OpenCommunityInfo as an unknown ID.
        try
        {
        	// The parent is returned wrapped in a query result, not as a single IPTCommunityInfo.
        	ptqrParentComm = ptCommInfo.GetParentCommunity();
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}        
        return ptqrParentComm;
    }
    
    /**
	 * Get an IPTQueryResult object containing the peer Communities for the specified Community ID.
     * @param ptSession the IPTSession object used to get the peer communities for the specified Community ID.
     * @param nCommunityID the Community ID of the peer communities to return.
     * @return an IPTQueryResult object containing the peer communities for the specified Community.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession object doesn't have sufficient
	 * rights to the specified Community.
     */
    public static IPTQueryResult GetCommunityPeerCommIDs(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
    	
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
        //Get the IPTQueryResult for the peer Community objects now
        IPTQueryResult ptqrPeerComms = null;
        // Same rights mapping as the other getters; only the read differs.
        try
        {
        	ptqrPeerComms = ptCommInfo.GetPeerCommunities();
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficientaccess to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}        
        return ptqrPeerComms;
    }
    
    /**
	 * Get the SiteMap Root ID for the encompassing SiteMap associated with the passed in Community ID.
	 * @param ptSession the IPTSession object to use for getting the Community.
	 * @param nCommunityID the Community ID to obtain the associated SiteMap Root ID from.
	 * @return the Root SiteMap ID of the specified Community.
	 * @throws XPIllegalArgumentException if the IPTSession object or Community ID is invalid.
	 * @throws XPIllegalAccessException if the current user for the specified IPTSession object doesn't have sufficient
	 * rights to the Community specified by the given ID.
	 */
	public static int GetCommunitySiteMapRootID(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);		
		
		// 0 is only the value before the read; a failed read throws, so a returned 0 came from
		// GetSiteMapRootID itself.
		int nCommSiteMapRootID = 0;
		try
		{
			nCommSiteMapRootID = ptCommInfo.GetSiteMapRootID();
		}
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
		return nCommSiteMapRootID;	
	}

    /**
	 * Get the StyleSheet string for the specified Community.
     * @param ptSession the IPTSession object used for the specified IPTCommunityInfo object.
     * @param nCommunityID the Community ID to retrieve the StyleSheet string from.
     * @return the stylesheet string associated with the specified Community.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the specified IPTSession object does not have sufficient
	 * rights to access the specified Community ID object.
     */    
    public static String GetCommunityStyleSheet(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
  	
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
        //Get the StyleSheet name for the passed in Community ID
        String strCommStyleSheet = null;
        // Starts as null; any failure throws, so a null return means the Community has no
        // stylesheet value.
        try
        {
        	strCommStyleSheet = ptCommInfo.GetStyleSheet();
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
	    //Go ahead and return the stylesheet string
        return strCommStyleSheet;
    }

    /**
	 * Get an IPTQueryResult object containing a list of Community objects for the subcommunities of the specified Community ID.
     * @param ptSession the IPTSession object for the user we're getting the Community for.
     * @param nCommunityID the Community ID associated with the subcommunities retrieved
     * @return an IPTQueryResult object of the subcommunities for the specified Community ID.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the specified IPTSession object doesn't have sufficient
	 * rights to the Community with the specified ID.
	 */
	public static IPTQueryResult GetCommunitySubCommunities(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);

		IPTQueryResult ptqrSubComms = null;
		// Same rights mapping as the other getters; a PTException never leaves a null result
		// behind.
		try
		{
			ptqrSubComms = ptCommInfo.GetSubcommunities();
		}
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}			
		return ptqrSubComms;
	}

	/**
	 * Get the Header ID associated with the specified Community ID.
	 * @param ptSession the IPTSession object used to get the Header ID.
	 * @param nCommunityID the Community ID used to get the Header ID.
	 * @return the Header ID object for the specified Community ID.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession doesn't have sufficient
	 * rights to the specified Community object.
	 */
	public static int GetCommunityHeaderID(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
		// 0 is only the value before the read; on failure the method throws, so a returned 0 came
		// from GetHeaderID.
		int nCommHeaderID = 0;
		try
		{
			nCommHeaderID = ptCommInfo.GetHeaderID();
		}
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficientaccess to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
		return nCommHeaderID;
	}

	/**
	 * Get the Footer ID associated with the specified Community ID.
	 * @param ptSession the IPTSession object used to get the Footer ID.
	 * @param nCommunityID the Community ID used to get the Footer ID.
	 * @return the Footer ID object for the specified Community ID.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession doesn't have sufficient
	 * rights to the specified Community object.
	 */
	public static int GetCommunityFooterID(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
		// 0 is only the value before the read; on failure the method throws, so a returned 0 came
		// from GetFooterID.
		int nCommFooterID = 0;
		try
		{
			nCommFooterID = ptCommInfo.GetFooterID();
		}
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
		return nCommFooterID;
	}

    /**
	 * Get the pages IPTQueryResult object from the specified Community ID.
     * @param ptSession the passed in IPTSession object.
     * @param nCommunityID the Community ID to retrieve the pages associated with
     * @return an IPTQueryResult object containing the pages for the specified Community
     * @throws XPIllegalArgumentException if the passed in IPTSession or Community ID object is invalid.
     * @throws XPIllegalAccessException if the current user for the specified IPTSession doesn't have sufficient rights
     * to access the specified Community.
     */
    public static IPTQueryResult GetCommunityPages(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
        //Now go ahead and Get the Community Pages IPTQueryResult object
        IPTQueryResult ptqrCommPages = null;
        // Same rights mapping as the other getters; only the read differs.
        try
        {
        	ptqrCommPages = ptCommInfo.GetPages();
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
        return ptqrCommPages;
    }

    /**
	 * Get an array of the Community prefs associated with the specified Community.
     * @param ptSession the IPTSession object to use to get the Community Prefs.
     * @param nCommunityID the Community ID to retrieve the Community Prefs from.
     * @return an array of the Community prefs for the specified Community.
	 * @throws XPIllegalArgumentException if the nCommunityID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession doesn't have sufficient
	 * rights to the specified Community object.
     */
    public static Object[][] GetCommunityPrefs(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
    	//Look up all of the Preferences of the Community
        Object[][] aoCommPrefs = null;
        // A null name asks for every preference. The second argument is the portlet slot: 0 here
        // and in StoreCommunityPref, nPortletID in GetCommunityPortletPrefValue, so 0 is the
        // community-level case.
        try
        {
        	aoCommPrefs = ptCommInfo.LookupPreferences(null,0,PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}    	
		return aoCommPrefs;
    }

	/**
	 * Get the specified Community Pref value for the specified Preference.
     * @param ptSession the IPTSession object to use to get the Community Pref values.
     * @param nCommunityID the Community ID to retrieve the specified Pref value from.
     * @param strPrefName the String name of the Pref for the specified Community.
     * @return an Object[][] array containing the Pref value for the specified Community.
	 * @throws XPIllegalArgumentException if the IPTCommunityInfo object is invalid or null or if the specified Pref
	 * name is invalid.
	 * @throws XPIllegalAccessException if the current user for the specified IPTSession object does not have sufficient
	 * rights to access the IPTCommnity object associated with the specified IPTCommunityInfo object.     
     */
    public static Object[][] GetCommunityPrefValue(IPTSession ptSession, int nCommunityID, String strPrefName)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		// The name is checked before the Community is opened, so a null or "" name fails without
		// touching the manager.
		ValidateStringValue(strPrefName);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);    	

    	//Do the actual Preference lookup to determine if we have the specified Preference
        Object[][] aoCommPref = null;
        // Uses 0 and PT_PREFTYPE_ALL_USERS like AddPreference in StoreCommunityPref; change both
        // together so the read matches the write.
        try
        {
        	aoCommPref = ptCommInfo.LookupPreference(strPrefName,0,PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}    	
		return aoCommPref;
    }

	/**
	 * Get the specified Community Portlet Pref value for the specified Preference.
     * @param ptSession the IPTSession object to use to get the Community Pref values.
     * @param nCommunityID the Community ID to retrieve the specified Pref value from.
     * @param nPortletID the Portlet ID to retrieve the specified Pref value from.
     * @param strPrefName the String name of the Pref for the specified Community.
     * @return an Object[][] array containing the Pref value for the specified Community.
	 * @throws XPIllegalArgumentException if the IPTCommunityInfo object is invalid or null or if the specified Pref
	 * name is invalid.
	 * @throws XPIllegalAccessException if the current user for the specified IPTSession object does not have sufficient
	 * rights to access the IPTCommnity object associated with the specified IPTCommunityInfo object.     
     */
    public static Object[][] GetCommunityPortletPrefValue(IPTSession ptSession, int nCommunityID, int nPortletID, String strPrefName)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		// All arguments are checked before the Community is opened.
		ValidateStringValue(strPrefName);
		// The portlet ID must be above 0, so the community-level slot 0 cannot be reached here;
		// GetCommunityPrefValue covers it.
		ValidateObjectIDValue(nPortletID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);    	

    	//Do the actual Preference lookup to determine if we have the specified Preference
        Object[][] aoCommPref = null;
        // Same lookup as GetCommunityPrefValue except that nPortletID fills the portlet slot.
        try
        {
        	aoCommPref = ptCommInfo.LookupPreference(strPrefName,nPortletID,PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}    	
		return aoCommPref;
    }
        
    /**
	 * Get the IPTQueryResult object associated with the passed in IPTSession's associated Community Membership
     * @param ptSession the passed in IPTSession object.
     * @param bUseCachedData - if false then the query data is fetched from the server else the data is retrieved from
     * the cache
     * @return an IPTQueryResult object containing the Community Membership for the current user associated with the passed
     * in IPTSession object.
     */
	public static IPTQueryResult GetMyCommunityMembership(IPTSession ptSession, boolean bUseCachedData)
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession);
		
		//Open the reference to IPTSessionInfo now
		IPTSessionInfo ptSessionInfo = TaskAPIServerUser.OpenSessionInfo(ptSession);
		
		//Check to see whether the caller wants to reuse what has already been fetched, default is to reuse it if it's available
        if (!bUseCachedData)
        {
            // Clearing must come before the fetch below, or the membership already held by the
            // session info is returned again.
            ptSessionInfo.ClearCurrentCommunityMembershipCache();
        }		
		
		//Go ahead and retrieve the CommunityMembership now
		IPTQueryResult ptCommMembership = ptSessionInfo.GetCurrentCommunityMembership();
		// Only the session is validated; no Community ID takes part in this lookup.
		return ptCommMembership;
	}

	/**
	 * Get the Community ID associated with the Community page ID passed in.
	 * @param ptSession the passed in IPTSession object to use to resolve the Community ID from the Community Page ID.
	 * @param nCommunityPageID the Page ID associated with a specific Community we're to resolve the actual Community ID from.
	 * @return the Community ID associated with the Community Page ID; returns 0 (null) if not found.
	 */
	public static int GetCommunityIDFromPageID(IPTSession ptSession, int nCommunityPageID)
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession);
		
		//Now open the IPTCommunityManager object now
		IPTCommunityManager ptCommMan = OpenCommunityManager(ptSession);
		
		// Stays 0 when the lookup throws, so 0 is this method's not-found result, and the failure
		// is only logged as a warning.
		int nCommunityID = 0;
		try
		{
			// The page ID is not validated, so any int, including 0 and negatives, is passed
			// straight to the manager.
			nCommunityID = ptCommMan.GetCommunityIDGivenPageID(nCommunityPageID);
		}
		catch ( PTException ptE )
		{
			//We didn't find the Community associated with the specified Page ID,return 0 as the ID
			logger.Warn("Could not find any Community associated with the Page ID: " + nCommunityPageID, ptE);
		}    	
		return nCommunityID;				
	}
	
	/**
	 * Stores a community-wide preference.
     * @param ptSession the IPTSession object to use to get the chose Community to store the specified Pref in.
     * @param nCommunityID the Community ID to store the specified Pref value to.
     * @param strPrefName the String name of the Pref to store to the specified Community.
     * @param strPrefValue the String Pref value to store to the specified Community.
     * @throws XPIllegalArgumentException if the nCommunityID, strPrefName, or strPrefValue parameter is invalid.
     * @throws XPIllegalAccessException if the current user (associated with the IPTSession object passed in) doesn't have
     * sufficient rights to write the new Pref value to the specified Community.	 
     */
	public static void StoreCommunityPref(IPTSession ptSession, int nCommunityID, String strPrefName, String strPrefValue)
	throws XPIllegalArgumentException, XPIllegalAccessException
	{
		//Validate the general parameters first
		ValidateCommonArguments(ptSession, nCommunityID);
		// Checks run before the Community is opened, so a bad ID, name or value fails before
		// anything is written.
		ValidateStringValue(strPrefName);
		// "" is refused for the value as well, so a preference cannot be stored as an empty string
		// through this method. The write then goes through a full IPTCommunity opened with Open,
		// not the cached info the getters use, and any PTException from opening or writing
		// propagates as thrown.
		ValidateStringValue(strPrefValue);
		
		//Open the IPTCommunity object now.
		IPTCommunity ptComm = (IPTCommunity)ptSession.GetCommunities().Open(nCommunityID,false);

		//OK, now add the specified Preference to the given Community
		ptComm.AddPreference(strPrefName,strPrefValue,0,PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
	}
    
	/**
	 * Tests whether the specified Community is accessible by the specified user or not.
	 * @param ptSession the IPTSession object to use to get the Community we're to check access to.
	 * @param nUserID the User ID that we're checking for access on
	 * @param nCommunityID the Community ID to check access on.
	 * @param nAccessLevel the access level to check for on the specified Community.
	 * @return true if the specified Community is accessible by the specified user or false if not.
	 */
	public static boolean IsCommunityAccessible(IPTSession ptSession, int nUserID, int nCommunityID, int nAccessLevel)
	{
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		// The user ID must be above 0, while a Community ID of 0 passes; nAccessLevel is passed on
		// unchecked.
		ValidateObjectIDValue(nUserID);
		
		//Now open the IPTObjectManager object now
		IPTObjectManager ptCommMan = ptSession.GetCommunities();
		// GetCommunities is used here as a plain IPTObjectManager, so no cast to
		// IPTCommunityManager is needed.
		boolean bIsAccessible = ptCommMan.IsObjectAccessible(nCommunityID,nUserID,nAccessLevel);
		return bIsAccessible;
	}
	
    /**
     * Returns a list of mandatory communities (objects) that have a visible tab on the dashboard for the current user.
     * @return a list of communities that have a visible tab on the dashboard, or null when the Communities
     * feature is disabled in the current SubPortal.
     */
    public static IPTQueryResult GetMandatoryCommunitiesWithTabsForCurrentUser(IPTSession ptSession, boolean bUseCache)
    {
    	// The session is not validated up front in this method.
    	IPTQueryResult ptMandTabComms = null;
    	
    	//No mandatory Community tabs are returned when the Communities feature is disabled
    	if ( !IsCommunitiesFeatureEnabledInSubPortal(ptSession) )
    	{
    		return ptMandTabComms;
    	}
    	
    	//Open the IPTCommunityManager object reference
    	IPTCommunityManager ptCommMan = OpenCommunityManager(ptSession);
    	
   		//Check to see whether the caller wants to reuse what has already been fetched, default is to reuse it if it's available
        if (!bUseCache)
        {
            // Flushing must come before the query below, or the cached mandatory tabs are returned
            // again.
            ptCommMan.FlushMandatoryTabsCache();
        }

        //Now go ahead and query all of the Communityies with Mandatory tabs
    	ptMandTabComms = ptCommMan.QueryMandatoryTabs();
    	// The query result is returned as the manager gives it, with no filtering in this method.
    	return ptMandTabComms;
    }

    /**
	 * Get whether or not the Knowledge Directory for the specified Community is disabled or not.
     * @param ptSession the IPTSession object to use to get the Community.
     * @param nCommunityID the Community ID to check the Knowledge Directory of.
     * @return whether or not the Knowledge Directory of the specified Community is disabled or not.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 * @throws XPIllegalAccessException if the current user for the passed in IPTSession doesn't have sufficient
	 * rights to the specified Community object.
     */
    public static boolean IsCommunityKnowledgeDirectoryDisabled(IPTSession ptSession, int nCommunityID)
    throws XPIllegalArgumentException, XPIllegalAccessException
    {
		//Validate the parameters up front
		ValidateCommonArguments(ptSession, nCommunityID);
		
		//Open the Community Info object
		IPTCommunityInfo ptCommInfo = OpenCommunityInfo(ptSession, nCommunityID);
		
		//Now go ahead and determine if the Knowledge Directory is disabled or not
        boolean bIsCommKnowledgeDirDisabled = false;
        // false is only the value before the read; on failure the method throws, so a returned
        // value always comes from the read.
        try
        {
        	// The Knowledge Directory state is read from the SiteMap disabled flag.
        	bIsCommKnowledgeDirDisabled = ptCommInfo.GetSiteMapDisabled();
        }
		catch ( PTException ptE )
		{
			//Account for insufficient rights to the Community object, else something else has gone wrong
			if ( -2147024891 == ptE.GetErrorCode() )
			{
				throw new XPIllegalAccessException("Not sufficient access to Community with ID: " + nCommunityID,ptE);
			}
			else
			{
				throw new XPException("Unable to access the Community with ID: " + nCommunityID, ptE);
			}
		}
        return bIsCommKnowledgeDirDisabled;
    }

    /**
	 * Get whether or not the Communities feature is enabled or disabled for the specified SubPortal.
     * @param ptSession the IPTSession object to check for the Communities feature being enabled or disabled.
     * @return whether or not the Communities feature is enabled or disabled for the specified SubPortal.
     */    
    public static boolean IsCommunitiesFeatureEnabledInSubPortal(IPTSession ptSession)
    {
		//2 is the feature ID of Communities
		return TaskAPIServerSubPortal.IsSubPortalFeatureEnabled(ptSession, 2);    
    }
    
	/**
	 * Helper function to scope the opening of the IPTCommunityManager reference.
	 * @param ptSession the IPTSession object to extract the IPTCommunityManager reference from.
	 * @return an IPTCommunityManager reference from the passed in IPTSession object.
	 * @throws XPIllegalArgumentException if the IPTSession object is invalid.
	 */
	protected static IPTCommunityManager OpenCommunityManager(IPTSession ptSession)
	throws XPIllegalArgumentException
	{
		// Shared by every method that needs the manager, so session failures are reported the same
		// way everywhere.
		IPTCommunityManager ptCommMan = null;
		try
		{
			// The cast assumes GetCommunities returns an IPTCommunityManager; any other type
			// throws ClassCastException, which is not caught here.
			ptCommMan = (IPTCommunityManager)ptSession.GetCommunities();
		}
		catch ( PTException ptE )
		{
			// Every PTException is reported as an unconnected session, whatever its cause.
			throw new XPIllegalArgumentException("The provided IPTSession is invalid, it has not been connected with a valid username and password.", ptE);
		}
		return ptCommMan;		
	}
		
	/**
	 * Open the IPTCommunityInfo object from the given IPTSession object given the Community ID.
	 * @param ptSession the IPTSession object to use to open the IPTCommunityInfo object.
	 * @param nCommunityID the Community ID to use in opening the IPTCommunityInfo object.
	 * @return an open IPTCommunityInfo object.
	 * @throws XPIllegalArgumentException if the Community ID or IPTSession object is invalid.
	 */
	protected static IPTCommunityInfo OpenCommunityInfo(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException
	{
		//Open the IPTCommunityManager object reference now
		IPTCommunityManager ptCommMan = OpenCommunityManager(ptSession);
		
		//Now open the IPTCommunityInfo object now
		IPTCommunityInfo ptCommInfo = null;
		// Every PTException while opening, whatever its code, is reported as a nonexistent
		// Community ID, so the rights code is told apart only by the later property reads.
		try
		{
			ptCommInfo = ptCommMan.CachedOpenCommunityInfo(nCommunityID,false);
		}
		catch ( PTException ptE )
		{
			//Account to the fact that the Community didn't exist
			throw new XPIllegalArgumentException("The provided Community ID is invalid, no Community with ID: " + nCommunityID + " exists.", ptE);
		}
		return ptCommInfo;
	}	

}
