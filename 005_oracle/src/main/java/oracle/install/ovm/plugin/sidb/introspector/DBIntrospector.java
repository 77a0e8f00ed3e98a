/*
 * Registers a database plugin with the assembly framework. It reports a fixed name, a localized
 * long name and description, and an icon, and it hands out a DBDehydrator and a DBRehydrator built
 * from the UtilFactory and BindingsMapBuilder given at construction. The framework must call
 * initialize with a non-null JobParameterBuilder before getJobParameters, which reuses that one
 * builder to produce the parameters the user fills in. The singleHome flag is fixed at
 * construction and chooses between a required ORACLE_SID and a required global database name.
 * Together with an environment variable, it also decides whether the sudo password and four
 * further optional parameters are offered.
 */
package oracle.install.ovm.plugin.sidb.introspector;

import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.job.JobParameter.ValueType;
import oracle.as.assemblybuilder.introspector.job.JobParameterBuilder;
import oracle.as.assemblybuilder.introspector.plugin.IntrospectorPlugin;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilder;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.sidb.dehydrator.DBDehydrator;
import oracle.install.ovm.plugin.sidb.rehydrator.DBRehydrator;

public class DBIntrospector implements IntrospectorPlugin {
	private static final Logger logger = LoggerFactory.getLogger();
	/****************************
	 * 
	 * Constants block
	 * 
	 *****************************/
	// Plugin Name and ID constants
	public static final String PLUGIN_NAME = "SIDB";
	/**
	 * The long name and description are looked up once, when the class is initialized, so
	 * getLongName and getDescription return the message text in force at that moment.
	 */
	public static final String PLUGIN_LONG_NAME = Messages.getMessage("OAB-110011");
	public static final String PLUGIN_DESCRIPTION = Messages.getMessage("OAB-110012");
	/**
	 * A classpath resource path with no leading slash, because getIcon resolves it through the
	 * class loader rather than through Class.getResource.
	 */
	public static final String PLUGIN_ICON_RESOURCE = "oracle/install/ovm/plugin/common/resource/images/component_db.png";	
	
	// Job parameter names
	public static final String KEY_ORACLE_HOME = "dbHome";
	/**
	 * The KEY_ values are the names set on the built JobParameters in getJobParameters; changing
	 * one changes the name under which that parameter is reported.
	 */
	public static final String KEY_ORACLE_SID = "oracleSid";
	/**
	 * KEY_GLOBAL_DB_NAME is used twice in getJobParameters: as a required parameter for multiple
	 * homes, and as an optional one with a default for a single home when hidden parameters are
	 * on; at most one of the two is added per call.
	 */
	public static final String KEY_GLOBAL_DB_NAME = "globalDbName";	
	public static final String KEY_SYS_DBA_USERNAME = "sysDBAUserName";
	public static final String KEY_SYS_DBA_PASSWORD = "sysDBAPassword";
	public static final String KEY_SHUTDOWN_DB_OK = "shutdownDBOK";	
	public static final String KEY_ASM_HOME =  "asmHome";	
	public static final String KEY_SUDO_PASSWORD="sudoPassword";
	public static final String KEY_NO_DBCA = "noDBCA";
	public static final String KEY_ORADATA_LOC = "dataFileDir";
	public static final String KEY_FLASH_RECOVERY_AREA_LOC= "flashRecoveryDir";
	
	
	// Hidden parameter handling
	private boolean handleHiddedParameters = Boolean.parseBoolean (System.getenv("HANDLE_HIDDEN_DB_PLUGIN_PARAMETERS"));
	
	// Flag for multiple DB's or single DB installation
	private boolean singleHome=true;
	
	public static Object emptyArgs;
	
    /**
     * Set only by initialize and null until then, so calling getJobParameters first fails with a
     * NullPointerException. The one builder is reused for every parameter, each built after
     * setting its name, descriptions, required flag and value type.
     */
    private JobParameterBuilder jobParameterBuilder; 
    private boolean initialized = false;
    
    //OVM Utilities engine to access services
    private UtilFactory utilFactory = null;
    
    private BindingsMapBuilder bindingsMapBuilder;
	
	/****************************
	 * 
	 * Constructor
	 * 
	 *****************************/
	public DBIntrospector(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder, boolean singleHome) {
		this.utilFactory = utilFactory;  
		this.bindingsMapBuilder = bindingsMapBuilder;
		this.singleHome = singleHome;
	}

	/**
	 * Leaves singleHome at its field default of true, so this constructor behaves like the
	 * three-argument one called with true.
	 */
	public DBIntrospector(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder) {
		this.utilFactory = utilFactory;  
		this.bindingsMapBuilder = bindingsMapBuilder;
	}

