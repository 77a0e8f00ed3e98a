/*
 * Fills in and checks the fields of a CRSParameterBean for a clusterware home. It reads values
 * from the bean and writes derived values back into it. resolveAndValidate drives the sequence: it
 * canonicalizes and checks the home, asks crsctl for the version, then derives the home name,
 * base, OS groups, OCR locations and, for file-system storage only, the voting disks, before
 * memory and OS details. Later steps read what earlier ones stored, so the version must be set
 * before resolveOracleBase and the OCR list before the storage-type check. External commands go
 * through one ExternalCommandCaller, which the second constructor lets a caller supply.
 */
package oracle.install.ovm.plugin.crs.dehydrator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.as.assemblybuilder.external.common.log.Level;
import oracle.as.assemblybuilder.external.common.log.Logger;
import oracle.install.ovm.plugin.common.util.ExternalCommandCaller;
import oracle.install.ovm.plugin.common.util.ExternalCommandCallerImpl;
import oracle.install.ovm.plugin.common.util.FileUtils;
import oracle.install.ovm.plugin.common.util.Messages;
import oracle.install.ovm.plugin.common.util.MinimumMemoryResolver;
import oracle.install.ovm.plugin.common.util.OSGroupsResolver;
import oracle.install.ovm.plugin.common.util.OSInfoResolver;
import oracle.install.ovm.plugin.common.util.OracleBaseResolver;
import oracle.install.ovm.plugin.common.util.OracleHomeNameResolver;
import oracle.install.ovm.plugin.common.util.OracleVersionResolver;
import oracle.install.ovm.plugin.common.util.PluginException;
import oracle.install.ovm.plugin.common.util.PluginExceptionUtil;
import oracle.install.ovm.plugin.common.util.ResolverHelper;
import oracle.install.ovm.plugin.crs.util.CRSConstants;

/**
 * <p>
 * This class is responsible to resolve and validate the CRS parameters.
 * </p>
 * 
 */
class CRSParameterHandler
{
  /**
   * Bean shared by every method here; each resolve step reads earlier results from it and stores
   * its own result back into it.
   */
  private CRSParameterBean crsParameter;
  
  private ExternalCommandCaller caller;
  
  private Logger logger;

  CRSParameterHandler(CRSParameterBean crsParameter, Logger logger)
  {
    this.crsParameter = crsParameter;
    this.logger = logger;
    // Without an injected caller, a real ExternalCommandCallerImpl runs the crsctl and resolver
    // commands.
    caller = new ExternalCommandCallerImpl();
  }

  CRSParameterHandler(CRSParameterBean crsParameter, ExternalCommandCaller caller, Logger logger)
  {
    this.crsParameter = crsParameter;
    this.caller = caller;
    this.logger = logger;
  }
  
  /**
   * Validates Oracle Home.
   * @throws PluginException if the path cannot be resolved or is not a valid directory
   */
  void validateOracleHome()
      throws PluginException
  {
    //resolve absolute path to ORACLE_HOME
    try
    {
      // The canonical path removes relative segments and symbolic links, so every later path built
      // from the home is absolute. A null home makes the File constructor throw
      // NullPointerException, which is wrapped as OAB-100123.
      File oracleHomeFile = new File(crsParameter.getOracleHome());
      crsParameter.setOracleHome(oracleHomeFile.getCanonicalPath());
    }
    catch (Exception e)
    {
      throw PluginExceptionUtil.genPluginException("OAB-100123", new Object[] { crsParameter.getOracleHome() },
                                                   PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, e);
    }
    
    //check the ORACLE_HOME exists
    ResolverHelper.validateDir(crsParameter.getOracleHome(), crsParameter.getOracleHome());
  }
  
  /**
   * Resolves CRS version. Required crsctl installed.
   * @throws PluginException if the version cannot be resolved or is not supported
   */
  void validateCrsVersion()
      throws PluginException
  {
    //resolve the CRS version (use the OracleVersionResolver resolver)
    OracleVersionResolver oracleVersionResolver = new OracleVersionResolver(crsParameter.getOracleHome(), logger);
    String version = oracleVersionResolver.crsctlResolve(caller);
    
    if (!version.startsWith("11.1") && !version.startsWith("10.2") && !version.startsWith("11.2"))
    {
      throw PluginExceptionUtil.genPluginException("OAB-100124", 
                                                   PluginExceptionUtil.emptyArgs, 
                                                   new Object[] { version }, 
                                                   new Object[] { "10.2", "11.1", "11.2"}, 
                                                   null);
    }
    
    crsParameter.setVersion(version);
  }

