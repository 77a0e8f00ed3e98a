/*
 * Implements the cluutil copy command. parseArgs turns the command line into fields: source file,
 * destination file, destination node list, an optional source node list and an optional home path.
 * copyFile then acts on those fields. With no source node given, the local file is pushed to every
 * destination node that findLiveNodes reports as reachable, optionally narrowed to nodes where a
 * crsctl binary exists under the given home. With a source node or source node file, the file is
 * pulled from the first reachable source node. executeCopy runs both steps on a fresh instance and
 * turns failures into an exit code.
 */
package oracle.ops.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.trace.Trace;

/**
 * A high level interface is provided to copy file to a different node(s).
 * 
 * <code>
 * <p>java ClusterCopyUtil cluutil -copy -sourcefile sfile [-fromnodesfile node1nodes] -destfile dfile [-nodelist node2[,node3,...]  | -nodelistfile node2nodesfile] -oraclehome ohome</p>
 * </code>
 */
public class ClusterCopyUtil
{

	/**
	 * Prefix that CmdLineParser expects before each option name, so DESTFILE is written as
	 * -destfile on the command line.
	 */
	public final static String OPT               =   "-";

	/**
	 * constant defining the name of optional param for the name of the source node.
	 */
	public final static String SOURCENODE         =   "sourcenode";  // optional 

	/**
	 * Constant defining the option name to specify node list 
	 */
	public final static String SRCNODELISTFILE    =   "fromnodesfile";  // optional

	/**
	 * Constant defining the option name to specify the file name  
	 */
	public final static String SOURCEFILE         =   "sourcefile";

    /**
	 * Constant defining the option name to specify the location of the file to be copied  
	 */
	public final static String DESTFILE           =   "destfile";


    /**
	 * Constant defining the option name to specify node list 
	 */
	public final static String NODELIST           =   "nodelist";  // optional
	
	/**
	 * Constant defining the option name to specify node list 
	 */
	public final static String NODELISTFILE       =   "nodelistfile";
	
	/**
     * Constant defining the option name to specify the file name copy.
     */
	public final static String OPT_COPY           =   "copy";  // optional
    
    /**
	 * Constant defining the option name to specify oracle home 
	 */
	public final static String ORACLEHOME         =   "oraclehome";

    /**
     * Constant containing required command line parameters
     */
    public final static String[] PARAMS = { SOURCEFILE, DESTFILE };

    /**
     * Constant containing optional command line parameters
     */
    public final static String[] OPTIONAL = { 
                                       OPT_COPY, 
                                   SOURCENODE, SRCNODELISTFILE,
                                   NODELIST, NODELISTFILE, ORACLEHOME };

    /**
     * Constant containing command line flags
     */
    public final static String[] FLAGS  = { OPT_COPY };

    /**
     * String ","
     */
    final static String COMMA = ",";

    /**
     * Constants
     */
    private static final int TIMEOUT                        = 600;
    
    // member variable declaration
    private String m_srcNode                                = null;
    private String m_srcFileLocation                        = null;
    private String m_destFileLocation                       = null;
    /**
     * Filled from -nodelist or from the NODE_NAME_LIST property of -nodelistfile, and always
     * assigned when parseArgs completes without throwing.
     */
    private String[] m_destNodeList                         = null;
    /**
     * Stays null when neither -fromnodesfile nor -sourcenode is given. copyFile uses that null,
     * together with a null m_srcNode, to choose pushing from the local node.
     */
    private String[] m_srcNodeList                          = null;
    /**
     * Optional. When set, copyFile only copies to reachable nodes where the crsctl binary is found
     * under this path.
     */
    private String m_oracleHome                             = null;

    public ClusterCopyUtil()
    {
    }

