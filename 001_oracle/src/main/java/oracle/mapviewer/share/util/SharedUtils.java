/*
 * String helpers: delimiter splitting, parsing a comma-separated four-value bounding box, and
 * scanning SQL for colon-prefixed bind variables while skipping single-quoted literals. The two
 * SQL scanners share the same literal-tracking loop, so a change to quoting rules must be made in
 * both.
 */
package oracle.mapviewer.share.util;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class SharedUtils
{
	/**
	 * split a string into pieces using given delimiters.
	 * @param msg input string
	 * @param delim delimiters for splitting
	 * @return list of tokens
	 */
	public static List splitBy(String msg, String delim)
	{
		// Each character of delim is a separate delimiter and runs of delimiters yield no empty
		// tokens, e.g. "a,,b" with "," gives a and b.
		StringTokenizer tokens = new StringTokenizer(msg, delim);
		ArrayList<String> r = new ArrayList<String>();
		while (tokens.hasMoreTokens())
			r.add(tokens.nextToken());
		return r;
	}

	/**
	 * Example: " 1, 2,,3,4, " is trimmed, its trailing comma dropped and the empty item skipped;
	 * 1, 2, 3 fill bb[0] to bb[2], then the text after the last comma, 4, goes into bb[3]. Values
	 * keep input order. A leading comma stops the loop at once, so the check below throws.
	 */
	public static double[] parseBBox2D(String bbox)
	{
		String original = bbox;
		bbox = bbox.trim();
		if( bbox.endsWith(",")) {
			bbox = bbox.substring(0, bbox.length()-1);
		}
		
		int index = bbox.indexOf(',');
		String item = null;
		double[] bb = new double[4];
		int i = 0;
		while(index > 0 || (index == 0 && i > 0))
		{
			item = bbox.substring(0, index).trim();
			if( item.length() > 0)
			{
				bb[i] = Double.parseDouble(item);
				i ++;
			}
			bbox = bbox.substring(index+1);
			index = bbox.indexOf(',');
		}
		// Exactly three values must precede the last comma; fewer throw IllegalArgumentException
		// naming the untrimmed input, and non-numeric items throw NumberFormatException from
		// parseDouble.
		if( i != 3 )
		{
			throw new IllegalArgumentException("Invalid bbox string found: " + original );
		} 
		bb[i] = Double.parseDouble(bbox);
		return bb;
	}
	
	/**
	 * Counts colons outside single-quoted literals; a doubled quote inside a literal is an escaped
	 * quote and does not end it. Example: "a = :x and b = 'it''s :y'" returns 1. Null gives 0.
	 */
	public static int countBindingVariables(String sql) 
	{
		if(sql == null)
			return 0;
		char[] sqlText = sql.toCharArray();
		boolean stringLiteralStarted = false;
		int count = 0;
		for(int i = 0; i < sqlText.length; i++)
		{
			char c = sqlText[i];
			if(!stringLiteralStarted)
			{
				if(c=='\'')
					stringLiteralStarted = true;
				else if (c==':')
				{
					count = count + 1;
					int j = i+1;
					while(j < sqlText.length)
					{							
						if(Character.isWhitespace(sqlText[j]))
							j++;
						else 
							break;
					}
					// Setting i to the first non-space character after the colon means the loop
					// increment steps past that character, so "::" counts once.
					i = j;
				}
			}
			else 
			{
				if(c=='\'')
				{
					boolean nextIsApostrophe = false;
					if(i+1 < sqlText.length)
					{
						nextIsApostrophe = sqlText[i+1]=='\'';
						// Skip over the second apostrophe (if any)
						if(nextIsApostrophe)
							i = i+1;
					}					
					if(!nextIsApostrophe)
						stringLiteralStarted = false;
				}
			}
		}
		
		return count;
	}
	
    /**
     * Collects the letters and digits after each colon outside literals, e.g. "id = :id1 and n =
     * :n" gives id1 and n. Returns null, not an empty array, when no such colon is found; a colon
     * followed by a non-alphanumeric character yields an empty name.
     */
    public static String[] getBindingVariablesNames(String sql) 
    {
        if(sql == null)
            return null;
        char [] sqlText = sql.toCharArray();
        boolean stringLiteralStarted = false;
        ArrayList<String> result = new ArrayList<String>();
        int count = 0;
        for(int i = 0; i < sqlText.length; i++)
        {
            char c = sqlText[i];
            if(!stringLiteralStarted)
            {
                if(c=='\'')
                    stringLiteralStarted = true;
                else if (c==':')
                {
                    count = count + 1;
                    int j = i+1;
                    boolean invalidSymbol = false;
                    while(j < sqlText.length)
                    {                           
                        if(Character.isLetterOrDigit(sqlText[j]))
                            j++;
                        else
                        {
                            result.add(sql.substring(i+1, j));
                            invalidSymbol = true;
                            break;
                        }
                    }
                    if(!invalidSymbol)
                        result.add(sql.substring(i+1, j));
                    // As in countBindingVariables, the loop increment then steps past the
                    // character that ended the name.
                    i = j;
                }
            }
            else 
            {
                if(c=='\'')
                {
                    boolean nextIsApostrophe = false;
                    if(i+1 < sqlText.length)
                    {
                        nextIsApostrophe = sqlText[i+1]=='\'';
                        // Skip over the second apostrophe (if any)
                        if(nextIsApostrophe)
                            i = i+1;
                    }                   
                    if(!nextIsApostrophe)
                        stringLiteralStarted = false;
                }
            }
        }
        
        if(result.size() == 0)
            return null;
        else
        {
            String[] names = new String[result.size()];
            names = result.toArray(names);
            return names;
        }
    }
}
