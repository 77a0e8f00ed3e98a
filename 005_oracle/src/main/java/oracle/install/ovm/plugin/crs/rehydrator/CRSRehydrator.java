/*
 * Restores Oracle Clusterware on one target appliance by gathering its properties, deriving
 * cluster, node, network and storage settings, and running packaged shell scripts. rehydrate
 * merges the system and user properties of the appliance and of each of its inputs into props,
 * then calls extractCrsParameterValues to fill the instance fields. Next it runs the OS fix-up
 * script, writes the config response file on the first node of an 11.2 cluster, and runs the 11.2
 * deploy script. It then calls start and confirms the result with ping. The fields are shared
 * state, so extractCrsParameterValues must run before createResponseFileForConfigSh and before the
 * deploy call, which both read them. ping and stop can run on their own, because runCommand
 * rereads owner and home from the system properties.
 */
package oracle.install.ovm.plugin.crs.rehydrator;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.as.assemblybuilder.external.common.log.LoggerFactory;
import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.ApplianceInput;
import oracle.as.assemblybuilder.introspector.metadata.appliance.PhysicalInterface;
import oracle.as.assemblybuilder.introspector.metadata.appliance.VirtualInterface;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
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
 * Rehydrates Oracle Clusterware on the target appliance.
 */
public class CRSRehydrator implements Rehydrator
{
    private Logger logger;
    private UtilFactory utilFactory ;
    private BindingsMapBuilder bindingsMapBuilder;
    
    /**
     * When true, rehydrate also restores the OCM configuration (only if the ccr directory under
     * the CRS home is readable) and the OUI central inventory. Only the three-argument constructor
     * sets it; otherwise it stays true.
     */
    public boolean singleHome = true;
    /**
     * Merged property map rebuilt on each rehydrate call; for a duplicate key the value put last
     * wins.
     */
    HashMap<String, TypedValue> props;
    
    String crsVersion;
    
    String clusterName;
    String oracleOwner;
    String oracleHome;
    String oracleHomeName;
    
    String oracleBase;
    String osDbaGroup;
    String osOperGroup;
    String osAsmGroup;
    
    String scanName;
    String scanPort;
    
    String privateHostName;
    String publicHostName;
    String virtualHostName;
    
    String privateNodeName;
    String publicNodeName;
    String virtualNodeName;
    String vip;
    
    /**
     * Set only on the first node, as "publicHost:virtualHost", and written to the response file.
     */
    String clusterNodes = "";

    String pblNetInterfaceIP;
    String vrtNetInterfaceIP;
    String networkInterfaceList;
    
    String storageOption;
    String diskDriveMapping;
    
    String votingDiskLocations ;
    String votingDirLocs ;

    String votingDiskRedundancy;
    String ocrDiskLocations ;
    String ocrDiskDirLocs ;

    String ocrDiskRedundancy ;

    
    
    /**
     * Comma-separated short public names of nodes 0 through this node's index, passed to the
     * deploy script.
     */
    String nodesList = "";
    String newNodesList = "";
    /**
     * Holds "virtualNode/subnet/publicInterface" for this node only.
     */
    String newNodesVipsList = "";

    private boolean crsDhcpEnabled;
    
    /**
     * True only when the target appliance index is 0; gates the response file, the ASM-for-RAC
     * step and clusterNodes.
     */
    private boolean firstNode;
    
    /**
     * Set only on the first node, as "privateInterface:subnet:1"; written only for CRS 11.2.0.1.
     */
    private String privateInterConnects;
    
    /**
     * Sent on standard input to the 11.2 deploy script.
     */
    private String rootPassword;
    
    private Boolean dbUsingASM;

    private String primaryOsGroup;

    /**
     * Lets the caller turn off the OCM and central-inventory restore by passing singleHome false.
     */
    public CRSRehydrator(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder, boolean singleHome)
    {
        this.logger = LoggerFactory.getLogger();
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
        this.singleHome = singleHome;
    }
    
    /**
     * Leaves singleHome at its default of true.
     */
    public CRSRehydrator(UtilFactory utilFactory, BindingsMapBuilder bindingsMapBuilder)
    {
        this.logger = LoggerFactory.getLogger();
        this.utilFactory = utilFactory;
        this.bindingsMapBuilder = bindingsMapBuilder;
    }

    /**
     * Initialize the Rehydrator.
     *
     * @param progressManagerFactory an instance of <code>ProgressManagerFactory</code>.
     */
    @Override
    public void initialize(ProgressManagerFactory progressManagerFactory)
    {

    }

