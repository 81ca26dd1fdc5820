// In-memory stand-in for the portal server, which doesn't run here: the site map folders as a session's user opens them.
package com.lansadex.server.standin;

import java.util.Map;

import com.lansadex.server.IPTSiteMapFolderInfo;
import com.lansadex.server.IPTSiteMapFolderManager;

class StandInSiteMapFolderManager extends StandInObjectManager<StandInSiteMapFolder> implements IPTSiteMapFolderManager
{
	StandInSiteMapFolderManager(Map<Integer, StandInSiteMapFolder> mapFolders, int nUserID)
	{
		super(mapFolders, nUserID);
	}

	public IPTSiteMapFolderInfo CachedOpenSiteMapFolderInfo(int nFolderID)
	{
		return Find(nFolderID);
	}
}
