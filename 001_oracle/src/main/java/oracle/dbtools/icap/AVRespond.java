/*
 * Classifies reply header blocks read by AVClient: canContinue tells whether the status line
 * allows the rest of the content to be sent after a preview, and isInfected tells whether any line
 * reports an infection.
 */
package oracle.dbtools.icap;

import java.util.logging.Logger;

/**
 * A response from the server
 */
public class AVRespond
{
	private final static String X_INFECTION_FOUND = "X-Infection-Found:";
	private final static String CONTINUE = "ICAP/1.0 100";
	private final static String OK = "ICAP/1.0 200";

	private final static String CREATED = "ICAP/1.0 201";
	private final static String NO_CONTENT = "ICAP/1.0 204";
	private final static String FORBIDDEN = "ICAP/1.0 403";
	private final static Logger LOG = Logger.getLogger(AVClient.class.getName());



	public boolean canContinue(String server_response)
	{
		boolean the_return = true;
		// Only the first 12 characters are compared, the length of "ICAP/1.0 100". For example,
		// "ICAP/1.0 100 Continue\n" matches, while "ICAP/1.0 204 No Content\n" does not.
		if(server_response.length() > 12)
		{
			server_response = server_response.substring(0, 12);
		}
		LOG.fine(server_response);
		if(server_response.equals(CONTINUE))
		{
			the_return = true;
		}
		else
		{
			the_return =  false;
		}

		return the_return;
	}



	public boolean isInfected(String header)
	{
		String[] lines = header.split("\n");
		for(String line : lines)
		{
			// The match is case-sensitive and requires the header name at the very start of a
			// line.
			if(line.startsWith(X_INFECTION_FOUND))
			{
				return true;
			}
		}
		return false;
	}
}
