/*
 * Implements cluutil's miscellaneous actions. parseArgs both parses the command line and runs
 * exactly one action, chosen by the first flag found in a fixed order. The actions are: create,
 * set, read, check or delete an OCR key under SYSTEM.rootcrs; report whether a node is alive; or
 * migrate database service SIDs for upgrade or downgrade through WinSecurityFactory. The key,
 * value and node parameters are stored in fields before the action runs, and each action reads
 * them from there. executeCmd runs this on a fresh instance and turns each exception type into
 * exit code 1.
 */
package oracle.ops.util;

import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.rawdevice.OCR;
import oracle.ops.mgmt.rawdevice.OCRException;
import oracle.ops.mgmt.trace.Trace;

/**
 * A high level interface for miscellaneous tasks Used to perform OCR functions
 */
public class ClusterExecUtil
{

    /**
     * Constant defining the option name to specify with the command "-"
     */
    public final static String    OPT               = "-";

    /**
     * Constant defining the option name to specify with the command
     * "exec"
     */
    public final static String    OPT_EXEC          = "exec";
    
    /**
     * Constant defining the option name to specify key name
     */
    public final static String    KEYNAME           = "key";

	/**
	 * Constant defining the option name to specify key value
	 */
	public final static String    KEYVALUE          = "value";
    
    /**
     * Constant defining the option name to specify if OCR key is to be created
     */
    public final static String    OPT_OCRCREATE     = "ocrcreate";
    
    /**
     * Constant defining the option name to specify if OCR key value is to be set
     */
    public final static String    OPT_OCRSETVAL     = "ocrsetval";
    
	  /**
	   * Constant defining the option name to specify if OCR key value is to be read
	   */
	  public final static String    OPT_OCRGETVAL	  = "ocrgetval";
    
    /**
     * Constant defining the option name to specify if OCR key is to be deleted
     */
    public final static String    OPT_OCRDELETE     = "ocrdelete";

    /**
     * Constant defining the option name to specify if OCR key exists is to be queried
     */

    public final static String    OPT_KEYEXISTS     = "keyexists";

	/**
	 * Option for checking nodes alive
	 */
	public final static String    OPT_NODEALIVE=      "nodealive";
	/**
	 * Names the node that -nodealive checks.
	 */
	public final static String    NODE=               "node";

    public final static String    OPT_UPGRADEDBSERVICES     = "upgradeDBServices";

    public final static String    OPT_DOWNGRADEDBSERVICES     = "downgradeDBServices";

	// no required param 
	
	private final String ROOTCRS_ROOTKEY = "SYSTEM.rootcrs";


    /**
     * Constant containing command line flags
     */
    private static final String[] FLAGS             = { OPT_EXEC, OPT_OCRCREATE, OPT_OCRDELETE, OPT_OCRSETVAL,
              OPT_OCRGETVAL, OPT_KEYEXISTS, OPT_UPGRADEDBSERVICES, OPT_DOWNGRADEDBSERVICES, OPT_NODEALIVE };


    /**
     * Constant containing required command line parameters
     */
    private static final String[] PARAMS            = new String[] {  };

    /**
     * Constant containing optional command line parameters
     */
    private static final String[] OPTIONAL          = new String[] { OPT_EXEC, OPT_OCRCREATE, 
    				OPT_OCRDELETE, OPT_OCRSETVAL, OPT_OCRGETVAL, 
    				OPT_KEYEXISTS, OPT_NODEALIVE, KEYNAME, KEYVALUE, NODE, 
                    OPT_UPGRADEDBSERVICES, OPT_DOWNGRADEDBSERVICES
                                                   };

    // member variable declaration
    private String m_keyName                        = null;
    /**
     * Read only by the -ocrsetval action.
     */
    private String m_keyValue                        = null;
	private String m_node                           = null;

    public ClusterExecUtil()
    {
      
    }

