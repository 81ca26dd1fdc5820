// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTSession
{
	IPTSessionInfo GetSessionInfo() throws PTException;

	IPTObjectManager GetCommunities() throws PTException;

	IPTObjectManager GetSubPortals() throws PTException;

	IPTObjectManager GetSiteMapFolders();
}
