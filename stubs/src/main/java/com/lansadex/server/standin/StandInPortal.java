// In-memory stand-in for the portal server, which doesn't run here: the users, Communities, SubPortals and
// site map folders that its caller puts in, and the sessions opened on them.
package com.lansadex.server.standin;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;

public class StandInPortal
{
	// Access levels that a user holds on an object; each one includes the levels below it.
	public static final int ACCESS_NONE = 0;
	public static final int ACCESS_READ = 1;
	public static final int ACCESS_EDIT = 2;

	final Map<Integer, StandInUser> mapUsers = new HashMap<>();
	final Map<Integer, StandInCommunity> mapCommunities = new LinkedHashMap<>();
	final Map<Integer, StandInSubPortal> mapSubPortals = new HashMap<>();
	final Map<Integer, StandInSiteMapFolder> mapSiteMapFolders = new HashMap<>();

	public StandInUser AddUser(int nUserID, String strName, StandInSubPortal ptSubPortal)
	{
		StandInUser ptUser = new StandInUser(nUserID, strName, ptSubPortal);
		mapUsers.put(nUserID, ptUser);
		return ptUser;
	}

	// ptParent is null for a top-level Community.
	public StandInCommunity AddCommunity(int nCommunityID, String strName, StandInCommunity ptParent)
	{
		StandInCommunity ptCommunity = new StandInCommunity(nCommunityID, strName, ptParent);
		mapCommunities.put(nCommunityID, ptCommunity);
		return ptCommunity;
	}

	public StandInSubPortal AddSubPortal(int nSubPortalID)
	{
		StandInSubPortal ptSubPortal = new StandInSubPortal(nSubPortalID);
		mapSubPortals.put(nSubPortalID, ptSubPortal);
		return ptSubPortal;
	}

	public StandInSiteMapFolder AddSiteMapFolder(int nFolderID, String strName)
	{
		StandInSiteMapFolder ptFolder = new StandInSiteMapFolder(nFolderID, strName);
		mapSiteMapFolders.put(nFolderID, ptFolder);
		return ptFolder;
	}

	// A session for the user with that ID; an ID that no user has gives a session connected to no user.
	public IPTSession OpenSession(int nUserID)
	{
		return new StandInSession(this, nUserID);
	}

	// The Communities that pass the test, each as an info read by the given user.
	IPTQueryResult QueryCommunities(int nUserID, Predicate<StandInCommunity> fTest)
	{
		return new StandInQueryResult(mapCommunities.values().stream().filter(fTest)
			.map(ptCommunity -> new StandInCommunityInfo(this, ptCommunity, nUserID)).collect(Collectors.toList()));
	}
}
