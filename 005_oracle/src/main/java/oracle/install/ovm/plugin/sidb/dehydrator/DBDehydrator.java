/*
 * Turns an existing database home on a Linux host into an assembly appliance. It reads the job
 * parameters into a DBParameterBean and validates them, may run dbca to build a clone template,
 * and then records the appliance type, resource needs, system properties, inputs, package
 * definitions and deployment scripts. Callers must call initialize before dehydrate. Inside
 * dehydrate the steps share state through fields: executeDBCA sets the oradata and recovery sizes
 * that dehydrateASM, createAppliance and createPackageDefinition read later, and generateListener
 * fills the input list that updateAppliance turns into appliance inputs. Single-home runs attach
 * the package definition and the OCM and OUI data themselves; other runs leave the package
 * definition to the caller through getDBPackageDefinition.
 */
package oracle.install.ovm.plugin.sidb.dehydrator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.as.assemblybuilder.external.common.AbUtil;
import oracle.as.assemblybuilder.external.common.config.AbConfig;
import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.external.common.type.FreeSpaceUnit;
import oracle.as.assemblybuilder.external.common.type.SharedFileSystemType;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.attributes.ResourceRequirement;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinition;
import oracle.as.assemblybuilder.introspector.metadata.packages.PackageDefinitionBuilder;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.DehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.dehydrate.Dehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.IntrospectorException;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.progress.ProgressListener;
import oracle.as.assemblybuilder.progress.ProgressManager;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.as.assemblybuilder.progress.ProgressProxy;
import oracle.install.ovm.plugin.common.asm.ASMParameterBean;
import oracle.install.ovm.plugin.common.asm.ASMUtils;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.ListenerInput;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.sidb.resource.DBProgressBundle;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DBDehydrator implements Dehydrator {

   /**
    * Classpath prefix for the bundled script templates; createResource and the ASM permission
    * changer both resolve resources under it.
    */
   public static final String SCRIPTS_ROOT = "scripts/plugin/db/";
   /**
    * The version of the appliance definition.
    */
   private static final int APPLIANCE_VERSION_MAJOR = 1;
   private static final int APPLIANCE_VERSION_MINOR = 0;
   private static final int APPLIANCE_VERSION_REVISION = 0;
   
   /**
    * Version stamped on the package definition only when dehydrate creates its own builder; a
    * builder passed in by the caller keeps its own version.
    */
   private static final int PACKAGEDEF_VERSION_MAJOR = 1;
   private static final int PACKAGEDEF_VERSION_MINOR = 0;
   private static final int PACKAGEDEF_VERSION_REVISION = 0;
   
   private Logger logger;
   
   /**
    * Set only by initialize; checkInitialized rejects a dehydrate call made before it.
    */
   private boolean initialized = false;
   
   private ProgressManagerFactory progressManagerFactory;
   
   private final DBParameterBean dbParameter; 
   
   /**
    * Listener endpoints turned into appliance inputs by updateAppliance; generateListener appends
    * the default entry, and setInputs can replace the whole list.
    */
   private List<ListenerInput> inputs;
   
   /**
    * Written to the appliance as the wallet location only when non-null.
    */
   private String walletPath;

   /**
    * Used to access the common utilities needed by the dehydrator
    */
   private UtilFactory utilFactory;

   private int usedPort = -1;
   private boolean usesPort = false;
   private String usedSupportedProtocol = "";
   private boolean usesSupportedProtocol = false;
   /**
    * Root appliance taken from the context at the start of dehydrate; every later step writes into
    * it, so none of them may run before dehydrate sets it.
    */
   private Appliance appliance;
   /**
    * Either the appliance's own builder or the one the caller passed in; getDBPackageDefinition
    * builds from whichever one the last dehydrate used.
    */
   private PackageDefinitionBuilder packageBuilder;
   
   /**
    * Shared empty argument array passed to the exception helper when a message has no extra
    * arguments.
    */
   public static final Object[] emptyArgs = new Object[0];
   /**
    * True for a single-instance home; this selects the SID or global-name parameters, the
    * appliance type family, the memory requirement and whether the package definition is attached
    * here.
    */
   public boolean singleHome = true;
   
   /**
    * The shared attribute for all the package definitions.
    */
   public boolean isShared = false;
   /**
    * The size of the oracle base file system.
    */
   private int oracleBaseSize = 500;
   /**
    * The size of the oradata file system.
    */
   private int oradataSize;
   /**
    * The size of the fast recovery file system.
    */
   private int recoverySize;
   /*
    * A Boolean env variable that is used to create the appliance with some hidden feature
    */
   private boolean handleHiddedParameters = Boolean.parseBoolean(System.getenv("HANDLE_HIDDEN_DB_PLUGIN_PARAMETERS"));
   /**
    * The set of asm parameters used to create the asm appliance. 
    */
   private final ASMParameterBean asmParameter;
   /**
    * The mount options for all the shared file systems.
    */
   private final String sharedMountOptions = "rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,vers=3,timeo=600,actimeo=0"; 

   /**
    * With singleHome false, isShared becomes true, so the oradata and recovery definitions are
    * created as shared file systems that use sharedMountOptions.
    */
   public DBDehydrator(UtilFactory utilFactory, boolean singleHome) {
      this.logger = LoggerFactory.getLogger();
      this.dbParameter = new DBParameterBean();
      this.inputs = new ArrayList<ListenerInput>();
      this.utilFactory = utilFactory;
      this.singleHome = singleHome;
      this.isShared = !singleHome;
      this.asmParameter = new ASMParameterBean();
   }

   /**
    * Leaves singleHome at true and isShared at false, so this form always describes a non-shared
    * single-home database.
    */
   public DBDehydrator(UtilFactory utilFactory) {
      this.logger = LoggerFactory.getLogger();
      this.dbParameter = new DBParameterBean();
      this.inputs = new ArrayList<ListenerInput>();
      this.utilFactory = utilFactory;
      this.asmParameter = new ASMParameterBean();
   }
   
   /**
    * Must run before dehydrate; the factory kept here is what dehydrate uses to build its progress
    * manager.
    */
   public void initialize(ProgressManagerFactory progressManagerFactory) {
      this.progressManagerFactory = progressManagerFactory;
      this.initialized = true;
   }

   /**
    * Passing a null builder makes the two-argument form create and version the appliance's own
    * package definition builder.
    */
   public void dehydrate(DehydrateContext context) throws Exception {
      dehydrate(context, null);
   }

   /**
    * Throws IllegalStateException if initialize was not called; a null parameter map or progress
    * listener fails before any parameters are read.
    */
   public void dehydrate(DehydrateContext context, PackageDefinitionBuilder packageBuilder) throws Exception {
      this.checkInitialized();

      Map<String, JobParameter> jobParams = context.getJobParameterMap();
      ProgressListener progressListener = context.getProgressListener();

      if (jobParams == null || progressListener == null) {
         throw PluginExceptionUtil.genPluginException("OAB-100159");
      }
      // The parameters must be read before the DBCA check below, because isNoDBCA and
      // isShutdownDBOK come from them.
      this.getParameterValues(jobParams);
      dbParameter.setSingleHome(singleHome);
      // When dbca will run, the job must have allowed the database to be shut down; otherwise
      // dehydration stops here, before the appliance is touched.
      if((!dbParameter.isNoDBCA()) && (!dbParameter.isShutdownDBOK())) {
         throw PluginExceptionUtil.genPluginException("OAB-100148");
      }

      ProgressManager progressManager = this.progressManagerFactory.createManager(progressListener);
      progressManager.registerBundle(new DBProgressBundle());
      ProgressProxy progressProxy = progressManager.generateProxy();
      progressProxy.onProgress("OAB-100002");

      // The appliance version is set on every call, including when the context already held a root
      // appliance.
      this.appliance = context.getOrCreateRootAppliance();
      this.appliance.setVersion(APPLIANCE_VERSION_MAJOR, APPLIANCE_VERSION_MINOR, APPLIANCE_VERSION_REVISION);

      // We either create a package or use the one passed in
      if (packageBuilder == null) {
         this.packageBuilder = this.appliance.getPackageDefinitionBuilder();
         this.packageBuilder.setVersion(PACKAGEDEF_VERSION_MAJOR, PACKAGEDEF_VERSION_MINOR, PACKAGEDEF_VERSION_REVISION);
      } else {
         this.packageBuilder = packageBuilder;
      }

      // Order matters here: validation resolves defaults that the later steps read, and
      // executeDBCA computes the sizes used by dehydrateASM, createAppliance and
      // createPackageDefinition; with noDBCA those sizes stay at zero.
      try {
         if (!AbUtil.isLinux()) {
            throw PluginExceptionUtil.genPluginException("OAB-100101");
         }
         validateAndResolveDefault();
         generateListener();
         if(!(dbParameter.isNoDBCA())) {
            executeDBCA();
            if(dbParameter.isUsingASM())
            {
               dehydrateASM();
            }
         }
         createAppliance();
         createPackageDefinition();
         updateAppliance();
         // For other homes the definition is left unbuilt on the builder so the caller can combine
         // it, for example through getDBPackageDefinition.
         if (singleHome) {
            this.appliance.setPackageDefinition(this.packageBuilder.build());
         }
         generateDeploymentScripts();

         if (singleHome) {
            dehydrateOcm();
            dehydrateOui();
         }
      } catch (Throwable t) {
         // Every failure is logged with the SID; a PluginException is rethrown unchanged so its
         // own message code survives, and anything else is wrapped in the generic error keyed by
         // the SID.
         String errMsg = Messages.getMessage("OAB-100102", dbParameter.getOracleSid());
         logger.log(Level.SEVERE, errMsg, t);
         if(t instanceof PluginException){
            throw (PluginException)t;
         }
         throw PluginExceptionUtil.genPluginException("OAB-100102", new Object[] { dbParameter.getOracleSid() }, emptyArgs,
                 emptyArgs, t);
      }

      // For ASM on versions other than 10.2 and 11.1, report the script that restores the file permissions
      if (dbParameter.isUsingASM() && !(dbParameter.getVersion().startsWith("10.2") || dbParameter.getVersion().startsWith("11.1"))) {
        // The reported script path is built from the user.home system property, so it points at
        // the home directory of the user running the dehydration.
        progressProxy.onProgress("OAB-100004", new Object[]{Messages.getMessage("OAB-108001", System.getProperty("user.home") + File.separator + ".ovab_db_plugin_restore_file_permissions.sh")});
      } else {
        progressProxy.onProgress("OAB-100003");
      }
   }
   /**
    * Calls the asm parameters handler and the asm script handler.
    * @throws PluginException
    */
   void dehydrateASM() throws PluginException
   {
      // A single home is keyed by its SID; in the other case the instance name is used, because
      // the ASM helper looks up the running instance.
      String oracleSid = this.dbParameter.getOracleSid();
      if(!singleHome)
      {
         oracleSid = this.dbParameter.getInstanceName();
      }
      // Uses the oradataSize and recoverySize fields, so executeDBCA must have parsed the template
      // first; without it both are zero.
      ASMUtils.fillASMParameterBean(this.dbParameter.getOracleHome(), oracleSid, this.oradataSize, this.recoverySize, 
                                    this.asmParameter, this.dbParameter.getDataStorageType(), 
                                    this.dbParameter.getRecoveryStorageType(), this.logger,this.singleHome,
                                    this.dbParameter.getSysDBAUserName(),this.dbParameter.getSysDBAPassword(),
                                    this.dbParameter.isOSAuth(),this.dbParameter.getVersion());
      ASMUtils.validateASMParameters(this.appliance, this.dbParameter, this.asmParameter, this.logger);
      // The permission changer runs only for single homes on versions other than 10.2 and 11.1,
      // which matches the condition under which dehydrate reports the restore script.
      if (singleHome && !(dbParameter.getVersion().startsWith("10.2") || dbParameter.getVersion().startsWith("11.1"))) {
        ASMUtils.oHPermissionsChanger(logger, appliance, asmParameter.getAsmHome(), asmParameter.getSudoPassword(), SCRIPTS_ROOT, getClass().getClassLoader());
      }
   }
   
   /**
    * Reads the values for the job parameter instances.
    * @param jobParams
    */
   void getParameterValues(Map<String, JobParameter> jobParams) {
      // Each key is read with get(...).getValue() directly, so the map must contain every key used
      // for the chosen home type or a NullPointerException follows.
      dbParameter.setOracleHome((String) jobParams.get("dbHome").getValue());
      if(singleHome){
         dbParameter.setOracleSid((String) jobParams.get("oracleSid").getValue());
      } else {
         dbParameter.setGlobalDbName((String) jobParams.get("globalDbName").getValue());
      }
      dbParameter.setSysDBAUserName((String) jobParams.get("sysDBAUserName").getValue());
      // Boolean(String) is true only for "true" in any letter case; any other text, or null,
      // becomes false.
      dbParameter.setShutdownDBOK(new Boolean( (String) jobParams.get("shutdownDBOK").getValue()));
      // The password is read as a char array and copied into a String; if it is absent the bean's
      // password is cleared to null, and executeDBCA then leaves out the password flag.
      char[] sysDBAPassword = (char[]) jobParams.get("sysDBAPassword").getPasswordValue();
      if(sysDBAPassword != null) {
         dbParameter.setSysDBAPassword(String.valueOf(sysDBAPassword));
      } else {
         dbParameter.setSysDBAPassword(null);
      }
      // These keys are read only for single homes when the HANDLE_HIDDEN_DB_PLUGIN_PARAMETERS
      // environment variable parsed as true at construction; otherwise noDBCA and the locations
      // keep the bean's defaults.
      if(singleHome && handleHiddedParameters) {
         dbParameter.setNoDBCA(new Boolean( (String) jobParams.get("noDBCA").getValue()));
         dbParameter.setFlashRecoveryAreaLoc((String) jobParams.get("flashRecoveryDir").getValue());
         dbParameter.setOradataLoc((String) jobParams.get("dataFileDir").getValue());
         dbParameter.setGlobalDbName((String) jobParams.get("globalDbName").getValue());
      }
      ASMUtils.getParameterValues(jobParams, asmParameter, singleHome);
   }

   /**
    * Validation logical in database plugin
    *
    * @throws PluginException
    */
   private void validateAndResolveDefault() throws PluginException {
       // The handler works on the shared dbParameter bean in place, so the defaults it resolves
       // are visible to every later step.
       DBParameterHandler dbParameterHandler = new DBParameterHandler(dbParameter,logger);
       dbParameterHandler.resolveAndValidate();
   }

   /**
    * This method was invoked to generate default listener
    * <i.e. listener-1>. This will later be passed to updateAppliance()
    */
   private void generateListener() {

      // The name, protocol "jdbc" and port "1521" here become the appliance input in
      // updateAppliance, where the port string is parsed as an int; the host is left empty.
      String endpointName = "listener-1";
      ListenerInput listenerInput = new ListenerInput(endpointName);
      // All default values
      listenerInput.setProtocol("jdbc");
      listenerInput.setHost("");
      listenerInput.setPort("1521");
      listenerInput.setRealName("LISTENER"); // real name used by dehydrator

      this.inputs.add(listenerInput);

   }
   /**
    * execute dbca
    *
    * @throws PluginException
    */
   void executeDBCA() throws Exception, PluginException {
	   // Stays 1 unless the dbca process returns, so any path that fails before waitFor cannot be
	   // mistaken for success.
	   int status = 1;
       List<String> sysDBAUserNameParameter = new ArrayList<String>();
       // The credential flags are added only when a value is set; with neither, dbca is run with
       // only the source SID and the template options.
       if (null != this.dbParameter.getSysDBAUserName()) {
           sysDBAUserNameParameter.add("-sysDBAUserName");
           sysDBAUserNameParameter.add(this.dbParameter.getSysDBAUserName());
       }
       List<String> sysDBAPasswordParameter = new ArrayList<String>();
       if (null != this.dbParameter.getSysDBAPassword()) {
           sysDBAPasswordParameter.add("-sysDBAPassword");
           sysDBAPasswordParameter.add(this.dbParameter.getSysDBAPassword().toString());
       }
       // Location of the dbTemplate.dbc descriptor that parseSizesFromDBC reads once dbca
       // succeeds.
       String dbcLocation = this.dbParameter.getOracleHome() + File.separator + "assistants" + File.separator + "dbca"
               + File.separator + "templates";
       String templatesLocation = AbConfig.getTempDir().getAbsolutePath();
       String sourceSid;
       // A single home is addressed by its SID; otherwise the DB unique name is used as the source
       // SID.
       if(this.dbParameter.isSingleHome()) {
          sourceSid = this.dbParameter.getOracleSid();
       }
       else {
          sourceSid = this.dbParameter.getDBUniqueName();
       }
       // Running dbca in silent mode
       List<String> dbcaCmd = new ArrayList<String>();
       dbcaCmd.add(this.dbParameter.getOracleHome() + File.separator + "bin" + File.separator + "dbca");
       dbcaCmd.add("-silent");
       dbcaCmd.add("-createCloneTemplate");
       dbcaCmd.add("-sourceSID");
       dbcaCmd.add(sourceSid);
       dbcaCmd.add("-templateName");
       dbcaCmd.add("dbTemplate");
       // Passing false to -maintainFileLocations asks dbca not to keep the source's file locations
       // in the template.
       dbcaCmd.add("-maintainFileLocations");
       dbcaCmd.add("false");
       dbcaCmd.add("-datafileJarLocation");
       dbcaCmd.add(templatesLocation);
       dbcaCmd.addAll(sysDBAUserNameParameter);
       dbcaCmd.addAll(sysDBAPasswordParameter);
       // The command is given as an argument list rather than one string, so paths with spaces
       // are not split; its output is read to the end, then waitFor returns dbca's exit code.
       ProcessBuilder pb = new ProcessBuilder(dbcaCmd);
       pb.redirectErrorStream(true);
       Process p = pb.start();
       InputStream dbcaOut = p.getInputStream();
       try {
          p.getOutputStream().close();
          byte[] buf = new byte[8192];
          while (dbcaOut.read(buf) != -1) {
          }
       } finally {
          dbcaOut.close();
       }
       status = p.waitFor();
       File dbTemplatedfb = new File(templatesLocation + File.separator + "dbTemplate.dfb");
       // deleteOnExit is registered before the status is checked, so both template files are
       // removed when the JVM exits whether or not dbca succeeded.
       dbTemplatedfb.deleteOnExit();
       File dbTemplatectl = new File(templatesLocation + File.separator + "dbTemplate.ctl");
       dbTemplatectl.deleteOnExit();
       // Sizes are parsed before the content resources are added; both files are passed with a
       // true flag to createContentResource.
       if (status == 0) {
           parseSizesFromDBC(dbcLocation + File.separator +"dbTemplate.dbc");
           appliance.createContentResource("dbTemplate.dfb", dbTemplatedfb, true);
           appliance.createContentResource("dbTemplate.ctl", dbTemplatectl, true);
       } else {
    	   // If neither template file exists, the error points to the dbca log directory under the
    	   // oracle base; if at least one exists, it points to the template directory instead.
    	   if(!dbTemplatedfb.exists() && !dbTemplatectl.exists()) {
    		   throw PluginExceptionUtil.genPluginException("OAB-100143",PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, 
    				   new Object[] {this.dbParameter.getOracleBase() + File.separator + "cfgtoollogs" + File.separator + "dbca"}, null);
    	   }
    	   else {
    		   throw PluginExceptionUtil.genPluginException("OAB-100142",PluginExceptionUtil.emptyArgs, 
    				   PluginExceptionUtil.emptyArgs , new Object[] {templatesLocation}, null);
    	   }
       }

   }
   /**
    * Parses the sizes from the .dbc file.
    * @param fileLocation
    */
   private void parseSizesFromDBC(String fileLocation) 
   { 
      // These locals shadow the fields of the same name; oradata starts from a fixed 15 before
      // file sizes are added, and the fields are set only at the end.
      double oradataSize = 15.00;
      double recoverySize = 0;
      try {
         File file = new File(fileLocation);
         DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
         // do not resolve external entities
         dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
         dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         dbf.setXIncludeAware(false);
         dbf.setExpandEntityReferences(false);
         DocumentBuilder db = dbf.newDocumentBuilder();
         Document doc = db.parse(file);
         NodeList initParams = doc.getElementsByTagName("initParam");
         //calculate db_recovery_file_dest_size
         for(int i=0; i<initParams.getLength() ; i++) {
            
            // Counts only initParam elements whose parent chain is InitParams, then
            // InitParamAttributes, then DatabaseTemplate; the non-short-circuit & evaluates all
            // three checks every time.
            if((initParams.item(i).getParentNode().getNodeName().equalsIgnoreCase("InitParams")& initParams.item(i).getParentNode().getParentNode().getNodeName().equalsIgnoreCase("InitParamAttributes") & initParams.item(i).getParentNode().getParentNode().getParentNode().getNodeName().equalsIgnoreCase("DatabaseTemplate"))){
              String paramName = initParams.item(i).getAttributes().getNamedItem("name").getTextContent();
              if(paramName.equalsIgnoreCase("db_recovery_file_dest_size")) {
                  double size = 0;
                  // Converts to megabytes: kb is divided by 1024, gb is multiplied by 1024, any
                  // other unit is kept as is, and a missing unit means bytes. For example, value 4
                  // with unit gb adds 4096, and 2147483648 with no unit adds 2048.
                  size = (Double.parseDouble(initParams.item(i).getAttributes().getNamedItem("value").getTextContent()));
                  Node unitNode = initParams.item(i).getAttributes().getNamedItem("unit");
                  if(unitNode != null) {
                      String spaceUnit = unitNode.getTextContent();
                      if(spaceUnit.equalsIgnoreCase("kb")) {
                         size = size / 1024;
                      }
                      else if(spaceUnit.equalsIgnoreCase("gb")) {
                         size = size * 1024;
                      }
                  } else {         //default is bytes
                     size = (size / 1024) / 1024;
                  } 
                  recoverySize += size;
              }
           }
          }
         //calculate the data and temp files
         NodeList dataAndTempFiles = doc.getElementsByTagName("Name");
         for(int i=0; i<dataAndTempFiles.getLength() ; i++) {
            // A Name element counts when its parent is DataFiles or TempFiles under
            // StorageAttributes under DatabaseTemplate; its Size attribute is added with no unit
            // conversion.
            if((dataAndTempFiles.item(i).getParentNode().getNodeName().equalsIgnoreCase("DataFiles") | dataAndTempFiles.item(i).getParentNode().getNodeName().equalsIgnoreCase("TempFiles")) & dataAndTempFiles.item(i).getParentNode().getParentNode().getNodeName().equalsIgnoreCase("StorageAttributes")& dataAndTempFiles.item(i).getParentNode().getParentNode().getParentNode().getNodeName().equalsIgnoreCase("DatabaseTemplate")){
               oradataSize += Double.parseDouble(dataAndTempFiles.item(i).getAttributes().getNamedItem("Size").getTextContent());
             }
         }
         NodeList fileSizes = doc.getElementsByTagName("fileSize");
         for(int i=0; i<fileSizes.getLength() ; i++) {
              
              // Redo log sizes are converted only when a unit attribute is present; with no unit
              // the number is added as is, unlike the byte default used for the recovery size.
              if(fileSizes.item(i).getParentNode().getNodeName().equalsIgnoreCase("RedoLogGroupAttributes")& fileSizes.item(i).getParentNode().getParentNode().getNodeName().equalsIgnoreCase("StorageAttributes")& fileSizes.item(i).getParentNode().getParentNode().getParentNode().getNodeName().equalsIgnoreCase("DatabaseTemplate")){
                 double size = 0;
                 size = (Double.parseDouble(fileSizes.item(i).getTextContent()));
                 Node unitNode = fileSizes.item(i).getAttributes().getNamedItem("unit");
                 if(unitNode != null) {
                         String spaceUnit = unitNode.getTextContent();
                         if(spaceUnit.equalsIgnoreCase("kb")) {
                            size = size / 1024;
                         }
                         else if(spaceUnit.equalsIgnoreCase("gb")) {
                            size = size * 1024;
                         }
                 } 
                 oradataSize += size;
                }
         }
      } catch(Exception e) {
            // Any parse or I/O error is printed and then rethrown, so no sizes are stored.
            System.out.println("Exception: " + e.toString());
            throw new RuntimeException(e);
        }
      // Both sizes are rounded up to a whole number and then doubled. For example, a recovery sum
      // of 3.5 becomes (3 + 1) * 2 = 8, and an oradata sum of exactly 165 becomes 330.
      if((int)(recoverySize) < recoverySize) {
         this.recoverySize =((int)(recoverySize) + 1) * 2;
      } else {
         this.recoverySize = (int)(recoverySize) * 2;
      }
      if((int)(oradataSize) < oradataSize) {
         this.oradataSize =((int)(oradataSize) + 1) * 2;
      } else {
         this.oradataSize = (int)(oradataSize) * 2;
      }
   }
   /**
    * groups strings generation
    * @return String
    */
   String generateGroupsString() {

      // Each group name is followed by a space, so the result keeps a trailing space, for example
      // "dba oper asmadmin ".
      String groupsString = dbParameter.getGroups().getOSDBA() + " " + dbParameter.getGroups().getOSOPER() + " "
              + dbParameter.getGroups().getOSASM() + " ";
      return groupsString;
   }

   /**
    * appliance setting
    */
   void createAppliance() {

      // A single home becomes sidbasm or sidb depending on whether the database uses ASM.
      if (singleHome) {
         if (this.dbParameter.isUsingASM()) {
            this.appliance.setType("sidbasm");
         } else {
            this.appliance.setType("sidb");
         }

      } else {
         // Requires CRS_STORAGE_TYPE to be already present on the appliance as a TypedValue; a
         // missing property causes a NullPointerException.
         String crsStorageType = ((TypedValue) this.appliance.getSystemProperties().get("CRS_STORAGE_TYPE")).getValueAsString();
         boolean isCrsUsingAsm = crsStorageType.equalsIgnoreCase("ASM");

         // Type names join the CRS storage (asm or fs) with the database storage; for example, CRS
         // on ASM with a file-system database gives crsasmracfs.
         if (isCrsUsingAsm && this.dbParameter.isUsingASM()) {
            this.appliance.setType("crsasmracasm");

         } else if (!isCrsUsingAsm && this.dbParameter.isUsingASM()) {
            this.appliance.setType("crsfsracasm");

         } else if (isCrsUsingAsm && !this.dbParameter.isUsingASM()) {
            this.appliance.setType("crsasmracfs");

         } else {
            this.appliance.setType("crsfsracfs");
         }
      }

      // Minimum Resource Requirements
      this.appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.CPU_MHZ, 1000);
      this.appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.NUMBER_CPUS, 1);

      // Single homes ask for 2048 MB of memory and the other case asks for 4096 MB; the CPU
      // requirements are the same for both.
      if (this.singleHome) {
         this.appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 2048);
      } else {
         this.appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 4096);
      }

      // Scalability info
      // Minimum, Current, Maximum, Instantiated
      this.appliance.setScalabilityInfo(1, 1, 1, 1);

      // advanced properties for regular DB
      this.appliance.setSystemProperty("NO_DBCA", false, Boolean.toString(this.dbParameter.isNoDBCA()));
      this.appliance.setSystemProperty("DB_BASE", false, this.dbParameter.getOracleBase());
      this.appliance.setSystemProperty("DB_HOME", false, this.dbParameter.getOracleHome());
      this.appliance.setSystemProperty("ORACLE_SID", false, this.dbParameter.getOracleSid());
      this.appliance.setSystemProperty("ORIGINAL_GLOBAL_DB_NAME", false, this.dbParameter.getGlobalDbName());
      this.appliance.setSystemProperty("DB_HOME_NAME", false, this.dbParameter.getOracleHomeName());
      this.appliance.setSystemProperty("DB_OWNER", false, "oracle");
      this.appliance.setSystemProperty("DB_GROUP", false, "oinstall");
      this.appliance.setSystemProperty("DB_ORACLE_GROUPS", false, generateGroupsString());
      this.appliance.setSystemProperty("DB_OSDBA_GROUP", false, this.dbParameter.getGroups().getOSDBA());
      this.appliance.setSystemProperty("DB_LISTENER_NAME", false, "LISTENER");
      // advanced properties for ASM DB
      this.appliance.setSystemProperty("DATA_STORAGE_TYPE", false, this.dbParameter.getDataStorageType());
      this.appliance.setSystemProperty("RECOVERY_STORAGE_TYPE", false, this.dbParameter.getRecoveryStorageType());
      // Uses the doubled recovery size from parseSizesFromDBC, which is zero when dbca was
      // skipped.
      this.appliance.setSystemProperty("RECOVERY_STORAGE_SIZE", false, recoverySize);
      this.appliance.setSystemProperty("DB_USING_ASM", false, String.valueOf(this.dbParameter.isUsingASM()));
      // The ASM appliance properties are added between the storage and OS properties only when the
      // database uses ASM.
      if(this.dbParameter.isUsingASM()) {
         ASMUtils.createASMAppliance(this.asmParameter,this.appliance);
      }
      this.appliance.setSystemProperty("OS_BIT_ARCHITECTURE", false, dbParameter.getOsBitArchitecture());
      this.appliance.setSystemProperty("OS_RELEASE_NUMBER", false, dbParameter.getOsReleaseNumber());
      this.appliance.setSystemProperty("DB_VERSION", false, dbParameter.getVersion());
   }

   /**
    * package definition setting
    */
   void createPackageDefinition() {
      
      // Exclusion paths below are relative to the home, except those returned by
      // FileUtils.getRelativePath.
      String oracleHome = this.dbParameter.getOracleHome();
      List<String> dbHomeExcludes = new ArrayList<String>();
      // exclude log directories
      dbHomeExcludes.add("cfgtoollogs" + File.separator + "*");
      dbHomeExcludes.add("log" + File.separator + "*");
      dbHomeExcludes.add("ccr" + File.separator + "hosts" + File.separator + "*");
      // exclude several commands from bin
      dbHomeExcludes.add("bin" + File.separator + "nmo");
      dbHomeExcludes.add("bin" + File.separator + "nmb");
      dbHomeExcludes.add("bin" + File.separator + "nmhs");
      // When dbca runs, the whole dbs directory is excluded by pattern; the per-file entries below
      // are added as well either way.
      if(!(dbParameter.isNoDBCA())) {
         dbHomeExcludes.add("dbs" + File.separator + "*");
      }
      String [] dbsFileList = new File(oracleHome + File.separator + "dbs").list();
      // Cut to at most 8 characters before matching file names; for example, "salesprod01" becomes
      // "salespro", so a file such as initsalespro.ora is kept.
      String dbName = this.dbParameter.getDBUniqueName();
      if(dbName.length() > 8) {
         dbName = dbName.substring(0, 8);
      }
      // exclude all dbs files except of the below files
      for(int i = 0; i < dbsFileList.length; i++)
      {
         // A dbs file is kept only if its name contains the SID or the shortened DB name, in the
         // given or upper case, or starts with init or hc_DBUA; every other file is excluded by
         // name.
         if(!dbsFileList[i].contains(this.dbParameter.getOracleSid())
               && !dbsFileList[i].contains(this.dbParameter.getOracleSid().toUpperCase())
               && !dbsFileList[i].contains(dbName) && !dbsFileList[i].contains(dbName.toUpperCase()) && 
               !dbsFileList[i].startsWith("init") && !dbsFileList[i].startsWith("hc_DBUA"))
         {
            dbHomeExcludes.add("dbs" + File.separator + dbsFileList[i]);
         }
      }
      File oracleHomeFile = new File(this.dbParameter.getOracleHome());
      // For 11.x homes, the diagnostic directory and the base's cfgtoollogs and checkpoints are
      // excluded only when they lie inside the home; locations outside it need no exclusion.
      if(this.dbParameter.getVersion().startsWith("11."))
      {
         String diagLoc = this.dbParameter.getDiagLoc();
         if(FileUtils.isAncestorDir(oracleHomeFile, new File(diagLoc))){
            dbHomeExcludes.add(FileUtils.getRelativePath(diagLoc,oracleHome));
         }
         String oracleBase = this.dbParameter.getOracleBase();
         String cfgtoollogs = oracleBase + File.separator + "cfgtoollogs" + File.separator + "*";
         String checkpoints = oracleBase + File.separator + "checkpoints" + File.separator +"*";
         if(FileUtils.isAncestorDir(oracleHomeFile, new File(oracleBase))){
            dbHomeExcludes.add(FileUtils.getRelativePath(cfgtoollogs,oracleHome));
            dbHomeExcludes.add(FileUtils.getRelativePath(checkpoints,oracleHome));
         }
      } 
      if(!(dbParameter.isNoDBCA())) {
            //1. db_base
         String oracleBase = this.dbParameter.getOracleBase();
         // The base is defined with the fixed oracleBaseSize of 500 MB, while oradata and recovery
         // below use the doubled sizes parsed from the template.
         this.packageBuilder.setSystemDefinition("db_base", oracleBase, null, false, false, "", false, SharedFileSystemType.NFS, 
          this.oracleBaseSize, FreeSpaceUnit.MEGABYTES, "oracle", "oinstall");
            //2. oradata
         if(dbParameter.getDataStorageType().equalsIgnoreCase("FS")) {
            String oradataLoc = this.dbParameter.getOracleBase() + File.separator + "oradata";
            this.packageBuilder.setSystemDefinition("oradata", oradataLoc, null , this.isShared, false, this.sharedMountOptions, false, SharedFileSystemType.NFS, 
            this.oradataSize, FreeSpaceUnit.MEGABYTES, "oracle", "oinstall");
         }
            //3 fast_recovery_area from 11.2.0.2 on,
            //flash_recovery_area for older versions
         if(dbParameter.getRecoveryStorageType().equalsIgnoreCase("FS")) {
            String recoveryName = "fast_recovery_area";
            if(!compareDBVersions(this.dbParameter.getVersion(),"11.2.0.2")) {
                recoveryName = "flash_recovery_area";
            }
            String recoveryLoc = this.dbParameter.getOracleBase() + File.separator + recoveryName;
            this.packageBuilder.setSystemDefinition("recovery", recoveryLoc, null, this.isShared, false, this.sharedMountOptions, false, SharedFileSystemType.NFS, 
            this.recoverySize, FreeSpaceUnit.MEGABYTES, "oracle", "oinstall");
         }
        
      } 
      // With noDBCA, the existing admin, oradata and recovery directories are packaged as they
      // are, each sized by percentage rather than by parsed sizes, and each is excluded from
      // db_home when it sits inside it.
      if(this.dbParameter.isNoDBCA()) {
         //add 3 package definitions for admin,oradata and recovery areas and exclude the db_dbname from DB_HOME Package Definition in case of NoDBCA
            //1. admin
         String adminLoc = this.dbParameter.getAdminLoc();
         String adminRoot = adminLoc + File.separator + dbParameter.getDBUniqueName();
         if(FileUtils.isAncestorDir(oracleHomeFile, new File(adminLoc))){
            dbHomeExcludes.add(FileUtils.getRelativePath(adminLoc,oracleHome));
         }
         this.packageBuilder.setSystemDefinition("admin",adminRoot, null, false, false, "", true, SharedFileSystemType.NFS, 50, 
              FreeSpaceUnit.SIZE_PERCENTAGE, "oracle", "oinstall");
            //2. oradata
         String oradataLoc = this.dbParameter.getOradataLoc();
         String oradataRoot = oradataLoc + File.separator + dbParameter.getDBUniqueName();
         if(FileUtils.isAncestorDir(oracleHomeFile, new File(oradataLoc))){
            dbHomeExcludes.add(FileUtils.getRelativePath(oradataLoc,oracleHome));
         }
         this.packageBuilder.setSystemDefinition("oradata", oradataRoot, null, this.isShared, false, this.sharedMountOptions, true, SharedFileSystemType.NFS, 
             50, FreeSpaceUnit.SIZE_PERCENTAGE, "oracle", "oinstall");
            //3. fast_recovery_area 
         String recoveryLoc = this.dbParameter.getFlashRecoveryAreaLoc();
         // The recovery location must be non-null here; an empty string skips the recovery
         // definition entirely.
         if(recoveryLoc.length() != 0) {//if it's empty we won't add the 3rd package
            if(FileUtils.isAncestorDir(oracleHomeFile, new File(recoveryLoc))){
               dbHomeExcludes.add(FileUtils.getRelativePath(recoveryLoc,oracleHome));
            }
            List <String> recoveryExcludes = new ArrayList<String>();
            String [] recoveryFileList = new File(recoveryLoc).list();
            for(int i = 0; i < recoveryFileList.length; i++)
            {
               // Only the entry named after the DB unique name, compared without regard to case,
               // is kept; every other entry in the recovery directory is excluded.
               if(!recoveryFileList[i].equalsIgnoreCase(this.dbParameter.getDBUniqueName()))
               {
                  recoveryExcludes.add(recoveryFileList[i]);
               }
            }
            this.packageBuilder.setSystemDefinition("recovery", recoveryLoc, recoveryExcludes, this.isShared, false, this.sharedMountOptions, true, SharedFileSystemType.NFS, 
             50, FreeSpaceUnit.SIZE_PERCENTAGE, "oracle", "oinstall");
         }
      } 
      dbHomeExcludes.add("network" + File.separator + "admin" + File.separator + "*.ora");
      dbHomeExcludes.add("rdbms" + File.separator + "filemap");
      // exclude the files and directories named after the local host name

      try {
        // The canonical home path plus a separator is stripped from each match to make it
        // relative; matches whose paths don't start with that prefix stay absolute.
        String ohome = new File(oracleHome).getCanonicalPath() + File.separator;
      for (String fl : FileUtils.findDirsFiles(oracleHome, InetAddress.getLocalHost().getHostName())) {
            dbHomeExcludes.add(fl.replace(ohome, ""));
      }
      }catch(IOException e) { 
         e.printStackTrace();
      }
            //db_home
      this.packageBuilder.setSystemDefinition("db_home", oracleHome, dbHomeExcludes, false, false, "", true, SharedFileSystemType.NFS, 
                                              50, FreeSpaceUnit.SIZE_PERCENTAGE, "oracle", "oinstall");
      
      // ASM package definitions are added after db_home, using the same builder and the same
      // storage types.
      if(this.dbParameter.isUsingASM())
      {
         ASMUtils.createASMPackageDefinitions(this.singleHome, this.packageBuilder, this.asmParameter, 
               this.dbParameter.getDataStorageType(), this.dbParameter.getRecoveryStorageType(), 
               this.dbParameter.getVersion());
      }
   }
   /**
    * Compare 2 version numbers
    */
   public boolean compareDBVersions(String v1, String v2) {
	      // Returns true when v1 is greater than or equal to v2. Dots are swapped for commas so
	      // that split can use a plain separator, and each part must parse as an int or
	      // NumberFormatException is thrown.
	      v1 = v1.replace('.', ',');
	      v2 = v2.replace('.', ',');
	      String[] nums1 = v1.split(",");
	      String[] nums2 = v2.split(",");
	      for(int i = 0; i < Math.min(nums1.length, nums2.length); i++) {
	         if(Integer.parseInt(nums1[i]) < Integer.parseInt(nums2[i])) {
	            return false;
	         }
	         else if(Integer.parseInt(nums1[i]) > Integer.parseInt(nums2[i])) {
	            return true;
	         }
	      }
	      if(nums1.length < nums2.length) {
	         for(int i = 0; i < nums2.length - nums1.length;i++) {
	            if(Integer.parseInt(nums2[i + nums1.length]) > 0) {
	               return false;
	            }
	         }
	      }
	      return true;
	   }
   /**
    * appliance setting
    */
   void updateAppliance() {
      // For non-single homes on 11.2, the global name is set on the existing scan-name input,
      // which must already exist; the listener list is not used in that case.
      if (!singleHome && dbParameter.getVersion().startsWith("11.2")) {
          ApplianceInput applianceInput = (ApplianceInput) appliance.getInputs().get("scan-name");
          // Without dbca, the global name is recorded as a system property; with dbca, it becomes
          // a user property.
          if(dbParameter.isNoDBCA()) {
              applianceInput.setSystemProperty("global-db-name", false, this.dbParameter.getGlobalDbName());
          } else {
              applianceInput.setUserProperty("global-db-name", true, this.dbParameter.getGlobalDbName());
          }
    } else {
      for (int i = 0; i < this.inputs.size(); i++) {

         ListenerInput input = this.inputs.get(i);
         String name = input.getName();
         String description = input.getDescription();
         String protocol = input.getProtocol();
         ApplianceInput applianceInput = this.appliance.createInput(name);
         applianceInput.setDescription(description);
         applianceInput.addProtocol(protocol);
         //Does not allow to set port for these 2 protocols
         if (!protocol.equalsIgnoreCase("nmp") && !protocol.equalsIgnoreCase("ipc")) {
            // Ports are set for every protocol except nmp and ipc, and the stored string must
            // parse as an int.
            int port = Integer.parseInt(input.getPort());
            applianceInput.setPort(port);
         }

         if(dbParameter.isNoDBCA()) {
             applianceInput.setSystemProperty("global-db-name", false, this.dbParameter.getGlobalDbName());
         } else {
             applianceInput.setUserProperty("global-db-name", true, this.dbParameter.getGlobalDbName());
         }
      }
    }

      // The account password property is always created with an empty value.
      appliance.setUserPasswordProperty("db-account-password", true, "");
      if(walletPath != null)
      {
         appliance.setUserProperty("db-wallet-location", false, walletPath);
      }
      if(this.dbParameter.isUsingASM()) {
          ASMUtils.updateASMAppliance(this.asmParameter, this.appliance);
      }
   }

   /**
    * Copy the resource files out of the JAR resources and create content resources in the
    * appliance.
    */
     private ContentResource createResource(String name, String resource) {

         // The resource is read from the classpath under SCRIPTS_ROOT, and the content resource is
         // created from that stream.
         InputStream stream = getClass().getClassLoader().getResourceAsStream(SCRIPTS_ROOT + resource);
         return this.appliance.createContentResource(name, stream);
     }

    void generateDeploymentScripts() throws PluginException {
        // Each script is stored under its name without the .db suffix of its bundled template; the
        // whole set is added for every home type.
        createResource("db-startup.sh", "db-startup.sh.db");
        createResource("db-shutdown.sh", "db-shutdown.sh.db");
        createResource("db-verify.sh", "db-verify.sh.db");
        createResource("sidb-deploy.sh", "sidb-deploy.sh.db");
        createResource("racdb-112deploy.sh", "racdb-112deploy.sh.db");
        createResource("db-os-fixup.sh", "db-os-fixup.sh.db");
        createResource("db-memory-fixup.sh", "db-memory-fixup.sh.db");
        createResource("ssh-setup.sh", "ssh-setup.sh.db");
        createResource("os-fixup.sh", "os-fixup.sh.db");
        createResource("siha-deploy.sh", "siha-deploy.sh.db");
        createResource("netca_typ_base.rsp", "netca_typ_base.rsp.db");
        createResource("siha-pre112-deploy.sh", "siha-pre112-deploy.sh.db");
    }

   private void dehydrateOcm() throws PluginException {
      // OCM configuration is added only when a ccr directory path is set and non-empty; an
      // IntrospectorException is wrapped in a PluginException.
      String ccrDir = this.dbParameter.getCcrDirPath();
      if(ccrDir != null && ccrDir.length() != 0) {
         try {
            utilFactory.getOcmUtil().dehydrateOcmConfig(appliance, new String [] {ccrDir});
         }
         catch(IntrospectorException e) {
            throw PluginExceptionUtil.genPluginException("OAB-100106", e);
         }
      }
   }

   private void dehydrateOui() throws PluginException {
      // Called only for single homes, after the deployment scripts; its failures are wrapped and
      // then handled by the catch block in dehydrate.
      try {
         utilFactory.getOuiUtil().dehydrateOuiCentralInventory(appliance);
      }
      catch(IntrospectorException e) {
         throw PluginExceptionUtil.genPluginException("OAB-100107", e);
      }      
   }
   /**
    * Replaces the list by reference, so a call after generateListener drops the default listener-1
    * entry.
    */
   void setInputs(List<ListenerInput> inputs) {
      this.inputs = inputs;
   }

   private void checkInitialized() {
      if(!initialized) {
         // This is the guard used at the start of dehydrate; the message text comes from the
         // shared message bundle.
         throw new IllegalStateException(Messages.getMessage("OAB-107002"));
      }
   } 
   /**
    * Returns the live bean, so values read after dehydrate reflect the resolved parameters.
    */
   public DBParameterBean getDBParameterBean(){
    return this.dbParameter;
   }
   public PackageDefinition getDBPackageDefinition()
   {
      // Builds a new definition from the current builder on each call; before any dehydrate the
      // builder is null.
      return  packageBuilder.build();
   }
}
