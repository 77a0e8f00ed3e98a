package oracle.ias.sysmgmt.repository.plugin.advanced.apache.parser;

//TableRow is a row of data within an Apache Config file that is deliminated
//with white space and can be thought of as a single row in a table with one
//column per column in the table
public class TableRow extends PrimitiveDirective
{
	/**
	 * Creates an empty TableRow object
	 */
	public static TableRow createInstance()
	{
		return new TableRow(true);
	}

	/**
	 * Creates an empty TableRow object
	 */
	protected TableRow(boolean doStampClone)
	{
		super();

		if( doStampClone )
		{
			cloneType = 2;
		}
	}
	
	/**
	 * appends a column of data to the end of the list
	 */
	protected void addColumn(String columnValue, boolean doStateChanges)
	{
		addParameter(new Parameter(columnValue), doStateChanges);
	}

	/**
	 * appends a column of data to the end of the list, always changing the
	 * internal state
	 */
	public void addColumn(String columnValue)
	{
		addColumn(columnValue, true);
	}

	/**
	 * Sets the name of the column at position in the table 
	 */
	protected void setColumn(int column, String columnValue, boolean doStateChanges)
	{
		setParameter(column, new Parameter(columnValue), doStateChanges);
	}

	/**
	 * Sets the name of the column at position in the table, always changing
	 * the internal state
	 */
	public void setColumn(int column, String columnValue)
	{
		setColumn(column, columnValue, true);
	}


	/**
	 * Retrieves the column at the specificed position
	 */
	public String getColumn(int position, boolean doStateChanges)
	{
		return getParameterList(doStateChanges).elementAt(position).toString();
	}

	/**
	 * Retrieves the column at the specificed position, always changing
	 * the internal state
	 */
	public String getColumn(int position)
	{
		return getColumn(position, true);
	}

	/**
	 * Retrieves the number of columns present in the row
	 */
	public int getColumnCount(boolean doStateChanges)
	{
		return getParameterList(doStateChanges).size();
	}

	/**
	 * Retrieves the number of columns present in the row
	 */
	public int getColumnCount()
	{
		return getColumnCount(true);
	}
}