    /**
     * Parses command line arguments
     *<p>
     * @param    args command line arguments
     * @return    void
     * @throws    ClusterException    If either the required parameters are missing
     *             or the specified parameters contain illegal values
     */
    public void parseArgs(String [] args) throws ClusterException
    {

        // CmdLineParser's three argument exceptions are rethrown as ClusterException, so callers
        // handle a single type, and executeCopy prints usage for it.
        CmdLineParser cmdParser = new CmdLineParser (OPT, FLAGS, PARAMS,
                                                    OPTIONAL );
        try
        {
        	cmdParser.parse(args);
        }
	    catch (MissingArgumentException mae)
        {
        	throw new ClusterException(mae.getMessage());
        }
        catch (ParamMissingArgumentException pmae)
        {
        	throw new ClusterException(pmae.getMessage());
        }
        catch (UnexpectedArgumentException uae)
    	{
    	  	throw new ClusterException(uae.getMessage());
        }
        

        m_srcNode = cmdParser.getParam(SOURCENODE);
        m_srcFileLocation = cmdParser.getParam(SOURCEFILE);
        m_destFileLocation = cmdParser.getParam(DESTFILE);
        m_oracleHome = cmdParser.getParam(ORACLEHOME);
        
        // first, get destination node list
        
        // get node list 
        StringTokenizer tokenizer = null;
        // -nodelist wins when both options are given. -nodelistfile is read only if -nodelist is
        // absent, and a missing pair is reported as a missing -nodelistfile.
        String nodeList = cmdParser.getParam(NODELIST);
        String nodeListFile = cmdParser.getParam(NODELISTFILE);
        if(nodeList == null)
        {
          if (nodeListFile == null )
          {
            MissingArgumentException mae = new MissingArgumentException(NODELISTFILE);
            throw new ClusterException(mae.getMessage());
          }
      	  else
          {
            try
            {
              // The node list file is read as properties, and its NODE_NAME_LIST value is used in
              // the same comma-separated form as -nodelist. Its I/O errors become
              // ClusterException.
              nodeList = oracle.ops.util.Utils.getPropertyValue(nodeListFile, "NODE_NAME_LIST",  true);
            } 
            catch (FileNotFoundException fnfe)
            {
              throw new ClusterException(fnfe.getMessage());
            }            
            catch (IOException ioe)
            {
              throw new ClusterException(ioe.getMessage());
            }
          }
          
        }
        Trace.out("destination node list " + nodeList);
        // StringTokenizer skips empty tokens, so "n1,,n2" yields two nodes, and countTokens()
        // sizes the array exactly. Spaces are kept, so "n1, n2" gives " n2" as the second entry.
        tokenizer = new StringTokenizer(nodeList, COMMA);


        m_destNodeList = new String[tokenizer.countTokens()];
        int i=0;
        try
        {
            while (tokenizer.hasMoreElements())
              m_destNodeList[i++] = tokenizer.nextToken();
        }
        catch(NoSuchElementException nex)
        {
          throw new ClusterException("Error in parsing nodelist" + nex.toString());  
        }


        // check for source node list
        String srcNodeListFile = cmdParser.getParam(SRCNODELISTFILE);
        // A source node file takes precedence over -sourcenode; with neither, m_srcNodeList stays
        // null and the copy runs in push mode.
        String srcNodeList = null;
        if(srcNodeListFile != null)
        {
          try
          {
            srcNodeList = oracle.ops.util.Utils.getPropertyValue(srcNodeListFile, "NODE_NAME_LIST",  true);
          } 
          catch (FileNotFoundException fnfe)
          {
            throw new ClusterException(fnfe.getMessage());
          }            
          catch (IOException ioe)
          {
            throw new ClusterException(ioe.getMessage());
          }          
	    }
        Trace.out("source nodelist = "+srcNodeList);
        if (srcNodeList != null)
        {
            tokenizer = new StringTokenizer(srcNodeList, COMMA);


        	m_srcNodeList = new String[tokenizer.countTokens()];
        	i=0;
        	try
        	{
            	while (tokenizer.hasMoreElements())
              		m_srcNodeList[i++] = tokenizer.nextToken();
        	}
        	catch(NoSuchElementException nex)
        	{
          		throw new ClusterException("Error in parsing srcnodelist" + nex.toString());  
        	}
        	

        }
        else if(m_srcNode != null)
        {
           // A single -sourcenode is wrapped in a one-element list, so copyFile handles both
           // source options the same way.
           m_srcNodeList = new String[1];
           m_srcNodeList[0] = m_srcNode;
        }    

    }

