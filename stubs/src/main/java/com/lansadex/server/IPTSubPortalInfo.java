// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTSubPortalInfo
{
	int GetFooterID() throws PTException;

	int GetHeaderID() throws PTException;

	int GetNavigationScheme() throws PTException;

	int GetMandatoryLinksID() throws PTException;

	int GetDefaultFirstPageType() throws PTException;

	int GetDefaultFirstPageID() throws PTException;

	// Bit mask of the features enabled in the SubPortal.
	int GetAccessType();
}
