package com.lansadex.taskapi.server;

import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;
import com.lansadex.server.marshalers.PTException;

/**
 * MyPage helpers class used by MyPage API within the Lansadex Portal Server.
 *
 */

public class TaskAPIServerMyPages extends TaskAPIServerCommon
{
	/**
	 * Returns an IPTQueryResult containing IPTCommunityPageInfo objects for all of the 
	 * current user plus the user's groups' MyPages.	 
	 * @param ptSession the IPTSession object to use to get the user's current MyPages from.
	 * @return an IPTQueryResult object containing IPTCommunityPageInfo objects that represent the MyPages 
	 * associated with the specified IPTSession, or null if they could not be retrieved.
	 */
	public static IPTQueryResult GetMyPages(IPTSession ptSession)
	{	
		//Validate the parameters up front
		ValidateCommonArguments(ptSession);
		
		//Grab the IPTSessionInfo object now
		IPTSessionInfo ptSessionInfo = OpenSessionInfo(ptSession);
		
		// Stays null when retrieval fails, so callers must handle a null result.
		IPTQueryResult qrMyPages = null;
		
		//Now go ahead and get all of the current IPTCommunityPageInfo objects
		try
		{
			// Any PTException, whatever its error code, is caught below and leaves the result
			// null; nothing is logged or rethrown.
			qrMyPages = ptSessionInfo.GetCurrentMyPages();
		}
		catch ( PTException ptE )
		{
			//The error is swallowed and null is returned
			if ( -2147467259 == ptE.GetErrorCode() )
			{
				//Nothing to do here, we'll just return null
			}
		}
		return qrMyPages;  
	}  
}
