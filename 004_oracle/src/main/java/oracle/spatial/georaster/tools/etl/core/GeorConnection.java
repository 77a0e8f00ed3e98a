/*
 * Wraps one Oracle JDBC connection for a user and answers catalog queries about GeoRaster tables,
 * raster data tables and raster ids. The constructor opens the connection and also builds toGDAL,
 * the geor: connection string handed to GDAL. Every query goes through executeSQL, which keeps a
 * single statement and result set in fields. Each new query therefore closes the previous result,
 * and callers read the shared resultSet field directly.
 */
package oracle.spatial.georaster.tools.etl.core;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.EmptyStackException;
import java.util.HashMap;

import oracle.jdbc.pool.OracleDataSource;

public class GeorConnection  {
	
	/**
	 * Used to build the owner filter in the catalog queries.
	 */
	private String userName = null;
	private Connection connection = null;
	private Statement statement = null;
	private ResultSet resultSet = null;
	
	/**
	 * Takes the form geor:user/password followed by the part of the JDBC URL from '@' onward.
	 */
	public String toGDAL = null;

	public GeorConnection(String host, String port, String database, String userName, String password) {
		this.userName = userName;

		toGDAL = "geor:";
		toGDAL += userName + "/";
		toGDAL += password;

		String urlString = "";
		
		try {
		// The first try passes host, database name and port separately; any failure here,
		// including a non-numeric port, falls through to a full descriptor URL that names the
		// database as a service.
		try {
			OracleDataSource ds = new OracleDataSource();
			ds.setDriverType("thin");
			ds.setServerName(host);
			ds.setDatabaseName(database);
			ds.setPortNumber(new Integer(port).intValue());
			ds.setUser(userName);
			ds.setPassword(password);
			connection = ds.getConnection();
			urlString = ds.getURL();
		} catch (Exception e) {
			// fall back to a URL built from the connection parameters
			urlString = "jdbc:oracle:thin:@" +
							"(DESCRIPTION=" +
							"(LOAD_BALANCE=on)" +
							"(ADDRESS_LIST=" +
							"(ADDRESS=(PROTOCOL=TCP)(HOST=" +
							host + 
							") (PORT=" +
							port + "))" +
							")" +
							"(CONNECT_DATA=(SERVICE_NAME=" +
							database + 
							")))";
			
			try {		
				OracleDataSource ds = new OracleDataSource();
				ds.setDriverType("thin");
				ds.setURL(urlString);
				ds.setUser(userName);
				ds.setPassword(password);
				connection = ds.getConnection();		
				// Only connections opened through the fallback URL have auto-commit turned off.
				connection.setAutoCommit(false);
				urlString = ds.getURL();
			} catch (Exception e1) {
			}
		}
		} catch (Exception e) {			
		}
		
		// With both attempts failed the constructor throws EmptyStackException, which
		// BatchLoaderApp.setGeorConnection turns into false.
		if (connection == null) {
			throw new EmptyStackException();
		}
		
		// Example: a URL jdbc:oracle:thin:@(DESCRIPTION=...) appends @(DESCRIPTION=...) to toGDAL;
		// a URL without '@' adds nothing.
		int position = urlString.indexOf("@");
		if( position > 0 )
			toGDAL += urlString.substring(position);
	}
	
	/*
	 *  executes SQLs
	 */
	private ResultSet executeSQL(String sql) {
		
		// Closing the previous result set and statement first keeps at most one result open; on
		// SQLException the field is set to null, which callers test.
		try {
			if (resultSet != null)
				resultSet.close();
			if (statement != null)
				statement.close();
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sql);
		} catch (SQLException e) {
			resultSet = null;
			e.printStackTrace();
		}
		
