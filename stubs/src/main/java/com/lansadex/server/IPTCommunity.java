// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTCommunity
{
	void AddPreference(String strPrefName, String strPrefValue, int nPortletID, int nPrefType) throws PTException;
}
