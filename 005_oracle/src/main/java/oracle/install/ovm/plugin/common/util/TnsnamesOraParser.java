/*
 * Rewrites the text of a tnsnames.ora file for one database. A constructor reads the whole file
 * into memory. parse then splits the text into blank-line separated blocks and drops every block
 * that has a TCP, TCPS, SDP or IPC address unless its alias names the database's SID or unique
 * name. In each kept block, cleanBlockAddresses keeps the first supported address and replaces its
 * host and port with macros. The getters expose the rewritten text and the protocol and port
 * found; those results are only meaningful after parse.
 */
package oracle.install.ovm.plugin.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;

/**
 * This class contains the logic used to parse tnsnames.ora files.
 */
public class TnsnamesOraParser{

  /**
   * Read once by readTnsnamesOra during construction.
   */
  private File tnsnamesOraFile;

  private Logger logger;

  /**
   * Holds the file contents with "\n" line ends until parse replaces it with the filtered and
   * rewritten blocks.
   */
  private String tnsnamesOraText;

  /**
   * Compared case-insensitively with each block's alias; only the second constructor sets it and
   * DBUniqueName.
   */
  private String oracleSid;

  private String DBUniqueName;

  private List<ListenerInput> inputs = new ArrayList<ListenerInput>();

  /**
   * These four are set by cleanBlockAddresses; if several blocks are kept, the last kept block's
   * address decides their values.
   */
  private String usedSupportedProtocol;

  private boolean usesSupportedProtocol = false;
  
  private int usedPort;

  private boolean usesPort = false;

