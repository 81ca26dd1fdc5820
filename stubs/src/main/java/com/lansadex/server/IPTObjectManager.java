// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

import com.lansadex.server.marshalers.PTException;

public interface IPTObjectManager
{
	Object Open(int nObjectID, boolean bReadOnly) throws PTException;

	boolean IsObjectAccessible(int nObjectID, int nUserID, int nAccessLevel);
}
