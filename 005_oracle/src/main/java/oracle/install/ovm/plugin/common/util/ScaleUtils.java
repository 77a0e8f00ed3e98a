/*
 * Static helpers that decide whether a rehydrating appliance is joining or leaving a CRS cluster,
 * and that run shell scripts shipped in the appliance's content to remove a node. Hosts always
 * come from the context's host list for the "eth0_public" physical interface, indexed by the
 * target appliance index. Each host is resolved through InetAddress and cut to its short name
 * before the first dot. isCRSRunningOnHost is the probe that isScaleUp, getNewNodeList and
 * getRemainNodesList build on. A caller typically feeds the remaining-node list from
 * getRemainNodesList into scaleDownRACDB or scaleDownCRS, which use its first entry as the node to
 * act from.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import oracle.as.assemblybuilder.introspector.metadata.TypedValue;
import oracle.as.assemblybuilder.introspector.metadata.appliance.Appliance;
import oracle.as.assemblybuilder.introspector.metadata.appliance.PhysicalInterface;
import oracle.as.assemblybuilder.introspector.metadata.appliance.VirtualInterface;
import oracle.as.assemblybuilder.introspector.metadata.content.ContentResource;
import oracle.as.assemblybuilder.introspector.plugin.rehydrate.RehydrateContext;
import oracle.as.assemblybuilder.introspector.plugin.util.RehydrateUtil;
import oracle.as.assemblybuilder.introspector.plugin.util.UtilFactory;

/**
 * This is the utility class for scale up/down.
 */
public class ScaleUtils {
    /**
     * Check if CRS is running on host.
     *
     * @param  remoteHost           The host to check.
     * @param  appliance            An Appliance object.
     * @param  input                The node password.
     * @param  utilFactory          An UtilFactory object.
     * @return                      The true or false.
     * @throws Exception            An exception is thrown when error occurs.
     */
    public static boolean isCRSRunningOnHost(String remoteHost,
                                             Appliance      appliance,
                                             String         input,
                                             UtilFactory    utilFactory) throws Exception {
        // The RehydrateUtil from the factory runs the script; only its exit code is used here.
        RehydrateUtil rehydrateUtil = utilFactory.getRehydrateUtil();

        // getHostName returns the given name as is, or a looked-up name when an IP literal is
        // passed; an unresolvable host makes getByName throw, which propagates to the caller.
        String remoteNode = InetAddress.getByName(remoteHost).getHostName();
        // Cuts at the first dot only when it is past position 0, so "host2.cluster" becomes
        // "host2" while a name that starts with a dot is kept whole.
        remoteNode = (remoteNode.indexOf('.') > 0) ? remoteNode.substring(0, remoteNode.indexOf('.')) : remoteNode;

        //com.oracle.crs grid owner and grid home
        String oracleOwner = ((TypedValue)appliance.getSystemProperties().get("CRS_OWNER")).getValueAsString();
        // CRS_OWNER and CRS_HOME are read as typed system properties of the appliance and passed
        // to the script unchanged.
        String oracleHome = ((TypedValue)appliance.getSystemProperties().get("CRS_HOME")).getValueAsString();
        List<String> args = new ArrayList<String>();
        args.add("/bin/sh");
        // The script is looked up by name in the appliance content, and its canonical file path is
        // handed to /bin/sh as the script to run.
        args.add(((ContentResource)appliance.getAllContent().get("isCRSRunningOnHost.sh")).getAsFile().getCanonicalPath());
        // Script arguments in order: short node name, grid owner, grid home.
        args.add(remoteNode);
        args.add(oracleOwner);
        args.add(oracleHome);
        // The password line built by the caller is passed as the first argument to runCommand; the
        // same bytes are reused for every host probed.
        int exitCode = rehydrateUtil.runCommand(input.getBytes(), null, args.toArray(new String[0]));
        // Exit code 0 is read as CRS running; every other code, including script failure, gives
        // false.
        if (exitCode == 0) {
            return true;
        }
        return false;
    }

