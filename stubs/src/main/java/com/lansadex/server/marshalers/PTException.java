// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server.marshalers;

/**
 * A failure reported by the portal server, carrying the server's error code.
 */
public class PTException extends RuntimeException
{
	private final int nErrorCode;

	public PTException(int nErrorCode, String strMessage)
	{
		super(strMessage);
		this.nErrorCode = nErrorCode;
	}

	public int GetErrorCode()
	{
		return nErrorCode;
	}
}
