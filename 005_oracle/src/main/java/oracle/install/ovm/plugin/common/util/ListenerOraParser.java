/*
 * Reads a listener.ora file into two texts: the raw text, and a copy without lines that start with
 * '#'. After the four setters describe the protocol and port in use, parse() splits the raw text
 * into blocks separated by blank lines and finds the blocks that hold a TCP, TCPS, SDP or IPC
 * address. It turns one chosen address into a ListenerInput and rewrites that address's host and
 * port as macros. Other address-bearing blocks are dropped from the template text. The wallet
 * location comes from the uncommented text. Results are read through the getters after parse(),
 * and inputs is never cleared, so a second parse() adds to it.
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

public class ListenerOraParser {

  private File listenerOraFile;
  private Logger logger;
  /**
   * Every line ends with "\n" whatever the file used, so the blank-line split in parse() only
   * needs to handle "\n".
   */
  private String listenerOraText;
  /**
   * Only lines whose very first character is '#' are left out; an indented comment line is kept.
   */
  private String listenerOraTextUncommented;
  /**
   * Null until parse() has run.
   */
  private String listenerTemplateText;
  /**
   * Each call of cleanBlockAddresses adds at most one entry.
   */
  private List<ListenerInput> inputs = new ArrayList<ListenerInput>();
  /**
   * Stays null unless the uncommented text has WALLET_LOCATION= followed by a balanced
   * parenthesised group.
   */
  private String walletLocation = null;
  /**
   * Compared with each address's port in cleanBlockAddresses whenever checkPort is true, even when
   * usesPort is false; defaults to 0.
   */
  private int usedPort;
  private boolean usesPort;
  /**
   * Must be non-null whenever usesSupportedProtocol is true, because parse() calls
   * equalsIgnoreCase on it.
   */
  private String usedSupportedProtocol;
  private boolean usesSupportedProtocol;
  /**
   * Overwritten by the text before the first '=' of any block cleanBlockAddresses matches, then by
   * the first input's real name at the end of parse().
   */
  private String listenerName = "LISTENER";
  
  /**
   * Replaces the host of the chosen address in the template text.
   */
  public static final String HOST_MACRO_NAME = "$host-name";
  /**
   * parse() always completes this prefix with "1", since at most one address becomes an input.
   */
  public static final String PORT_MACRO_NAME_PREFIX = "$input-listener-";
  
  /**
   * Group 1 is the protocol, group 2 is the host (lazy, so surrounding spaces are excluded) and
   * group 3 is the port digits. The leading and trailing .* let each pattern, once anchored with ^
   * and $ in MULTILINE mode, cover one whole line.
   */
  private static final String TCPSREGEXP = 
      ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(TCPS)[\\s]*\\)"+
      "[\\s]*" + 
      "\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)"+
      "[\\s]*" +
      "\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\)"+
      ".*";
  private static final String TCPREGEXP =
      ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(TCP)[\\s]*\\)"+
      "[\\s]*" +
      "\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)"+
      "[\\s]*" +
      "\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\)"+
      ".*";
  private static final String SDPREGEXP =
      ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(SDP)[\\s]*\\)"+
      "[\\s]*" +
      "\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)"+
      "[\\s]*" +
      "\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\)"+
      ".*";
  /**
   * Has only group 1, so code that handles an IPC match must not read group 2 or 3.
   */
  private static final String IPCREGEXP =
      ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(IPC)[\\s]*\\)"+
      "[\\s]*" +
      ".*";  
  /**
   * The order decides which protocol is tried first per block in parse() and in the fallback path.
   */
  private static final String[] PREGEXPARR = {TCPREGEXP, TCPSREGEXP, SDPREGEXP, IPCREGEXP};
  
  /**
   * The file is read here, so a missing or unreadable listener.ora throws from the constructor.
   */
  public ListenerOraParser(String oracleHome, Logger logger) throws Exception {
    this.logger = logger;
    listenerOraFile =
        new File(FileUtils.concatPaths(oracleHome, "network", "admin", "listener.ora"));
    readListenerOra();
  }
  
  ListenerOraParser(File listenerOraFile, Logger logger) throws Exception {
    this.logger = logger;
    this.listenerOraFile = listenerOraFile;
    readListenerOra();
  }
  
  public void parse() {
    parseWalletLocation();
    // Splits on two or more line breaks, each optionally followed by spaces and then tabs.
    // Example: "A\n\nB" gives ["A", "B"], while "A\nB" stays one block.
    String[] blocks = listenerOraText.split("((\n|\r) *\t*){2,}");
    // Block indices are kept as strings so that Vector.remove(Object) removes by value rather than
    // by position.
    Vector<String> checkedBlocks = new Vector<String>();
    Vector<String> notAllowedBlocks = new Vector<String>();
    // -1 means no block matched the requested protocol and port.
    int matchedBlock = -1;
    for(int i=0 ; i<blocks.length ; i++) {
      boolean foundAMatch = false;
      for (int j=0 ; j<PREGEXPARR.length; j++) {
        // A block is marked once any of its lines matches any protocol pattern; both lists start
        // with the same indices.
        Pattern pattern = Pattern.compile("^" + PREGEXPARR[j] +"$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(blocks[i]);
        if(matcher.find()) {
          checkedBlocks.add(i + "");
          notAllowedBlocks.add(i + "");
          foundAMatch = true;
        }
        if (foundAMatch) {
          break;
        }
      }
    }
    // Narrows the marked blocks to the requested protocol. For TCP, TCPS or SDP with usesPort set,
    // the port group becomes the literal usedPort; for example, 1521 yields "PORT = (1521)".
    if(usesSupportedProtocol) {
      String regexpWithProtocolAndPort = "";
      if(usedSupportedProtocol.equalsIgnoreCase("tcp") || 
         usedSupportedProtocol.equalsIgnoreCase("tcps") || 
         usedSupportedProtocol.equalsIgnoreCase("sdp")) {
        regexpWithProtocolAndPort = 
            ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(" + usedSupportedProtocol + ")[\\s]*\\)" +
            "[\\s]*" + 
            "\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)" +
            "[\\s]*" +
            "\\([\\s]*PORT[\\s]*=[\\s]*([0-9]+)[\\s]*\\)" +
            ".*";
      }
      else if(usedSupportedProtocol.equalsIgnoreCase("ipc")) {
        regexpWithProtocolAndPort = 
            ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(" + usedSupportedProtocol + ")[\\s]*\\)" +
            "[\\s]*" +
            ".*";
      }
      if(usesPort) {
        if (usedSupportedProtocol.equalsIgnoreCase("tcp") || 
            usedSupportedProtocol.equalsIgnoreCase("tcps") || 
            usedSupportedProtocol.equalsIgnoreCase("sdp")) {
          regexpWithProtocolAndPort = 
              ".*\\([\\s]*PROTOCOL[\\s]*=[\\s]*(" + usedSupportedProtocol + ")[\\s]*\\)" +
              "[\\s]*" + 
              "\\([\\s]*HOST[\\s]*=[\\s]*(.*?)[\\s]*\\)" +
              "[\\s]*" +
              "\\([\\s]*PORT[\\s]*=[\\s]*(" + usedPort + ")[\\s]*\\)" +
              ".*";
        }
      }
      // The first marked block that matches wins and leaves notAllowedBlocks, so it stays in the
      // template.
      for(int i=0 ; i<checkedBlocks.size() ; i++) {
        int block = Integer.parseInt(checkedBlocks.elementAt(i));
        Pattern pattern = Pattern.compile("^" + regexpWithProtocolAndPort +"$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(blocks[block]);
        if(matcher.find()) {
          matchedBlock = block;
          notAllowedBlocks.remove(checkedBlocks.elementAt(i));
        }
        if(matchedBlock != -1) {
          break;
        }
      }
    }
    // Reorders the patterns so that the requested protocol is tried first, making its first
    // address the input. Port-checked calls pass over addresses whose port differs from usedPort.
    if(matchedBlock != -1) {
      if (usedSupportedProtocol.equalsIgnoreCase("tcp")) {
        String[] newPREGEXPARR = new String[PREGEXPARR.length];
        newPREGEXPARR[0] = TCPREGEXP;
        newPREGEXPARR[1] = TCPSREGEXP;
        newPREGEXPARR[2] = SDPREGEXP;
        newPREGEXPARR[3] = IPCREGEXP;
        cleanBlockAddresses(blocks, matchedBlock, newPREGEXPARR, true, usedPort);
      }
      else if (usedSupportedProtocol.equalsIgnoreCase("tcps")) {
        String[] newPREGEXPARR = new String[PREGEXPARR.length];
        newPREGEXPARR[0] = TCPSREGEXP;
        newPREGEXPARR[1] = TCPREGEXP;
        newPREGEXPARR[2] = SDPREGEXP;
        newPREGEXPARR[3] = IPCREGEXP;
        cleanBlockAddresses(blocks, matchedBlock, newPREGEXPARR, true, usedPort);
      }
      else if (usedSupportedProtocol.equalsIgnoreCase("sdp")) {
        String[] newPREGEXPARR = new String[PREGEXPARR.length];
        newPREGEXPARR[0] = SDPREGEXP;
        newPREGEXPARR[1] = TCPREGEXP;
        newPREGEXPARR[2] = TCPSREGEXP;
        newPREGEXPARR[3] = IPCREGEXP;
        cleanBlockAddresses(blocks, matchedBlock, newPREGEXPARR, true, usedPort);
      }
      else if (usedSupportedProtocol.equalsIgnoreCase("ipc")) {
        String[] newPREGEXPARR = new String[PREGEXPARR.length];
        newPREGEXPARR[0] = IPCREGEXP;
        newPREGEXPARR[1] = TCPREGEXP;
        newPREGEXPARR[2] = TCPSREGEXP;
        newPREGEXPARR[3] = SDPREGEXP;
        cleanBlockAddresses(blocks, matchedBlock, newPREGEXPARR, false, -1);
      }
    }
    else if(!notAllowedBlocks.isEmpty()) {
      boolean addressMatched = false;
      int block = Integer.parseInt(checkedBlocks.elementAt(0));
      for(int i=0; i<checkedBlocks.size(); i++) {
        addressMatched = cleanBlockAddresses(blocks, block,  PREGEXPARR, false, -1);
        notAllowedBlocks.remove(checkedBlocks.elementAt(i));
        if(addressMatched) {
          break;
        }
      }
    }
    if(!inputs.isEmpty()) {
      listenerName = inputs.get(0).getRealName();
    }
    // Rebuilds the template from the kept blocks, each followed by a blank line.
    listenerTemplateText = "";
    for(int i=0; i<blocks.length; i++) {
      if(!notAllowedBlocks.contains(i+"")) {
        listenerTemplateText += blocks[i] + "\n\n";
      }
    }
  }

  /**
   * Runs each pattern over the block's lines in the given order. The first acceptable address
   * becomes the only ListenerInput: an IPC address always qualifies, and any other qualifies when
   * checkPort is false or its port equals usedPort. Every later match is cut from one character
   * before its start to its end. Returns whether an input was added.
   */
  private boolean cleanBlockAddresses(String[] blocks, int block,  String[] regExps, boolean checkPort, int portProvided) {
    boolean addressMatch = false;
    for(int j=0 ; j<regExps.length; j++) {
      Pattern pattern = Pattern.compile("^" + regExps[j] +"$", Pattern.CASE_INSENSITIVE | Pattern.MULTILINE);
      Matcher matcher = pattern.matcher(blocks[block]);
      // Change in length of blocks[block] since the matcher was created on it.
      int shift = 0;
      while(matcher.find()) {
        // Example: for "LISTENER = (…", firstEq is 9 and the trimmed text before it is "LISTENER".
        int firstEq = blocks[block].indexOf('=');
        if(firstEq != -1) {
          listenerName = blocks[block].substring(0, firstEq).trim();
        }
        // An IPC address has no host or port, so it is recorded and left unchanged in the block.
        if(matcher.group(1).equalsIgnoreCase("ipc")) {
          if(addressMatch) {
            blocks[block] =  
              blocks[block].substring(0, matcher.start()+shift-1) + blocks[block].substring(matcher.end()+shift);
            shift -= matcher.end() - matcher.start() + 1;
          }
          else {
            addressMatch = true;
            String endpointName = "listener-1";
            inputs.add(new ListenerInput(endpointName, convert2ABProtocol(matcher.group(1)), 
                                         "DB input " + endpointName, block, listenerName));  
          }
        }
        else {
          if(addressMatch) {
            blocks[block] =  
              blocks[block].substring(0, matcher.start()+shift-1) + blocks[block].substring(matcher.end()+shift);
            shift -= matcher.end() - matcher.start() + 1;
          }
          else {
            if(checkPort && usedPort == Integer.parseInt(matcher.group(3)) || !checkPort) {
              addressMatch = true;
              String endpointName = "listener-1";
              inputs.add(new ListenerInput(endpointName, convert2ABProtocol(matcher.group(1)), matcher.group(2), matcher.group(3), "DB input " + endpointName, block, listenerName));
              int lengthBefore = blocks[block].length();
              // Replaces the host up to the next ')'; for example, "(HOST = db1)" becomes "(HOST =
              // $host-name)".
              blocks[block] = 
                  blocks[block].substring(0, matcher.start(2)) +
                  HOST_MACRO_NAME + 
                  blocks[block].substring(blocks[block].indexOf(')', matcher.start(2)));
              // Replaces the port digits of group 3, moved by the host's change in length. "(PORT =
              // 1521)" becomes "(PORT = $input-listener-1)".
              int wordPort = matcher.start(3) + blocks[block].length() - lengthBefore;
              blocks[block] = 
                  blocks[block].substring(0, wordPort) +
                  PORT_MACRO_NAME_PREFIX + "1" +
                  blocks[block].substring(blocks[block].indexOf(')', wordPort));
              shift = blocks[block].length() - lengthBefore;
            }
          }
        }
      }
    }
    return addressMatch;
  }

  /**
   * Removes all whitespace, takes the text after "WALLET_LOCATION=" and keeps the first
   * parenthesised group by depth counting. Example: "(SOURCE=(METHOD=FILE))extra" has depth 1, 2,
   * 1, 0 at the closing parentheses and keeps "(SOURCE=(METHOD=FILE))".
   */
  private void parseWalletLocation() {
    if(!listenerOraTextUncommented.contains("WALLET_LOCATION"))
      return;
    String text = listenerOraTextUncommented.replaceAll("\\s", "");
    int index = text.indexOf("WALLET_LOCATION=");
    String walletLocStr = text.substring(index + "WALLET_LOCATION=".length());
    if(walletLocStr == null || walletLocStr.isEmpty() || walletLocStr.charAt(0) != '(') {
      return;
    }
    int needToMatch = 1;
    for (int i=1 ; i < walletLocStr.length(); i++) {
      if(walletLocStr.charAt(i) == ')') {
        needToMatch--;
      }
      else if(walletLocStr.charAt(i) == '(') {
        needToMatch++;
      }
      if(needToMatch == 0) {
        walletLocation = walletLocStr.substring(0,i+1);
        return;
      }
    }
  }
  
  /**
   * Compares each input's host with the first one, ignoring case. The first mismatch logs and
   * returns false; an empty list returns true.
   */
  boolean isValidate() {
    String currHost = null;
    /*
     * different hosts are not supported: every input must use exactly the same host
     */
    for (ListenerInput input : inputs) {
      String newHost = input.getHost();
      if (currHost != null) {
        if (!currHost.equalsIgnoreCase(newHost)) {
          logger.log(
             Level.SEVERE, 
             "only support one host configuration in R1. Change all the host name exactly the same");
          return false;
        }
      } else {
        currHost = newHost;
      }
    }
    return true;
  }

  /**
   * Backslashes escape the parentheses and '$' in the result. Example: protocol "TCP" with num 2
   * gives \(PROTOCOL = TCP\)\(HOST = \$host-name\)\(PORT = \$input-listener-2\). NMP uses SERVER
   * and has no port.
   */
  String getTemplateEndpointStr(String protocol, int num) {
    StringBuffer sb = new StringBuffer();
    sb.append("\\(PROTOCOL = ");
    sb.append(protocol);
    if (protocol.equalsIgnoreCase("NMP")) {
      sb.append("\\)\\(SERVER = \\");
      sb.append(ListenerOraParser.HOST_MACRO_NAME);
    } else {
      sb.append("\\)\\(HOST = \\");
      sb.append(ListenerOraParser.HOST_MACRO_NAME);
      sb.append("\\)\\(PORT = \\");
      sb.append(ListenerOraParser.PORT_MACRO_NAME_PREFIX + num);
    }
    sb.append("\\)");
    return sb.toString();
  }
  
  /**
   * Case-insensitive; any protocol other than TCP and TCPS is returned unchanged.
   */
  String convert2ABProtocol(String dbProtocol) {
    if(dbProtocol.equalsIgnoreCase("TCP")){
      return "jdbc";
    }
    else if(dbProtocol.equalsIgnoreCase("TCPS")){
      return "jdbcs";
    }
    return dbProtocol;
  }
  
  void readListenerOra() throws Exception {
    StringBuilder sb = new StringBuilder();
    StringBuilder sbUncommented = new StringBuilder();
    String line;
    // Read errors propagate to the caller, while a failure to close is only logged as a warning.
    BufferedReader r = new BufferedReader(new FileReader(listenerOraFile));
    try {
      while ((line = r.readLine()) != null) {
        sb.append(line + "\n");
        if (!line.startsWith("#"))
          sbUncommented.append(line + "\n");
      }
      
      listenerOraText = sb.toString();
      listenerOraTextUncommented = sbUncommented.toString();
    } finally {
      try {
        r.close();
      } catch (IOException e) {
        logger.log(Level.WARNING,
            Messages.getMessage("OAB-106004", listenerOraFile), e);
      }
    }
  }
  
  /**
   * Returns the live list, so changes made by the caller affect this parser.
   */
  public List<ListenerInput> getInputs() {
    return inputs;
  }

  public String getWalletLocation() {
    return walletLocation;
  }

  public String getListenerTemplateText() {
    return listenerTemplateText;
  }

  public String getListenerName() {
    return listenerName;
  }
  
  /**
   * The four setters must be called before parse() for the protocol and port filtering to apply.
   */
  public void setUsedPort(int usedPort) {
    this.usedPort = usedPort;
  }

  public void setUsesPort(boolean usesPort) {
    this.usesPort = usesPort;
  }

  public void setUsedSupportedProtocol(String usedSupportedProtocol) {
    this.usedSupportedProtocol = usedSupportedProtocol;
  }

  public void setUsesSupportedProtocol(boolean usesSupportedProtocol) {
    this.usesSupportedProtocol = usesSupportedProtocol;
  }
}
