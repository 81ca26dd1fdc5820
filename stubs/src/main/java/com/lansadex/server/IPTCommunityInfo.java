// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTCommunityInfo
{
	String GetName() throws PTException;

	IPTQueryResult GetParentCommunity() throws PTException;

	IPTQueryResult GetPeerCommunities() throws PTException;

	IPTQueryResult GetSubcommunities() throws PTException;

	IPTQueryResult GetPages() throws PTException;

	int GetSiteMapRootID() throws PTException;

	boolean GetSiteMapDisabled() throws PTException;

	String GetStyleSheet() throws PTException;

	int GetHeaderID() throws PTException;

	int GetFooterID() throws PTException;

	// Rows of preference name and value; a null name asks for all of them.
	Object[][] LookupPreferences(String strPrefName, int nPortletID, int nPrefType) throws PTException;

	Object[][] LookupPreference(String strPrefName, int nPortletID, int nPrefType) throws PTException;
}
