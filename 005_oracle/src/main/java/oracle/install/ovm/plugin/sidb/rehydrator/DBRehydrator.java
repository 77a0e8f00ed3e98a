/*
 * Rehydrates a database appliance on its target host. It first gathers the appliance's and its
 * inputs' properties into a shared map, then derives the owner, home, SID and global database
 * name. Next it runs shell scripts in a fixed order: OS fixup, memory fixup, then a single-home,
 * SIHA or RAC deploy. Finally it starts the database and checks it with a verify script.
 * getAllProps fills the props field, which the name helpers and copyLogs read, so it must run
 * before them; runCommand and runCommandWithListener call it themselves. The singleHome flag picks
 * the single-home or RAC path everywhere, and the RAC path stores nodeName for later script calls.
 */
package oracle.install.ovm.plugin.sidb.rehydrator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.PhysicalInterface;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.metadata.packages.FileSet;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.Rehydrator;
import oracle.as.assemblybuilder.introspector.plugin.util.RehydrateUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;
import oracle.as.assemblybuilder.progress.ProgressManagerFactory;
import oracle.install.ovm.plugin.common.asm.ASMUtils;
import oracle.install.ovm.plugin.common.util.BindingsMapBuilder;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;

/**
 * Rehydrates a database appliance
 */
public class DBRehydrator implements Rehydrator {
    
    /**
     * Logger
     */
    private Logger logger;
    
    /**
     * Factory for getting utils
     */
    private UtilFactory utilFactory;
    
    /**
     * Maps db attributes to values
     */
    private BindingsMapBuilder bindingsMapBuilder;
    
    /**
     * Keep state of this mode
     */
    public boolean singleHome = true;
    
    /**
     * Stores the node name for RAC deployments
     */
    private String nodeName = "";
    
    /**
     * Constructor
     * 
     * @param utilFactory The util factory to use
     * @param bindingsMapBuilder Maps db attributes to values
     * @param singleHome Tells if this is a single home deployment
     */
    public DBRehydrator(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder, boolean singleHome) {
        logger = LoggerFactory.getLogger();
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
        // singleHome decides the argument lists and SID length caps in every later call, so it is
        // fixed for the life of this object.
        this.singleHome = singleHome;
    }
    
    /**
     * Constructor
     * 
     * @param utilFactory The util factory to use
     * @param bindingsMapBuilder Maps db attributes to values
     */
    public DBRehydrator(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder) {
        // singleHome keeps its field default of true, so this constructor always yields a
        // single-home rehydrator.
        logger = LoggerFactory.getLogger();
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
    }
    
    /**
     * Initialization
     * Does nothing but implements the Rehydrator interface.
     * 
     * @param progressManagerFactory
     */
    public void initialize(ProgressManagerFactory progressManagerFactory) {
    }
    
    /**
     * All the properties
     */
    HashMap<String,TypedValue> props;
    
    /**
     * Collects the system and user properties of the appliance and of its inputs.
     * 
     * @param appliance
     */
    void getAllProps(Appliance appliance) {
        // A new map is built on each call. Later putAll calls overwrite earlier keys, so user
        // properties override system ones, and each input's properties override the appliance's
        // and those of inputs visited before it.
        props = new HashMap<String,TypedValue>();
        props.putAll(appliance.getSystemProperties());
        props.putAll(appliance.getUserProperties());
        Map<String, ApplianceInput> applianceInputs = appliance.getInputs();
        for (int i = 0; i < applianceInputs.size(); i++) {
            // Picks the i-th input by position in the values collection; the input keys themselves
            // are not used.
            ApplianceInput applianceInput = (ApplianceInput)applianceInputs.values().toArray()[i];
            props.putAll(applianceInput.getSystemProperties());
            props.putAll(applianceInput.getUserProperties());
        }
    }