  /**
   * Group 1 is the protocol, group 2 the host (reluctant, so trailing spaces are excluded) and
   * group 3 the decimal port. PROTOCOL, HOST and PORT must appear in that order on one line.
   */
  private static final String TCPSREGEXP =
    ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(TCPS)[\\s]*\\)[\\s]*\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)[\\s]*\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\).*";
  private static final String TCPREGEXP =
    ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(TCP)[\\s]*\\)[\\s]*\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)[\\s]*\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\).*";
  private static final String SDPREGEXP =
    ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(SDP)[\\s]*\\)[\\s]*\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)[\\s]*\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\).*";
  /**
   * Has only the protocol group, so an IPC match gives no host or port to rewrite.
   */
  private static final String IPCREGEXP =
    ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(IPC)[\\s]*\\)[\\s]*.*";
  /**
   * The order matters: cleanBlockAddresses tries TCP first, so a block holding both TCP and TCPS
   * addresses keeps the TCP one and loses the rest.
   */
  private static final String[] PREGEXPARR = 
    {
       TCPREGEXP , TCPSREGEXP, SDPREGEXP, IPCREGEXP 
    };

  // parameter names
  public static final String HOST_MACRO_NAME = "$host-name";
  /**
   * cleanBlockAddresses always appends 1 to this prefix, giving "$input-listener-1".
   */
  public static final String PORT_MACRO_NAME_PREFIX =
    "$input-listener-";

  /**
   * Constructor
   * @param tnsnamesOraFile
   * @param inputs
   * @param logger
   */
  public TnsnamesOraParser(File tnsnamesOraFile, List<ListenerInput> inputs,
                      Logger logger) throws Exception{
    this.logger = logger;
    this.inputs = inputs;
    this.tnsnamesOraFile = tnsnamesOraFile;

    readTnsnamesOra();
  }

  /**
   * Constructor
   * @param tnsnamesOraFile
   * @param oracleSid
   * @param DBUniqueName
   * @param logger
   */
  public TnsnamesOraParser(File tnsnamesOraFile, String oracleSid, String DBUniqueName, 
                      Logger logger) throws Exception{
    this.logger = logger;
    this.oracleSid = oracleSid;
    this.DBUniqueName = DBUniqueName;
    this.tnsnamesOraFile = tnsnamesOraFile;
    
    readTnsnamesOra();
  }


  /**
   * The split treats two or more line breaks, each optionally followed by spaces then tabs, as a
   * block boundary. Blocks are tracked by their index as a decimal string in two Vectors.
   */
  public void parse() {

    //split the text into blocks separated by blank lines
    String[] arr = tnsnamesOraText.split("((\n|\r) *\t*){2,}");
    //this holds all the blocks that contain a matching address
    Vector<String> checkedBlocks = new Vector();
    //this is the list of blocks that will be deleted
    Vector<String> notAllowedBlocks = new Vector();
    
    // determine what blocks do not need to be in the tnsnames.ora
    for (int i = 0; i < arr.length; i++){
      // A block is recorded once, on its first matching protocol pattern; blocks with no matching
      // address are never marked and always survive.
      boolean foundAMatch = false;
      
      for (int j = 0; j < PREGEXPARR.length; j++){
        
        // With MULTILINE, the anchors plus the leading and trailing ".*" make the pattern match
        // one whole line of the block.
        Pattern pattern = Pattern.compile("^"+PREGEXPARR[j]+"$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(arr[i]);
        
        //if we find a match then add it to the checked blocks 
        if (matcher.find()){
          // The same index goes into both lists, so a block is dropped unless the alias check
          // below removes it from notAllowedBlocks.
          checkedBlocks.add(i+"");
          //by default, all blocks are deleted
          notAllowedBlocks.add(i+"");
          foundAMatch = true;
        }
          
          
        if (foundAMatch){
          break;
        }          
      }      
    }

    
    // keep the checked blocks that belong to this database
    for (int i = 0; i < checkedBlocks.size(); i++){
      // The alias is taken from the text before the first '=', with surrounding whitespace
      // trimmed.
      int block = Integer.parseInt(checkedBlocks.elementAt(i));

      int firstEq = arr[block].indexOf('=');
      int under = arr[block].indexOf('_');

      String oracleSid = "";

      // If an underscore comes before the first '=', only the part after it is compared. For
      // example, "ORCL_DB1 = " gives "DB1", and "ORCL = " gives "ORCL".
      if (under < firstEq && under >= 0){
        oracleSid = arr[block].substring(under+1,firstEq).trim();
      } else {
        oracleSid = arr[block].substring(0,firstEq).trim();
      }

      if (oracleSid.equalsIgnoreCase(this.oracleSid) || 
          oracleSid.equalsIgnoreCase(DBUniqueName)) {
        // keep this block and rewrite its addresses
        cleanBlockAddresses(arr, block);
        // Removal is by the index string, so the block is written out below in its rewritten form.
        notAllowedBlocks.remove(checkedBlocks.elementAt(i));
      }
    }
           
    //build the output based on the specification of keeping only input allowed blocks
    tnsnamesOraText = "";
    // Each surviving block is followed by one blank line, so blank-line runs in the input collapse
    // to one.
    for (int i = 0; i < arr.length; i++){
      if (!notAllowedBlocks.contains(i+"")){
        tnsnamesOraText += arr[i] + "\n\n";
      }      
    }
  }
  /**
   * This method processes a tnsnames block and uses the 
   * substring method and regex approach to parsing the values.
   * 
   * @param arr
   * @param block
   * @return
   */
  private boolean cleanBlockAddresses(String[] arr, int block) {
    // Stays false until an address is kept; because it persists across the patterns, only one
    // address survives in the whole block.
    boolean matchedAddress = false;

    // Need to keep only the regular expression for the supported interface protocols, replace host name, port number(s)
    for (int j = 0; j < PREGEXPARR.length; j++){
      
      Pattern pattern = Pattern.compile("^"+PREGEXPARR[j]+"$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
      Matcher matcher = pattern.matcher(arr[block]);

      //while we keep finding the interface addresses we can use, we keep the first matching instance and delete
      // all subsequent instances
      while (matcher.find()){
        
        
        // An IPC address is kept as it is, with no host or port to replace; usesPort is cleared
        // for it.
        if (matcher.group(1).equalsIgnoreCase("ipc")) {
          if (matchedAddress) {
            // A later address is cut from one character before its line, which is the preceding
            // line break, to its end.
            int next = matcher.start()-1;
            arr[block] = arr[block].substring(0,matcher.start()-1) + arr[block].substring(matcher.end());
            matcher = pattern.matcher(arr[block]).region(next, arr[block].length()).useAnchoringBounds(false);
          } else {          
            usesSupportedProtocol = true;
            usedSupportedProtocol = matcher.group(1);
            usesPort = false;

            matchedAddress = true;
          }        
          
        }
        // The supported Protocols are TCPS, TCP, SDP 
        else {
          if (matchedAddress) {
            int next = matcher.start()-1;
            arr[block] = arr[block].substring(0,matcher.start()-1) + arr[block].substring(matcher.end());
            matcher = pattern.matcher(arr[block]).region(next, arr[block].length()).useAnchoringBounds(false);
          } else {          
            usesSupportedProtocol = true;
            usedSupportedProtocol = matcher.group(1);
            usesPort = true;
            // For example, "(ADDRESS = (PROTOCOL = TCP)(HOST = db1)(PORT = 1521))" records TCP and
            // 1521 and becomes "(ADDRESS = (PROTOCOL = TCP)(HOST = $host-name)(PORT =
            // $input-listener-1))".
            usedPort = Integer.parseInt(matcher.group(3));

            matchedAddress = true;
            
            // Replace host name with macro
            int lengthBefore = arr[block].length();
            arr[block] = arr[block].substring(0,matcher.start(2)) + HOST_MACRO_NAME + arr[block].substring(arr[block].indexOf(')',matcher.start(2)));
            
            // replace port number, start with its first digit
            int wordPort = matcher.start(3) + arr[block].length() - lengthBefore;
             
            usedPort = Integer.parseInt(matcher.group(3));
             
            // The port value starts at the matched digits, shifted by the host rewrite, and is
            // replaced up to the next ')'.
            arr[block] = arr[block].substring(0,wordPort) + PORT_MACRO_NAME_PREFIX + (1) + arr[block].substring(arr[block].indexOf(')',wordPort));
            matcher = pattern.matcher(arr[block]).region(wordPort, arr[block].length()).useAnchoringBounds(false);
            
          }          
        }
      }
    }
     
    return matchedAddress;
  }

  /**
   * Read failures propagate to the constructor's caller. A failure to close is only logged as a
   * warning, so construction still succeeds.
   */
  void readTnsnamesOra() throws Exception{
    StringBuilder sb = new StringBuilder();
    BufferedReader reader = new BufferedReader(new FileReader(tnsnamesOraFile));
    try {
      String line;
      while ((line = reader.readLine()) != null) {
        // Every line gets "\n" whatever its original ending, so CRLF files are normalised before
        // parse splits on blank lines.
        sb.append(line+"\n");
        
      }
      tnsnamesOraText = sb.toString();      
    } finally {      
      try {
        reader.close();
      } catch (IOException e) {
        logger.log(Level.WARNING,Messages.getMessage("OAB-106004",
                                                     tnsnamesOraFile), e);
      }      
    }
    
  }

  public String getTnsnamesOraText() {
    return tnsnamesOraText;
  }

  /**
   * Null until parse keeps an address; the value is "TCP", "TCPS", "SDP" or "IPC" as written in
   * the file, in its original case.
   */
  public String getUsedSupportedProtocol() {
    return usedSupportedProtocol;
  }

  public boolean getUsesSupportedProtocol() {
    return usesSupportedProtocol;
  }

  public int getUsedPort() {
    return usedPort;
  }

  public boolean getUsesPort() {
    return usesPort;
  }
}
