/*
 * Wraps the list of server entries under servers.
 */
package jeus.xml.binding.jeusDD;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlType;

@XmlType(name = "serversType")
public class ServersType
{
	protected List<ServerType> server;

	public List<ServerType> getServer()
	{
		// Creates the list on first use, so callers can add or iterate without a null check.
		if(server == null)
		{
			server = new ArrayList<ServerType>();
		}
		return this.server;
	}
}
