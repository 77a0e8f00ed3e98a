/*
 * Runs a batch of GDAL copy commands described by an XML description file. copyBatch parses the
 * file into command lines and rewrites each one to carry the database connection string. It then
 * executes them in order through GeoRasterBatchCommand, collecting validation info per command and
 * logging timings and failures. Progress and its description are kept in fields, combining the
 * batch position with the running command's own progress, and isFinished turns true at the end.
 * setConnectionString must be called before copyBatch.
 */
package oracle.spatial.georaster.tools.etl.gdal;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import oracle.spatial.georaster.tools.etl.utilities.BatchLogger;
import oracle.spatial.georaster.tools.etl.utilities.DescriptionFileHandler;
import oracle.spatial.georaster.tools.etl.utilities.ErrorLogger;

public class GeoRasterBatch {
	private String descriptionFile;
	/**
	 * Default schemas, kept when the single-argument constructor is used.
	 */
	private String[] schemaFiles = new String[] {"georaster.xsd", "geotiff.xsd"};
	/**
	 * One String array of options per command line; set to null once a batch has run.
	 */
	private Vector<String []> commandLineOptions = new Vector<String []>();
	/**
	 * One entry per attempted command: source dataset, output driver, destination dataset and
	 * validation text.
	 */
	private Vector<String []> validateInfo = new Vector<String []>();

	/**
	 * Created only when the first error must be written, so it stays null on a clean run.
	 */
	private ErrorLogger logger;
	private BatchLogger batchLogger;
	
	private Boolean debug = false;
	private String connectionString;
	private int progress;
	private String progressDescription;
    private GeoRasterBatchCommand georasterBatchCommand;
    private boolean isFinished;

	/**
	 * Prints the usage text and ends the JVM with status 1.
	 */
	public static void Usage() {
		System.out.println("Usage: GeoRasterBatch descriptionFile schemaFile connectionString\nFor example: \"GeoRasterBatch batch.xml " +
						"C:\\georaster.xsd geor:georaster/georaster@orcl\"");
		System.exit(1);
	}

	public GeoRasterBatch(String descriptionFile) {
		this.descriptionFile = descriptionFile;
		logger = null;
		batchLogger = new BatchLogger(GeoRasterBatch.class.getName());
		
		progress = 0;
		progressDescription = "Prepare for executing command lines...";
		isFinished = false;
	}

	public GeoRasterBatch(String descriptionFile, String[] schemaFiles, BatchLogger batchLogger) {
		this.descriptionFile = descriptionFile;
		logger = null;
		this.batchLogger = batchLogger;
		
		progress = 0;
		isFinished = false;
		
		progressDescription = "Prepare for executing command lines...";
		this.batchLogger.writeLog(progressDescription);
		setSchemaFile(schemaFiles);
	}
	
	public void setSchemaFile(String[] schemaFiles) {
		this.schemaFiles = schemaFiles;
	}
	
	public void setConnectionString(String connectionString) {
		this.connectionString = connectionString;
	}
	
	public boolean isFinished() {
		return isFinished;
	}
	
	@SuppressWarnings("unused")
	private void parseDescriptionFile() throws Exception {
		File descriptor = new File(descriptionFile);
	    if (!descriptor.exists())
	        throw new RuntimeException(descriptionFile+" doesn't exist!");
	    
	    BufferedReader inout = new BufferedReader(new FileReader(descriptor));
	    String line;

	    String delim = "\"\\s+\"";
	    while ((line = inout.readLine()) != null) {
	        String[] options = line.split(delim);
	        options[0] = options[0].substring(1, options[0].length());
	        options[options.length-1] = options[options.length-1].substring(0, options[options.length-1].length()-1);
	        for( int i=0; i<options.length; i++ ) {
	        	System.out.print(options[i]+"  ");
	        }
	        System.out.println("");
	        commandLineOptions.add(options);
	    }
	    
	    descriptor = null;
	    inout = null;
	    line = null;
	}

	private void parseXMLDescriptionFile() throws Exception {
		File descriptor = new File(descriptionFile);
	    if (!descriptor.exists())
	        throw new RuntimeException("XML description file:"+descriptionFile+" doesn't exist!");
	    // Stores the absolute path, so later log lines show the full path.
	    descriptionFile = descriptor.getAbsolutePath();
	    
	    DescriptionFileHandler descriptionFileHandler = new DescriptionFileHandler(schemaFiles, descriptionFile);	
		commandLineOptions = descriptionFileHandler.parse();
	}
	
