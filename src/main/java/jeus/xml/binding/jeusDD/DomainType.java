/*
 * Binds the root domain element, modelling only the servers list and the
 * system-clustering-framework section. Unmodelled children are kept as DOM elements in any, so a
 * read-then-write pass keeps them. propOrder fixes the written order: any, then servers, then
 * system-clustering-framework.
 */
package jeus.xml.binding.jeusDD;

import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

@XmlType(name = "domainType", propOrder = { "any", "servers", "systemClusteringFramework" })
public class DomainType
{
	/*
	 * elements that are not modelled here, kept as read so that they are written back
	 */
	@XmlAnyElement
	protected List<Element> any;
	// Without @XmlElement, field access maps this to an element named servers.
	protected ServersType servers;
	@XmlElement(name = "system-clustering-framework")
	protected SystemClusteringFrameworkType systemClusteringFramework;

	public ServersType getServers()
	{
		return servers;
	}

	public SystemClusteringFrameworkType getSystemClusteringFramework()
	{
		return systemClusteringFramework;
	}

	public void setSystemClusteringFramework(SystemClusteringFrameworkType value)
	{
		this.systemClusteringFramework = value;
	}

	// True only once a section was read or set; while null, marshalling leaves the element out.
	public boolean isSetSystemClusteringFramework()
	{
		return (this.systemClusteringFramework != null);
	}
}
