// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server.impl.core;

public class PortalLogComponents
{
	public static final String Community = "Community";
}
