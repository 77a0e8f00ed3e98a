/*
 * Holds the ETL tool's shared application state. On construction it registers the GDAL drivers,
 * loads user preferences from a properties file in the working directory and derives a default
 * untitled batch file path. All database work is delegated to a single GeorConnection that
 * setGeorConnection replaces. The table, column and raster-id queries all go through that
 * connection, so it must be set first. close() releases everything, writes the preferences back
 * and ends the JVM.
 */
package oracle.spatial.georaster.tools.etl.core;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.spatial.georaster.tools.etl.wizard.BatchLoaderWizard;

public class BatchLoaderApp {
	private BatchLogger logger = null;
	public static final String PROP_FILE_NAME = "GeoRasterETL.properties"; 					// for storing user preferenes

	public static final String GEORASTER = "GEORASTER";
	public static final String SKIP_WELCOME = "SKIP_WELCOME";
	public static final String LAST_RASTERPATH = "LAST_RASTERPATH";
	public static final String LAST_BATCHPATH = "LAST_BATCHPATH";
	public static final String UNTITLED = "Untitled";
	public static final String BATCH_FEXT = ".xml";

	public static final String GTIFF = "GTIFF";
	
	
	public static final String HOST_NAME = "HOST_NAME";
	public static final String PORT_NUMBER = "PORT_NUMBER";
	public static final String DATABASE_NAME = "DATABASE_NAME";
	public static final String USER_NAME = "USER_NAME";
	public static final String DEFAULT_LOCALHOST = "localhost";
	public static final String DEFAULT_PORTNUMBER = "1521";
	public static final String DEFAULT_DATABASE = "ORCL";
	
	/**
	 * Preferences read from and written back to PROP_FILE_NAME; only SKIP_WELCOME, LAST_RASTERPATH
	 * and LAST_BATCHPATH are read or written here.
	 */
	public Properties properties = new Properties();
	public BatchLoaderWizard batchLoaderWizard;
	public boolean skipWelcome = false;
	
	private GeorConnection georConnection = null;	
	
	public ArrayList<String> tableNames = null;		
	public String lastRasterFilePath = "";
	public String lastBatchFilePath = "";
	public String currentTable = "";
	public String currentColumn = "";
	public String currentBatchFile = "";
	public String currentOuputDriver = GEORASTER;			// initial value is GEORASTER
	public boolean updatingFile = false;	
	
	public static final int STATE_LOAD = 1;
    public static final int STATE_EXTRACT = 2;
    public static final int STATE_RUN = 3;
	/**
	 * Holds 0 until set, which matches none of the STATE_ constants above.
	 */
	public int state = 0;

	/*
	 * default constructor
	 */
	public BatchLoaderApp() {

		// Failures while registering the GDAL drivers are swallowed, so construction continues
		// without them.
		try{
			org.gdal.gdal.gdal.AllRegister();			// registers all the GDAL drivers !!!
		}
		catch( Exception e ) {
			
		}
		
		// A missing or unreadable properties file leaves the field defaults in place, because the
		// IOException is ignored.
		try {
			FileInputStream propIn = new FileInputStream(PROP_FILE_NAME);
			try {
				properties.load(propIn);
			} finally {
				propIn.close();
			}
			if( !properties.isEmpty() ) {
				skipWelcome = (properties.getProperty(SKIP_WELCOME)).equals("true")?true:false;
				lastRasterFilePath = properties.getProperty(LAST_RASTERPATH);
				lastBatchFilePath = properties.getProperty(LAST_BATCHPATH);
			}
		} catch (IOException e) {
		}
		
		try {
			(new File(".")).getCanonicalPath();
		}
		catch (Exception e) {}
		
		// With no stored batch path, the working directory's canonical path is used, or a single
		// backslash if resolving it fails.
		if( lastBatchFilePath.isEmpty()) {
			String canonicalPath = null;
			try {
				canonicalPath = (new File(".")).getCanonicalPath();
			}
			catch (IOException e) {
				canonicalPath = "\\";
			}
			lastBatchFilePath = canonicalPath;
		}
		
			String separator = System.getProperty("file.separator");
			// Example: a batch path of /data/batches gives /data/batches/Untitled.xml where the
			// separator is a slash.
			currentBatchFile = lastBatchFilePath + separator + UNTITLED + BATCH_FEXT;
			
	}	

