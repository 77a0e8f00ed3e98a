/*
 * Turns an installed CRS home on a Linux host into a redeployable appliance with a package
 * definition. dehydrate reads the home path and sudo password from the job parameters into the
 * shared CRSParameterBean, and CRSParameterHandler resolves and validates the remaining values. It
 * then fills the root appliance in a fixed order: resource requirements and system properties,
 * package definitions for the base, home and cluster storage, network interfaces and user inputs,
 * and the bundled deployment scripts. initialize must run before dehydrate, and the appliance and
 * packageBuilder fields set during dehydrate are shared by every helper and by
 * getCRSPackageDefinition.
 */
package oracle.install.ovm.plugin.crs.dehydrator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.as.assemblybuilder.external.common.AbUtil;
import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.external.common.type.FreeSpaceUnit;
import oracle.as.assemblybuilder.external.common.type.SharedFileSystemType;
import oracle.as.assemblybuilder.introspector.job.JobParameter;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Interface;
import oracle.as.assemblybuilder.introspector.metadata.appliance.PhysicalInterface;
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
import oracle.install.ovm.plugin.common.asm.ASMUtils;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.ListenerInput;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.OHPermissionChanger;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.crs.resource.CRSProgressBundle;

/**
 * CRS Dehydrator implementation.
 *
 */

public class CRSDehydrator implements Dehydrator {

  /** Resource path of the deployment scripts for this dehydrator */
  public static final String SCRIPTS_ROOT = "scripts/plugin/crs/";

  /** Version for the generated appliance manifest file */
  private static final int APPLIANCE_VERSION_MAJOR = 1;
  private static final int APPLIANCE_VERSION_MINOR = 0;
  private static final int APPLIANCE_VERSION_REVISION = 0;

  /** Version for the generated package definition file */
  private static final int PACKAGEDEF_VERSION_MAJOR = 1;
  private static final int PACKAGEDEF_VERSION_MINOR = 0;
  private static final int PACKAGEDEF_VERSION_REVISION = 0;

  /**
   * Also handed to CRSParameterHandler and OHPermissionChanger, and used to log any failure before
   * dehydrate rethrows it.
   */
  private Logger logger = LoggerFactory.getLogger(); 

  /**
   * Set only by initialize; checkInitialized rejects dehydrate while it is still false.
   */
  private boolean initialized = false;

  /** The factory used to create ProgressManager objects */
  private ProgressManagerFactory progressManagerFactory;

  /** Installation parameters */
  private final CRSParameterBean crsParameter = new CRSParameterBean();

  /** Listener inputs used to configure Listener */
  private List<ListenerInput> inputs = new ArrayList<ListenerInput>();

  /** Internal wallet file path */
  private String walletPath;

  // utility factory instance.
  private UtilFactory utilFactory;
  /**
   * Root appliance taken from the context at the start of dehydrate and null until then; every
   * helper that adds properties, packages, interfaces or scripts writes to it.
   */
  private Appliance appliance;
  /**
   * Either the appliance's own builder or, in multi-home mode, the one passed to dehydrate;
   * getCRSPackageDefinition builds from it.
   */
  private PackageDefinitionBuilder packageBuilder;
  public static final Object[] emptyArgs = new Object[0];

  /** Single home or multi home? */
  public  boolean singleHome = true;

  /**
   * Constructor
   * 
   * @param utilFactory utility method factory
   * @param singleHome true for creating single db home, false for multiple
   */
  public CRSDehydrator(UtilFactory utilFactory, boolean singleHome) {
    this.utilFactory = utilFactory;
    // With false, dehydrate skips the inventory step and does not attach a built package
    // definition to the appliance, leaving the shared builder to the caller.
    this.singleHome = singleHome;
  }
  
  /**
   * Constructor
   * 
   * @param utilFactory utility method factory
   */
  public CRSDehydrator(UtilFactory utilFactory) {
    // singleHome keeps its field default of true.
    this.utilFactory = utilFactory;
  }
  
  /**
   * Implement initilize interface
   */
  public void initialize(ProgressManagerFactory progresse_manager_factory) {
    this.progressManagerFactory = progresse_manager_factory;
    this.initialized = true;
    
  }

