// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

public class PT_PREF_TYPES
{
	// Preferences shared by all users of an object.
	public static final int PT_PREFTYPE_ALL_USERS = 1;
}
