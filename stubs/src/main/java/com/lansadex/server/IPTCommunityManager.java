// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTCommunityManager extends IPTObjectManager
{
	IPTCommunityInfo CachedOpenCommunityInfo(int nCommunityID, boolean bForceRefresh) throws PTException;

	int GetCommunityIDGivenPageID(int nPageID) throws PTException;

	IPTQueryResult QueryMandatoryTabs();

	void FlushMandatoryTabsCache();
}
