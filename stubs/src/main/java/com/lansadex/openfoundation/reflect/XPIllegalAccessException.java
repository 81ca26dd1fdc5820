// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openfoundation.reflect;

public class XPIllegalAccessException extends RuntimeException
{
	public XPIllegalAccessException(String strMessage, Throwable tCause)
	{
		super(strMessage, tCause);
	}
}