    /**
     * Runs a command as the database user.
     * 
     * @param appliance
     * @param command
     */
    int runCommand(Appliance appliance, String command) throws Exception {
        // Reloads props so the SID and global-name helpers below read the current appliance
        // values.
        getAllProps(appliance);
        String oracleOwner = props.get("DB_OWNER").getValueAsString();
        String oracleHome = props.get("DB_HOME").getValueAsString();
        String oracleSid = getCheckedOracleSid();
        if (!singleHome) { // RAC deployment will send: dbName, not oracle sid.
            String dbName = getCheckedGDBName();
            // Keeps the part before the first dot, e.g. 'db1.dom' gives 'db1', while a name
            // without a dot is used whole; no length cap is applied on this path.
            oracleSid = dbName.indexOf('.')>-1?dbName.substring(0,dbName.indexOf('.')):dbName;
        }
        // Arguments are positional: home, SID, the singleHome flag as 'true' or 'false', then
        // nodeName, which stays empty until the RAC branch of rehydrate sets it. The script's exit
        // status is returned.
        return utilFactory.getRehydrateUtil().runCommandAs(oracleOwner, false, null,
                new String[] { "/bin/sh", command,oracleHome, oracleSid,String.valueOf(singleHome),nodeName});
    }

    
    /**
     * Runs a command as the database user, passing the listener name.
     * 
     * @param appliance
     * @param command
     */
    int runCommandWithListener(Appliance appliance, String command) throws Exception {
        getAllProps(appliance);
        String oracleOwner = props.get("DB_OWNER").getValueAsString();
        String oracleHome = props.get("DB_HOME").getValueAsString();
        // Same derivation as runCommand, but the last positional script argument is the listener
        // name instead of nodeName.
        String oracleSid = getCheckedOracleSid();
        if (!singleHome)  {// RAC deployment will send: dbName, not oracle sid.
            oracleSid = getCheckedGDBName();
            if (oracleSid.indexOf('.')>-1) {
                // Drops everything from the first dot, so 'db1.dom' becomes the SID 'db1'.
                oracleSid =oracleSid.substring(0,oracleSid.indexOf('.'))  ;
            }
        }
        String listenerName =  props.get("DB_LISTENER_NAME").getValueAsString();
        return utilFactory.getRehydrateUtil().runCommandAs(oracleOwner, false, null,
                new String[] { "/bin/sh", command,oracleHome, oracleSid,String.valueOf(singleHome),listenerName});
    }
    
    
    /**
     * Check if the global db name differs from the original one.
     * */ 
    private boolean doesGDBNameChanged() {
        // Both properties must be present in props; getValueAsString is called directly on the map
        // result.
        String gdbName = props.get("global-db-name").getValueAsString();
        String originalGdbName =  props.get("ORIGINAL_GLOBAL_DB_NAME").getValueAsString();
        // Exact, case-sensitive comparison, so 'ORCL' against 'orcl' counts as a change.
        return !gdbName.equals(originalGdbName);

    }
    
    /**
     * Check if global name has been changed and returns the new gdb name.
     * */ 
    private String getCheckedGDBName() throws Exception {
        // The variable holds the current global-db-name value. When it equals
        // ORIGINAL_GLOBAL_DB_NAME it is returned untouched and never validated.
        String oldDbName = props.get("global-db-name").getValueAsString();
        String newDbName = oldDbName;
        String domainName="";
        
        if (doesGDBNameChanged()) {
            
            // Splits at the first dot: 'sales.dom.net' gives base 'sales' and domain 'dom.net'.
            if (oldDbName.indexOf('.')>-1) {
               newDbName = oldDbName.substring(0, oldDbName.indexOf('.'));
               domainName = oldDbName.substring(oldDbName.indexOf('.')+1);
            } 
            
            // Only the base part is capped at 30 characters; the domain is kept whole, so a
            // 35-character base keeps its first 30 characters.
            if (newDbName.length() >30) {
                newDbName = newDbName.substring(0, 30);
            }
            // Any character in the base other than a letter or digit, such as '_' or '-', rejects
            // the name with OAB-100153, and the error carries the full requested name.
            final String NON_ALPHA_NUM = "[^\\p{Alnum}]";
            Pattern p = Pattern.compile(NON_ALPHA_NUM);
            Matcher m = p.matcher(newDbName);
            if (m.find()) {
               throw  PluginExceptionUtil.genPluginException("OAB-100153", PluginExceptionUtil.emptyArgs,new Object[] { oldDbName }, PluginExceptionUtil.emptyArgs, null);
            }
            // The domain is re-attached after the base is checked, so 'sales.dom.net' comes back
            // unchanged unless its base was truncated.
            if (!domainName.isEmpty()) {
                newDbName=newDbName+"."+domainName;
            }
        }

        return newDbName;
    }
    /**
     * Returns the oracle sid, derived from the new gdb name if the global name has been changed.
     * */ 
    private String getCheckedOracleSid() throws Exception {
        // If the global name is unchanged, the stored ORACLE_SID is returned as is, with no length
        // cap.
        String oracleSid = props.get("ORACLE_SID").getValueAsString();
        if (doesGDBNameChanged()) {           
            oracleSid = getCheckedGDBName(); 
           if (oracleSid.indexOf('.')>-1) {
            oracleSid = oracleSid.substring(0, oracleSid.indexOf('.'));
           }
           // The SID cap is 12 for single home and 8 for RAC. For example, 'inventorydb01.dom'
           // yields 'inventorydb0' for single home and 'inventor' for RAC.
           int maxLength = 12;
           if (!singleHome) {
               maxLength = 8;
           }
           if (oracleSid.length()>maxLength) {
               oracleSid = oracleSid.substring(0,maxLength);
           }
        }
        return oracleSid;
    }
    

