// In-memory stand-in for the portal server, which doesn't run here: opens one kind of object for a session's user.
package com.lansadex.server.standin;

import java.util.Map;

import com.lansadex.server.IPTObjectManager;
import com.lansadex.server.marshalers.PTException;

class StandInObjectManager<T extends StandInObject> implements IPTObjectManager
{
	final Map<Integer, T> mapObjects;
	final int nUserID;

	StandInObjectManager(Map<Integer, T> mapObjects, int nUserID)
	{
		this.mapObjects = mapObjects;
		this.nUserID = nUserID;
	}

	T Find(int nObjectID)
	{
		T ptObject = mapObjects.get(nObjectID);
		if ( null == ptObject )
		{
			throw new PTException(-2147205120, "No object with ID " + nObjectID + " exists.");
		}
		return ptObject;
	}

	public Object Open(int nObjectID, boolean bReadOnly)
	{
		T ptObject = Find(nObjectID);
		if ( ptObject.bLocked )
		{
			throw new PTException(-2147205113, "The object with ID " + nObjectID + " is locked.");
		}
		// Opening to change the object takes edit access, a read-only open read access.
		if ( ptObject.GetAccessLevel(nUserID) < (bReadOnly ? StandInPortal.ACCESS_READ : StandInPortal.ACCESS_EDIT) )
		{
			throw new PTException(-2147024891, "Not sufficient access to the object with ID " + nObjectID + ".");
		}
		return ptObject;
	}

	public boolean IsObjectAccessible(int nObjectID, int nUserID, int nAccessLevel)
	{
		T ptObject = mapObjects.get(nObjectID);
		return (null != ptObject) && (ptObject.GetAccessLevel(nUserID) >= nAccessLevel);
	}
}