	/****************************
	 * 
	 * Public method block
	 * 
	 ****************************/

	/**
	 * Returns the Name of plugin
	 */
	@Override
	public String getName() {
		// Returns the constant name, unlike the long name and description, which come from
		// Messages.
		return PLUGIN_NAME;
	}

	/**
	 * Initialize function that is called by OAB to initialize jobParameterBuilder
	 */
    @Override
    public void initialize(JobParameterBuilder jobParameterBuilder) {
        // Rejects a null builder here, with a localized message, so the failure shows at
        // initialization instead of as a NullPointerException in getJobParameters.
        if (jobParameterBuilder == null)
           throw new IllegalArgumentException(Messages.getMessage("OAB-107003"));
        
        this.jobParameterBuilder = jobParameterBuilder;
        
        initialized = true;
        logger.log(Level.FINE, "initialized");
    }
    
    /**
     * Return a list of parameters for the plugin instance that needs 
     * to be specified in the UI
     */
	@Override
	public List<JobParameter> getJobParameters() {
	    // A new list is built on each call in a fixed order: dbHome, then oracleSid or
	    // globalDbName, sysDBAUserName, sysDBAPassword, shutdownDBOK, asmHome, and for a single
	    // home sudoPassword plus any hidden parameters. For example, a single home without hidden
	    // parameters yields 7 entries, multiple homes yield 6, and a single home with hidden
	    // parameters yields 11.
	    List<JobParameter> params = new ArrayList<JobParameter>();
	    
	    // Add parameter for ORACLE_HOME
        // Required, Text field for data entry, with Browse enabled
    	jobParameterBuilder.setName(KEY_ORACLE_HOME);
	    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110013"));
	    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110013"));
	    jobParameterBuilder.setRequired(true);
	    jobParameterBuilder.setValueType(ValueType.PATH);
	    params.add(jobParameterBuilder.build());  
	    
	    // The two singleHome tests are exact opposites, so exactly one required identifier
	    // parameter is added: oracleSid for a single home, globalDbName otherwise.
	    if (singleHome) {
	    	// Only add this parameter for single home.  For multi-homes, use the global_dbname to define
		    // Add parameter for ORACLE_SID
	        // Required, Text field for data entry
	    	jobParameterBuilder.setName(KEY_ORACLE_SID);
		    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110014"));
		    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110014"));
		    jobParameterBuilder.setRequired(true);
		    jobParameterBuilder.setValueType(ValueType.NAME);
		    params.add(jobParameterBuilder.build());  
	    }
	    
	    if (!singleHome) {
		    // Add parameter for GLOBAL_DB_Name
	        // Required, Text field for data entry
	    	jobParameterBuilder.setName(KEY_GLOBAL_DB_NAME);
		    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110015"));
		    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110015"));
		    jobParameterBuilder.setRequired(true);
		    jobParameterBuilder.setValueType(ValueType.NAME);
		    params.add(jobParameterBuilder.build());  
	    }
	    
	    // Add parameter for SysDBA User Name
        // Optional, Text field for data entry
	    jobParameterBuilder.setName(KEY_SYS_DBA_USERNAME);
	    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110016"));
	    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110016"));
	    jobParameterBuilder.setRequired(false);
	    jobParameterBuilder.setValueType(ValueType.NAME);
	    jobParameterBuilder.setDefaultValue("");
	    params.add(jobParameterBuilder.build());      
	    
	    // Add parameter for SysDBA Password
        // Optional, Text field for data entry
	    jobParameterBuilder.setName(KEY_SYS_DBA_PASSWORD);
	    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110017"));
	    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110018"));
	    jobParameterBuilder.setRequired(false);
	    jobParameterBuilder.setValueType(ValueType.PASSWORD);
	    params.add(jobParameterBuilder.build());   
	    
	    // Add parameter for DB Shutdown confirmation
        // Required Text field for data entry
	    // Requires the user to confirm shut down of database during instantiation.
	    jobParameterBuilder.setName(KEY_SHUTDOWN_DB_OK);
	    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110019"));
	    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110019"));
	    // The shutdown confirmation is required in both modes, so every job carries a value for
	    // shutdownDBOK.
	    jobParameterBuilder.setRequired(true);
	    jobParameterBuilder.setValueType(ValueType.NAME);
	    params.add(jobParameterBuilder.build());   
	    
	    
	    // Add parameter for ASM_HOME
      	// Optional, Text field for data entry, with Browse enabled
	    jobParameterBuilder.setName(KEY_ASM_HOME);
	    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110020"));
	    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110020"));
	    jobParameterBuilder.setRequired(false);
	    jobParameterBuilder.setValueType(ValueType.PATH);
	    params.add(jobParameterBuilder.build());  	      
        
        
        // The sudo password and the hidden parameters are offered only for a single home; with
        // multiple homes the list ends at asmHome.
        if (singleHome) {
        	// Currently this option only is valid for single home
        	// Add parameter for SuDoPassword.  Needed to set remote ownership of oracle binaries
	        // Optional, Text field for data entry
		    jobParameterBuilder.setName(KEY_SUDO_PASSWORD);
		    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110021"));
		    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110022"));
		    jobParameterBuilder.setRequired(false);
		    jobParameterBuilder.setValueType(ValueType.PASSWORD);
		    params.add(jobParameterBuilder.build());      	        	
	        
	        
		    
		    // Add remaining parameters to the list of parameters if specified during OAB startup
		    if (handleHiddedParameters) {
		        // Add parameter for GLOBAL_DB_Name
		        // Optional, Text field for data entry
		    	jobParameterBuilder.setName(KEY_GLOBAL_DB_NAME);
			    // Reached only when handleHiddedParameters is true. That flag is read once per
			    // instance from HANDLE_HIDDEN_DB_PLUGIN_PARAMETERS by Boolean.parseBoolean, so
			    // only a case-insensitive "true" enables it and an unset variable gives false.
			    // Each of the four parameters here is optional and gets a default taken from
			    // Messages.
			    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110023"));
			    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110023"));
			    jobParameterBuilder.setRequired(false);
			    jobParameterBuilder.setValueType(ValueType.NAME);
			    // Here globalDbName is optional with a default, unlike the required globalDbName
			    // added when singleHome is false.
			    jobParameterBuilder.setDefaultValue(Messages.getMessage("OAB-110027"));
			    params.add(jobParameterBuilder.build());  
		             

		        
		        // Property to explicitly specify whether to use DBCA for the DB installation.
			    	jobParameterBuilder.setName(KEY_NO_DBCA);
			    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110024"));
			    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110024"));
			    jobParameterBuilder.setRequired(false);
			    // noDBCA is BOOLEAN-typed, yet like the others its default is set from a message
			    // string.
			    jobParameterBuilder.setValueType(ValueType.BOOLEAN);
			    jobParameterBuilder.setDefaultValue(Messages.getMessage("OAB-110028"));
			    params.add(jobParameterBuilder.build());   			    
		        

		        
		        // Properties to determine directory locations for ORADATA and FLASH Recovery Area
			    	jobParameterBuilder.setName(KEY_ORADATA_LOC);
			    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110025"));
			    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110025"));
			    jobParameterBuilder.setRequired(false);
			    jobParameterBuilder.setValueType(ValueType.PATH);
			    jobParameterBuilder.setDefaultValue(Messages.getMessage("OAB-110029"));
			    params.add(jobParameterBuilder.build());    
			    
			    
			    
			    	jobParameterBuilder.setName(KEY_FLASH_RECOVERY_AREA_LOC);
			    jobParameterBuilder.setDescription(Messages.getMessage("OAB-110026"));
			    jobParameterBuilder.setLongDescription(Messages.getMessage("OAB-110026"));
			    jobParameterBuilder.setRequired(false);
			    jobParameterBuilder.setValueType(ValueType.PATH);
			    jobParameterBuilder.setDefaultValue(Messages.getMessage("OAB-110030"));
			    params.add(jobParameterBuilder.build());    	    		    
		    }
        }    
        
        
        
    
	    
	    return params;
	}
	
	@Override
	public Dehydrator createDehydrator() {
		// Each call creates a new dehydrator that shares this plugin's UtilFactory; no instance is
		// cached.
		return new DBDehydrator(utilFactory);
	}

	@Override
	public Rehydrator createRehydrator() {
		// Each call creates a new rehydrator; unlike the dehydrator, it also receives the
		// BindingsMapBuilder.
		return new DBRehydrator(utilFactory, bindingsMapBuilder);
	}

	@Override
	public String getDescription() {
		return PLUGIN_DESCRIPTION;
	}

	@Override
	public ImageIcon getIcon() {
		// The icon is loaded again on every call, with the resource located through this class's
		// class loader using PLUGIN_ICON_RESOURCE.
		ImageIcon icon = new ImageIcon(getClass().getClassLoader().getResource(
				PLUGIN_ICON_RESOURCE));

		return icon;
	}

	@Override
	public String getLongName() {
		return PLUGIN_LONG_NAME;
	}

}