  /** 
   * Resolves Oracle Base directory for versions other than 10.2 and 11.1.
   * @throws PluginException if the Oracle Base cannot be resolved
   */
  void resolveOracleBase()
      throws PluginException
  {
    //for 10g and 11.1 we set ORACLE_BASE to '/tmp'
    String oracleBase;
    // Relies on validateCrsVersion having stored the version first. For 10.2 and 11.1 no command
    // is run; other versions ask OracleBaseResolver through the shared caller.
    if (crsParameter.getVersion().startsWith("10.2") || crsParameter.getVersion().startsWith("11.1"))
    {
      oracleBase = "/tmp";        
    }
    else
    {
      oracleBase = new OracleBaseResolver(crsParameter.getOracleHome(), logger).resolve(caller);
    }

    
    crsParameter.setOracleBase(oracleBase);
  }

  /**
   * Resolves the default location of the <code>listener.ora</code> if not specified and validates the resolved
   *    <code>listener.ora</code>.
   * @throws PluginException if the <code>listener.ora</code> is not a valid file
   */
  void resolveDefaultListenerOraLoc()
      throws PluginException
  {
    // A null or empty location falls back to <home>/network/admin/listener.ora. The validation
    // below runs in both cases, so an explicitly given path is checked as well.
    if (crsParameter.getListenerOraLoc() == null || crsParameter.getListenerOraLoc().isEmpty())
    {
      //default value for listener.ora
      crsParameter.setListenerOraLoc(FileUtils.concatPaths(crsParameter.getOracleHome(), "network", "admin", "listener.ora"));
    }
    
    ResolverHelper.validateFile(crsParameter.getOracleHome(), crsParameter.getListenerOraLoc());
  }

  /**
   * Resolves the default location of the <code>tnsnames.ora</code> if not specified.
   */
  void resolveDefaultTnsnamesOraLoc()
      throws PluginException
  {
    // Uses the same default rule as listener.ora, but the resulting path is not checked for
    // existence here.
    if (crsParameter.getTnsnamesOraLoc() == null || crsParameter.getTnsnamesOraLoc().isEmpty())
    {
      //default value for tnsnames.ora
      crsParameter.setTnsnamesOraLoc(FileUtils.concatPaths(crsParameter.getOracleHome(), "network", "admin", "tnsnames.ora"));
    }
  }  
  
  
  /**
   * Resolves the voting disk locations and redundancy from <code>crsctl query css votedisk</code>.
   * @throws PluginException if the command fails or no voting disk is found
   */
  void resolveVotingDskLocAndRedundancy()
      throws PluginException
  {
    String CRS_HOME = crsParameter.getOracleHome();
    String CRS_BIN = FileUtils.concatPaths(CRS_HOME, "bin", "crsctl");
    String VOTDSK_CMD_STRING = CRS_BIN + " query css votedisk";
    String crsctl_VotDsk_Cmd_Out = "";
    
    List<String> votingDisks = new ArrayList<String>();

    try
    {
      // The caller receives both the full command string and the same command as separate
      // arguments. Any failure is rethrown as OAB-100109 naming the home.
      crsctl_VotDsk_Cmd_Out = caller.run(CRS_HOME, logger, VOTDSK_CMD_STRING, CRS_BIN, "query", "css", "votedisk");
    }
    catch (PluginException pluginException)
    {
      throw PluginExceptionUtil.genPluginException("OAB-100109", new Object[] { CRS_HOME },
                                                   PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, pluginException);
    }
    
    // Matches digits, any text, whitespace, then a parenthesized part captured as group 1, then
    // whitespace and a bracketed part. Only group 1 is kept. For example, "1. ONLINE a1b2
    // (/dev/sdb1) [DG]" yields "/dev/sdb1".
    String VOTDISKEXP = "[0-9]+.*?[\\s]+\\((.*?)\\)[\\s]+\\[(.*?)\\]";
    Pattern pattern = Pattern.compile(VOTDISKEXP, Pattern.CASE_INSENSITIVE);
    
    Matcher matcher = pattern.matcher(crsctl_VotDsk_Cmd_Out);
    int counter = 0;
    while (matcher.find())
    {
      counter++;
      votingDisks.add(matcher.group(1));
    }
    
    // If no line matched, the command and its full output are logged at SEVERE level and
    // OAB-100111 is thrown, leaving the bean's voting disks unset.
    if ((votingDisks != null) && (!votingDisks.isEmpty()))
    {
      crsParameter.setVotingDisks(votingDisks);
    }
    else
    {
      logger.log(Level.SEVERE, Messages.getMessage("OAB-107000", VOTDSK_CMD_STRING, crsctl_VotDsk_Cmd_Out));
      throw PluginExceptionUtil.genPluginException("OAB-100111");    
    }
    
    // Set the voting disk redundancy value
    if (counter == 1)
    {
      // Exactly one matched disk means EXTERNAL redundancy, and any larger count means NORMAL. For
      // example, three disks give NORMAL.
      crsParameter.setVotingDisksRedundancy("EXTERNAL");
    }
    else
    {
      crsParameter.setVotingDisksRedundancy("NORMAL");
    }
  }