    /**
     * Ping the appliance via the db-verify.sh file;
     * 
     * @param context
     * @return true if it was successfully started
     */
    public boolean ping(RehydrateContext context) throws Exception {
        Appliance appliance = context.getTargetAppliance();

       // Goes through runCommand, so the verify script gets the same SID derivation and the same
       // nodeName as the other calls. Any nonzero exit status counts as not running.
       int status = runCommand(appliance,
                ((ContentResource)appliance.getAllContent().get("db-verify.sh")).getAsFile().getCanonicalPath());

       if (status != 0) {
            return false;
        }

        return true;
    }
    
    /**
     * Parse the string with the oracle groups list and return a List object
     */
    List<String> parseOracleGroups(String oracleGroups){
    	// Splits on single spaces only, so two spaces in a row yield an empty element. The list
    	// from Arrays.asList is fixed-size.
    	return Arrays.asList(oracleGroups.split(" "));
    }
    
    /**
     * Replaces the ${MAYOR_VERSION} and ${PORT} placeholders in the Netca response file.
     * This rsp file drives netca without gui assistance.
     * 
     */
    private void modifyNetcaRspFile(String rspPath,String mayorVersion, String port) throws Exception
    {
        // The whole file is read into memory first because it is rewritten at the same path.
        StringBuffer sb = new StringBuffer();
        BufferedReader br = new BufferedReader(new FileReader(rspPath));
        try {
        while (br.ready()){
            String line = br.readLine();
            // Every occurrence on each line is replaced; e.g. with port '1521', '${PORT}' becomes
            // '1521'.
            line = line.replaceAll("\\$\\{MAYOR_VERSION\\}", mayorVersion);
            line = line.replaceAll("\\$\\{PORT\\}", port);
            // Each line is written back with a '\n' terminator, whatever its original line ending
            // was.
            sb.append(line + "\n");
        }
        } finally {
            br.close();
        }
        File rspFile = new File(rspPath);
        // The file is deleted and recreated empty, then filled with the substituted text.
        rspFile.delete();
        rspFile.createNewFile();        
        BufferedWriter bw= new BufferedWriter(new FileWriter(rspPath));
        try {
            bw.write(sb.toString());
        } finally {
            bw.close();
        }
    }    