  /**
   * Implement dehydrate interface
   * 
   * @param context dehydration context
   * @throws oracle.install.ovm.plugin.common.util.PluginException
   */
  public void dehydrate(DehydrateContext context) throws Exception {
    // A null builder selects the mode where the appliance's own package definition builder is used
    // and versioned.
    dehydrate(context, null);
  }

  /**
   * Dehydrate method for multi-home support
   * 
   * @param context dehydration context
   * @param packageDef pre-defined package definition builder
   * @throws oracle.install.ovm.plugin.common.util.PluginException
   */
  public void dehydrate(DehydrateContext context,
                        PackageDefinitionBuilder packageDef) throws Exception {

    // Throws IllegalStateException before the context is read when initialize has not run.
    checkInitialized();
    Map<String, JobParameter> jobParams = context.getJobParameterMap();
    ProgressListener progressListener = context.getProgressListener();
    // Both the job parameters and the progress listener are required; if either is null, the else
    // branch throws IllegalArgumentException wrapping a plugin exception for key OAB-100159.
    if ((jobParams != null) && (progressListener != null)) {

      // Initializes input parameter storage bean
      getParameterValues(jobParams);
      // Progress is reported by message key through a proxy from a manager bound to the caller's
      // listener, with CRSProgressBundle registered on it.
      ProgressManager progressManager =
        progressManagerFactory.createManager(progressListener);
      progressManager.registerBundle(new CRSProgressBundle());
      ProgressProxy progressProxy = progressManager.generateProxy();
      progressProxy.onProgress("OAB-100000");

      // The version is set every time, even when the context already held a root appliance.
      appliance = context.getOrCreateRootAppliance();
      appliance.setVersion(APPLIANCE_VERSION_MAJOR, APPLIANCE_VERSION_MINOR,
                           APPLIANCE_VERSION_REVISION);

      // Only a builder obtained here gets its version set; a caller-supplied builder is used as it
      // is.
      if (packageDef == null) {
        packageBuilder = appliance.getPackageDefinitionBuilder();
        packageBuilder.setVersion(PACKAGEDEF_VERSION_MAJOR,
                                  PACKAGEDEF_VERSION_MINOR,
                                  PACKAGEDEF_VERSION_REVISION);
      } else
        // multi-home mode
        packageBuilder = packageDef;

      // Any failure in the steps below, including runtime errors, is logged at SEVERE; a
      // PluginException is rethrown unchanged and anything else is wrapped under key OAB-100102.
      try {
        /** Make sure the host runs Linux */
        if (!AbUtil.isLinux()) {
          throw PluginExceptionUtil.genPluginException(
              "OAB-100101");
        }//end if

        // Validation runs first because the later steps read the bean fields it resolves, such as
        // base, version, storage type, disks and groups; calling equals or startsWith on a null
        // storage type or version would throw in them.
        validateAndResolveDefault();
        createAppliance();
        createPackageDefinition();
        updateAppliance();
        generateDeploymentScripts();
        // Only in single-home mode is the package definition built and attached here.
        if (singleHome) {
          // single home: dehydrate the oui central inventory as well
          dehydrateOui();
          appliance.setPackageDefinition(packageBuilder.build());
        }
        // Runs last, after the appliance content is complete, in both single-home and multi-home
        // mode.
        oHPermissionsChanger();
      } catch (Throwable t) {
        String errMsg = Messages.getMessage("OAB-100102");
        logger.log(Level.SEVERE, errMsg, t); 
        if (t instanceof PluginException) {
          throw (PluginException)t;
        } else {
          throw PluginExceptionUtil.genPluginException("OAB-100102",t);            
        }//end if
      }//end try/catch

      // The completion message carries a path built from the user.home system property plus the
      // file name .ovab_db_plugin_restore_file_permissions.sh.
      progressProxy.onProgress("OAB-100001", new Object[]
                               {
                                 Messages.getMessage("OAB-108001",
                                                     System.getProperty("user.home") + File.separator +
                                                     ".ovab_db_plugin_restore_file_permissions.sh")
                               });
    } else {
      throw new IllegalArgumentException(PluginExceptionUtil.genPluginException("OAB-100159"));
    }//end if
  }//end dehydrate
  
