// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openlog;

import java.util.logging.Level;
import java.util.logging.Logger;

public class OpenLogger
{
	private final Logger jLogger;

	OpenLogger(Logger jLogger)
	{
		this.jLogger = jLogger;
	}

	public void Warn(String strMessage, Throwable tCause)
	{
		jLogger.log(Level.WARNING, strMessage, tCause);
	}
}
