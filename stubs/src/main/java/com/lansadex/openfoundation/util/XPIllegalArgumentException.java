// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openfoundation.util;

public class XPIllegalArgumentException extends RuntimeException
{
	public XPIllegalArgumentException(String strMessage)
	{
		super(strMessage);
	}

	public XPIllegalArgumentException(String strMessage, Throwable tCause)
	{
		super(strMessage, tCause);
	}
}
