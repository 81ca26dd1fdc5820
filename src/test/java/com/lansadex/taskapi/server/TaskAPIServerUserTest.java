/*
 * Tests the user helpers on Ada's session: her ID 200 and name, and activity rights, where 7 is
 * granted in the fixture and 8 is not.
 */
package com.lansadex.taskapi.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TaskAPIServerUserTest extends TaskAPIServerTestBase
{
	@Test
	void GetsCurrentUserIDAndName()
	{
		assertEquals(200, TaskAPIServerUser.GetCurrentUserID(ptSession));
		assertEquals("Ada", TaskAPIServerUser.GetCurrentUserName(ptSession));
	}

	@Test
	void ChecksActivityRight()
	{
		assertTrue(TaskAPIServerUser.DoesUserHaveAccessToActivityRight(ptSession, 7));
		assertFalse(TaskAPIServerUser.DoesUserHaveAccessToActivityRight(ptSession, 8));
	}
}
