// In-memory stand-in for the portal server, which doesn't run here: a user's session and its session info.
package com.lansadex.server.standin;

import com.lansadex.server.IPTObjectManager;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;
import com.lansadex.server.IPTSubPortalInfo;
import com.lansadex.server.marshalers.PTException;

class StandInSession implements IPTSession, IPTSessionInfo
{
	private final StandInPortal ptPortal;
	private final int nUserID;
	private final StandInCommunityManager ptCommunities;
	// Kept from the first read until ClearCurrentCommunityMembershipCache.
	private IPTQueryResult qrMembership;

	StandInSession(StandInPortal ptPortal, int nUserID)
	{
		this.ptPortal = ptPortal;
		this.nUserID = nUserID;
		this.ptCommunities = new StandInCommunityManager(ptPortal, nUserID);
	}

	private StandInUser User()
	{
		StandInUser ptUser = ptPortal.mapUsers.get(nUserID);
		if ( null == ptUser )
		{
			throw new PTException(-2147467259, "The session is connected to no user.");
		}
		return ptUser;
	}

	public IPTSessionInfo GetSessionInfo()
	{
		User();
		return this;
	}

	public IPTObjectManager GetCommunities()
	{
		User();
		return ptCommunities;
	}

	public IPTObjectManager GetSubPortals()
	{
		User();
		return new StandInObjectManager<>(ptPortal.mapSubPortals, nUserID);
	}

	public IPTObjectManager GetSiteMapFolders()
	{
		return new StandInSiteMapFolderManager(ptPortal.mapSiteMapFolders, nUserID);
	}

	public int GetCurrentUserID()
	{
		return User().nUserID;
	}

	public String GetCurrentUserName()
	{
		return User().strName;
	}

	public boolean CheckForActivityRight(int nActivityRightID)
	{
		return User().setActivityRights.contains(nActivityRightID);
	}

	public IPTQueryResult GetCurrentMyPages()
	{
		return new StandInQueryResult(User().listMyPages);
	}

	public IPTSubPortalInfo GetCurrentUserCachedSubPortalInfo()
	{
		return User().ptSubPortal;
	}

	public IPTQueryResult GetCurrentCommunityMembership()
	{
		if ( null == qrMembership )
		{
			qrMembership = ptPortal.QueryCommunities(nUserID, ptCommunity -> ptCommunity.setMemberIDs.contains(nUserID));
		}
		return qrMembership;
	}

	public void ClearCurrentCommunityMembershipCache()
	{
		qrMembership = null;
	}
}
