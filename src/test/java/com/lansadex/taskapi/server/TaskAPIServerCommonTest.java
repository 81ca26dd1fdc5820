/*
 * Checks the argument guards shared by the user, My Pages, SubPortal and Community helpers: each
 * bad input must raise XPIllegalArgumentException, while a Community ID of 0 still passes.
 */
package com.lansadex.taskapi.server;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.server.IPTSession;
import com.lansadex.server.standin.StandInPortal;

class TaskAPIServerCommonTest extends TaskAPIServerTestBase
{
	@Test
	void RefusesNullSession()
	{
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerUser.GetCurrentUserID(null));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerMyPages.GetMyPages(null));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.GetCommunityName(null, 10));
	}

	@Test
	void RefusesNegativeCommunityIDButPassesZero()
	{
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.IsCommunityAccessible(ptSession, 200, -1, StandInPortal.ACCESS_READ));
		// No Community in the fixture has ID 0, so once past the guard the access check just
		// answers false.
		assertFalse(TaskAPIServerCommunity.IsCommunityAccessible(ptSession, 200, 0, StandInPortal.ACCESS_READ));
	}

	@Test
	void RefusesNullOrEmptyPrefNameOrValue()
	{
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.GetCommunityPrefValue(ptSession, 10, null));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.GetCommunityPrefValue(ptSession, 10, ""));
		// The name is valid here; only the empty value is refused.
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.StoreCommunityPref(ptSession, 10, "Theme", ""));
	}

	@Test
	void RefusesPortletOrUserIDOfZero()
	{
		// Zero is refused as a portlet ID, although the fixture's Community-wide preferences are
		// stored under portlet 0; Rows lives under portlet 99.
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.GetCommunityPortletPrefValue(ptSession, 10, 0, "Rows"));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.IsCommunityAccessible(ptSession, 0, 10, StandInPortal.ACCESS_READ));
	}

	@Test
	void RefusesSessionConnectedToNoUser()
	{
		// No user 999 was added, so this session has no user, and the user, SubPortal and
		// Community helpers must each refuse it.
		IPTSession ptNoUser = ptPortal.OpenSession(999);
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerUser.GetCurrentUserID(ptNoUser));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerSubPortal.GetCurrentSubPortalInfoObject(ptNoUser));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerSubPortal.QuerySubPortalAdminObject(ptNoUser, 5));
		assertThrows(XPIllegalArgumentException.class, () -> TaskAPIServerCommunity.GetCommunityName(ptNoUser, 10));
	}
}
