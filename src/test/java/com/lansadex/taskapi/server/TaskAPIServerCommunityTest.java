/*
 * Tests the Community helpers on the fixture, where Ada edits Sales (10), reads Sales East (11)
 * and Sales West (12), is a member of 10 and 11 only, and can't read Support (20). Cached queries
 * are tested by adding a Community after a first call. Error mapping is tested with Community 20
 * and with doubles that throw.
 */
package com.lansadex.taskapi.server;

import static com.lansadex.taskapi.server.TaskAPIServerCommunity.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.server.IPTCommunityInfo;
import com.lansadex.server.IPTCommunityManager;
import com.lansadex.server.IPTSession;
import com.lansadex.server.standin.StandInCommunity;
import com.lansadex.server.standin.StandInPortal;

class TaskAPIServerCommunityTest extends TaskAPIServerTestBase
{
	@Test
	void GetsCommunityInfoAndProperties()
	{
		assertEquals("Sales", GetCommunityInfoObject(ptSession, 10).GetName());
		assertEquals("Sales", GetCommunityName(ptSession, 10));
		assertEquals(601, GetCommunitySiteMapRootID(ptSession, 10));
		assertEquals("sales.css", GetCommunityStyleSheet(ptSession, 10));
		assertEquals(501, GetCommunityHeaderID(ptSession, 10));
		assertEquals(502, GetCommunityFooterID(ptSession, 10));
		// Follows the fixture's bSiteMapDisabled, which is true for Sales.
		assertTrue(IsCommunityKnowledgeDirectoryDisabled(ptSession, 10));
	}

	@Test
	void GetsCommunityRelationsAndPages()
	{
		assertEquals(List.of("Sales"), Rows(GetCommunityParentComm(ptSession, 11)));
		// A peer shares 11's parent and is not 11 itself, which leaves only Sales West.
		assertEquals(List.of("Sales West"), Rows(GetCommunityPeerCommIDs(ptSession, 11)));
		assertEquals(List.of("Sales East", "Sales West"), Rows(GetCommunitySubCommunities(ptSession, 10)));
		assertEquals(List.of(1001, 1002), Rows(GetCommunityPages(ptSession, 10)));
	}

	@Test
	void ReadsCommunityPrefs()
	{
		// Only preferences under portlet 0 come back; Rows, stored under portlet 99, is left out.
		assertArrayEquals(new Object[][] { { "Theme", "dark" }, { "Lang", "en" } }, GetCommunityPrefs(ptSession, 10));
		assertArrayEquals(new Object[][] { { "Theme", "dark" } }, GetCommunityPrefValue(ptSession, 10, "Theme"));
		assertArrayEquals(new Object[][] { { "Rows", "20" } }, GetCommunityPortletPrefValue(ptSession, 10, 99, "Rows"));
	}

	@Test
	void StoresCommunityPref()
	{
		StoreCommunityPref(ptSession, 10, "Theme", "light");
		// A single Theme row must remain, so the store replaces dark instead of adding a second
		// row.
		assertArrayEquals(new Object[][] { { "Theme", "light" } }, GetCommunityPrefValue(ptSession, 10, "Theme"));
	}

	@Test
	void GetsMembershipCachedOrFresh()
	{
		assertEquals(List.of("Sales", "Sales East"), Rows(GetMyCommunityMembership(ptSession, true)));
		ptPortal.AddCommunity(13, "Sales North", ptSales).setMemberIDs.add(200);
		// true keeps the cached membership without the new Sales North, giving 2 rows; false reads
		// it afresh, giving 3.
		assertEquals(2, GetMyCommunityMembership(ptSession, true).GetRowCount());
		assertEquals(3, GetMyCommunityMembership(ptSession, false).GetRowCount());
	}

