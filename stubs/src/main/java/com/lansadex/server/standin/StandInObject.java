// In-memory stand-in for the portal server, which doesn't run here: what every object of it has.
package com.lansadex.server.standin;

import java.util.HashMap;
import java.util.Map;

public class StandInObject
{
	public final int nObjectID;
	// Each user's access level on the object; a user that isn't listed has ACCESS_NONE.
	public final Map<Integer, Integer> mapAccessLevels = new HashMap<>();
	// A locked object can't be opened.
	public boolean bLocked;

	StandInObject(int nObjectID)
	{
		this.nObjectID = nObjectID;
	}

	int GetAccessLevel(int nUserID)
	{
		return mapAccessLevels.getOrDefault(nUserID, StandInPortal.ACCESS_NONE);
	}
}