		return resultSet;
	}
	
	/**
	 * Each resource is closed in its own try, so a failure on one still lets the rest close, and
	 * every field is nulled regardless.
	 */
	public void close() {
		try {
			if (resultSet != null)
				resultSet.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			resultSet = null;
		}
		
		try {
			if (statement != null)
				statement.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			statement = null;
		}
		
		try {
			if (connection != null)
				connection.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			connection = null;
		}
	}
	

	/*
	 *  get table names that are SDO_GEORASTER types
	 */
	public ArrayList<String> getGeorasterTableNames() {	
		
		// The user name is upper-cased and its single quotes are doubled before it is placed in
		// the literal.
		executeSQL(String.format("select table_name from all_tab_columns where owner=upper('%s') and data_type = 'SDO_GEORASTER'", userName.toUpperCase().replace("'", "''")));
		if( resultSet==null )
			return null;

		ArrayList<String> tableNames = null;
		try {
			tableNames = new ArrayList<String>();
			while (resultSet.next()) {
				tableNames.add(resultSet.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// An empty result is returned as null, not as an empty list.
		if( tableNames.size()==0 ) 
			tableNames = null;
					
		return tableNames;
	}

	 
	/*
	 * get table description
	 * sample output: 
	 * 				[GR,GEORID]
	 */
	public ArrayList<ArrayList<String>> getTableDescription(String tableName) {
		ArrayList<ArrayList<String>> tableDescription = new ArrayList<ArrayList<String>>();
		
		// If the query fails, the null result set throws inside the try below and an empty list is
		// returned.
		executeSQL(String.format("select column_name, data_type from all_tab_columns where owner='%s' and table_name = '%s'", userName.toUpperCase().replace("'", "''"), tableName.toUpperCase().replace("'", "''")));
				
		int index = 0;
		try {
			while (resultSet.next()) {
				tableDescription.add(new ArrayList<String>());
				tableDescription.get(index).add(resultSet.getString(1));
				tableDescription.get(index).add(resultSet.getString(2));
				index++;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return tableDescription;
	}
	
	
	/*
	 *  get table names that are RDT types
	 */
	public ArrayList<String> getRDTTableNames() {	
		
		// A table qualifies only when all seven named columns exist with the given types, counted
		// per table in the user's own schema; results are ordered by name.
		executeSQL("select table_name from " +
		   		   "(select table_name,count(*) column_no from user_tab_columns where ((COLUMN_NAME='RASTERID' and DATA_TYPE='NUMBER') or (COLUMN_NAME='PYRAMIDLEVEL' and DATA_TYPE='NUMBER') or (COLUMN_NAME='BANDBLOCKNUMBER' and DATA_TYPE='NUMBER') or (COLUMN_NAME='ROWBLOCKNUMBER' and DATA_TYPE='NUMBER') or (COLUMN_NAME='COLUMNBLOCKNUMBER' and DATA_TYPE='NUMBER') or (COLUMN_NAME='BLOCKMBR' and DATA_TYPE='SDO_GEOMETRY') or (COLUMN_NAME='RASTERBLOCK' and DATA_TYPE='BLOB')) group by table_name order by table_name) where column_no=7");
		if( resultSet==null )
			return null;

		ArrayList<String> tableNames = null;
		try {
			tableNames = new ArrayList<String>();
			while (resultSet.next()) {
				tableNames.add(resultSet.getString(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if( tableNames.size()==0 ) 
			tableNames = null;
					
		return tableNames;
	}
	

	/*
	 *  returns a hash map of RDT TABLE names and highest raster IDs as default
	 */
	public HashMap<String,Integer> getRDTTableIDs() {	
		// This call runs its own query through executeSQL, but the names are already copied into
		// the list before the loop starts new queries.
		ArrayList<String> tableNames = getRDTTableNames();
		
		if( tableNames==null || tableNames.isEmpty() )
			return null;

		HashMap<String,Integer> tableIDs = new HashMap<String,Integer>();
		for( int i=0; i<tableNames.size(); i++ ) {
			// A failed query records 1 for that table; a table with no rows yields SQL NULL, which
			// getInt reads as 0.
			executeSQL(String.format("select max(RASTERID) from %s", tableNames.get(i)));
			if( resultSet==null )
				tableIDs.put(tableNames.get(i), 1);
			else {
				try {
					while (resultSet.next()) {
						tableIDs.put(tableNames.get(i), resultSet.getInt(1));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		if( tableIDs.isEmpty() ) 
			tableIDs = null;
					
		return tableIDs;
	}
	

	/*
	 *  get raster IDs for the sql
	 */
	public ArrayList<Integer> getRasterIds(String sql) {	
		
		ArrayList<Integer> rasterIds = new ArrayList<Integer>();
		
		// Only the first column of each row is read, as an int.
		executeSQL(sql);				
		try {
			while (resultSet.next()) {
				rasterIds.add(resultSet.getInt(1));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return rasterIds;
	}
}
