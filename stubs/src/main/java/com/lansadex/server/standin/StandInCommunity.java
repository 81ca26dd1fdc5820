// In-memory stand-in for the portal server, which doesn't run here: a Community and its preferences.
package com.lansadex.server.standin;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.lansadex.server.IPTCommunity;

public class StandInCommunity extends StandInObject implements IPTCommunity
{
	public final String strName;
	public final StandInCommunity ptParent;
	public String strStyleSheet;
	public int nHeaderID;
	public int nFooterID;
	public int nSiteMapRootID;
	public boolean bSiteMapDisabled;
	// A mandatory Community whose tab its members see.
	public boolean bMandatoryTab;
	public final List<Integer> listPageIDs = new ArrayList<>();
	public final Set<Integer> setMemberIDs = new HashSet<>();
	// Rows of preference name, value, portlet ID and preference type.
	private final List<Object[]> listPrefs = new ArrayList<>();

	StandInCommunity(int nCommunityID, String strName, StandInCommunity ptParent)
	{
		super(nCommunityID);
		this.strName = strName;
		this.ptParent = ptParent;
	}

	public void AddPreference(String strPrefName, String strPrefValue, int nPortletID, int nPrefType)
	{
		listPrefs.removeIf(aoPref -> IsPref(aoPref, strPrefName, nPortletID, nPrefType));
		listPrefs.add(new Object[] { strPrefName, strPrefValue, nPortletID, nPrefType });
	}

	// Rows of name and value of the preferences of that portlet and type; a null name takes them all.
	Object[][] LookupPreferences(String strPrefName, int nPortletID, int nPrefType)
	{
		return listPrefs.stream().filter(aoPref -> IsPref(aoPref, strPrefName, nPortletID, nPrefType))
			.map(aoPref -> new Object[] { aoPref[0], aoPref[1] }).toArray(Object[][]::new);
	}

	private static boolean IsPref(Object[] aoPref, String strPrefName, int nPortletID, int nPrefType)
	{
		return ((null == strPrefName) || strPrefName.equals(aoPref[0])) && (nPortletID == (int) aoPref[2]) && (nPrefType == (int) aoPref[3]);
	}
}