    /**
     * Runs the OS fixup and deploy scripts, then starts and verifies the database.
     * 
     * @param context The rehydrate context to deploy for.
     */
    public void rehydrate(RehydrateContext context) throws Exception {
        Appliance appliance = context.getTargetAppliance();
        // Loads props before any lookup. Every get below assumes its key is present, except
        // DB_BASE and db-account-password, which are checked for null.
        getAllProps(appliance);
        

        String oracleOwner = props.get("DB_OWNER").getValueAsString();
        String oracleHome = props.get("DB_HOME").getValueAsString();
        // A rejected global name throws OAB-100153 here, before any script has run.
        String gdbName = getCheckedGDBName();
        String oracleSid = getCheckedOracleSid();
        String dbVersion = props.get("DB_VERSION").getValueAsString();
        String oracleHomeName = props.get("DB_HOME_NAME").getValueAsString();
        String listenerName = props.get("DB_LISTENER_NAME").getValueAsString();
        String noDBCA =  props.get("NO_DBCA").getValueAsString();
        // originalSid is the raw ORACLE_SID property; the deploy scripts receive it alongside the
        // possibly derived oracleSid.
        String originalSid =  props.get("ORACLE_SID").getValueAsString();
        String oracleGroup =  props.get("DB_GROUP").getValueAsString();
        
        String dataStorageType = props.get("DATA_STORAGE_TYPE").getStringValue();
        String recoveryStorageType = props.get("RECOVERY_STORAGE_TYPE").getStringValue();
        // Boolean.valueOf returns true only for 'true' in any letter case, so any other value
        // means ASM is not used.
        boolean usingASM = Boolean.valueOf(props.get("DB_USING_ASM").getStringValue());
        // The literal 'NULL' is passed to the scripts when ASM is off or a storage type is not
        // ASM, which keeps each argument at the same position.
        String asmOwner = "NULL";
        String dataASMDiskGroupName = "NULL";
        String recoveryASMDiskGroupName = "NULL";
        

        
        if (usingASM) {
            asmOwner = props.get("ASM_OWNER").getStringValue();
            if (dataStorageType.equals("ASM")) {
                dataASMDiskGroupName = props.get("DATA_ASM_DISK_GROUP_NAME").getStringValue();
            }
            
            if (recoveryStorageType.equals("ASM")) {
                recoveryASMDiskGroupName = props.get("RECOVERY_ASM_DISK_GROUP_NAME").getStringValue();
            }
        }

        TypedValue oracle_base = props.get("DB_BASE");
        // Falls back to /tmp when DB_BASE is missing or empty.
        String oracleBase = "/tmp";
        if (oracle_base!=null && !oracle_base.getValueAsString().isEmpty()) {
            oracleBase = oracle_base.getValueAsString();
        }
        // RAC keeps 1521, while single home takes the port of the 'listener-1' input.
        String listenerPort="1521";//Default port.
        //Get a static port
        if (singleHome) {
            listenerPort=Integer.toString(((ApplianceInput)appliance.getInputs().get("listener-1")).getPort());
            
            // modify the response file before using it
            if (dbVersion.startsWith("11.1") || dbVersion.startsWith("10.2")) {        
                modifyNetcaRspFile(((ContentResource)appliance.getAllContent().get(
                "netca_typ_base.rsp")).getAsFile().getCanonicalPath(), dbVersion.substring(0,4),listenerPort);
            }
            
        }


        File ccrDir = new File(FileUtils.concatPaths(oracleHome, "ccr"));
        // OCM config and central inventory are only rehydrated for single home
        if (singleHome) {
            // OCM config is rehydrated only when the home's ccr directory exists and is readable.
            // For single home the central inventory is always rehydrated.
            if (ccrDir.exists() && ccrDir.canRead()) {
                utilFactory.getOcmUtil().rehydrateOcmConfig(appliance);
            }
            utilFactory.getOuiUtil().rehydrateOuiCentralInventory(appliance);
        }
        
        RehydrateUtil rehydrateUtil = utilFactory.getRehydrateUtil();

        /*
         * The scripts root is the top level directory for all db scripts.
         * The parent is arbitrary and can be any script -- we chose sidb-deploy.sh.
         */
        String scriptsRoot = ((ContentResource)appliance.getAllContent().get("sidb-deploy.sh"))
                .getAsFile().getParent();

        /*
         * Prep the OS for rehydration with db-os-fixup.sh, passing the
         * oracle user and the groups it should belong to.
         */
        String oracleGroups = props.get("DB_ORACLE_GROUPS").getValueAsString();
        if (usingASM) {
            // The ASM OSDBA group is appended directly, so DB_ORACLE_GROUPS must end in a space
            // for the names to stay apart; e.g. 'dba oper ' plus 'asmdba' gives 'dba oper asmdba
            // '.
            oracleGroups += props.get("ASM_OSDBA_GROUP").getValueAsString() + " ";
        }
        
        // db-os-fixup.sh takes the scripts root, owner, base and home, followed by each group as
        // its own argument.
        List<String> args = new ArrayList<String>();
        args.add("/bin/sh");
        args.add(((ContentResource)appliance.getAllContent().get("db-os-fixup.sh")).getAsFile().getCanonicalPath());
        args.add(scriptsRoot);
        args.add(oracleOwner);/* db non-root user*/
        args.add(oracleBase);
        args.add(oracleHome);
        args.addAll(parseOracleGroups(oracleGroups));
        // for RAC also pass the crs oracle group
        if (!singleHome) {
            String crsGroups = props.get("CRS_ORACLE_GROUPS").getValueAsString();
            // For RAC, only the first space-separated CRS group is appended.
            args.add(parseOracleGroups(crsGroups).get(0)); // Just the crs group, the first one
        }
        // Runs through runCommand with no stdin input; the memory fixup below runs as the database
        // owner instead.
        rehydrateUtil.runCommand(false, null, args.toArray(new String[0]));      
        // Run the memory fixup script as the database user
        args = new ArrayList<String>();
        args.add("/bin/sh");
        args.add(((ContentResource)appliance.getAllContent().get("db-memory-fixup.sh")).getAsFile().getCanonicalPath());
        args.add(oracleHome);
        args.add(oracleSid);
        args.add(String.valueOf(singleHome));
        // NO_DBCA is passed through unchanged as the last argument.
        args.add(noDBCA);
        rehydrateUtil.runCommandAs(oracleOwner, false, null, args.toArray(new String[0]));    

        // System password only for silent deployment
        TypedValue passwordValue = props.get("db-account-password");
        // The password reaches the deploy scripts on stdin, not as an argument. It is prefixed
        // with 'X', and when db-account-password is absent the line is just 'X'.
        String systemPassword = "X" ;
        if (passwordValue != null) {
            systemPassword = "X" + new String(passwordValue.getPasswordValue().getAsChar());
        }

        // One stdin line per value; the RAC branch appends a second line with the root password.
        String input =  systemPassword+"\n";

        /*
         * Run the SIDB deployment script
         */
        boolean doSIDBDeploy = true;
        // When ASM is used on versions other than 10.2 and 11.1, siha-deploy.sh runs as the ASM
        // owner and then sidb-deploy.sh also runs. On 10.2 or 11.1 with ASM, siha-pre112-deploy.sh
        // runs as the database owner and replaces sidb-deploy.sh. Without ASM only sidb-deploy.sh
        // runs.
        if (singleHome) {
            if (usingASM) {
                if (!dbVersion.startsWith("10.2") && !dbVersion.startsWith("11.1")) {
                    // doSIDBDeploy stays true on this path, so sidb-deploy.sh still runs
                    // afterwards.
                    ASMUtils.runSihaDeploy(props,
                        ((ContentResource)appliance.getAllContent().get("siha-deploy.sh")).getAsFile().getCanonicalPath(),
                        rehydrateUtil,
                        asmOwner,
                        scriptsRoot,
                        listenerPort,
                        dbVersion,
                        input,
                        oracleSid,
                        oracleHomeName,
                        gdbName,
                        listenerName,
                        originalSid,
                        oracleGroup,
                        dataStorageType,
                        dataASMDiskGroupName,
                        recoveryStorageType,
                        recoveryASMDiskGroupName);
                } else { // Versions 10.2 or 11.1
                    // run the pre 112 deploy: preparing ASM before the deploy
                    ASMUtils.runSihaDeploy(props,
                        ((ContentResource)appliance.getAllContent().get("siha-pre112-deploy.sh")).getAsFile().getCanonicalPath(),
                        rehydrateUtil,
                        oracleOwner,
                        scriptsRoot,
                        listenerPort,
                        dbVersion,
                        input,
                        oracleSid,
                        oracleHomeName,
                        gdbName,
                        listenerName,
                        originalSid,
                        oracleGroup,
                        dataStorageType,
                        dataASMDiskGroupName,
                        recoveryStorageType,
                        recoveryASMDiskGroupName);
                        doSIDBDeploy = false; // we don't need to run the regular deployment
                }
            } 
            if (doSIDBDeploy) {
                // The stdin line is sent as bytes in the platform default charset. dbVersion is
                // passed both whole and as its first four characters.
                rehydrateUtil.runCommand(input.getBytes(), null,
                    new String[] { "/bin/sh",
                    ((ContentResource)appliance.getAllContent().get("sidb-deploy.sh")).getAsFile().getCanonicalPath(),
                    scriptsRoot ,  oracleHome,  oracleSid, oracleBase, oracleHomeName,  oracleOwner, gdbName, 
                    listenerName , noDBCA, originalSid, oracleGroup,
                    dataStorageType,dataASMDiskGroupName,recoveryStorageType,recoveryASMDiskGroupName,
                    dbVersion,dbVersion.substring(0,4),listenerPort
                    });
            } 
        } else  {// RAC deployment
            String oracleGroupsStr = props.get("DB_ORACLE_GROUPS").getValueAsString();
            oracleGroupsStr.split(" ");
            // The first group is taken as OSDBA, the second as OSOPER and the rest as OSASM
            Pattern pattern = Pattern.compile("^(\\S+?)\\s(.+?)\\s(.+)");
            Matcher matcher = pattern.matcher(oracleGroupsStr);
            
            String osDba="";
            String osOper="";
            String osAsm="";
            if (matcher.find()) {
                osDba = matcher.group(1).trim();
                osOper = matcher.group(2).trim();
                osAsm = matcher.group(3).trim();
            }
            
            // the utility RunCommand sends the password to the stdin. That's why it is not passed as a script parameter
            byte[] rootPassword = context.getRootPassword();  // password for RAC
            // The root password becomes the second stdin line, also prefixed with 'X'.
            input += "X" + new String(rootPassword) + "\n"; 
            
            boolean firstNode = false;
            String publicHostName ="";
            String publicNodename ="";
            String  nodesList ="";
            // Index 0 marks the first node, which is passed to the RAC script as 'true'.
            int applianceIndex = context.getTargetApplianceIndex();
            if (applianceIndex==0 ) {
                firstNode = true;
            } else {
                firstNode = false;
            }
            // Walks the eth0_public hosts from 0 through this appliance's index, so nodesList
            // holds this node and those before it. For example, index 2 with hosts a.dom, b.dom
            // and c.dom gives 'a,b,c' and nodeName 'c'.
            for (int i= 0; i <= applianceIndex;i++) {   
               PhysicalInterface plcInterface =(PhysicalInterface)appliance.getPhysicalInterfaces().get("eth0_public");
               publicHostName = (String)context.getHostsForInterface(plcInterface).get(i);
               // An IP address is turned into a host name by lookup before the domain is removed.
               publicHostName =  InetAddress.getByName(publicHostName).getHostName();  // translate from the possible ip to hostname 
               publicNodename =  publicHostName.indexOf('.')>-1?publicHostName.substring(0,publicHostName.indexOf('.')):publicHostName; 
               // we want the nodes without the domain name
               nodesList += ","+publicNodename; // I add , in the beginning and remove it with substring
            }
            // Relies on the loop having run at least once; an empty nodesList would make
            // substring(1) throw.
            nodesList = nodesList.substring(1); // removing the "," added in the first loop iteration
            // The field keeps this node's short name, and later runCommand calls such as ping pass
            // it to their scripts.
            nodeName = publicNodename; //Will override the nodeName to the current one in case of several nodes

            // Each group name is prefixed with 'X' before it is passed on, so an empty group is
            // sent as just 'X'.
            osOper = "X"+osOper;
            osDba = "X"+osDba;
            osAsm = "X"+osAsm;
            
            String oradataLoc = "";
            // The oradata and recovery roots come from the package's system definitions; a missing
            // definition passes an empty string.
            if (appliance.getPackageDefinition().getSystemDefinitions().get("oradata")!=null) {
                oradataLoc = ((FileSet)appliance.getPackageDefinition().getSystemDefinitions().get("oradata")).getRoot();
            }
            String recoveryLoc = "";
            if (appliance.getPackageDefinition().getSystemDefinitions().get("recovery")!=null) {
                recoveryLoc = ((FileSet)appliance.getPackageDefinition().getSystemDefinitions().get("recovery")).getRoot();
            }
            // Later sent with an 'M' suffix, so '2048' becomes '2048M'.
            String recoverySize = props.get("RECOVERY_STORAGE_SIZE").getValueAsString();

            // The listener name is fixed as 'LISTENER' here instead of DB_LISTENER_NAME, and
            // firstNode is sent as 'true' or 'false'.
            rehydrateUtil.runCommand(input.getBytes(), null,
                new String[] { "/bin/sh",
                ((ContentResource)appliance.getAllContent().get("racdb-112deploy.sh")).getAsFile().getCanonicalPath(),
                scriptsRoot, oracleHome,  oracleSid, oracleBase,
                oracleOwner, osDba, osOper, osAsm, gdbName, "LISTENER", originalSid, oracleGroup, 
                firstNode?"true":"false", nodesList, oradataLoc,
                dataStorageType,dataASMDiskGroupName,recoveryStorageType,recoveryASMDiskGroupName,
                recoverySize+"M",recoveryLoc, dbVersion, dbVersion.substring(0,4)
                });
            
        }

        // start does not check the startup script's status, so success is decided only by ping.
        start(context);
        if (!ping(context)) {
            try {
                // Any failure while copying logs, even a Throwable, is replaced by the same
                // OAB-107004 exception that a successful copy leads to.
                copyLogs(context);
            } catch (Throwable e) {
                throw new Exception(Messages.getMessage("OAB-107004", "DB"));
            }
            throw new Exception(Messages.getMessage("OAB-107004", "DB"));
        }
        

    }
    