  /**
   * Resolves the OCR locations and redundancy from <code>/etc/oracle/ocr.loc</code> (or the file
   * -Doracle.install.ocrLoc names).
   * @throws PluginException if the file cannot be read or contains no OCR location
   */
  void resolveOcrLocAndRedundancy()
      throws PluginException
  {
    List<String> ocrDisks = new ArrayList<String>();
    
    // Anchored at the line start and case-insensitive, so any line beginning with "ocr"
    // contributes the text after its first "=". For example, "ocrconfig_loc=/dev/sdc1" gives
    // "/dev/sdc1", and "ocrmirrorconfig_loc=..." also counts.
    String OCRLOCEXP = "^ocr.*?=(.*)";
    Pattern pattern = Pattern.compile(OCRLOCEXP, Pattern.CASE_INSENSITIVE);
    
    int counter = 0;
    String outputline = null;
    String ocrLocFile = System.getProperty("oracle.install.ocrLoc", CRSConstants.OCR_LOC_FILE);
    FileInputStream fis = null;

    try
    {
      // Any failure while opening or reading the location file becomes OAB-100132.
      fis = new FileInputStream(ocrLocFile);
      BufferedReader br = new BufferedReader(new InputStreamReader(fis));
      outputline = br.readLine();
      while (null != outputline)
      {
        Matcher matcher = pattern.matcher(outputline);
        // Because of the ^ anchor without MULTILINE, each line yields at most one match.
        while (matcher.find())
        {
          counter++;
          ocrDisks.add(matcher.group(1));
        }
        matcher = null;
        outputline = br.readLine();      
      }      
    }
    catch (Exception ioe)
    {
      throw PluginExceptionUtil.genPluginException("OAB-100132", 
          new Object[] { ocrLocFile}, 
          PluginExceptionUtil.emptyArgs, PluginExceptionUtil.emptyArgs, ioe);
    }
    finally
    {
      if (fis != null)
      {
        try
        {
          fis.close();
        }
        catch (Exception closeException)
        {
        }
      }
    }
    
    if ((ocrDisks != null) && (!ocrDisks.isEmpty()))
    {
      crsParameter.setOcrLocations(ocrDisks);
    }
    else
    {
      // Thrown when the file was readable but no line began with "ocr" and contained "=".
      throw PluginExceptionUtil.genPluginException(
          Messages.getMessage("OAB-100133", ocrLocFile));
    }
    
    // Set the OCR redundancy value
    if (counter >= 5)
    {
      // The thresholds are: five or more locations give HIGH, three or four give NORMAL, and one
      // or two give EXTERNAL. For example, a primary plus a mirror line gives 2, so EXTERNAL.
      crsParameter.setOcrRedundancy("HIGH");
    }
    else if (counter >= 3)
    {
      crsParameter.setOcrRedundancy("NORMAL");      
    }
    else
    {
      crsParameter.setOcrRedundancy("EXTERNAL");            
    }
  }

  /**
   * Validates all CRS parameters. Resolves more parameters (Oracle Base, version, etc..)
   * @throws PluginException
   */
  void resolveAndValidate()
      throws PluginException
  {
    // The order matters: the canonical home feeds every later resolver, and the version must be
    // stored before resolveOracleBase reads it.
    validateOracleHome();

    validateCrsVersion();
    
    crsParameter.setOracleHomeName(new OracleHomeNameResolver("CRS", logger).resolve());

    resolveOracleBase();
    
    crsParameter.setGroups(new OSGroupsResolver(crsParameter.getOracleHome(), logger).resolve());
    
    resolveOcrLocAndRedundancy();
    
    // Check whether this is FS CRS or ASM CRS
    if (crsParameter.getOcrLocations().get(0).startsWith("+"))
    {
      // A first OCR location beginning with "+" names an ASM disk group. For example, "+DATA" sets
      // ASM, while "/dev/sdc1" sets FS.
      crsParameter.setStorageType("ASM");      
    }
    else
    {
      crsParameter.setStorageType("FS");
    
      // Voting disks are queried only for file-system storage, so on ASM the voting disk list and
      // its redundancy are left as they were.
      resolveVotingDskLocAndRedundancy();
    }
    
    // Memory is resolved against the canonical home through the same command caller. The OS bit
    // architecture and release number need no home.
    crsParameter.setMemsize(new MinimumMemoryResolver(crsParameter.getOracleHome(), logger).resolve(caller));
    
    crsParameter.setOsBitArchitecture(OSInfoResolver.resolveBitArchitecture());
    crsParameter.setOsReleaseNumber(OSInfoResolver.resolveOsReleaseNumber());
  }

}
