// In-memory stand-in for the portal server, which doesn't run here: a user.
package com.lansadex.server.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StandInUser
{
	public final int nUserID;
	public final String strName;
	public final StandInSubPortal ptSubPortal;
	public final Set<Integer> setActivityRights = new HashSet<>();
	public final List<Object> listMyPages = new ArrayList<>();

	StandInUser(int nUserID, String strName, StandInSubPortal ptSubPortal)
	{
		this.nUserID = nUserID;
		this.strName = strName;
		this.ptSubPortal = ptSubPortal;
	}
}