	public void copyBatch() {
		try {
			parseXMLDescriptionFile();
		} catch (Exception e) {	
			// A parse failure is logged but not rethrown; the options vector keeps its earlier
			// content, which for a fresh instance is empty, so the batch then reports nothing to
			// execute.
			if( logger ==null )
				logger = new ErrorLogger("oracle.spatial.georaster.gdal.GeoRasterBatch.parseDescriptionFile");
			
			logger.writeLog("Fail to parse the description file "+descriptionFile+":"+e.getMessage());
			batchLogger.writeLog("Fail to parse the description file "+descriptionFile);
    		batchLogger.writeLog(String.format("You get an exception! See log:%s\n", logger.getLogFileName()));
    		
    		progressDescription = null;
		}
		
		long startTime = System.currentTimeMillis();
		if( commandLineOptions.size()>0 ) {
			if( debug )
				System.out.printf("There are %d command lines to be executed...\n", commandLineOptions.size());

			Boolean success = false;
			for( int i=0; i<commandLineOptions.size(); i++ ) {
				// Progress before command i of n is i/n*100, e.g. 25 before the second of four
				// commands.
				progress = (int) ((float) i / (float) commandLineOptions.size() * 100.0f);
				progressDescription = String.format("Execute Command Line %d", (i+1));
				batchLogger.writeLog(progressDescription + "(" + descriptionFile + ")");
				
				String [] commandLine = commandLineOptions.get(i);
				
				// The connection string plus a comma is prefixed to element 2 when element 1 is
				// georaster in any case, otherwise to element 0, changing the stored array in
				// place; e.g. geor:u/p@db with T,C gives geor:u/p@db,T,C.
				if (commandLine[ 1 ].equalsIgnoreCase ("georaster"))
        		{
    	        	commandLine[ 2 ] = (connectionString + "," + commandLine[ 2 ] );
        		}
				else
				{
					commandLine[ 0 ] = (connectionString + "," + commandLine[ 0 ]);
				}

				if( debug ) {
					for( int j=0; j<commandLine.length; j++ ) {
						System.out.printf("%s ", commandLine[j]);
					}
					System.out.printf("(%d elements)\n", commandLine.length);
				}
					
				try{
					georasterBatchCommand = new GeoRasterBatchCommand(commandLine);
					
					long commandStartTime = System.currentTimeMillis(); 
					success = georasterBatchCommand.copy();
					// Validation info is recorded whether copy returned true or false; only a true
					// result is logged as success.
					validateInfo.add(new String[] {
							georasterBatchCommand.getSrcDataset(),
							georasterBatchCommand.getOutputDriver(),
							georasterBatchCommand.getDstDataset(),							
							georasterBatchCommand.getValidateInfo()
							});
					if( success )
						batchLogger.writeLog(
								String.format("Command Line %d on (%s) executed successfully in %.2f.",(i+1), 
								descriptionFile,
								(System.currentTimeMillis()-commandStartTime)/1000.0));
				}
				catch( Exception e ){
					// If the command constructor itself threw, the field is still null from the
					// previous finally, so no validation entry is added.
					if( georasterBatchCommand != null )
					validateInfo.add(new String[] {
							georasterBatchCommand.getSrcDataset(),
							georasterBatchCommand.getOutputDriver(),
							georasterBatchCommand.getDstDataset(),							
							georasterBatchCommand.getValidateInfo()
							});
					if( logger ==null )
						logger = new ErrorLogger("oracle.spatial.georaster.gdal.GeoRasterBatchCommand.translate");
					
					logger.writeLog(String.format("Fail to execute Command Line %d(%s), see the following:\n"+
							"Source:%s\n" +
							"Target:%s\n" +
							"Cause:\n" +
							"%s\n",
					(i+1), descriptionFile, commandLine[0], commandLine[2], e.getMessage()));				

					batchLogger.writeLog(String.format("Fail to execute Command Line %d(%s)", (i+1), descriptionFile));
		    		batchLogger.writeLog(String.format("You get an exception! See log:%s\n", logger.getLogFileName()));
				}
				finally {
					// Clearing the field makes getProgress and getProgressDescription fall back to
					// batch-level values between commands.
					georasterBatchCommand = null;
				}
			}
			
			commandLineOptions = null;
			isFinished = true;
			progress = 100;
			progressDescription = "All command lines has finished.";
			batchLogger.writeLog(String.format("All command lines on (%s) finished in %.2f seconds.", descriptionFile, (System.currentTimeMillis()-startTime )/1000.0));
		}
		else {
			progressDescription = "No command line to execute!";
			batchLogger.writeLog(String.format("No command line to execute in %s. %.2f seconds elapse", descriptionFile, (System.currentTimeMillis()-startTime )/1000.0));
			isFinished = true;
			progress = 100;
		}
	}

	/**
	 * Return the current progress when copying a batch
	 * @return  The percentage of progress when copying a batch
	 */
	public int getProgress() {
		
		// Adds the running command's percentage scaled by the command count, e.g. with 4 commands,
		// 25 plus a command at 60 gives 40.
		if (georasterBatchCommand != null)
			return progress + (int)((float)georasterBatchCommand.getProgress() / (float) commandLineOptions.size());
		else
			return progress;
	}

	/**
	 * Return the current progress description when copying a batch
	 * @return  The progress description when copying a batch
	 */
	public String getProgressDescription() {
		if (georasterBatchCommand != null)
			return progressDescription + ":" + georasterBatchCommand.getProgressDescription();
		else
			return progressDescription;
	}
	
	/**
	 * Return info for validate input and output dataset for each command line
	 * @return validate info
	 */
	public Vector<String[]> getValidateInfo() {
		// Returns the live vector itself, which keeps growing while copyBatch runs.
		return validateInfo;
	}
	
	/**
	 * Return Description File
	 * @return the description file path
	 */
	public String getDescriptionFile(){
		return descriptionFile;
	}
	
}
