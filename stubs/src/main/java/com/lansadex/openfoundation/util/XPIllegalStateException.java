// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openfoundation.util;

public class XPIllegalStateException extends RuntimeException
{
	public XPIllegalStateException(String strMessage, Throwable tCause)
	{
		super(strMessage, tCause);
	}
}
