/*
 * Copies a template domain configuration file to a target path, replacing two placeholder tokens
 * on each line: one with a numeric domain ID and one with a listen address. main takes both paths
 * from its arguments, picks the address from the "jeus.listenaddress" system property or falls
 * back to the wildcard address, and calls init to fill the shared static uuid field. Only then
 * does it build the replacement pairs and call replaceFilterInFile. Any read or write failure ends
 * the process with exit status 1.
 */
package jeus.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.UUID;

public class JeusAntUtil
{
	private static String setupDomainConfigPath;
	private static String realDomainConfigPath;
	private static String uuid;

	public static void main(String[] args)
	{
		/*
		 * args[0] : setupDomainConfigPath, args[1] : realDomainConfigPath
		 */
		setupDomainConfigPath = args[0];
		realDomainConfigPath = args[1];

		String baseAddress = System.getProperty("jeus.listenaddress");
		// A value that starts with "$" counts as unset, the same as a missing property.
		if(baseAddress == null || baseAddress.startsWith("$"))
		{
			baseAddress = new InetSocketAddress(0).getAddress().getHostAddress();
		}

		init();

		/*
		 * replace filter
		 */
		String[] before = { "@@ID@@", "@@BASE-ADDRESS@@" };
		// after[i] replaces before[i], so both arrays must have the same length and order; uuid
		// holds the hashed ID only because init ran above.
		String[] after = { uuid, baseAddress };
		replaceFilterInFile(setupDomainConfigPath, realDomainConfigPath, before, after);
	}

	private static void replaceFilterInFile(String tempFileName, String fileName, String[] before, String[] after)
	{
		/*
		 * read from template filter
		 */
		FileReader fr = null;
		FileWriter fw = null;
		BufferedReader br = null;
		BufferedWriter bw = null;
		
		String line = null;

		try
		{
			fr = new FileReader(tempFileName);
			// Opening the writer creates or truncates the target before any template line is read.
			fw = new FileWriter(fileName);
			br = new BufferedReader(fr);
			bw = new BufferedWriter(fw);
			do
			{
				/*
				 * readline
				 */
				line = br.readLine();
				if(line == null)
				{
					break;
				}
				
				/*
				 * replace filter.
				 */
				for (int i = 0; i < before.length; i++)
				{
					// String.replace swaps every literal occurrence, with no regex; the pairs are
					// applied in array order.
					line = line.replace(before[i], after[i]);
				}

				/*
				 * write filter.
				 */
				bw.write(line + "\n");
			} while (line != null);

			br.close();
			fr.close();

			bw.close();
			fw.close();

		}
		catch (IOException ex)
		{
			System.out.println("Build failed. It can't write domain ID in " + realDomainConfigPath);
			System.exit(1);
		}
		finally
		{
			// Releases the files when the copy stops early; after the close calls above it does
			// nothing.
			try
			{
				if(fr != null)
				{
					fr.close();
				}
				if(fw != null)
				{
					fw.close();
				}
			}
			catch (IOException ex)
			{
			}
		}
	}

	private static void init()
	{
		uuid = UUID.randomUUID().toString();
		// We should use the int id type. So we hash the uuid to make int id
		// type.
		int domainIntegerId = makeDomainHashId(uuid);
		// The field ends up holding decimal text; for example, a hash of -42 is stored as "42".
		uuid = Integer.toString(domainIntegerId);
	}

	/**
	 * Returns the absolute value of the key's String.hashCode, or 0 for a null key.
	 */
	private static int makeDomainHashId(String domainKey)
	{
		if(domainKey == null)
		{
			return 0;
		}
		else
		{
			int value = domainKey.hashCode();
			if(value < 0)
			{
				value = -value;
			}

			return value;
		}
	}
}
