/*
 * Edits an existing domain XML file in place through JAXB, driven by system properties. The
 * properties set a node name on every server and the SCF transport type, address and port. A
 * property that is missing or starts with "$" is ignored. The file is unmarshalled, changed in
 * memory and marshalled back to the same path only when something was set. Any exception prints a
 * stack trace and exits with status 1.
 */
package jeus.util;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;

import jeus.xml.binding.jeusDD.DomainType;
import jeus.xml.binding.jeusDD.ScfTransportType;
import jeus.xml.binding.jeusDD.ServerType;
import jeus.xml.binding.jeusDD.ServersType;
import jeus.xml.binding.jeusDD.SystemClusteringFrameworkType;

public class JeusAntUtilForMarshal
{
	public static void main(String[] args)
	{
		String realDomainConfigPath;

		String nodeName;
		boolean isSetNodeName;

		String transportType;
		boolean isSetTransportType;
		String transportAddress;
		boolean isSetTransportAddress;
		String transportPort;
		boolean isSetTransportPort;

		realDomainConfigPath = System.getProperty("jeus.domain.xml.filepath");

		nodeName = System.getProperty("jeus.node.name");
		isSetNodeName = !(nodeName == null || nodeName.startsWith("$"));

		/*
		 * SCF Configuration
		 */
		transportType = System.getProperty("jeus.scf.transport.type");
		isSetTransportType = !(transportType == null || transportType.startsWith("$"));

		transportAddress = System.getProperty("jeus.scf.transport.address");
		isSetTransportAddress = !(transportAddress == null || transportAddress.startsWith("$"));

		transportPort = System.getProperty("jeus.scf.transport.port");
		isSetTransportPort = !(transportPort == null || transportPort.startsWith("$"));


		try
		{
			File domainConfigFile = new File(realDomainConfigPath);
			JAXBContext jc = JAXBContext.newInstance("jeus.xml.binding.jeusDD");
			Unmarshaller unmarshaller = jc.createUnmarshaller();

			// The root element is expected to unmarshal to a JAXBElement wrapping DomainType; the
			// cast is unchecked.
			JAXBElement<DomainType> jaxb = (JAXBElement<DomainType>) unmarshaller.unmarshal(domainConfigFile);
			DomainType domainType = jaxb.getValue();

			/*
			 * set NodeName in all servers
			 */
			if(isSetNodeName)
			{
				ServersType serversType = domainType.getServers();
				List<ServerType> serverTypeList = serversType.getServer();
				// All servers get the same node name.
				for(ServerType serverType: serverTypeList)
				{
					serverType.setNodeName(nodeName);
				}
			}

			/*
			 * set SCF Configuration
			 */
			boolean isSetSCFConfig = false;
			// A port alone does not open this block. It is applied only when the type or address
			// is also set; otherwise it is ignored and the file is not rewritten for it.
			if(isSetTransportType || isSetTransportAddress)
			{
				isSetSCFConfig = true;
				if (!domainType.isSetSystemClusteringFramework())
				{
					// Creates the section when it is absent so that the setters below have a
					// target.
					domainType.setSystemClusteringFramework(new SystemClusteringFrameworkType());
				}
				
				if(isSetTransportType)
				{
					// The value is upper-cased to match the enum constant names; an unknown name
					// throws IllegalArgumentException and ends in exit status 1.
					domainType.getSystemClusteringFramework().setTransport(ScfTransportType.valueOf(transportType.toUpperCase()));
				}
				if(isSetTransportAddress)
				{
					domainType.getSystemClusteringFramework().setTransportAddress(transportAddress);
				}
				if(isSetTransportPort)
				{
					// A non-numeric port throws NumberFormatException, which is caught below and
					// ends in exit status 1.
					domainType.getSystemClusteringFramework().setTransportPort(Integer.parseInt(transportPort));
				}
			}

			// When nothing was set, the file is left untouched.
			if(isSetNodeName || isSetSCFConfig)
			{
				Marshaller marshaller = jc.createMarshaller();
				marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);

				QName qName = new QName("http://www.tmaxsoft.com/xml/ns/jeus", "domain");
				// Wraps the changed domain under the "domain" element in the jeus namespace so
				// that it is written as the document root.
				JAXBElement<DomainType> jaxb2 = new JAXBElement(qName, DomainType.class, domainType);
				
				// A stream, not a writer, so that the file is written in the UTF-8 that its
				// declaration names.
				try (FileOutputStream out = new FileOutputStream(domainConfigFile))
				{
					marshaller.marshal(jaxb2, out);
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.exit(1);
		}
	}
}