    /**
     * Copies install and config-tool logs into a fixed /assemblybuilder/logs tree on the local
     * host. The sources are the database home and base and, for single home, a separate ASM home.
     * props must already be loaded; rehydrate calls this only after ping has refreshed them.
     */
    private void copyLogs(RehydrateContext context) throws Exception {
        String fs = System.getProperty("file.separator") ;
        String oracleHome = props.get("DB_HOME").getValueAsString();
        TypedValue oracle_base = props.get("DB_BASE");
        String oracleBase = fs+"tmp";
        if (oracle_base!=null && !oracle_base.getValueAsString().isEmpty()) {
            oracleBase = oracle_base.getValueAsString();
        }
        // The local short host name is used to find root_<node>*.log files; it comes from the
        // local host, not from the context's host list.
        String publicNodeName = InetAddress.getLocalHost().getHostName();
        publicNodeName = publicNodeName.indexOf('.')>-1?publicNodeName.substring(0,publicNodeName.indexOf('.')):publicNodeName;
        
        String abLogBase = fs+"assemblybuilder"+fs+"logs"+fs+"db_logs";
        // mkdirs creates missing parents, so the install directory below can be made with a single
        // call.
        new File(abLogBase).mkdirs();
        
        String installLogDir = abLogBase + fs+"install";

        if (!(new File(installLogDir)).exists()) {
            new File(installLogDir).mkdirs();
        }

        if (new File(oracleHome+fs+"install"+fs+"make.log").exists()) {
            recursiveCopy(new File(oracleHome+fs+"install"+fs+"make.log"),new File(installLogDir+fs+"make.log"));
        }
        
        
        // specially for root_<node name>*.log
        String rootshlogfile = "";
        // list() returns null when home/install is absent or unreadable, so that case is treated
        // as an empty directory. Only the first matching name in listing order is copied.
        String[] installFiles = new File(oracleHome+fs+"install").list();
        for (String file : installFiles != null ? installFiles : new String[0]) {
            if (file.startsWith("root_"+publicNodeName)) {
                rootshlogfile = file;
                break;
            }
        }
        if (!rootshlogfile.equals("") && new File(oracleHome+fs+"install"+fs+rootshlogfile).exists()) {
            recursiveCopy(new File(oracleHome+fs+"install"+fs+rootshlogfile),new File(installLogDir+fs+rootshlogfile));
        }
        
        if (new File(oracleHome+fs+"cfgtoollogs").exists()) {
            // Home and base cfgtoollogs merge into the same target, and files from the base
            // overwrite those from the home that share a relative path.
            recursiveCopy(new File(oracleHome+fs+"cfgtoollogs"),new File(abLogBase+fs+"cfgtoollogs"));
        }
        if (new File(oracleBase+fs+"cfgtoollogs").exists()) {
            recursiveCopy(new File(oracleBase+fs+"cfgtoollogs"),new File(abLogBase+fs+"cfgtoollogs"));
        }

        if (singleHome ) {
            // ASM logs are collected only when ASM_HOME is set and differs from the database home;
            // they go into a sibling asm_logs tree using the same steps.
            if (props.get("ASM_HOME") != null && props.get("ASM_HOME").getStringValue() != null && !props.get("ASM_HOME").getStringValue().equals(oracleHome)) {
                String asmHome = props.get("ASM_HOME").getStringValue();
                abLogBase = fs + "assemblybuilder" + fs + "logs" + fs + "asm_logs";
                new File(abLogBase).mkdirs();
                
                installLogDir = abLogBase + fs + "install";
                if (!(new File(installLogDir)).exists()) {
                    new File(installLogDir).mkdirs();
                }
    
                if (new File(asmHome+fs+"install"+fs+"make.log").exists()) {
                    recursiveCopy(new File(asmHome+fs+"install"+fs+"make.log"),new File(installLogDir+fs+"make.log"));
                }
                
                rootshlogfile = "";
                String[] asmInstallFiles = new File(asmHome+fs+"install").list();
                for (String file : asmInstallFiles != null ? asmInstallFiles : new String[0]) {
                    if (file.startsWith("root_"+publicNodeName)) {
                        rootshlogfile = file;
                        break;
                    }
                }
                if (!rootshlogfile.equals("") && new File(asmHome+fs+"install"+fs+rootshlogfile).exists()) {
                    recursiveCopy(new File(asmHome+fs+"install"+fs+rootshlogfile),new File(installLogDir+fs+rootshlogfile));
                }
    
                if (new File(asmHome+fs+"cfgtoollogs").exists()) {
                    recursiveCopy(new File(asmHome+fs+"cfgtoollogs"),new File(abLogBase+fs+"cfgtoollogs"));
                }
                // The base cfgtoollogs are copied a second time, into the ASM log tree.
                if (new File(oracleBase+fs+"cfgtoollogs").exists()) {
                    recursiveCopy(new File(oracleBase+fs+"cfgtoollogs"),new File(abLogBase+fs+"cfgtoollogs"));
                }
            }
        }
    }   
    /**
     * Copies a file, or a directory tree depth first. A target directory is created with mkdir, so
     * its parent must already exist. Existing files are overwritten, and extra files already in
     * the target are left in place.
     */
    public static void recursiveCopy(File src, File dest) throws IOException{
        if(src.isDirectory()) {
           if(!dest.exists()) {
              dest.mkdir();
           }

           // Each entry is copied under the same name in dest, recursing into subdirectories.
           String[] files = src.list();
           for(String file : files) {
              File srcFile = new File(src, file);
              File destFile = new File(dest, file);
              recursiveCopy(srcFile,destFile);
           }
        } else {                     
           InputStream in = new FileInputStream(src);
           try {
           OutputStream out = new FileOutputStream(dest);    
           try {
           byte[] buffer = new byte[1024];
           int length;
           // Copies in chunks of up to 1024 bytes until read reports the end of the stream.
           while((length=in.read(buffer)) > 0) {
              out.write(buffer, 0, length);
           }
           } finally {
              out.close();
           }
           } finally {
              in.close();
           }
        }
    }

    /**
     * Start up the appliance via the db-startup.sh file;
     * 
     * @param context
     *            context of the appliance to start
     */
    public void start(RehydrateContext context) throws Exception {
        Appliance appliance = context.getTargetAppliance();
        // runCommandWithListener gives db-startup.sh the listener name as its last argument, and
        // the exit status is discarded.
        runCommandWithListener(appliance,
                ((ContentResource)appliance.getAllContent().get("db-startup.sh")).getAsFile().getCanonicalPath());
    }

    /**
     * Shutdown the appliance via the db-shutdown.sh file;
     * 
     * @param context
     *            context of the appliance to stop
     */
    public void stop(RehydrateContext context) throws Exception {
        Appliance appliance = context.getTargetAppliance();
        // The shutdown script gets the same arguments as startup, and its exit status is also
        // discarded.
        runCommandWithListener(appliance,
                ((ContentResource)appliance.getAllContent().get("db-shutdown.sh")).getAsFile().getCanonicalPath());
    }

}
