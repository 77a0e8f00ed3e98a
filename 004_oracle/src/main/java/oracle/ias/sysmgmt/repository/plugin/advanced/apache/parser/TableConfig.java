package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

import java.io.InputStreamReader;

//reads Table rows from a file/section
public class TableConfig extends ApacheConfig
{
    //creates an empty TableConfig with the specified table name and column count
    public TableConfig(String tableName, int columnCount, String fileName)
    {
        super(fileName);

	    m_tableName = tableName;
	    m_columnCount = columnCount;
    }
	
    //creates an empty TableConfig with a default table name and column count
    public TableConfig()
    {
        super();
    }
	
    //reinitializes this TableConfig with the specified file name
    public void init(String fileName)
    {
        super.init(fileName);
        m_tableName = "";
        m_columnCount = 0;
    }

    //creates a Parser and returns it
    protected Parser createParser(InputStreamReader inputStream) throws ParserException
    {
        return new TableParser(m_columnCount, inputStream);
    }

    //retrieves the name associated with this TableConfig
    public String getTableName()
    {
        return m_tableName;
    }

 
    //Classes can derive from this method to provide
    //instances of user defined ParserTreeNode objects
    public ParserTreeNode createNode(String directiveName, String comment)
    {
		return super.createNode("", comment);
    }

	//gets the number of columns in the table
    public int getTableColumnCount()
	{
		return m_columnCount;
	}

    private String m_tableName;
    private int m_columnCount;
}
