/*
 * Registers domain in the jeus namespace as the root element, so JAXB can read and write a whole
 * domain file as a DomainType.
 */
package jeus.xml.binding.jeusDD;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory
{
	private final static QName _Domain_QNAME = new QName("http://www.tmaxsoft.com/xml/ns/jeus", "domain");

	@XmlElementDecl(namespace = "http://www.tmaxsoft.com/xml/ns/jeus", name = "domain")
	public JAXBElement<DomainType> createDomain(DomainType value)
	{
		// A null scope makes this a global element declaration rather than one local to a type.
		return new JAXBElement<DomainType>(_Domain_QNAME, DomainType.class, null, value);
	}
}
