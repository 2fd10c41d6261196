/*
 * Binds the system-clustering-framework element: transport type, address and port, written after
 * any kept unmodelled elements in propOrder order. Only setters exist, so code fills this object
 * for output rather than reading from it.
 */
package jeus.xml.binding.jeusDD;

import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

@XmlType(name = "systemClusteringFrameworkType", propOrder = { "any", "transport", "transportAddress", "transportPort" })
public class SystemClusteringFrameworkType
{
	/*
	 * elements that are not modelled here, kept as read so that they are written back
	 */
	@XmlAnyElement
	protected List<Element> any;
	// The name maps to a transport element by field-access default; a null value leaves it out.
	protected ScfTransportType transport;
	@XmlElement(name = "transport-address")
	protected String transportAddress;
	// Integer rather than int, so an unset port stays null and is omitted instead of being written
	// as 0.
	@XmlElement(name = "transport-port")
	protected Integer transportPort;

	public void setTransport(ScfTransportType value)
	{
		this.transport = value;
	}

	public void setTransportAddress(String value)
	{
		this.transportAddress = value;
	}

	public void setTransportPort(Integer value)
	{
		this.transportPort = value;
	}
}
