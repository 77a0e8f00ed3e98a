package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.InputStreamReader;

public class TableParser implements Parser
{
    public TableParser(int columnCount, InputStreamReader inputStream) throws ParserException
    {
        m_columnCount = columnCount;

        m_scanner = new ApacheScanner(inputStream);
        nextToken();
    }

	//constructs a ParserTreeNode based upon the Apache config data being parsed
    public FileLevelContainer parse() throws ParserException
    {
        TableRow tableRow = null;

        FileLevelContainer fileLevel = new FileLevelContainer();

        tableRow = tableRow();

        while( null != tableRow )
        {
            fileLevel.add(tableRow, false);
            tableRow = tableRow();
        }

        return fileLevel;
    }


	//helps create a row of table data
    protected TableRow tableRow() throws ParserException
    {
			
		TableRow row 	= null;
        Token t			= null;
		int columnCount = 0;

		if( Token.EOF == m_nextToken.getID() )
		{
			return null;
		}

		// Get reference to special token if any at the beginning of line
		t = m_nextToken.getSpecialToken();

		// Eat any blank lines
		while( Token.EOL == m_nextToken.getID() )
		{
			nextToken();
		}

         // Consume parameters until line end or end of file
 		while( Token.EOL != m_nextToken.getID() && Token.EOF != m_nextToken.getID() )
		{
			if( null == row )
			{
				row = new TableRow(false);
			}


			//If m_columnCount is nonzero and the number of columns has been reached,
			//take string of the rest of row.  Doing it this way because the first
			//Parameter of Directive takes a String which can be file path as a value
			//separated by space and we're trying to avoid splitting the string

 			if( m_columnCount != 0 && columnCount >= m_columnCount )
			{

				String col = row.getColumn(m_columnCount - 1) + " " + m_nextToken.getValue();
				row.setColumn( m_columnCount - 1, col, false );

			}
			else
			{
				row.addColumn(m_nextToken.getValue(), false);
				++columnCount;
			}

			nextToken();

        } // end while( EOL != tokenId )

		nextToken();
		

        // Set the special token
        if( null != t && null != row )
		{
			row.setComment(t.getValue(), false);
		}


		return row;

    } // end tableRow


    private void nextToken() throws ParserException
    {
        m_nextToken = m_scanner.nextToken();
    }


    private ApacheScanner   m_scanner;
    private Token           m_nextToken;

    private int m_columnCount;
}