    /**
     * Copy File 
     * 
     * @return void
     * @throws ClusterException
     *             if anything bad happens
     */
    public void copyFile() throws ClusterException
    {

      ClusterCmd clusterCmd = new ClusterCmd();
      String[] avlblNodesList = null;
      String[] copyNodesList = null;
      // Push mode applies only when no source option was given at all; otherwise the file is
      // pulled from a source node.
      if(m_srcNode == null && m_srcNodeList == null)
      {
    	// Copying from the local node to the destination nodes
        // Find node to copy
        avlblNodesList = ClusterUtil.findLiveNodes(m_destNodeList);
        // Without -oraclehome every reachable node is a target; with it, only reachable nodes that
        // pass doesOracleHomeExist are targets.
        if (null == m_oracleHome)
        {
           copyNodesList = avlblNodesList;
        }
        else
        { 
           // doesOracleHomeExist returns null when no node qualifies, and in that case the copy
           // below is skipped without an error.
           copyNodesList = doesOracleHomeExist(avlblNodesList);
        }
     		    // Copy the file to all reachable nodes
        if (copyNodesList != null)
   		  clusterCmd.copyFileToNodes(m_srcFileLocation, copyNodesList, m_destFileLocation);  
      
      }
	  else
      {
	    // Only source nodes are checked for reachability here. The destination node list is not
	    // passed on in this branch.
	    avlblNodesList = ClusterUtil.findLiveNodes(m_srcNodeList);
	    if (avlblNodesList == null)
        {
          throw new ClusterException("Cannot find a reachable node");
        }

        // The file is copied from the first reachable source node in list order. For example, with
        // sources n1,n2 and only n2 up, n2 is used.
        clusterCmd.copyFileFromNode(avlblNodesList[0], m_srcFileLocation, m_destFileLocation);
   
      } 
    }

    /**
     * The main method for ClusterCopyUtil
     * 
     * @param args
     */
    public int executeCopy(String[] args)
    {

        // Works on a new instance, so the fields of the object this is called on are neither read
        // nor changed.
        ClusterCopyUtil clusterCopyUtil = new ClusterCopyUtil();
        try
        {
            clusterCopyUtil.parseArgs(args);
        } catch (ClusterException cex)
        {
            Trace.out(cex);
            System.out.println(cex.toString());
            // Usage is printed only for argument errors; copy failures below return 1 without it.
            usage();
            return 1;
        }
        try
        {
            clusterCopyUtil.copyFile();
            // Returns 0 on success and 1 on any ClusterException from either step.
            return 0;
        } catch (ClusterException cex)
        {
            Trace.out(cex);
            System.out.println(cex.toString());
            return 1;
        }

    }


    /**
     * print out usage information
     */
    public static void usage()
    {
        System.out.println("usage: cluutil [-copy] -sourcefile <Source file location> [-fromnodesfile <source nodelist file>] -destfile <destination file location> {-nodelist node1[,node2,...] | -nodelistfile <destination nodelist file>} [-oraclehome <oracle home path>]");
    }

    
    /**
     * Check whether Oracle Home exists on the given node list
     * 
     * @param String[]: nodeList
     * @return String[]: List of nodes that has oracle home
     * @throws ClusterException.
     */
    private String[] doesOracleHomeExist(String[] nodeList)
    throws ClusterException
    {
      Trace.out("Checking the nodes on which oracle home exists");
      // A null input is passed straight through as null, which copyFile treats as nothing to copy.
      if(nodeList == null) return null;
      
      String[] oraclehomeExistNodeList = null;
      ClusterCmd clsCmd = new ClusterCmd();
      ArrayList oraclehomeExistNodes = new ArrayList();
      String crsctlFileName = "crsctl.bin";
      // The binary name depends on the platform: crsctl.bin on Unix and crsctl.exe otherwise.
      if(!(new SystemFactory()).CreateSystem().isUnixSystem())
      {
        crsctlFileName = "crsctl.exe";
      }
      // Built with the local File.separator. For example, home /u01/grid on Unix gives
      // /u01/grid/bin/crsctl.bin, which is checked on each node through ClusterCmd.fileExists.
      String filePath = m_oracleHome + File.separator + "bin" + File.separator + crsctlFileName;
      for(String node : nodeList)
      {
        if(clsCmd.fileExists(node, filePath))
        {
          oraclehomeExistNodes.add(node);
          Trace.out("Oracle Home exists on node " + node);
        }  
      }
      
      // An empty match list is returned as null rather than as an empty array.
      if(oraclehomeExistNodes.size() > 0)
      {
        oraclehomeExistNodeList = new String[oraclehomeExistNodes.size()];
        oraclehomeExistNodes.toArray(oraclehomeExistNodeList);
      }
      
      return oraclehomeExistNodeList;
    }

}