  /**
   * Get Oracle home and sudo password from the parameter map. Used for
   * later configuration.
   * 
   * @param jobParams
   */
  void getParameterValues(Map<String, JobParameter> jobParams) {
    // A missing crsHome or sudoPassword entry makes get return null, and the chained call then
    // throws NullPointerException.
    this.crsParameter.setOracleHome(jobParams.get("crsHome").getValue());    
    this.crsParameter.setSudoPassword(jobParams.get("sudoPassword").getPasswordValue());        
  }

  /**
   * Run parameter resolver and Validation
   * 
   * @throws PluginException
   */
  private void validateAndResolveDefault() throws PluginException {
    // The handler is given the shared bean, so any values it resolves are visible through
    // crsParameter afterwards.
    CRSParameterHandler crsParameterHandler =
      new CRSParameterHandler(crsParameter,logger);
    crsParameterHandler.resolveAndValidate();    
  }

  /**
   * Add resource requirements and CRS HOME, BASE, NAME, OWNER, GROUP and
   * storage strings as system properties
   */
  void createAppliance() {

    // Minimum resources declared for a deployed instance: 1000 MHz, one CPU and 4 * 1024 = 4096 MB
    // of memory.
    appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.CPU_MHZ, 1000);
    appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.NUMBER_CPUS, 1);
    appliance.addResourceRequirement(ResourceRequirement.ResourceEnum.MEMORY_MB, 4 * 1024);

    // set scalability info
    appliance.setScalabilityInfo(1, 1, 999, 999);
    
    // Owner and group are fixed to grid and oinstall, the same owners given to every package
    // definition below.
    appliance.setSystemProperty("CRS_HOME", false,crsParameter.getOracleHome());
    appliance.setSystemProperty("CRS_BASE", false,crsParameter.getOracleBase());
    appliance.setSystemProperty("CRS_HOME_NAME", false,crsParameter.getOracleHomeName());
    appliance.setSystemProperty("CRS_OWNER", false,"grid");
    appliance.setSystemProperty("CRS_GROUP", false,"oinstall");
    appliance.setSystemProperty("CRS_ORACLE_GROUPS", false,generateGroupsString());
    appliance.setSystemProperty("CRS_STORAGE_TYPE", false,crsParameter.getStorageType());
    appliance.setSystemProperty("CRS_VERSION", false,crsParameter.getVersion());
    appliance.setSystemProperty("OS_BIT_ARCHITECTURE", false,crsParameter.getOsBitArchitecture());
    appliance.setSystemProperty("OS_RELEASE_NUMBER", false,crsParameter.getOsReleaseNumber());
    //append values for OCR and voting disks in case of FS 
    if (crsParameter.getStorageType().equals("FS")) {
      // FS storage records the disk locations as comma-joined strings, so [/a, /b] becomes
      // "/a,/b"; any other storage type takes the ASMUtils branch instead.
      appliance.setSystemProperty("VOTING_DISKS_LOCATIONS", false,
                                  convertListToCommaSepString(crsParameter.getVotingDisks()));
      appliance.setSystemProperty("VOTING_DISKS_REDUNDANCY", false,
                                  crsParameter.getVotingDisksRedundancy());
      appliance.setSystemProperty("OCR_DISKS_LOCATIONS", false,
                                  convertListToCommaSepString(crsParameter.getOcrLocations()));
      appliance.setSystemProperty("OCR_DISKS_REDUNDANCY", false,
                                  crsParameter.getOcrRedundancy());
    } else {
      ASMUtils.addCrsASMPropsToAppliance(appliance);
    }//end if
    
  }//end createAppliance
  
  /**
   * Join a list of strings with commas
   * 
   * @param listOfStrings a list of strings
   * @return the comma separated version of list of strings
   */
  String convertListToCommaSepString(List<String> listOfStrings) {
    // Appends each element plus a comma, then drops the final character, so [x, y] gives "x,y,"
    // and then "x,y". The list must hold at least one element: with none the string stays empty
    // and substring's end index of -1 throws StringIndexOutOfBoundsException.
    String commaSepratedList = "";

    for (int i = 0; i < listOfStrings.size(); i++){
        commaSepratedList += (listOfStrings.get(i) + ",");
    }//end for

    commaSepratedList = commaSepratedList.substring(0,commaSepratedList.length() -1);
    return commaSepratedList;
  }//end convertListToCommaSepString

  /**
   * Define the package properties CRS_BASE CRS_HOME OCR VDsk
   */  
  void createPackageDefinition() {
    // Base and home packages are always defined; OCR and voting disk packages follow the same
    // FS-or-otherwise branch as createAppliance.
    packageDefForOracleBase();
    packageDefForOracleHome();
    //call the package-def functions only in case of FS 
    if (crsParameter.getStorageType().equals("FS")) {
      packageDefForOcrDisksOnFS();
      packageDefForVotingDisksOnFS();
    } else {
      ASMUtils.packageDefForOcrVotDskOnAsm(packageBuilder);
    }//end if
  }//end createPackageDefinition

  /**
   * Add a system package for crs base directory
   */
  private void packageDefForOracleBase() {
    // The exclude list is empty, so the whole base directory is packaged, with a free-space value
    // of 1 GIGABYTES and grid/oinstall ownership.
    List<String> crsBaseExcludes = new ArrayList<String>();
    String oracleBase = crsParameter.getOracleBase();
    packageBuilder.setSystemDefinition("crs_base",
                                       oracleBase,
                                       crsBaseExcludes, false, false, "",
                                       false, SharedFileSystemType.NFS, 1,
                                       FreeSpaceUnit.GIGABYTES, "grid",
                                       "oinstall");
  }//end packageDefForOracleBase

  /**
   * Add a system package for CRS extract location, define the file
   * inclusion/exclusion list
   */
  private void packageDefForOracleHome() {    
    String oracleHome = crsParameter.getOracleHome();
    List<String> crsHomeExcludes = new ArrayList<String>();
    
    // Reads the exclusion list shipped inside the home at crs/install/install.excl, one
    // home-relative path per line; try-with-resources closes both streams.
    try (FileInputStream fis =
           new FileInputStream(oracleHome + File.separator + "crs" +
                               File.separator + "install" + File.separator +
                               "install.excl");
         BufferedReader br = new BufferedReader(new InputStreamReader(fis))) {

      String outputline = br.readLine();
      while (null != outputline) {
        if ((new File(oracleHome + File.separator +
                      outputline)).isDirectory()) {
          crsHomeExcludes.add(outputline + File.separator + "*");
        } else {
          crsHomeExcludes.add(outputline);
        }//end if
        outputline = br.readLine();
      }//end while
      

      // mark network configuration files as excluded
      crsHomeExcludes.add("network" + File.separator + "admin" + File.separator +
                          "*.ora");
      // mark CRS logs file as excluded
      crsHomeExcludes.add("cfgtoollogs" + File.separator + "*.log");
      
      // exclude files and directories under the home matching the local
      // host name
      String ohome = new File(oracleHome).getCanonicalPath() + File.separator;      
      // Paths under the home that match the local host name are made relative by removing the
      // canonical home prefix, so with ohome "/h/" the path "/h/log/host1" becomes "log/host1".
      for (String fl : FileUtils.findDirsFiles(oracleHome, InetAddress.getLocalHost().getHostName())) {
        crsHomeExcludes.add(fl.replace(ohome, ""));          
      }//end for          

      // add package definition
      File crsHGhome = new File(crsParameter.getOracleHome());
      // Unlike crs_base, this package uses a free-space value of 50 in SIZE_PERCENTAGE units.
      packageBuilder.setSystemDefinition("crs_home",
                                         oracleHome, crsHomeExcludes, false,
                                         false, "", true, SharedFileSystemType.NFS, 50,
                                         FreeSpaceUnit.SIZE_PERCENTAGE, "grid",
                                         "oinstall");
    } catch (IOException e) {
      // An IOException in this block, such as a missing install.excl or an UnknownHostException
      // from getLocalHost, is rethrown unchecked so dehydrate fails instead of continuing without
      // a crs_home package definition.
      throw new RuntimeException(e);
    }
    
  }//end packageDefForOracleHome

  /**
   * Add packag definitions for OCR disks on file system
   */
  private void packageDefForOcrDisksOnFS() {
    // Only the number of locations is used: three locations yield packages ocr_disk_1 to
    // ocr_disk_3, mounted at /ocrstorage1 to /ocrstorage3, each with 512 MEGABYTES and the same
    // fixed NFS mount options.
    List<String> ocrDisks = crsParameter.getOcrLocations();
    int ocrDisksNumber = ocrDisks.size();
    
    for (int i = 1; i <= ocrDisksNumber; i++) {
      packageBuilder.setSystemDefinition("ocr_disk_" + i,
                                         "/ocrstorage" + i,
                                         new ArrayList<String>(), true, false,
                                         "rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,actimeo=0,vers=3,timeo=600",
                                         false, SharedFileSystemType.NFS, 512,
                                         FreeSpaceUnit.MEGABYTES,
                                         "grid",
                                         "oinstall");
    }//end for
  }//end packageDefForOcrDisksOnFS

  /**
   * Add package definitions for voting disks on file system
   */
  private void packageDefForVotingDisksOnFS() {
    // Mirrors the OCR packages, producing voting_disk_1..n at /vdskstorage1..n, one for each
    // configured voting disk.
    List<String> votingDisks = crsParameter.getVotingDisks();
    int votDisksNumber = votingDisks.size();
        
    // add package definitions
    for (int i = 1; i <= votDisksNumber; i++) {
      packageBuilder.setSystemDefinition("voting_disk_" + i,
                                         "/vdskstorage" + i,
                                         new ArrayList<String>(), true, false,
                                         "rw,bg,hard,nointr,rsize=32768,wsize=32768,tcp,actimeo=0,vers=3,timeo=600",
                                         false, SharedFileSystemType.NFS, 512,
                                         FreeSpaceUnit.MEGABYTES,
                                         "grid",
                                         "oinstall");
    }//end for
  }//end packageDefForVotingDisksOnFS

  /**
   * Define CRS interfaces, and the user defined input parameters
   */
  void updateAppliance() {
    // Read once; its prefix decides below whether a scan-name input or a cluster-name property is
    // defined.
    String crsVersion = crsParameter.getVersion();

    // define network interfaces: public, private and a virtual one on public
    PhysicalInterface publicInterface =
      appliance.createPhysicalInterface("eth0_public",
                                        Messages.getMessage("OAB-110000"),
                                        true);
    PhysicalInterface privateInterface =
      appliance.createPhysicalInterface("eth1_private",
                                        Messages.getMessage("OAB-110001"),
                                        true);
    // The virtual interface is created on the public interface, and the scan-name input below is
    // bound to it.
    Interface virtualInterface =
      publicInterface.createVirtualInterface("eth0_virtual",
                                             Messages.getMessage("OAB-110002"),
                                             true);

    // do not use default interface
    try {
      // Removal is always attempted, and an IllegalArgumentException from it is ignored so the
      // method continues either way.
      appliance.deletePhysicalInterface("default");
    } catch (IllegalArgumentException iae) {
      ;
    }//end try/catch

    // The public interface takes over as the appliance's default.
    appliance.setDefaultInterface(publicInterface);

    ApplianceInput applianceInput;

    // scanname/cluster name, use cluster name for version prior to 11.2
    if (crsVersion.startsWith("11.2")) {
      applianceInput = appliance.createInput("scan-name");
      applianceInput.setPort(1521);
      applianceInput.setInterface(virtualInterface);
      applianceInput.addProtocol("jdbc");
      applianceInput.setUserProperty("scan-name", true, (String)null);
      applianceInput.setDescription(Messages.getMessage("OAB-110003"));    
    }//end if
           
    if (!crsVersion.startsWith("11.2")) {
      // Every other version gets a cluster-name user property with the default new_cluster.
      appliance.setUserProperty("cluster-name", false, "new_cluster");
    }//end if

    
    if (walletPath != null) {
      // if wallet file is used
      appliance.setUserProperty("crs-wallet-location", false,walletPath);
    }//end if
        
    // The ASM user properties are added only when the storage type is exactly ASM.
    if (crsParameter.getStorageType().equals("ASM")) {
      ASMUtils.addCrsASMUserPropsToAppliance(appliance);
    }//end if
        
  }//end updateAppliance

  /**
   * Helper function to create a content resource from a script resource
   * 
   * @param name the name of the script resource file
   * @param resource resource name to retrieve script resource
   * @return an ContentResource instance
   */
  private ContentResource createResource(String name, String resource) {

    // The script is loaded from the classpath under SCRIPTS_ROOT, so crs-startup.sh.crs resolves
    // to scripts/plugin/crs/crs-startup.sh.crs; a missing resource gives a null stream, which is
    // passed on to createContentResource.
    InputStream stream =
      getClass().getClassLoader().getResourceAsStream(SCRIPTS_ROOT + resource);
    return appliance.createContentResource(name, stream);

  }//end createResource

  /**
   * Create and import all deployment scripts for CRS in the appliance
   */
  void generateDeploymentScripts() throws PluginException {
    // All eight scripts are added regardless of version or storage type, each stored under its
    // name without the .crs suffix; the returned resources are not kept.
    createResource("crs-startup.sh", "crs-startup.sh.crs"); //control script for start service

    // control script for stop service
    createResource("crs-shutdown.sh", "crs-shutdown.sh.crs"); 
    // control script for verify environment
    createResource("crs-verify.sh", "crs-verify.sh.crs");
    // control script for configure crs
    createResource("crs-112deploy.sh", "crs-112deploy.sh.crs");
    createResource("crs-deploy.sh", "crs-deploy.sh.crs");
    createResource("crs-os-fixup.sh", "crs-os-fixup.sh.crs");
    createResource("ssh-setup.sh", "ssh-setup.sh.crs");    
    createResource("os-fixup.sh", "os-fixup.sh.crs");
  }//end generateDeploymentScripts

  /**
   * For the single home OVM, call the oui util to do the oracle inventory
   * related issue
   * 
   * @throws PluginException
   */
  private void dehydrateOui() throws PluginException {
    try {
      // An IntrospectorException is wrapped under key OAB-100107, and dehydrate's catch then
      // rethrows that PluginException unchanged.
      utilFactory.getOuiUtil().dehydrateOuiCentralInventory(appliance);
    } catch (IntrospectorException ie) {
      throw PluginExceptionUtil.genPluginException("OAB-100107",ie); 
    }//end try/catch
  }//end dehydrateOui

  /**
   * Set inputs used to configure listener
   * 
   * @param listenerInputs
   */
  void setInputs(List<ListenerInput> listenerInputs) {
    // Stores the caller's list itself, so later changes to it by the caller show through.
    this.inputs = listenerInputs;
  }//end setInputs

  /**
   * Check initialization status of CRS dehydrator
   * 
   * @throws IllegalStateException
   */
  private void checkInitialized() {

    if (!initialized)
      throw new IllegalStateException(Messages.getMessage("OAB-107002"));
  }//end checkInitialized


  /**
   * Get the CRS parameter bean, including all installation parameters
   * @return CRS parameter bean
   */
  public CRSParameterBean getCRSParameterBean(){
    // Returns the live bean, so callers see, and can change, the values dehydrate filled in.
    return crsParameter;
  }//end getCRSParameterBean

  /**
   * Return package definition built from this plugin 
   * @return package definition for CRS
   */  
  public PackageDefinition getCRSPackageDefinition() {
    // packageBuilder is null until dehydrate has run, so calling this earlier throws
    // NullPointerException; each call builds again from the current builder state.
    return packageBuilder.build();
  }//end getCRSPackageDefinition  

  /**
   * Function for generating a string which holds the oracle groups 
   * separated by a space
   * @return the groups in string
   */
  String generateGroupsString() {
    // Joins the three group names with single spaces and keeps a trailing space, so g1, g2 and g3
    // give "g1 g2 g3 "; a null groups object throws NullPointerException here.
    String groupsString =
      crsParameter.getGroups().getOSDBA() + " " +
      crsParameter.getGroups().getOSOPER() + " " +
      crsParameter.getGroups().getOSASM() + " ";
    return groupsString;
  }//end generateGroupsString
  
  /**
   * Generate and call a script for changing permissions back
   * @throws PluginException
   */
  private void oHPermissionsChanger() throws PluginException {
    // The change-permissions script is read from the classpath and passed with the home path and
    // sudo password; execute is called only after the appliance content is complete.
    OHPermissionChanger oHPermissionsChanger = new OHPermissionChanger(appliance, this.logger, crsParameter.getOracleHome(), 
        crsParameter.getSudoPassword(), 
        getClass().getClassLoader().getResourceAsStream(SCRIPTS_ROOT + "oh-change-permissions.sh"));
    oHPermissionsChanger.execute();
  }//end oHPermissionsChanger
  
}//end class CRSDehydrator