    /**
     * Parses command line arguments
     * <p>
     * 
     * @param args command line arguments
     * @return void
     * @throws ClusterException
     *             If either the required parameters are missing or the
     *             specified parameters contain illegal values
     */
    public void parseArgs(String[] args) throws ClusterException, OCRException, WindowsSecurityException
    {

        // PARAMS is empty, so no option is mandatory, and whether an action's -key, -value or
        // -node was supplied is not checked here.
        CmdLineParser parser = new CmdLineParser(OPT, FLAGS, PARAMS,
                OPTIONAL);

	    try
	    {
	      parser.parse(args);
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
	    
	    m_keyName = parser.getParam(KEYNAME);
		m_keyValue = parser.getParam(KEYVALUE);
		m_node = parser.getParam(NODE);
		Trace.out("Keyname = "+m_keyName);
		
		// The else-if chain runs only the first set flag in this order, so with both -ocrcreate
		// and -ocrdelete only the create happens. With none of these flags nothing runs, and
		// executeCmd still returns 0.
		if(parser.getFlag(OPT_OCRCREATE))
		{
		  Trace.out("ocrcreate flag");
	  	  createOCRKey();
		}
		else if(parser.getFlag(OPT_OCRSETVAL))
		{
		  Trace.out("ocrsetval flag");
          setOCRKeyValue();
		}
		else if(parser.getFlag(OPT_OCRGETVAL))
		{
		  Trace.out("ocrgetval flag");
		  getOCRKeyValue();
		}
		else if(parser.getFlag(OPT_KEYEXISTS))
		{
		  Trace.out("keyexists flag");
		  keyExists();
		}
		else if(parser.getFlag(OPT_OCRDELETE))
		{
		  Trace.out("ocrdelete flag");
		  deleteOCRKey();	
		}
		else if(parser.getFlag(OPT_NODEALIVE))
		{
		  Trace.out("nodealive flag");
		  getNodeAlive();
		}
		else if(parser.getFlag(OPT_UPGRADEDBSERVICES))
		{
		  Trace.out("upgrade db services");
		  upgradeDBServices();
		}
		else if(parser.getFlag(OPT_DOWNGRADEDBSERVICES))
		{
		  Trace.out("downgrade db services");
		  downgradeDBServices();
		}

      
    }

    /**
     * The main method for ClusterExecUtil
     * 
     * @param args
     */
    public int executeCmd(String[] args)
    {

        ClusterExecUtil clusterExecUtil = new ClusterExecUtil();
        try
        {
            // parseArgs also performs the chosen action, so action failures surface through these
            // catch blocks too.
            clusterExecUtil.parseArgs(args);
        } catch (ClusterException cex)
        {
            Trace.out(cex);
            System.out.println(cex.toString());
            // Only ClusterException prints usage; OCR and Windows security errors print just the
            // exception.
            usage();
            return 1;
        } catch (OCRException ocx)
        {
            Trace.out("Exception caught: "+ocx.getMessage());
            System.out.println(ocx.toString());
            return 1;
        } catch (WindowsSecurityException wsx)
        {
            Trace.out("Exception caught: "+wsx.getMessage());
            System.out.println(wsx.toString());
            return 1;
        }


        return 0;
    }

	public void getNodeAlive()
    throws ClusterException
    {
    	
    	ClusterCmd cmd = new ClusterCmd();
    	
    	// Prints "<node> : ALIVE" or "<node> : NOTALIVE" to standard output for the caller to
    	// read.
    	if(cmd.isNodeAlive(m_node,10))
    	{
    		System.out.println(m_node + " : ALIVE");
    	} else {
    		System.out.println(m_node + " : NOTALIVE");
    	}
    	
    }
    
    public void createOCRKey()
    throws OCRException
    {
          
	  OCR    ocr              = OCR.init( 3 );
	  
      
      // With -key foo, the key created is SYSTEM.rootcrs.foo, with ROOTCRS_ROOTKEY passed as its
      // parent.
      String key = ROOTCRS_ROOTKEY+"."+m_keyName;
      Trace.out("Creating OCR key "+key);
      ocr.createKey(key, 6, ROOTCRS_ROOTKEY, null);

    }
    
    public void setOCRKeyValue()
    throws OCRException
    {
	  OCR    ocr              = OCR.init( 3 );
      // Unlike the other key actions, m_keyName is passed here as given, without the
      // ROOTCRS_ROOTKEY prefix, together with m_keyValue.
      ocr.setKeyValue(m_keyName, m_keyValue, 3, 6, ROOTCRS_ROOTKEY, null);
      
    }

    public void deleteOCRKey()
    throws OCRException
    {
     OCR    ocr              = OCR.init( 3 );

	 // keyExists() builds the same prefixed key from m_keyName. It also prints TRUE or FALSE to
	 // standard output, so a delete emits that line first.
	 String key             = ROOTCRS_ROOTKEY+"."+m_keyName;
     /*
      * Delete only if key exists 
      */ 
     if(keyExists())
     {
       Trace.out("key exists: "+key);
       ocr.deleteKey(key, true);

     }
     else
     {
       Trace.out("key does not exist: "+key);
       // A missing key is reported as an OCRException, which makes executeCmd return 1.
       throw new OCRException();
     }
    }

    /**
     * Returns true or false according to existence of the key
     * keyExists
     * @return boolean
     */
    public boolean keyExists()
    throws OCRException
    {
      boolean keyExists = false;
	  OCR    ocr              = OCR.init( 3 );
	  String key = ROOTCRS_ROOTKEY+"."+m_keyName;
	  
      keyExists = ocr.keyExists(key);
      // Printed as TRUE or FALSE for the caller, and also returned so deleteOCRKey can decide
      // whether to delete.
      System.out.println(keyExists?"TRUE":"FALSE");
      return keyExists;
    }
    public void getOCRKeyValue()
    throws OCRException
    {
    	  OCR    ocr              = OCR.init( 3 );
		  String key = ROOTCRS_ROOTKEY+"."+m_keyName;
    	  // Prints the value stored at SYSTEM.rootcrs.<key> to standard output.
    	  System.out.println(ocr.getKeyValue(key));
    }     

    public void upgradeDBServices()
    throws WindowsSecurityException
    {
    	// Both migrations pass a new Version object to the WinSecurityFactory instance. Failures
    	// surface as WindowsSecurityException, and executeCmd then returns 1.
    	WinSecurityFactory winSec = WinSecurityFactory.getInstance();
    	Version ver = new Version();
    	winSec.migrateDBServiceSidsForUpgrade(ver);    	
    }

    public void downgradeDBServices()
    throws WindowsSecurityException
    {
    	WinSecurityFactory winSec = WinSecurityFactory.getInstance();
    	Version ver = new Version();
    	winSec.migrateDBServiceSidsForDowngrade(ver);    	
    }

    /**
     * print out usage information
     */
    public static void usage()
    {
        System.out.println("usage: cluutil [-exec] [-ocrcreate -key <keyname>] "+
                           " [-ocrsetval -key <keyname> -value <keyvalue>] "+
                           " [-ocrdelete -key <keyname>] "+
                           " [-ocrgetval -key <keyname>] "+
                           " [-keyexists -key <keyname>] "+
                           " [-nodealive -node <node>] " +
                           "[-"+OPT_UPGRADEDBSERVICES+"] " +
                           " [-"+OPT_DOWNGRADEDBSERVICES+"] ");

    }
    
}
