/*
 * Tests the SubPortal helpers on SubPortal 5 of the fixture: settings read through the user's
 * cached SubPortal info, mandatory links found through the site map folder the SubPortal names,
 * opening for administration, and feature checks against the access-type bit mask. Error mapping
 * uses doubles whose calls throw PTException.
 */
package com.lansadex.taskapi.server;

import static com.lansadex.taskapi.server.TaskAPIServerSubPortal.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

import com.lansadex.openfoundation.reflect.XPIllegalAccessException;
import com.lansadex.openfoundation.util.XPException;
import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.openfoundation.util.XPIllegalStateException;
import com.lansadex.server.IPTObjectManager;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;
import com.lansadex.server.IPTSubPortalInfo;
import com.lansadex.server.standin.StandInPortal;

class TaskAPIServerSubPortalTest extends TaskAPIServerTestBase
{
	@Test
	void GetsSubPortalSettings()
	{
		assertEquals(301, GetSubPortalFooterID(ptSession));
		assertEquals(302, GetSubPortalHeaderID(ptSession));
		assertEquals(303, GetSubPortalNavigationSchemeID(ptSession));
		assertEquals(40, GetSubPortalMandatoryLinksID(ptSession));
		assertEquals(1, GetSubPortalHomePageType(ptSession));
		assertEquals(77, GetSubPortalHomePageID(ptSession));
		// Both must return the very object added to the portal.
		assertSame(ptSubPortal, GetSubPortalCachedObject(ptSession));
		assertSame(ptSubPortal, GetCurrentSubPortalInfoObject(ptSession));
	}

	@Test
	void MapsSubPortalReadErrors()
	{
		List<Function<IPTSession, Object>> listReads = List.of(TaskAPIServerSubPortal::GetSubPortalFooterID, TaskAPIServerSubPortal::GetSubPortalHeaderID,
			TaskAPIServerSubPortal::GetSubPortalNavigationSchemeID, TaskAPIServerSubPortal::GetSubPortalMandatoryLinksID,
			TaskAPIServerSubPortal::GetSubPortalHomePageType, TaskAPIServerSubPortal::GetSubPortalHomePageID);
		for ( Function<IPTSession, Object> fRead : listReads )
		{
			// The ACCESS_DENIED code must map to XPIllegalAccessException and code -1 to
			// XPException.
			assertThrows(XPIllegalAccessException.class, () -> fRead.apply(FailingSubPortal(ACCESS_DENIED)));
			assertThrows(XPException.class, () -> fRead.apply(FailingSubPortal(-1)));
		}
	}

	// A session whose SubPortal info fails every read with the code.
	private static IPTSession FailingSubPortal(int nErrorCode)
	{
		// Only the two named calls answer; the info double has no answers, so each of its reads
		// throws with the given code.
		return Double(IPTSession.class, 0, "GetSessionInfo",
			Double(IPTSessionInfo.class, 0, "GetCurrentUserCachedSubPortalInfo", Double(IPTSubPortalInfo.class, nErrorCode)));
	}

	@Test
	void GetsMandatoryLinksAndFolderName()
	{
		// Folder 40, named by the SubPortal as its mandatory links, holds Mail and Docs and is
		// called My Links.
		assertEquals(List.of("Mail", "Docs"), Rows(GetSubPortalMyMandatoryLinks(ptSession)));
		assertEquals("My Links", GetSubPortalMyMandatoryLinksFolderName(ptSession));
	}

	@Test
	void GivesNullForNoMandatoryLinksFolder()
	{
		// ID 0 is taken as no folder, so both helpers give null.
		ptSubPortal.nMandatoryLinksID = 0;
		assertNull(GetSubPortalMyMandatoryLinks(ptSession));
		assertNull(GetSubPortalMyMandatoryLinksFolderName(ptSession));
	}

	@Test
	void OpensSubPortalForAdministration()
	{
		// Ada holds EDIT on SubPortal 5, and the SubPortal object itself comes back.
		assertSame(ptSubPortal, QuerySubPortalAdminObject(ptSession, 5));
	}

	@Test
	void MapsSubPortalAdminOpenErrors()
	{
		assertThrows(XPIllegalArgumentException.class, () -> QuerySubPortalAdminObject(ptSession, 6));
		ptSubPortal.bLocked = true;
		// A locked SubPortal maps to XPIllegalStateException; the lock is cleared next so that
		// only access is tested after it.
		assertThrows(XPIllegalStateException.class, () -> QuerySubPortalAdminObject(ptSession, 5));
		ptSubPortal.bLocked = false;
		// READ isn't enough to open the SubPortal for administration.
		ptSubPortal.mapAccessLevels.put(200, StandInPortal.ACCESS_READ);
		assertThrows(XPIllegalAccessException.class, () -> QuerySubPortalAdminObject(ptSession, 5));
		// A SubPortal manager whose every call throws with code -1.
		IPTSession ptFailing = Double(IPTSession.class, 0, "GetSubPortals", Double(IPTObjectManager.class, -1));
		assertThrows(XPException.class, () -> QuerySubPortalAdminObject(ptFailing, 5));
	}

	@Test
	void ChecksSubPortalFeatures()
	{
		// The mask is 6, binary 110.
		assertTrue(IsSubPortalFeatureEnabled(ptSession, 2));
		// Feature 1 is the lowest bit, which is clear in 110.
		assertFalse(IsSubPortalFeatureEnabled(ptSession, 1));
		assertTrue(TaskAPIServerCommunity.IsCommunitiesFeatureEnabledInSubPortal(ptSession));
		// 5 is binary 101, which clears the bit valued 2 and sets the bit valued 1; the
		// communities check must now fail.
		ptSubPortal.nAccessType = 5;
		assertFalse(TaskAPIServerCommunity.IsCommunitiesFeatureEnabledInSubPortal(ptSession));
	}
}
