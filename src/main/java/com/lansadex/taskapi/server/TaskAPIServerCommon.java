package com.lansadex.taskapi.server;

import com.lansadex.openfoundation.util.XPIllegalArgumentException;
import com.lansadex.server.IPTSession;
import com.lansadex.server.IPTSessionInfo;
import com.lansadex.server.marshalers.PTException;

/**
 * Static helper functions for parameter validation from the Lansadex Portal Server internal TaskAPI implementation.
 *
 */

public class TaskAPIServerCommon
{
	/**
	 * Ensure that passed in IPTSession object is a valid IPTSession object, else throw XPIllegalArgumentException if not.
	 * @param ptSession the IPTSession object to validate.
	 * @throws XPIllegalArgumentException if the IPTSession object is invalid or null.
	 */
	static void ValidateCommonArguments(IPTSession ptSession)
	throws XPIllegalArgumentException
	{
		// Only null is rejected; nothing else about the session is checked until it is first used.
		if ( null == ptSession )
		{
			throw new XPIllegalArgumentException("The provided IPTSession is null.");
		}
	}

	/**
	 * Ensure that passed in IPTSession object is a valid IPTSession object and that the passed in nCommunityID parameter is
	 * a valid Community ID value (non-negative integer) else throw XPIllegalArgumentException if not.
	 * @param ptSession the IPTSession object to validate.
	 * @param nCommunityID the Community ID value to validate.
	 * @throws XPIllegalArgumentException if the IPTSession object is invalid or null or if the nCommunityID parameter isn't
	 * a valid Community ID value.
	 */
	static void ValidateCommonArguments(IPTSession ptSession, int nCommunityID)
	throws XPIllegalArgumentException
	{
		if ( null == ptSession )
		{
			throw new XPIllegalArgumentException("The provided IPTSession is null.");
		}
		// Only negative IDs are rejected, so 0 passes here, while ValidateObjectIDValue refuses 0.
		if ( 0 > nCommunityID )
		{
			throw new XPIllegalArgumentException("The provided Community ID is invalid, needs to be a positive value: " + nCommunityID + ".");
		}
	}

	/**
	 * Ensure that passed in String object is a valid value, else throw XPIllegalArgumentException is not.
	 * @param strArg the String to validate.
	 * @throws XPIllegalArgumentException if the String object is null or the empty String ("").
	 */
	static void ValidateStringValue(String strArg)
	throws XPIllegalArgumentException
	{
		// Whitespace-only text such as " " passes; only null and "" are refused.
		if ( (null == strArg) || ("".equals(strArg)) )
		{
			throw new XPIllegalArgumentException("Invalid string value, cannot be null or empty.");
		}
	}

	/**
	 * Ensure that passed in ObjectID value is a valid value, else throw XPIllegalArgumentException if not.
	 * @param nObjectID the ObjectID value to validate.
	 * @throws XPIllegalArgumentException if the ObjectID is not a positive integer value > 0.
	 */
	protected static void ValidateObjectIDValue(int nObjectID)
	throws XPIllegalArgumentException
	{
		// Zero is refused along with negatives: 0 and -5 both throw, 1 passes.
		if ( 0 >= nObjectID )
		{
			throw new XPIllegalArgumentException("Invalid ObjectID value, must be a positive value greater than zero.");
		}
	}

	/**
	 * Open SessionInfo object from given IPTSession object, validating up front if the IPTSession object is invalid or not.
	 * @param ptSession the IPTSession object to obtain the IPTSessionInfo object from.
	 * @return an open IPTSessionInfo object
	 * @throws XPIllegalArgumentException if the IPTSession object doesn't contain a valid IPTSessionInfo object or if
	 * the IPTSession object is invalid.
	 */
	static IPTSessionInfo OpenSessionInfo(IPTSession ptSession)
	throws XPIllegalArgumentException
	{
		// Callers validate the session first; a null session here would fail with
		// NullPointerException instead of the argument exception.
		IPTSessionInfo ptSessionInfo = null;
		try
		{
			ptSessionInfo = ptSession.GetSessionInfo();
		}
		catch ( PTException ptE )
		{
			// Every PTException from GetSessionInfo is reported as an unconnected session,
			// whatever its actual cause.
			throw new XPIllegalArgumentException("The provided IPTSession is invalid, it has not been connected with a valid username and password.", ptE);
		}
		return ptSessionInfo;
	}
}
