// In-memory stand-in for the portal server, which doesn't run here: a site map folder and its links.
package com.lansadex.server.standin;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.server.IPTQueryResult;
import com.lansadex.server.IPTSiteMapFolderInfo;

public class StandInSiteMapFolder extends StandInObject implements IPTSiteMapFolderInfo
{
	public final String strName;
	public final List<Object> listLinks = new ArrayList<>();

	StandInSiteMapFolder(int nFolderID, String strName)
	{
		super(nFolderID);
		this.strName = strName;
	}

	public String GetName()
	{
		return strName;
	}

	public IPTQueryResult QueryLinks()
	{
		return new StandInQueryResult(listLinks);
	}
}
