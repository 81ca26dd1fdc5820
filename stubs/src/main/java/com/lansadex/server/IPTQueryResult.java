// Stands in for the portal server's API, which no registry serves.
package com.lansadex.server;

public interface IPTQueryResult
{
	int GetRowCount();

	Object GetRow(int nRow);
}
