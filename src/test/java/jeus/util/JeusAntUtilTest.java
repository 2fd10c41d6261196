/*
 * Tests JeusAntUtil, which copies a template to a domain file, replacing @@ID@@ with a numeric id
 * and @@BASE-ADDRESS@@ with the jeus.listenaddress property. Normal runs call main in this JVM, so
 * a property set by the test reaches the tool. The failure case instead runs through exec, which
 * both test classes use to start a tool in a child JVM and capture its exit status and output.
 */
package jeus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JeusAntUtilTest
{
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@After
	public void clearProperty()
	{
		// main runs in this JVM, so without this reset a listen address set by one test would leak
		// into the next.
		System.clearProperty("jeus.listenaddress");
	}

	private List<String> run(String template) throws Exception
	{
		File setup = tmp.newFile();
		File real = new File(tmp.getRoot(), "domain.xml");
		Files.write(setup.toPath(), template.getBytes(StandardCharsets.UTF_8));
		// Arguments are the template path, then the output path.
		JeusAntUtil.main(new String[] { setup.getPath(), real.getPath() });
		return Files.readAllLines(real.toPath(), StandardCharsets.UTF_8);
	}

	/*
	 * runs a tool in its own JVM, as an install script does, and gives its exit status, a space and
	 * what it printed
	 */
	static String exec(TemporaryFolder tmp, String... args) throws Exception
	{
		File out = tmp.newFile();
		// Same java binary and classpath as the test, so the child JVM can load the tool's
		// classes.
		List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path")));
		command.addAll(Arrays.asList(args));
		// stderr goes into the same file, so exception text appears in the returned string;
		// waitFor blocks until the child exits.
		int status = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start().waitFor();
		return status + " " + new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void writesIdAndAddressIntoEveryLine() throws Exception
	{
		System.setProperty("jeus.listenaddress", "127.0.0.1");
		List<String> lines = run("<id>@@ID@@</id>\n<a>@@BASE-ADDRESS@@</a>\n<b>@@ID@@ @@BASE-ADDRESS@@</b>\n");

		String id = lines.get(0).replace("<id>", "").replace("</id>", "");
		// The id changes between runs, so only its digits are checked; reusing it for line three
		// shows that one id fills every @@ID@@.
		assertTrue(id, id.matches("[0-9]+"));
		assertEquals("<a>127.0.0.1</a>", lines.get(1));
		assertEquals("<b>" + id + " 127.0.0.1</b>", lines.get(2));
	}

	@Test
	public void placeholderAddressAndUnreadableTemplate() throws Exception
	{
		System.setProperty("jeus.listenaddress", "${jeus.listenaddress}");
		// A property that still holds its unresolved ${...} text yields 0.0.0.0.
		assertEquals("0.0.0.0", run("@@BASE-ADDRESS@@").get(0));

		File real = new File(tmp.getRoot(), "other.xml");
		// Run in a child JVM so its exit status and message can be checked.
		String printed = exec(tmp, JeusAntUtil.class.getName(), new File(tmp.getRoot(), "missing").getPath(), real.getPath());
		assertEquals("1 Build failed. It can't write domain ID in " + real.getPath(), printed.trim());
		// A template that cannot be read must not leave a partial output file.
		assertFalse(real.exists());
	}
}