    /**
     * Rereads CRS_OWNER and CRS_HOME from the appliance system properties, overwriting the fields,
     * then runs the script through /bin/sh as the CRS owner. It returns the script's exit status.
     */
    int runCommand(Appliance appliance, String command) throws Exception
    {
        oracleOwner = appliance.getSystemProperties().get("CRS_OWNER").getValueAsString();
        oracleHome  = appliance.getSystemProperties().get("CRS_HOME").getValueAsString();
        return utilFactory.getRehydrateUtil().runCommandAs(oracleOwner, false, null,"/bin/sh", command, oracleHome);
    }
    
    /**
     * Same as the two-argument form, but runs as the given owner; oracleOwner is left untouched.
     */
    int runCommand(Appliance appliance, String command, String owner) throws Exception
    {
        oracleHome  = appliance.getSystemProperties().get("CRS_HOME").getValueAsString();
        return utilFactory.getRehydrateUtil().runCommandAs(owner, false, null,"/bin/sh", command, oracleHome);
    }
    
    /**
     * Ping the target appliance.
     *
     * @param context a <code>RehydrateContext</code>.
     * @return true if the verification script exits with status 0, false otherwise.
     */
    @Override
    public boolean ping(RehydrateContext context) throws Exception
    {
        // Runs crs-verify.sh as the CRS owner; any nonzero exit status counts as a failed ping.
        Appliance appliance = context.getTargetAppliance();
        int status = runCommand(appliance, ((ContentResource)appliance.getAllContent().get("crs-verify.sh")).getAsFile().getCanonicalPath());
        if (status != 0)
        {
            return false;
        }
        return true;
    }

    /**
     * Rehydrate the target appliance.
     *
     * @param context a <code>RehydrateContext</code>.

     */
    @Override
    public void rehydrate(RehydrateContext context) throws Exception
    {
        Appliance appliance = context.getTargetAppliance();
        // Appliance system properties go in first, then appliance user properties, then each
        // input's system and user properties, so input user values override everything else.
        props = new HashMap<String, TypedValue>();
        props.putAll(appliance.getSystemProperties());
        props.putAll(appliance.getUserProperties());

        Map<String, ApplianceInput> applianceInputs = appliance.getInputs();
        // Inputs are visited in the map's iteration order; when two inputs share a key, the one
        // visited later wins.
        for (int i=0; i < applianceInputs.size(); i++)
        {
          ApplianceInput applianceInput = (ApplianceInput)(applianceInputs.values().toArray())[i];
          props.putAll(applianceInput.getSystemProperties());
          props.putAll(applianceInput.getUserProperties());
        }

        // Must come before everything below, which reads the fields this call fills.
        extractCrsParameterValues(context);

        RehydrateUtil rehydrateUtil = utilFactory.getRehydrateUtil();

        // The directory holding crs-deploy.sh, handed to the scripts as their scripts root.
        String scriptsRoot = ((ContentResource)appliance.getAllContent().get("crs-deploy.sh")).getAsFile().getParent();

        // Only a file name; the deploy script receives it as one of its arguments.
        String permissionsFilesList = ".ovab_db_plugin_restore_file_permissions.sh";


        // Positional arguments for crs-os-fixup.sh; their order must match what the script
        // expects. The three OS groups are sent prefixed with "X".
        List<String> args = new ArrayList<String>();
        args.add("/bin/sh");
        args.add(((ContentResource)appliance.getAllContent().get("crs-os-fixup.sh")).getAsFile().getCanonicalPath());
        args.add(scriptsRoot);
        args.add(oracleOwner);
        args.add(oracleBase);
        
        args.add(oracleHome);
        args.add("X" + osDbaGroup);
        args.add("X" + osAsmGroup);
        args.add("X" + osOperGroup);
        args.add(primaryOsGroup);
        
        // Runs as the current process user, not the CRS owner, with no standard input.
        rehydrateUtil.runCommand(false, null, args.toArray(new String[0]));
        // The response file and ASM properties are prepared only on the first node and only for
        // CRS 11.2.
        if(crsVersion.startsWith("11.2") && firstNode)
        {
           createResponseFileForConfigSh();
           if(storageOption.equalsIgnoreCase("ASM"))
               ASMUtils.createAsmcaPropertiesFile(props);
        }
        

        File ccrDir = new File(FileUtils.concatPaths(oracleHome, "ccr"));
        if ( this.singleHome == true) {
            if ( ccrDir.exists() && ccrDir.canRead() ) {
                utilFactory.getOcmUtil().rehydrateOcmConfig(appliance);
            }
            utilFactory.getOuiUtil().rehydrateOuiCentralInventory(appliance);
        }
        // The password is prefixed with "X" and ended with a newline, then fed to the deploy
        // script as standard input bytes.
        String input = "X"+new String(rootPassword)+"\n";
        
        String db_owner = props.get("DB_OWNER").getValueAsString();
        String db_home = props.get("DB_HOME").getValueAsString();
        // May throw when the global database name was changed and the new name has
        // non-alphanumeric characters.
        String db_name = getCheckedGDBName();
        String db_version_full = props.get("DB_VERSION").getValueAsString();
        String db_version_mayor =db_version_full.substring(0,4);
        
        if(crsVersion.startsWith("11.2")) {
            // The deploy script receives 26 positional arguments in fixed order; firstNode is
            // passed as the text "true" or "false". The last two arguments are the full CRS
            // version and its first four characters.
            rehydrateUtil.runCommand(input.getBytes(),null, new String[]{"/bin/sh",((ContentResource) appliance.getAllContent().get("crs-112deploy.sh")).getAsFile().getCanonicalPath(),scriptsRoot, oracleBase,
                    oracleHome,oracleHomeName,oracleOwner,"X" + osDbaGroup ,"X"+ osAsmGroup,"X"+ osOperGroup,
                    firstNode?"true":"false",nodesList,virtualNodeName,newNodesVipsList,storageOption,permissionsFilesList,ocrDiskDirLocs,votingDirLocs,primaryOsGroup,
                    db_owner,db_home,db_name,db_version_full,db_version_mayor,crsVersion,crsVersion.substring(0,4)});
                                       
          // ASM is rehydrated for RAC only when the database uses ASM and this is the first node.
          if(dbUsingASM && firstNode)
          {
              ASMUtils.rehydrateAsmForRac(utilFactory,props,oracleOwner,oracleHome, storageOption);
          }
        } 
        
        // For versions other than 11.2, only the fix-up script and start run before the ping
        // check.
        start(context);

        // Whether or not copying the logs succeeds, the same OAB-107004 message with argument
        // "CRS" is thrown, and the copy failure itself is dropped.
        if(!ping(context))
        {
            try {
                copyLogs();
            } catch(Throwable e) {
                //Ignore Exception raised while copying Logs
                throw new Exception( Messages.getMessage("OAB-107004","CRS")); 
            }
             throw new Exception( Messages.getMessage("OAB-107004","CRS")); 
        }
    }
    
