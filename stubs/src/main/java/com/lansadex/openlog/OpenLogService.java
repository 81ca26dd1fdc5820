// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openlog;

import java.util.logging.Logger;

public class OpenLogService
{
	/**
	 * Hands out a logger named after the component and the class, backed by java.util.logging.
	 */
	public static OpenLogger GetLogger(String strComponent, Class<?> cLogging)
	{
		return new OpenLogger(Logger.getLogger(strComponent + "." + cLogging.getName()));
	}
}