    /**
     * Check if scale up or scale down.
     *
     * @param  context              An RehydrateContext object.
     * @param  utilFactory          An UtilFactory object.
     * @return                      The true or false.
     * @throws Exception            An exception is thrown when error occurs.
     */
    public static boolean isScaleUp(RehydrateContext context,
                                    UtilFactory      utilFactory) throws Exception {
        Appliance           appliance       = context.getTargetAppliance();
        PhysicalInterface   publicInterface = (PhysicalInterface) appliance.getPhysicalInterfaces().get("eth0_public");
        int                 applianceIndex  = context.getTargetApplianceIndex();
        byte[]              rootPassword    = context.getRootPassword();
        // The input is "X", the root password and a newline; new String(byte[]) decodes with the
        // platform default charset. Every method here builds the same line.
        String              input           = "X" + new String(rootPassword) + "\n";

        // Only the first appliance probes other hosts; any other index is treated as scale up at
        // once without running anything.
        if (applianceIndex == 0) {
            int totalHostsForInterfacePublic = context.getHostsForInterface(publicInterface).size();
            // With one host the range is empty and the method returns false; with three hosts and
            // index 0, hosts 1 and 2 are probed in order.
            if (applianceIndex < totalHostsForInterfacePublic-1) {
                for (int i=applianceIndex+1; i < totalHostsForInterfacePublic; i++) {
                    String remoteHost = (String) context.getHostsForInterface(publicInterface).get(i);
                    // Returns on the first host where CRS is found, so later hosts are not probed.
                    if (isCRSRunningOnHost(remoteHost, appliance, input, utilFactory)) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Get new node list.
     *
     * @param  context              An RehydrateContext object.
     * @param  utilFactory          An UtilFactory object.
     * @param  scaleUp              True if scale up; false if scale down.
     * @return                      The string of new node list.
     * @throws Exception            An exception is thrown when error occurs.
     */
    public static String getNewNodeList(RehydrateContext context,
                                        UtilFactory      utilFactory,
                                        boolean          scaleUp) throws Exception {
        // Entries are appended as ",name", so a non-empty result always starts with a comma, and
        // the empty string comes back when nothing is added.
        String              nodesList       = "";
        Appliance           appliance       = context.getTargetAppliance();
        PhysicalInterface   publicInterface = (PhysicalInterface) appliance.getPhysicalInterfaces().get("eth0_public");
        int                 applianceIndex  = context.getTargetApplianceIndex();
        byte[]              rootPassword    = context.getRootPassword();
        String              input           = "X" + new String(rootPassword) + "\n";

        // Hosts before the target index are added without any CRS probe. Example: hosts h0..h3 and
        // index 2 always give ",h0,h1" at this point.
        for (int i=0; i < applianceIndex; i++) {
            String remoteHost = (String) context.getHostsForInterface(publicInterface).get(i);
            remoteHost = InetAddress.getByName(remoteHost).getHostName();
            remoteHost = (remoteHost.indexOf('.') > 0) ? remoteHost.substring(0, remoteHost.indexOf('.')) : remoteHost;
            nodesList += "," + remoteHost;
        }

        // Hosts after the target are added only for scale up and only where CRS is found;
        // continuing the example, CRS on h3 gives ",h0,h1,h3". The target's own host is never
        // added.
        if (scaleUp) {
            int totalHostsForInterfacePublic = context.getHostsForInterface(publicInterface).size();
            if (applianceIndex < totalHostsForInterfacePublic-1) {
                for (int i=applianceIndex+1; i < totalHostsForInterfacePublic; i++) {
                    String remoteHost = (String) context.getHostsForInterface(publicInterface).get(i);
                    remoteHost = InetAddress.getByName(remoteHost).getHostName();
                    // The probe gets the resolved full name, which isCRSRunningOnHost shortens
                    // itself; the name is shortened here only after a successful probe, for the
                    // list.
                    if (isCRSRunningOnHost(remoteHost, appliance, input, utilFactory)) {
                        remoteHost = (remoteHost.indexOf('.') > 0) ? remoteHost.substring(0, remoteHost.indexOf('.')) : remoteHost;
                        nodesList += "," + remoteHost;
                    }
                }
            }
        }

        return nodesList;
    }

    /**
     * Check if the stop type is scale down
     *
     * @return                          True or false.
     * @throws Exception                An exception is thrown when error occurs.
     */
    public static boolean isStopTypeScaleDown() throws Exception {
        //Check if the stop type is "scale-down"
        String cmd = "/assemblybuilder/etc/vmapi get -v com.oracle.ovab.deployer.stop-reason";
        Process p = Runtime.getRuntime().exec(cmd);
        try {
            // The process is waited for before its output is read, and only the first line is read.
            p.waitFor();
            BufferedReader br = new BufferedReader(new InputStreamReader(p.getInputStream()));
            try {
                String output = br.readLine();
                // Matches "scale" anywhere in the first line, ignoring case, so "Scale-Down" gives true;
                // no output gives null and therefore false.
                if (output != null
                      &&  !output.isEmpty()
                      &&  output.toLowerCase().indexOf("scale") != -1) {
                    return true;
                }
            } finally {
                br.close();
            }
        } finally {
            p.destroy();
        }

        return false;
    }

    /**
     * Get remain nodes list.
     *
     * @param  context                  An RehydrateContext object.
     * @param  utilFactory              An UtilFactory object.
     * @return                          The string of remain nodes list.
     * @throws Exception                An exception is thrown when error occurs.
     */
    public static String getRemainNodesList(RehydrateContext context,
                                            UtilFactory      utilFactory) throws Exception {
        Appliance           appliance       = context.getTargetAppliance();
        int                 applianceIndex  = context.getTargetApplianceIndex();
        PhysicalInterface   publicInterface = (PhysicalInterface) appliance.getPhysicalInterfaces().get("eth0_public");

        int totalHostsForInterfacePublic = context.getHostsForInterface(publicInterface).size();

        byte[]              rootPassword = context.getRootPassword();
        String              input = "X" + new String(rootPassword) + "\n";

        // Unlike getNewNodeList, every host is probed here, including the ones before the target
        // index.
        String nodesList = "";

        for (int i=0; i < totalHostsForInterfacePublic; i++) {
            // The target's own host is skipped, so it never appears in the remaining list.
            if (i != applianceIndex) {
                String remoteHost = (String) context.getHostsForInterface(publicInterface).get(i);
                remoteHost = InetAddress.getByName(remoteHost).getHostName();
                // Each probe runs a script; a thrown exception stops the whole list and
                // propagates.
                if (isCRSRunningOnHost(remoteHost, appliance, input, utilFactory)) {
                    remoteHost = (remoteHost.indexOf('.') > 0) ? remoteHost.substring(0, remoteHost.indexOf('.')) : remoteHost;
                    nodesList += "," + remoteHost;
                }
            }
        }

        // Drops the leading comma. Example: hosts h0..h3, index 1, CRS on h0 and h3 gives "h0,h3";
        // no matches leave "".
        nodesList = nodesList.isEmpty() ? nodesList : nodesList.substring(1);
        return nodesList;
    }

    /**
     * Scale down RAC DB.
     *
     * @param  context                  An RehydrateContext object.
     * @param  utilFactory              An UtilFactory object.
     * @param  gdbName                  The database global name.
     * @param  dbUniqueName             The database unique name.
     * @param  remainNodesList          The comma separated list of remaining nodes.
     * @throws Exception                An exception is thrown when error occurs.
     */
    public static void scaleDownRACDB(RehydrateContext  context,
                                      UtilFactory       utilFactory,
                                      String            gdbName,
                                      String            dbUniqueName,
                                      String            remainNodesList) throws Exception {
        RehydrateUtil       rehydrateUtil      = utilFactory.getRehydrateUtil();
        Appliance           appliance          = context.getTargetAppliance();
        int                 applianceIndex     = context.getTargetApplianceIndex();
        PhysicalInterface   publicInterface    = (PhysicalInterface) appliance.getPhysicalInterfaces().get("eth0_public");
        byte[]              rootPassword       = context.getRootPassword();
        String              input              = "X" + new String(rootPassword) + "\n";

        // DB_VERSION selects which script runs below; DB_OWNER and DB_HOME are passed to it.
        String              dbVersion          = ((TypedValue)appliance.getSystemProperties().get("DB_VERSION")).getValueAsString();
        String              oracleOwner        = ((TypedValue)appliance.getSystemProperties().get("DB_OWNER")).getValueAsString();
        String              oracleHome         = ((TypedValue)appliance.getSystemProperties().get("DB_HOME")).getValueAsString();

        // Instance numbers are one-based: dbUniqueName "orcl" at index 2 gives "orcl3".
        int                 instanceNumber     = applianceIndex + 1;
        String              instanceName       = dbUniqueName + instanceNumber; //The exact instance name is needed.
        // The local node is the target's own public host, shortened the same way as in the other
        // methods.
        String              localNode          = (String) context.getHostsForInterface(publicInterface).get(applianceIndex);
        localNode = InetAddress.getByName(localNode).getHostName();
        localNode = (localNode.indexOf('.') > 0) ? localNode.substring(0, localNode.indexOf('.')) : localNode;
        String              remoteNode         = "";

        // The first entry of the comma list becomes the remote node: "h0,h3" gives "h0", "h0"
        // gives "h0", and an empty list leaves "" as the script's first argument.
        if (remainNodesList.length() > 0) {
            if (remainNodesList.contains(",")) {
                remoteNode             = remainNodesList.split(",")[0];
            } else {
                remoteNode             = remainNodesList;
            }
        }
        List<String> args = new ArrayList<String>();
        // Versions starting with neither "11.2" nor "12" run no script and return without error.
        if (dbVersion.startsWith("11.2")) {
            args.add("/bin/sh");
            args.add(((ContentResource)appliance.getAllContent().get("scaleDownRACDB-112.sh")).getAsFile().getCanonicalPath());
            // Arguments for both versions, in order: remote node, DB owner, DB home, global name,
            // instance name, local node, full remaining list.
            args.add(remoteNode);
            args.add(oracleOwner);
            args.add(oracleHome);
            args.add(gdbName);
            args.add(instanceName);
            args.add(localNode);
            args.add(remainNodesList);
            // The exit code of runCommand is ignored, so a failing script does not stop the
            // caller.
            rehydrateUtil.runCommand(input.getBytes(), null, args.toArray(new String[0]));
        } else if (dbVersion.startsWith("12")) {
            // A missing "db-account-password" property gives an empty password rather than an
            // error.
            TypedValue dbPasswordValue = (TypedValue)appliance.getSystemProperties().get("db-account-password");
            String dbPassword = (dbPasswordValue != null) ? new String(dbPasswordValue.getPasswordValue().getAsChar()) : "";
            // The input becomes two lines: first the root password line, then "X", the DB password
            // and a newline.
            input += "X" + dbPassword + "\n";

            args.add("/bin/sh");
            args.add(((ContentResource)appliance.getAllContent().get("scaleDownRACDB-121.sh")).getAsFile().getCanonicalPath());
            args.add(remoteNode);
            args.add(oracleOwner);
            args.add(oracleHome);
            args.add(gdbName);
            args.add(instanceName);
            args.add(localNode);
            args.add(remainNodesList);
            rehydrateUtil.runCommand(input.getBytes(), null, args.toArray(new String[0]));
        }
   }

    /**
     * Scale down CRS.
     *
     * @param  context                  An RehydrateContext object.
     * @param  utilFactory              An UtilFactory object.
     * @param  remainNodesList          The comma separated list of remaining nodes.
     * @throws Exception                An exception is thrown when error occurs.
     */
    public static void scaleDownCRS(RehydrateContext  context,
                                    UtilFactory       utilFactory,
                                    String            remainNodesList) throws Exception {
        RehydrateUtil       rehydrateUtil      = utilFactory.getRehydrateUtil();
        Appliance           appliance          = context.getTargetAppliance();
        int                 applianceIndex     = context.getTargetApplianceIndex();
        PhysicalInterface   publicInterface    = (PhysicalInterface) appliance.getPhysicalInterfaces().get("eth0_public");
        byte[]              rootPassword       = context.getRootPassword();
        String              input              = "X" + new String(rootPassword) + "\n";

        // CRS_VERSION selects the script; CRS_OWNER and CRS_HOME are passed to it.
        String              crsVersion         = ((TypedValue)appliance.getSystemProperties().get("CRS_VERSION")).getValueAsString();
        String              oracleOwner        = ((TypedValue)appliance.getSystemProperties().get("CRS_OWNER")).getValueAsString();
        String              oracleHome         = ((TypedValue)appliance.getSystemProperties().get("CRS_HOME")).getValueAsString();
        // The target's own host is read at the target index, so that index must be within the
        // public host list.
        String              localNode          = (String) context.getHostsForInterface(publicInterface).get(applianceIndex);
        localNode = InetAddress.getByName(localNode).getHostName();
        localNode = (localNode.indexOf('.') > 0) ? localNode.substring(0, localNode.indexOf('.')) : localNode;
        String              remoteNode         = "";

        // Same choice of remote node as in scaleDownRACDB: first list entry, or "" when the list
        // is empty.
        if (remainNodesList.length() > 0) {
            if (remainNodesList.contains(",")) {
                remoteNode             = remainNodesList.split(",")[0];
            } else {
                remoteNode             = remainNodesList;
            }
        }
        List<String> args = new ArrayList<String>();
        // Any version other than "11.2" or "12" prefixes runs no script.
        if (crsVersion.startsWith("11.2")) {
            args.add("/bin/sh");
            args.add(((ContentResource)appliance.getAllContent().get("scaleDownCRS-112.sh")).getAsFile().getCanonicalPath());
            args.add(remoteNode);
            args.add(oracleOwner);
            args.add(oracleHome);
            args.add(localNode);
            args.add(remainNodesList);
            // The exit code is ignored here as well.
            rehydrateUtil.runCommand(input.getBytes(), null, args.toArray(new String[0]));
        } else if (crsVersion.startsWith("12")) {
            // For version 12 the virtual interface "eth0_virtual" under the public interface
            // supplies a host list indexed like the public one.
            VirtualInterface    virtualInterface   = (VirtualInterface)publicInterface.getVirtualInterfaces().get("eth0_virtual");
            // The target's VIP name is resolved and shortened like the node names, then passed as
            // the script's last argument after the remaining list.
            String vipAddress = InetAddress.getByName((String) context.getHostsForInterface(virtualInterface).get(applianceIndex)).getHostName();
            vipAddress = (vipAddress.indexOf('.') > 0) ? vipAddress.substring(0, vipAddress.indexOf('.')) : vipAddress;

            args.add("/bin/sh");
            args.add(((ContentResource)appliance.getAllContent().get("scaleDownCRS-121.sh")).getAsFile().getCanonicalPath());
            args.add(remoteNode);
            args.add(oracleOwner);
            args.add(oracleHome);
            args.add(localNode);
            args.add(remainNodesList);
            args.add(vipAddress);
            // The script is run with only the root password line as input, unlike the version 12
            // database path, which adds a second line.
            rehydrateUtil.runCommand(input.getBytes(), null, args.toArray(new String[0]));
        }
   }
}
