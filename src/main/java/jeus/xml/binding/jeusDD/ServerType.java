package jeus.xml.binding.jeusDD;

import java.util.List;

import javax.xml.bind.annotation.XmlAnyElement;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

import org.w3c.dom.Element;

/**
 * With "any" first, node-name is written after every kept child, such as name and listen-address.
 */
@XmlType(name = "serverType", propOrder = { "any", "nodeName" })
public class ServerType
{
	/*
	 * elements that are not modelled here, kept as read so that they are written back
	 */
	@XmlAnyElement
	protected List<Element> any;
	@XmlElement(name = "node-name")
	protected String nodeName;

	public void setNodeName(String value)
	{
		this.nodeName = value;
	}
}
