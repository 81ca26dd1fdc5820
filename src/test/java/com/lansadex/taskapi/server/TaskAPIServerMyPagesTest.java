/*
 * Tests GetMyPages: it returns Ada's pages Home and News, and gives null instead of throwing when
 * reading My Pages fails with a PTException.
 */
package com.lansadex.taskapi.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.Test;

import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;

class TaskAPIServerMyPagesTest extends TaskAPIServerTestBase
{
	@Test
	void GetsMyPages()
	{
		assertEquals(List.of("Home", "News"), Rows(TaskAPIServerMyPages.GetMyPages(ptSession)));
	}

	@Test
	void GivesNullWhenMyPagesCantBeRead()
	{
		IPTSession ptFailing = Double(IPTSession.class, 0, "GetSessionInfo", Double(IPTSessionInfo.class, -2147467259));
		assertNull(TaskAPIServerMyPages.GetMyPages(ptFailing));
	}
}
