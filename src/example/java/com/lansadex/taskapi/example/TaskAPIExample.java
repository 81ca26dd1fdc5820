/*
 * Builds a small portal in memory with user 200 "Ada", SubPortal 5 and the Communities 10, 11 and
 * 12. It then prints what several TaskAPIServer helpers return through a session opened for her.
 * The last step stores a Community preference and reads it straight back.
 */
package com.lansadex.taskapi.example;

import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.standin.StandInCommunity;
import com.lansadex.server.standin.StandInPortal;
import com.lansadex.server.standin.StandInSubPortal;
import com.lansadex.taskapi.server.TaskAPIServerCommunity;
import com.lansadex.taskapi.server.TaskAPIServerSubPortal;
import com.lansadex.taskapi.server.TaskAPIServerUser;

/**
 * Fills the in-memory stand-in portal with a user, a SubPortal and three Communities, then prints what a few
 * of the helpers return for that user.
 */
public class TaskAPIExample
{
	public static void main(String[] astrArgs)
	{
		StandInPortal ptPortal = new StandInPortal();
		StandInSubPortal ptSubPortal = ptPortal.AddSubPortal(5);
		ptSubPortal.nFooterID = 301;
		// The SubPortal's feature bit mask, which the communities check below reads.
		ptSubPortal.nAccessType = 2;
		ptPortal.AddUser(200, "Ada", ptSubPortal);

		// Ada may change Sales, and only read its two subcommunities.
		StandInCommunity ptSales = ptPortal.AddCommunity(10, "Sales", null);
		ptSales.mapAccessLevels.put(200, StandInPortal.ACCESS_EDIT);
		ptPortal.AddCommunity(11, "Sales East", ptSales).mapAccessLevels.put(200, StandInPortal.ACCESS_READ);
		ptPortal.AddCommunity(12, "Sales West", ptSales).mapAccessLevels.put(200, StandInPortal.ACCESS_READ);

		// Every helper below takes this session and answers as Ada.
		IPTSession ptSession = ptPortal.OpenSession(200);
		System.out.println("User: " + TaskAPIServerUser.GetCurrentUserName(ptSession));
		System.out.println("SubPortal footer ID: " + TaskAPIServerSubPortal.GetSubPortalFooterID(ptSession));
		System.out.println("Communities enabled: " + TaskAPIServerCommunity.IsCommunitiesFeatureEnabledInSubPortal(ptSession));
		System.out.println("Community 10: " + TaskAPIServerCommunity.GetCommunityName(ptSession, 10));

		IPTQueryResult qrSubComms = TaskAPIServerCommunity.GetCommunitySubCommunities(ptSession, 10);
		for ( int nRow = 0; nRow < qrSubComms.GetRowCount(); nRow++ )
		{
			// Each row is a Community info, so the cast gets its name; here it prints Sales East,
			// then Sales West.
			System.out.println("  subcommunity: " + ((IPTCommunityInfo) qrSubComms.GetRow(nRow)).GetName());
		}

		TaskAPIServerCommunity.StoreCommunityPref(ptSession, 10, "Theme", "dark");
		// Rows are name and value pairs, so [0][1] is the first match's value, dark as just
		// stored.
		Object[][] aoPref = TaskAPIServerCommunity.GetCommunityPrefValue(ptSession, 10, "Theme");
		System.out.println("Preference Theme of Community 10: " + aoPref[0][1]);
	}
}
