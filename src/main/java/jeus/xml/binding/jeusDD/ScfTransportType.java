/*
 * Allowed transport types, written as the constant names TCP and UDP.
 */
package jeus.xml.binding.jeusDD;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "scfTransportType")
@XmlEnum
public enum ScfTransportType
{
	TCP,
	UDP;
}
