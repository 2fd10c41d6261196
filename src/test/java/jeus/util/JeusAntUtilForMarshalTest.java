/*
 * Runs JeusAntUtilForMarshal in a separate JVM against a temporary domain file, passing its
 * settings as system properties. It then reads the file back as UTF-8. The run helper builds the
 * command from positional values, and each test checks what the tool changed and what it kept: a
 * node name on every server, an added clustering section, and an untouched file when input is
 * incomplete or invalid.
 */
package jeus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JeusAntUtilForMarshalTest
{
	/**
	 * Holds unmodelled elements (id, name, listen-address) and a non-ASCII server name, so the
	 * tests can see that a round trip keeps them and their encoding intact.
	 */
	private static final String DOMAIN = "<domain xmlns=\"http://www.tmaxsoft.com/xml/ns/jeus\"><id>42</id><servers>"
			+ "<server><name>s1</name><listen-address>127.0.0.1</listen-address></server>"
			+ "<server><name>서버2</name></server></servers></domain>";

	/**
	 * Index 0 always gets the temp file path; run's values map to indices 1 to 4 by position, e.g.
	 * run(null, "tcp") skips the node name and sets the transport type to tcp.
	 */
	private static final String[] PROPERTIES = { "jeus.domain.xml.filepath", "jeus.node.name", "jeus.scf.transport.type",
			"jeus.scf.transport.address", "jeus.scf.transport.port" };

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Output of the last run: exit status, a space, then the merged stdout and stderr.
	 */
	private String printed;

	/*
	 * values pair with PROPERTIES after the file path; null leaves a property unset. The tool runs on
	 * a host whose default charset is not UTF-8.
	 */
	private String run(String... values) throws Exception
	{
		File domain = tmp.newFile();
		Files.write(domain.toPath(), DOMAIN.getBytes(StandardCharsets.UTF_8));
		List<String> args = new ArrayList<>();
		// With a Latin-1 default, a tool that reads or writes through the default charset would
		// mangle 서버2, and the assertions on it would fail.
		args.add("-Dfile.encoding=ISO-8859-1");
		args.add("-D" + PROPERTIES[0] + "=" + domain.getPath());
		for(int i = 0; i < values.length; i++)
		{
			if(values[i] != null)
			{
				args.add("-D" + PROPERTIES[i + 1] + "=" + values[i]);
			}
		}
		// The class name must follow the -D options, or the JVM would pass them to the tool as
		// program arguments instead of setting properties.
		args.add(JeusAntUtilForMarshal.class.getName());
		printed = JeusAntUtilTest.exec(tmp, args.toArray(new String[0]));
		return new String(Files.readAllBytes(domain.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void setsNodeNameOnEveryServer() throws Exception
	{
		String xml = run("node1");

		// split with limit -1 keeps trailing empty parts, so three parts mean exactly two
		// node-name elements, one per server.
		assertEquals(3, xml.split("<node-name>node1</node-name>", -1).length);
		assertTrue(xml, xml.contains("<id>42</id>") && xml.contains("<name>s1</name>") && xml.contains("<name>서버2</name>"));
		assertTrue(xml, xml.contains("<listen-address>127.0.0.1</listen-address>"));
	}

	@Test
	public void addsTransportSection() throws Exception
	{
		String xml = run(null, "tcp", "127.0.0.1", "9736");

		// Whitespace is stripped so indentation added by the marshaller cannot break the match;
		// lower-case tcp must come out as TCP.
		assertTrue(xml, xml.replaceAll("\\s", "").contains("<system-clustering-framework><transport>TCP</transport>"
				+ "<transport-address>127.0.0.1</transport-address><transport-port>9736</transport-port>"));
		assertTrue(xml, xml.contains("<name>서버2</name>"));
	}

	@Test
	public void portAloneOrUnknownTypeLeavesFile() throws Exception
	{
		// A port with no transport type must leave the file byte-for-byte as written.
		assertEquals(DOMAIN, run(null, null, null, "9736"));

		assertEquals(DOMAIN, run(null, "sctp", "127.0.0.1", "9736"));
		// An unknown type such as sctp must exit with status 1, report IllegalArgumentException
		// and still leave the file unchanged.
		assertTrue(printed, printed.startsWith("1 ") && printed.contains("IllegalArgumentException"));
	}
}