	/**
	 * GDAL and the database are released before preferences are saved, and either exit stops the
	 * JVM, so nothing after a call to close runs; a failed save exits with status 1 before the
	 * logger is closed.
	 */
	public void close() {

		org.gdal.gdal.gdal.GDALDestroyDriverManager();					// destroys the GDAL driver manager
		if( georConnection != null )
			georConnection.close();
		
		if( skipWelcome )
			properties.setProperty(SKIP_WELCOME, "true");
		else
			properties.setProperty(SKIP_WELCOME, "false");
		
		properties.setProperty(LAST_RASTERPATH, lastRasterFilePath);
		properties.setProperty(LAST_BATCHPATH, lastBatchFilePath);
		
		try {
			properties.store(new FileOutputStream(PROP_FILE_NAME), null);
		} catch (Exception e) {
			System.exit(1);
		}
		
		if( logger != null )
			logger.close();
		
		System.exit(0);		
	}
 
	/**
	 * Requires a connection already set by setGeorConnection; the value is the geor: string built
	 * by GeorConnection.
	 */
	public String getGDALConnectionString() {
		return georConnection.toGDAL;
	}

	/*
	 * creates a new database connection
	 * returns true if connection created
	 * else returns false
	 */
	public boolean setGeorConnection(String host, String port, String database, String userName, String password) {
		
		// The new connection is opened before the old one is closed, so a failed attempt leaves
		// the previous connection in use; the GeorConnection constructor throws when no connection
		// opens, which ends up here as false.
		try {
			GeorConnection newConnection = new GeorConnection(host, port, database, userName, password);
			if( georConnection != null )
				georConnection.close();
			georConnection = newConnection;
		} 
		catch (Exception e) {
			return false;
		}

		// Drops the cached table list, since it belonged to the previous connection.
		tableNames = null;
		
		return (georConnection != null);
	}
	
	public ArrayList<String> getTableNames() {
		// Queries afresh on each call and caches the result in tableNames; the result is null when
		// the schema has no such tables or the query fails.
		tableNames = georConnection.getGeorasterTableNames();
		return tableNames;	
	}
	
	/*
	 * get GeoRaster columns and return them
	 * sample output: 
	 * 				[GR,GEORID]
	 */
	public ArrayList<String> getGeoRasterColumnNames(String tableName) {
		ArrayList<String> columnNames = new ArrayList<String>();
		String columnName;
		
		ArrayList<ArrayList<String>> tableDescription = georConnection.getTableDescription(tableName);
		// Each description row is [column name, data type]; e.g. rows [ID, NUMBER] and [GR,
		// SDO_GEORASTER] give [GR], with the type matched ignoring case.
		for( int i=0; i<tableDescription.size(); i++ ) {			
			columnName = tableDescription.get(i).get(0).toString();
			if( tableDescription.get(i).get(1).toString().equalsIgnoreCase("SDO_GEORASTER")) {
				columnNames.add(columnName);
			}
		}
		
		return columnNames;
	}

	public ArrayList<ArrayList<String>> getTableDescription(String tableName) {
		return georConnection.getTableDescription(tableName);
	}
	
	/*
	 * returns the RDT table names
	 */
	public ArrayList<String> getRDTTableNames() {
		return georConnection.getRDTTableNames();
	}

	/*
	 * returns the raster IDs selected by the sql
	 */
	public ArrayList<Integer> getRasterIds(String sql) {
		return georConnection.getRasterIds(sql);
	}

	public BatchLogger getLogger(){
		// Created lazily on first request and then shared; close() closes it only if it was
		// created.
		if( logger == null )
			logger = new BatchLogger("com.oracle.spatial.georaster.tools.etl");
		
		return logger;
	}
}
