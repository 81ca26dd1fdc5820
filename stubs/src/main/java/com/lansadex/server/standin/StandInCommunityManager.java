// In-memory stand-in for the portal server, which doesn't run here: the Communities as a session's user opens them.
package com.lansadex.server.standin;

import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTCommunityManager;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.marshalers.PTException;

class StandInCommunityManager extends StandInObjectManager<StandInCommunity> implements IPTCommunityManager
{
	private final StandInPortal ptPortal;
	// Kept from the first query until FlushMandatoryTabsCache.
	private IPTQueryResult qrMandatoryTabs;

	StandInCommunityManager(StandInPortal ptPortal, int nUserID)
	{
		super(ptPortal.mapCommunities, nUserID);
		this.ptPortal = ptPortal;
	}

	public IPTCommunityInfo CachedOpenCommunityInfo(int nCommunityID, boolean bForceRefresh)
	{
		// An info reads the Community's data as it is now, so there's nothing to refresh.
		return new StandInCommunityInfo(ptPortal, Find(nCommunityID), nUserID);
	}

	public int GetCommunityIDGivenPageID(int nPageID)
	{
		for ( StandInCommunity ptCommunity : mapObjects.values() )
		{
			if ( ptCommunity.listPageIDs.contains(nPageID) )
			{
				return ptCommunity.nObjectID;
			}
		}
		throw new PTException(-2147205120, "No Community holds the page with ID " + nPageID + ".");
	}

	// The mandatory Communities with a tab that the user is a member of.
	public IPTQueryResult QueryMandatoryTabs()
	{
		if ( null == qrMandatoryTabs )
		{
			qrMandatoryTabs = ptPortal.QueryCommunities(nUserID, ptCommunity -> ptCommunity.bMandatoryTab && ptCommunity.setMemberIDs.contains(nUserID));
		}
		return qrMandatoryTabs;
	}

	public void FlushMandatoryTabsCache()
	{
		qrMandatoryTabs = null;
	}
}