	@Test
	void FindsCommunityOfPageOrWarns()
	{
		assertEquals(10, GetCommunityIDFromPageID(ptSession, 1002));

		List<LogRecord> listRecords = new ArrayList<>();
		Handler hRecorder = new Handler()
		{
			public void publish(LogRecord lrRecord)
			{
				listRecords.add(lrRecord);
			}

			public void flush()
			{
			}

			public void close()
			{
			}
		};
		// Records what reaches the root logger so the warning for the missing page can be checked.
		Logger.getLogger("").addHandler(hRecorder);
		try
		{
			// No Community holds page 999; the helper must answer 0 rather than throw.
			assertEquals(0, GetCommunityIDFromPageID(ptSession, 999));
		}
		finally
		{
			// Removed in finally so a failing assertion doesn't leave the handler on the root
			// logger for other tests.
			Logger.getLogger("").removeHandler(hRecorder);
		}
		assertEquals(Level.WARNING, listRecords.get(0).getLevel());
	}

	@Test
	void ChecksCommunityAccessAtLevel()
	{
		assertTrue(IsCommunityAccessible(ptSession, 200, 11, StandInPortal.ACCESS_READ));
		assertFalse(IsCommunityAccessible(ptSession, 200, 11, StandInPortal.ACCESS_EDIT));
	}

	@Test
	void GetsMandatoryTabsCachedOrFlushed()
	{
		assertEquals(List.of("Sales"), Rows(GetMandatoryCommunitiesWithTabsForCurrentUser(ptSession, true)));
		StandInCommunity ptNorth = ptPortal.AddCommunity(13, "Sales North", ptSales);
		ptNorth.bMandatoryTab = true;
		ptNorth.setMemberIDs.add(200);
		// The cached result from the first call still holds only Sales; false flushes it and picks
		// up Sales North.
		assertEquals(1, GetMandatoryCommunitiesWithTabsForCurrentUser(ptSession, true).GetRowCount());
		assertEquals(2, GetMandatoryCommunitiesWithTabsForCurrentUser(ptSession, false).GetRowCount());
		// With the SubPortal's access type at 4 the helper gives null instead of a result.
		ptSubPortal.nAccessType = 4;
		assertNull(GetMandatoryCommunitiesWithTabsForCurrentUser(ptSession, false));
	}

	@Test
	void MapsCommunityReadErrors()
	{
		assertThrows(XPIllegalArgumentException.class, () -> GetCommunityName(ptSession, 99));

		// Nested doubles: GetCommunities gives a manager whose CachedOpenCommunityInfo gives an
		// info with no answers, so every info read throws PTException with code -1.
		IPTSession ptFailing = Double(IPTSession.class, 0, "GetCommunities",
			Double(IPTCommunityManager.class, 0, "CachedOpenCommunityInfo", Double(IPTCommunityInfo.class, -1)));
		List<BiFunction<IPTSession, Integer, Object>> listReads = List.of(TaskAPIServerCommunity::GetCommunityName,
			TaskAPIServerCommunity::GetCommunityParentComm, TaskAPIServerCommunity::GetCommunityPeerCommIDs,
			TaskAPIServerCommunity::GetCommunitySiteMapRootID, TaskAPIServerCommunity::GetCommunityStyleSheet,
			TaskAPIServerCommunity::GetCommunitySubCommunities, TaskAPIServerCommunity::GetCommunityHeaderID,
			TaskAPIServerCommunity::GetCommunityFooterID, TaskAPIServerCommunity::GetCommunityPages,
			TaskAPIServerCommunity::GetCommunityPrefs, TaskAPIServerCommunity::IsCommunityKnowledgeDirectoryDisabled,
			(ptReader, nCommunityID) -> GetCommunityPrefValue(ptReader, nCommunityID, "Theme"),
			(ptReader, nCommunityID) -> GetCommunityPortletPrefValue(ptReader, nCommunityID, 99, "Rows"));
		// Each read runs twice. On Community 20 the in-memory portal refuses with the
		// ACCESS_DENIED code, which must become XPIllegalAccessException. Through the failing
		// double the code is -1, which must become XPException.
		for ( BiFunction<IPTSession, Integer, Object> fRead : listReads )
		{
			// Ada holds no access to Community 20.
			assertThrows(XPIllegalAccessException.class, () -> fRead.apply(ptSession, 20));
			assertThrows(XPException.class, () -> fRead.apply(ptFailing, 10));
		}
	}
}
