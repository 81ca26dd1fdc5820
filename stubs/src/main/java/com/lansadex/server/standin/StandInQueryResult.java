// In-memory stand-in for the portal server, which doesn't run here: the rows of a query.
package com.lansadex.server.standin;

import java.util.ArrayList;
import java.util.List;

import com.lansadex.server.IPTQueryResult;

class StandInQueryResult implements IPTQueryResult
{
	private final List<?> listRows;

	StandInQueryResult(List<?> listRows)
	{
		// A copy, so that later changes to the portal's data don't show in a result already given.
		this.listRows = new ArrayList<>(listRows);
	}

	public int GetRowCount()
	{
		return listRows.size();
	}

	public Object GetRow(int nRow)
	{
		return listRows.get(nRow);
	}
}
