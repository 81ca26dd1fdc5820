// In-memory stand-in for the portal server, which doesn't run here: a SubPortal and its settings.
package com.lansadex.server.standin;

import com.lansadex.server.IPTSubPortal;
import com.lansadex.server.IPTSubPortalInfo;

public class StandInSubPortal extends StandInObject implements IPTSubPortal, IPTSubPortalInfo
{
	public int nFooterID;
	public int nHeaderID;
	public int nNavigationScheme;
	// 0 when the SubPortal has no mandatory links folder.
	public int nMandatoryLinksID;
	public int nDefaultFirstPageType;
	public int nDefaultFirstPageID;
	// Bit mask of the enabled features; 2 is Communities.
	public int nAccessType;

	StandInSubPortal(int nSubPortalID)
	{
		super(nSubPortalID);
	}

	public int GetFooterID()
	{
		return nFooterID;
	}

	public int GetHeaderID()
	{
		return nHeaderID;
	}

	public int GetNavigationScheme()
	{
		return nNavigationScheme;
	}

	public int GetMandatoryLinksID()
	{
		return nMandatoryLinksID;
	}

	public int GetDefaultFirstPageType()
	{
		return nDefaultFirstPageType;
	}

	public int GetDefaultFirstPageID()
	{
		return nDefaultFirstPageID;
	}

	public int GetAccessType()
	{
		return nAccessType;
	}
}