    /**
     * Gathers install and configuration logs under the absolute path
     * /assemblybuilder/logs/crs_logs (on a "/" separator system), creating the directories first.
     * It copies make.log, the first root_<publicNodeName> file, and both cfgtoollogs trees. The
     * trees from the CRS home and from the CRS base share one destination, so files with the same
     * name from the base overwrite those from the home.
     */
    private void copyLogs() throws Exception{
        String fs = System.getProperty("file.separator");
        String abLogBase = fs + "assemblybuilder" + fs + "logs" + fs + "crs_logs";
        new File(abLogBase).mkdirs();
        
        String installLogDir = abLogBase + fs + "install";
        if(!new File(installLogDir).exists())
            new File(installLogDir).mkdirs(); 
        
        
        if ( new File(oracleHome + fs + "install" + fs + "make.log").exists())
            recursiveCopy(new File(oracleHome + fs + "install" + fs + "make.log"), new File(installLogDir + fs +"make.log"));
        
        String rootshlogfile = "";
       // Takes the first name in list order that starts with "root_" plus the short public node
       // name; that order is not specified by File.list.
       for (String file2 : new File(oracleHome+fs+"install").list()) {
            if (file2.startsWith("root_"+publicNodeName)) {
                rootshlogfile = file2;
                break;
            }
        }

        if(!rootshlogfile.equals("") && new File(oracleHome+fs+"install"+fs+rootshlogfile).exists())
            recursiveCopy(new File(oracleHome+fs+"install"+fs+rootshlogfile), new File(installLogDir + fs +rootshlogfile));
        
       if ( new File(oracleHome + fs + "cfgtoollogs").exists())
           recursiveCopy(new File(oracleHome + fs + "cfgtoollogs"), new File(abLogBase + fs + "cfgtoollogs"));
       
       if ( new File(oracleBase + fs + "cfgtoollogs").exists())
           recursiveCopy(new File(oracleBase + fs + "cfgtoollogs"), new File(abLogBase + fs + "cfgtoollogs"));
                
  }
    /**
     * Directories are copied by recursion, and each missing destination directory is made with
     * mkdir, which creates only one level, so dest's parent must already exist. Regular files are
     * copied in 1 KB chunks, and an existing destination file is overwritten.
     */
    public static void recursiveCopy(File src, File dest) throws IOException {
        if (src.isDirectory()) {
            if (!dest.exists()) {
                dest.mkdir();
            }
            String files[] = src.list();
            for (String file : files) {
                File srcFile = new File(src, file);
                File destFile = new File(dest, file);
                recursiveCopy(srcFile, destFile);
            }
        } else {
            InputStream in = new FileInputStream(src);
            OutputStream out = new FileOutputStream(dest);

            byte[] buffer = new byte[1024];

            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }

            in.close();
            out.close();
        }
    }
    
    /**
     * Returns global-db-name unchanged unless it differs from the original. Otherwise it splits
     * the name at the first dot, cuts the database part to 30 characters, and rejects it with
     * OAB-100153 if any non-alphanumeric character remains. It then rejoins the domain:
     * "orcl2.dom" gives "orcl2" plus "dom", then "orcl2.dom" again, while "my_db.dom" fails on the
     * underscore.
     */
    private String getCheckedGDBName()throws Exception {
        String oldDbName = props.get("global-db-name").getValueAsString();
        String newDbName = oldDbName;
        String domainName = "";
       
       if(doesGDBNameChanged()) {
        if(oldDbName.indexOf('.')>-1) {
            newDbName=oldDbName.substring(0,oldDbName.indexOf('.'));
            domainName = oldDbName.substring(oldDbName.indexOf('.')+1);
        }
        
        // Truncation happens before the character check, so a bad character past position 30 never
        // triggers the error.
        if(newDbName.length()>30)
            newDbName= newDbName.substring(0,30);

        final String NON_ALPHA_NUM = "[^\\p{Alnum}]";
        
        Pattern p = Pattern.compile(NON_ALPHA_NUM);
        Matcher m = p.matcher(newDbName); 
        if (m.find()) {
            throw PluginExceptionUtil.genPluginException("OAB-100153", PluginExceptionUtil.emptyArgs, new Object[]{oldDbName}, PluginExceptionUtil.emptyArgs, null);
        }
        
        if (!domainName.isEmpty())
            newDbName = newDbName + "." + domainName;
       }
       return newDbName;
    }

    /**
     * Exact, case-sensitive comparison of global-db-name against ORIGINAL_GLOBAL_DB_NAME.
     */
    private boolean doesGDBNameChanged() {
        String gdbName = props.get("global-db-name").getValueAsString();
        String originalGdbName = props.get("ORIGINAL_GLOBAL_DB_NAME").getValueAsString();
        return !gdbName.equals(originalGdbName);             
    }

    private void extractCrsParameterValues(RehydrateContext context) throws SocketException, UnknownHostException
    {
        Appliance appliance = context.getTargetAppliance();
        
        // Boolean.valueOf yields true only for "true" in any case; any other value, including
        // null, gives false.
        dbUsingASM = Boolean.valueOf((props.get("DB_USING_ASM").getStringValue()));
        // Both the scan name and the scan port come from the input keyed "scan-name".
        scanName = ((TypedValue)((ApplianceInput)(appliance.getInputs().get("scan-name"))).getUserProperties().get("scan-name")).getValueAsString();
        
        scanPort = Integer.toString(((ApplianceInput)(appliance.getInputs().get("scan-name"))).getPort());
        crsVersion = props.get("CRS_VERSION").getValueAsString();
        
        String cluster_name;
        // For 11.2 the cluster name comes from the scan name up to its first dot, and a name
        // longer than 15 characters is cut to its first 14. For example, "averylongscanname.dom"
        // gives "averylongscanname" (17 characters), which becomes "averylongscann". A dot at
        // index 0 keeps the whole scan name, because indexOfDot must be greater than 0.
        if(crsVersion.startsWith("11.2")) {
            cluster_name = scanName;
            if(null != cluster_name && !cluster_name.isEmpty()) {
                int indexOfDot = cluster_name.indexOf(".");
                cluster_name = (indexOfDot > 0) ? cluster_name.substring(0, indexOfDot) : cluster_name;
                if(cluster_name.length() > 15)
                    cluster_name = cluster_name.substring(0, 14);
             }
        } else {
            cluster_name = props.get("cluster-name") == null ? "" : props.get("cluster-name").getValueAsString();
            
        }
        //Default used when no cluster name could be derived
        this.clusterName = "new_cluster";
        
        if(cluster_name != null && !cluster_name.isEmpty())
            this.clusterName = cluster_name;

        rootPassword = new String(context.getRootPassword());
        oracleOwner = props.get("CRS_OWNER").getValueAsString();
        oracleHome = props.get("CRS_HOME").getValueAsString();
        oracleHomeName = props.get("CRS_HOME_NAME").getValueAsString();
        
        TypedValue oracle_base = props.get("CRS_BASE");
        // CRS_BASE defaults to /tmp when the property is missing or empty.
        oracleBase = "/tmp";
        if(oracle_base!=null && !oracle_base.getValueAsString().isEmpty())
        	oracleBase = oracle_base.getValueAsString();
        
        primaryOsGroup = props.get("CRS_GROUP").getValueAsString();
        String oracleGroupsStr = props.get("CRS_ORACLE_GROUPS").getValueAsString();
        
        // Splits CRS_ORACLE_GROUPS into three parts: the first word, the next word up to a single
        // whitespace, and the rest. For example, "dba oper asmadmin" gives DBA "dba", OPER "oper"
        // and ASM "asmadmin". With fewer than three words nothing matches and the group fields
        // keep their previous values.
        Pattern pattern = Pattern.compile("^(\\S+?)\\s(.+?)\\s(.+)");
        Matcher matcher = pattern.matcher(oracleGroupsStr);
        if(matcher.find()){
            osDbaGroup = matcher.group(1).trim();
            osOperGroup = matcher.group(2).trim();
            osAsmGroup = matcher.group(3).trim();
        }
            
      // A SocketException or UnknownHostException (a node host that does not resolve) is printed
      // and thrown on, so rehydrate stops before any script runs with unset network fields.
      try{
        int applianceIndex = context.getTargetApplianceIndex();
        PhysicalInterface privateInterface = appliance.getPhysicalInterfaces().get("eth1_private");
        PhysicalInterface publicInterface = appliance.getPhysicalInterfaces().get("eth0_public");
        VirtualInterface virtualInterface = publicInterface.getVirtualInterfaces().get("eth0_virtual");
        if ( applianceIndex == 0 ) {
            this.firstNode = true;
        } else {
            this.firstNode = false;
        }
        // Resolves each public host for indices 0 through this node's index by reverse lookup and
        // keeps its short name. For example, hosts n1.dom and n2.dom at index 1 build ",n1,n2",
        // then "n1,n2". After the loop, publicHostName and publicNodeName describe this node.
        for(int i=0;i<=applianceIndex;i++) {
            publicHostName = context.getHostsForInterface(publicInterface).get(i);
            publicHostName = InetAddress.getByName(publicHostName).getHostName();
            publicNodeName = (publicHostName.indexOf('.') > 0) ? publicHostName.substring(0, publicHostName.indexOf('.')) : publicHostName;
            nodesList = nodesList  + "," + publicNodeName;
        }
        nodesList = nodesList.substring(1);
        virtualHostName = context.getHostsForInterface(virtualInterface).get(applianceIndex);
        virtualHostName = InetAddress.getByName(virtualHostName).getHostName();
        privateHostName = context.getHostsForInterface(privateInterface).get(applianceIndex);
        privateHostName = InetAddress.getByName(privateHostName).getHostName();
        // Short names are the host name up to the first dot, or the whole name when it has no dot
        // at a position above 0.
        privateNodeName = (privateHostName.indexOf('.') > 0) ? privateHostName.substring(0, privateHostName.indexOf('.')) : privateHostName;
        virtualNodeName = (virtualHostName.indexOf('.') > 0) ? virtualHostName.substring(0, virtualHostName.indexOf('.')) : virtualHostName;

        String publicInterfaceName = "";
        String privateInterfaceName = "";

        // NetworkInterface.getByInetAddress finds the local interface bound to an address, so the
        // public and private host names must resolve to addresses on this machine.
        publicInterfaceName = NetworkInterface.getByInetAddress(InetAddress.getByName(publicHostName)).getName();
        privateInterfaceName = NetworkInterface.getByInetAddress(InetAddress.getByName(privateHostName)).getName();

        this.crsDhcpEnabled = isDhcp(publicInterfaceName);
           
        String pblInterfaceNetMask= findSubnetMask(publicInterfaceName);
        if (firstNode)
        {
            clusterNodes = publicHostName +":"+ virtualHostName;
            privateInterConnects = privateInterfaceName + ":" + pblInterfaceNetMask + ":1";
        }
        newNodesVipsList = virtualNodeName+"/" + pblInterfaceNetMask +"/"+ publicInterfaceName;
        newNodesList = publicNodeName;
        try {
        // Walks every address on the public interface; only the last one enumerated is kept.
        for (Enumeration<InetAddress> e = NetworkInterface.getByName(publicInterfaceName).getInetAddresses() ; e.hasMoreElements(); ) {
              pblNetInterfaceIP =  e.nextElement().getHostAddress();
            }
            vrtNetInterfaceIP = InetAddress.getByName(virtualHostName).getHostAddress();
        }
        catch( SocketException se){
            se.printStackTrace();
        } 
        catch ( UnknownHostException ue) {
            ue.printStackTrace();
        }
                
        // Builds "publicIf:subnet:1,privateIf:subnet:2"; the private subnet is looked up again by
        // a second oifcfg run.
        networkInterfaceList = publicInterfaceName+":" + pblInterfaceNetMask +":1"+","+privateInterfaceName + ":" + findSubnetMask(privateInterfaceName) + ":2";
       } 
      catch( SocketException se){
          se.printStackTrace();
          throw se;
      } 
      catch ( UnknownHostException ue) {
          ue.printStackTrace();
          throw ue;
      }
        storageOption = props.get("CRS_STORAGE_TYPE").getValueAsString();
        // For FS storage, only the number of comma-separated entries in VOTING_DISKS_LOCATIONS is
        // used; the listed paths are replaced by generated ones. An empty value still splits into
        // one entry.
        if(storageOption.equalsIgnoreCase("FS")){
            votingDiskLocations = (props.get("VOTING_DISKS_LOCATIONS").getValueAsString() == null) ? "" : props.get("VOTING_DISKS_LOCATIONS").getValueAsString();
            logger.log(Level.INFO, "voting disks list from appliance.xml : "+votingDiskLocations+ " Length of Array created aftre splitting with ,"+votingDiskLocations.split(",").length);
            final int noOfVsks = votingDiskLocations.split(",").length;
            // Disk Details are in the form /vdskstorage<n>/<clusterName>/vdsk
            votingDiskLocations="";
            votingDirLocs="";
            // With three entries and cluster "c1", this gives
            // "/vdskstorage1/c1/vdsk,/vdskstorage2/c1/vdsk,/vdskstorage3/c1/vdsk", and the
            // directory list holds the same paths without "/vdsk".
            for(int i=1;i<=noOfVsks;i++){
                votingDiskLocations = votingDiskLocations + "," + File.separator + "vdskstorage"+i + File.separator + this.clusterName+ File.separator + "vdsk";
                votingDirLocs = votingDirLocs + "," + File.separator + "vdskstorage"+i + File.separator + this.clusterName;
            }       
            // Removes the leading comma added by the first loop pass; at least one pass always
            // runs.
            votingDiskLocations=votingDiskLocations.substring(1);
            votingDirLocs = votingDirLocs.substring(1);
            
            votingDiskRedundancy = (props.get("VOTING_DISKS_REDUNDANCY").getValueAsString() == null) ? "" : props.get("VOTING_DISKS_REDUNDANCY").getValueAsString();

            ocrDiskLocations = (props.get("OCR_DISKS_LOCATIONS").getValueAsString() == null) ? "" : props.get("OCR_DISKS_LOCATIONS").getValueAsString();
            // OCR locations follow the voting-disk pattern: two entries with cluster "c1" give
            // "/ocrstorage1/c1/ocr,/ocrstorage2/c1/ocr".
            final int noOfOcrs = ocrDiskLocations.split(",").length;

            ocrDiskLocations="";
            ocrDiskDirLocs="";
            for(int i=1;i<=noOfOcrs;i++){
                ocrDiskLocations = ocrDiskLocations + "," + File.separator + "ocrstorage"+i + File.separator + this.clusterName+ File.separator + "ocr";
                ocrDiskDirLocs = ocrDiskDirLocs + "," + File.separator + "ocrstorage"+i + File.separator + this.clusterName;
            }            
            ocrDiskLocations=ocrDiskLocations.substring(1);
            ocrDiskDirLocs=ocrDiskDirLocs.substring(1);

            ocrDiskRedundancy = (props.get("OCR_DISKS_REDUNDANCY").getValueAsString() == null) ? "" : props.get("OCR_DISKS_REDUNDANCY").getValueAsString();
        }
        else
        {
            // For non-FS storage the deploy script gets empty directory lists, and the location
            // and redundancy fields are not set.
            ocrDiskDirLocs="";
            votingDirLocs="";
        }
        
    }
    
    private String findSubnetMask(String interfaceName)
    {
        // Runs <CRS home>/bin/oifcfg iflist -p -n and waits for it before reading its output.
        String[] cmd = {oracleHome+File.separator+"bin"+File.separator+"oifcfg","iflist","-p","-n"};
        logger.log(Level.INFO, "Executing Command : "+Arrays.toString(cmd));
        String s = "";
        
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            p.waitFor();

            p.getOutputStream().close();
            p.getErrorStream().close();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            logger.log(Level.INFO, "matching pattern "+"\\s*.*?\\s+.*?\\s+.*?\\s+(.*) on ocifcfg output :"+s);
            // Matches a line that begins, after optional whitespace, with the interface name and
            // whitespace, and captures the next column. The first such line wins, and "" is
            // returned when none matches or the command fails. The interface name is put into the
            // regex as is.
            Pattern ptrn = Pattern.compile("\\s*"+interfaceName+"\\s+(.*?)\\s+.*?\\s+.*");
            Matcher m ;
            while((s = br.readLine()) != null)
            {
                m = ptrn.matcher(s);
                if(m.find())
                    return m.group(1).trim();
            }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }catch (InterruptedException e1) {
            e1.printStackTrace();
            return "";
        }
        return "";
    }
    
    private boolean isDhcp(String interfaceName)
    {
        // Returns true only when the first line of output is non-empty and contains "DHCP" or
        // "dhcp"; no output or any exception gives false.
        String[] cmd = {"/bin/sh", "-c", "/sbin/ifconfig "+interfaceName+" | grep -i \",DHCP,\""};
                
        String s = "";
        
        try {
            Process p = Runtime.getRuntime().exec(cmd);
            p.waitFor();

            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            if ((s = br.readLine()) != null && !s.isEmpty())
            {
                 if(s.indexOf("DHCP") > -1 || s.indexOf("dhcp") > -1)
                     return true;
                 else
                     return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } catch (InterruptedException e1) {
            e1.printStackTrace();
            return false;
        }
        return false;
    }
    
    private void createResponseFileForConfigSh()
    {
        PrintWriter rspWriter;
        try {
            // Deletes any existing /tmp/configSh.rsp and creates it fresh with owner-only
            // permissions. The writer opens it with NOFOLLOW_LINKS, so it does not follow a
            // symbolic link at that path.
            Path rspPath = Paths.get("/tmp/configSh.rsp");
            Files.deleteIfExists(rspPath);
            Files.createFile(rspPath, PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rwx------")));
            rspWriter = new PrintWriter(Files.newBufferedWriter(rspPath, Charset.defaultCharset(),
                    StandardOpenOption.WRITE, StandardOpenOption.TRUNCATE_EXISTING, LinkOption.NOFOLLOW_LINKS));
            rspWriter.println("oracle.install.responseFileVersion=/oracle/install/rspfmt_crsinstall_response_schema_v11_2_0");
            rspWriter.println("ORACLE_HOSTNAME=");
            rspWriter.println("INVENTORY_LOCATION=/oraInventory");
            rspWriter.println("SELECTED_LANGUAGES=all_langs");
            rspWriter.println("oracle.install.option=CRS_CONFIG");
            rspWriter.println("ORACLE_BASE="+this.oracleBase);
            rspWriter.println("ORACLE_HOME="+this.oracleHome);
            rspWriter.println("oracle.install.asm.OSDBA="+this.osDbaGroup);
            rspWriter.println("oracle.install.asm.OSOPER="+this.osOperGroup);
            rspWriter.println("oracle.install.asm.OSASM="+this.osAsmGroup);
            rspWriter.println("oracle.install.crs.config.gpnp.scanName="+this.scanName);
            rspWriter.println("oracle.install.crs.config.gpnp.scanPort="+this.scanPort);
            rspWriter.println("oracle.install.crs.config.clusterName="+this.clusterName);
            rspWriter.println("oracle.install.crs.config.gpnp.configureGNS=false");
            rspWriter.println("oracle.install.crs.config.gpnp.gnsSubDomain=");
            rspWriter.println("oracle.install.crs.config.gpnp.gnsVIPAddress=");
            rspWriter.println("oracle.install.crs.config.autoConfigureClusterNodeVIP=");
            rspWriter.println("oracle.install.crs.config.clusterNodes="+this.clusterNodes);
            if(crsVersion.startsWith("11.2.0.1"))
                rspWriter.println("oracle.install.crs.config.privateInterconnects="+this.privateInterConnects);
            rspWriter.println("oracle.install.crs.config.networkInterfaceList="+this.networkInterfaceList);
            // Only "ASM" selects ASM_STORAGE, and every other value selects FILE_SYSTEM_STORAGE.
            // The voting and OCR keys below, however, are written only for "FS".
            if(storageOption.equalsIgnoreCase("ASM"))
                rspWriter.println("oracle.install.crs.config.storageOption=ASM_STORAGE");
            else
                rspWriter.println("oracle.install.crs.config.storageOption=FILE_SYSTEM_STORAGE");

            rspWriter.println("oracle.install.crs.config.sharedFileSystemStorage.diskDriveMapping=");

            if(storageOption.equalsIgnoreCase("FS")) {
                rspWriter.println("oracle.install.crs.config.sharedFileSystemStorage.votingDiskLocations="+votingDiskLocations);
                rspWriter.println("oracle.install.crs.config.sharedFileSystemStorage.votingDiskRedundancy="+votingDiskRedundancy);
                rspWriter.println("oracle.install.crs.config.sharedFileSystemStorage.ocrLocations="+ocrDiskLocations);
                rspWriter.println("oracle.install.crs.config.sharedFileSystemStorage.ocrRedundancy="+ocrDiskRedundancy);
            }

            rspWriter.println("oracle.install.crs.config.useIPMI=false");
            rspWriter.println("oracle.install.crs.config.ipmi.bmcUsername=");
            rspWriter.println("oracle.install.crs.config.ipmi.bmcPassword=");
            if(storageOption.equalsIgnoreCase("ASM"))
            {
                // ASMUtils appends the ASM-specific keys to the same writer, so this must happen
                // before the writer is closed.
                ASMUtils.writeAsmParametersToRspFile(rspWriter, props, crsVersion);
            }
            
            rspWriter.println("oracle.install.crs.upgrade.clusterNodes=");
            rspWriter.println("oracle.install.asm.upgradeASM=false");
            if(!crsVersion.startsWith("11.2.0.1"))
            {
                rspWriter.println("oracle.installer.autoupdates.option=SKIP_UPDATES");
                rspWriter.println("oracle.installer.autoupdates.downloadUpdatesLoc=");
                rspWriter.println("AUTOUPDATES_MYORACLESUPPORT_USERNAME=");
                rspWriter.println("AUTOUPDATES_MYORACLESUPPORT_PASSWORD=");
                rspWriter.println("PROXY_HOST=");
                rspWriter.println("PROXY_PORT=");
                rspWriter.println("PROXY_USER=");
                rspWriter.println("PROXY_PWD=");
                if(crsVersion.startsWith("11.2.0.3"))
                {
                    rspWriter.println("PROXY_REALM=");
                }
            }
            
            rspWriter.flush();
            rspWriter.close();
            // Ownership goes to the CRS owner and group and the mode is set again to 700; neither
            // process is waited for, and its exit status is not checked.
            Runtime.getRuntime().exec(new String[]{"chown", oracleOwner + ":" + primaryOsGroup, "/tmp/configSh.rsp"});
            Runtime.getRuntime().exec("chmod 700 /tmp/configSh.rsp");
        } catch (IOException e) {
            // Write failures are only printed, so rehydrate goes on to the deploy script even when
            // the response file is incomplete.
            e.printStackTrace();
        }        
    }

    /**
     * Start the clusterware by running the startup script.
     *
     * @param context a <code>RehydrateContext</code>.
     * @throws Exception if there are problems
     */
    @Override
    public void start(RehydrateContext context) throws Exception
    {
        // Runs crs-startup.sh as the user running this JVM; the exit status is discarded, so
        // rehydrate confirms success with ping.
        Appliance appliance = context.getTargetAppliance();
        runCommand(appliance, ((ContentResource)appliance.getAllContent().get("crs-startup.sh")).getAsFile().getCanonicalPath(), System.getProperty("user.name"));
    }

    /**
     * Stop the clusterware by running the shutdown script.
     *
     * @param context a <code>RehydrateContext</code>.
     * @throws Exception if there are problems
     */
    @Override
    public void stop(RehydrateContext context) throws Exception
    {
        // Runs crs-shutdown.sh as the CRS owner; its exit status is discarded.
        Appliance appliance = context.getTargetAppliance();
        runCommand(appliance, ((ContentResource)appliance.getAllContent().get("crs-shutdown.sh")).getAsFile().getCanonicalPath());
    }
}
