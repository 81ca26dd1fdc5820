// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTSiteMapFolderManager extends IPTObjectManager
{
	IPTSiteMapFolderInfo CachedOpenSiteMapFolderInfo(int nFolderID) throws PTException;
}
