// Stands in for the portal server's API, which no registry serves.
package com.lansadex.openfoundation.util;

public class XPException extends RuntimeException
{
	public XPException(String strMessage, Throwable tCause)
	{
		super(strMessage, tCause);
	}
}
