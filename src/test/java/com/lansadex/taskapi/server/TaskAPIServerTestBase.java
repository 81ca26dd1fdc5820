package com.lansadex.taskapi.server;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;

import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSession;
import com.lansadex.server.PT_PREF_TYPES;
import com.lansadex.server.marshalers.PTException;
import com.lansadex.server.standin.StandInCommunity;
import com.lansadex.server.standin.StandInPortal;
import com.lansadex.server.standin.StandInSubPortal;
import com.lansadex.server.standin.StandInUser;

/**
 * Fills the stand-in portal for the tests: user 200 "Ada" in SubPortal 5, Community 10 "Sales" with the
 * subcommunities 11 "Sales East" and 12 "Sales West", and Community 20 "Support" that Ada has no access to.
 */
abstract class TaskAPIServerTestBase
{
	static final int ACCESS_DENIED = -2147024891;

	StandInPortal ptPortal;
	StandInSubPortal ptSubPortal;
	StandInCommunity ptSales;
	IPTSession ptSession;

	@BeforeEach
	void Fill()
	{
		ptPortal = new StandInPortal();
		ptSubPortal = ptPortal.AddSubPortal(5);
		ptSubPortal.nFooterID = 301;
		ptSubPortal.nHeaderID = 302;
		ptSubPortal.nNavigationScheme = 303;
		ptSubPortal.nMandatoryLinksID = 40;
		ptSubPortal.nDefaultFirstPageType = 1;
		ptSubPortal.nDefaultFirstPageID = 77;
		ptSubPortal.nAccessType = 6;
		ptSubPortal.mapAccessLevels.put(200, StandInPortal.ACCESS_EDIT);
		ptPortal.AddSiteMapFolder(40, "My Links").listLinks.addAll(List.of("Mail", "Docs"));

		StandInUser ptUser = ptPortal.AddUser(200, "Ada", ptSubPortal);
		ptUser.setActivityRights.add(7);
		ptUser.listMyPages.addAll(List.of("Home", "News"));

		ptSales = ptPortal.AddCommunity(10, "Sales", null);
		ptSales.strStyleSheet = "sales.css";
		ptSales.nHeaderID = 501;
		ptSales.nFooterID = 502;
		ptSales.nSiteMapRootID = 601;
		ptSales.bSiteMapDisabled = true;
		ptSales.bMandatoryTab = true;
		ptSales.listPageIDs.addAll(List.of(1001, 1002));
		ptSales.setMemberIDs.add(200);
		ptSales.mapAccessLevels.put(200, StandInPortal.ACCESS_EDIT);
		ptSales.AddPreference("Theme", "dark", 0, PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
		ptSales.AddPreference("Lang", "en", 0, PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
		ptSales.AddPreference("Rows", "20", 99, PT_PREF_TYPES.PT_PREFTYPE_ALL_USERS);
		StandInCommunity ptEast = ptPortal.AddCommunity(11, "Sales East", ptSales);
		ptEast.setMemberIDs.add(200);
		ptEast.mapAccessLevels.put(200, StandInPortal.ACCESS_READ);
		ptPortal.AddCommunity(12, "Sales West", ptSales).mapAccessLevels.put(200, StandInPortal.ACCESS_READ);
		ptPortal.AddCommunity(20, "Support", null);

		ptSession = ptPortal.OpenSession(200);
	}

	// The rows of a query result, a Community by its name.
	static List<Object> Rows(IPTQueryResult qrResult)
	{
		List<Object> listRows = new ArrayList<>();
		for ( int nRow = 0; nRow < qrResult.GetRowCount(); nRow++ )
		{
			Object oRow = qrResult.GetRow(nRow);
			listRows.add(oRow instanceof IPTCommunityInfo ? ((IPTCommunityInfo) oRow).GetName() : oRow);
		}
		return listRows;
	}

	// A double of the interface for the codes that the stand-in never raises: a method named in aoAnswers
	// (name, answer, name, answer...) gives its answer, any other throws PTException with nErrorCode.
	static <T> T Double(Class<T> cInterface, int nErrorCode, Object... aoAnswers)
	{
		return cInterface.cast(Proxy.newProxyInstance(cInterface.getClassLoader(), new Class<?>[] { cInterface }, (oProxy, mCalled, aoArgs) -> {
			for ( int nAnswer = 0; nAnswer < aoAnswers.length; nAnswer += 2 )
			{
				if ( aoAnswers[nAnswer].equals(mCalled.getName()) )
				{
					return aoAnswers[nAnswer + 1];
				}
			}
			throw new PTException(nErrorCode, "Failed in the test double.");
		}));
	}
}
