// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTSessionInfo
{
	int GetCurrentUserID();

	String GetCurrentUserName();

	boolean CheckForActivityRight(int nActivityRightID);

	IPTQueryResult GetCurrentMyPages() throws PTException;

	IPTSubPortalInfo GetCurrentUserCachedSubPortalInfo() throws PTException;

	IPTQueryResult GetCurrentCommunityMembership();

	void ClearCurrentCommunityMembershipCache();
}
