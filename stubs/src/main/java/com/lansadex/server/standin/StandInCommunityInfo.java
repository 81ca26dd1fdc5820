// In-memory stand-in for the portal server, which doesn't run here: a Community as one user reads it.
package com.lansadex.server.standin;

import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.marshalers.PTException;

class StandInCommunityInfo implements IPTCommunityInfo
{
	private final StandInPortal ptPortal;
	private final StandInCommunity ptCommunity;
	private final int nUserID;

	StandInCommunityInfo(StandInPortal ptPortal, StandInCommunity ptCommunity, int nUserID)
	{
		this.ptPortal = ptPortal;
		this.ptCommunity = ptCommunity;
		this.nUserID = nUserID;
	}

	// The Community, once the user is seen to hold read access to it.
	private StandInCommunity Read()
	{
		if ( StandInPortal.ACCESS_READ > ptCommunity.GetAccessLevel(nUserID) )
		{
			throw new PTException(-2147024891, "Not sufficient access to the Community with ID " + ptCommunity.nObjectID + ".");
		}
		return ptCommunity;
	}

	public String GetName()
	{
		return Read().strName;
	}

	public IPTQueryResult GetParentCommunity()
	{
		StandInCommunity ptParent = Read().ptParent;
		return ptPortal.QueryCommunities(nUserID, ptOther -> ptOther == ptParent);
	}

	// The other Communities under the same parent.
	public IPTQueryResult GetPeerCommunities()
	{
		StandInCommunity ptSelf = Read();
		return ptPortal.QueryCommunities(nUserID, ptOther -> (ptOther.ptParent == ptSelf.ptParent) && (ptOther != ptSelf));
	}

	public IPTQueryResult GetSubcommunities()
	{
		StandInCommunity ptSelf = Read();
		return ptPortal.QueryCommunities(nUserID, ptOther -> ptOther.ptParent == ptSelf);
	}

	public IPTQueryResult GetPages()
	{
		return new StandInQueryResult(Read().listPageIDs);
	}

	public int GetSiteMapRootID()
	{
		return Read().nSiteMapRootID;
	}

	public boolean GetSiteMapDisabled()
	{
		return Read().bSiteMapDisabled;
	}

	public String GetStyleSheet()
	{
		return Read().strStyleSheet;
	}

	public int GetHeaderID()
	{
		return Read().nHeaderID;
	}

	public int GetFooterID()
	{
		return Read().nFooterID;
	}

	public Object[][] LookupPreferences(String strPrefName, int nPortletID, int nPrefType)
	{
		return Read().LookupPreferences(strPrefName, nPortletID, nPrefType);
	}

	public Object[][] LookupPreference(String strPrefName, int nPortletID, int nPrefType)
	{
		return Read().LookupPreferences(strPrefName, nPortletID, nPrefType);
	}
}
