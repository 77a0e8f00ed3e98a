/*
 * Holds the ASM instance's init parameters as a list of DBParameter objects. The list is filled
 * from a basic and an advanced properties resource, then extended with instance_name, spfile and
 * an optional test parameter, along with pfile, init file and spfile paths built from variable
 * markers. The constructor runs initialize, which must finish before any other method runs: it
 * creates the logger and fills m_parameterList and m_basicParameterList, which are inherited from
 * ASMParameters. Each method that adds parameters reruns addCategories so every entry carries a
 * category. getAllParametersMap and getParameterList hand the list back to callers.
 */
package oracle.sysman.assistants.usmca.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.assistants.usmca.exception.InvalidParameterFileException;
import oracle.sysman.assistants.usmca.log.UsmcaLogger;
import oracle.sysman.assistants.util.NetworkUtils;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.asm.ASMParameters;
import oracle.sysman.assistants.util.attributes.CommonAttributes;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamCategory;
import oracle.sysman.assistants.util.attributes.InitParamCategoryMapping;

/**
 * A general class that provides methods for maintaining a list of DB
 * parameters. It can be used for holding a list of DB init parameters.
 * 
 */
public class UsmcaASMParameters extends ASMParameters
{

  /**
   * Default constructor. It reads in default parameters from a config file.
   */
  public UsmcaASMParameters()
  {
    initialize();
  }

  /**
   * Read parameters and their values from a config file.
   */
  public void initialize()
  {    
    // The logger is created before anything is loaded because loadParameters reports malformed
    // entries and read failures through it.
    m_logger = new UsmcaLogger(this.getClass().getName());
    // Both lists are cleared so that calling initialize again rebuilds them instead of appending
    // duplicates of every config entry.
    m_parameterList.removeAllElements();
    m_basicParameterList.removeAllElements();

    // These resource paths are resolved through the system class loader in loadParameters, not as
    // file system paths.
    String m_basicParametersFile = "oracle/sysman/assistants/usmca/util/basicASMParameters.config";
    String m_advancedParametersFile = "oracle/sysman/assistants/usmca/util/advancedASMParameters.config";

    // load basic parameters
    loadParameters(m_basicParametersFile, true);

    // load advanced parameters
    loadParameters(m_advancedParametersFile, false);

    //  set diagnostic_dest value to $ORACLE_BASE, if there is one
    DBParameter param = getDBParameter("diagnostic_dest");
    // Only a diagnostic_dest that one of the config resources defined is pointed at the
    // ORACLE_BASE marker; if neither defines it, none is added.
    if (param != null)
    {
      param.setValue(
          CommonAttributes.getVariableWithMarkers(
              "ORACLE_BASE"), false);
    }

    // set instance name to $SID
    param = new DBParameter("instance_name",
                            CommonAttributes.getVariableWithMarkers(
                                "SID"), false, false);
    // instance_name is always appended after the config loads and never goes into the basic list;
    // updateLocalListenerEntryName later reads its value.
    m_parameterList.addElement(param);

    // Gives ORACLE_BASE marker, "admin", SID marker, "pfile" joined by the platform file
    // separator; getPfileDest returns it unchanged.
    m_pfileDest = CommonAttributes.getVariableWithMarkers(
        "ORACLE_BASE") +
        CommonAttributes.FILE_SEPARATOR + "admin" +
        CommonAttributes.FILE_SEPARATOR +
        CommonAttributes.getVariableWithMarkers("SID") +
        CommonAttributes.FILE_SEPARATOR + "pfile";

    // set init file to $ORACLE_BASE/admin/$SID/pfile/init.ora
    m_initFile = CommonAttributes.getVariableWithMarkers("ORACLE_BASE") +
        CommonAttributes.FILE_SEPARATOR + "admin" + CommonAttributes.FILE_SEPARATOR +
        CommonAttributes.getVariableWithMarkers("SID") +
        CommonAttributes.FILE_SEPARATOR + "pfile" + CommonAttributes.FILE_SEPARATOR + "init.ora";

    //  set spfile to $ORACLE_HOME/<default init dir>/spfile+ASM.ora
    String dir = OsUtilsBase.getOsUtils().getDefaultInitDirName();
    // The same path becomes the value of the spfile parameter added just below.
    m_spFile = CommonAttributes.getVariableWithMarkers("ORACLE_HOME") +
        CommonAttributes.FILE_SEPARATOR + dir + CommonAttributes.FILE_SEPARATOR + "spfile" + "+ASM" +
        ".ora";
    // Set default option to Create SPFILE
    setUseSPFile(true);
    param = new DBParameter("spfile", m_spFile, false, false);
    m_parameterList.addElement(param);

    // Categories are assigned only after the fixed parameters are in place so they get one too;
    // addDevParameter reruns this through addOrReplaceDBParameter when it adds its entry.
    addCategories();
    addDevParameter();
  }

  /**
   * add DB parameters with the given name/value pairs.
   *
   * @param paramMap      DB parameter names and their values
   */
  public void addDBParameters(HashMap paramMap)
  {
    // skip adding if paramMap is empty or null.
    if ( (paramMap != null) && (paramMap.size() > 0))
    {
      // if duplicated, override the old one.
      Iterator keyIterator = paramMap.keySet().iterator();
      // Keys and values must be Strings or the casts fail. A name already in the list updates that
      // object's value in place and keeps its include and basic flags.
      while (keyIterator.hasNext())
      {
        String paramName = (String) keyIterator.next();
        String paramValue = (String) paramMap.get(paramName);

        DBParameter param = getDBParameter(paramName);
        if (param != null)
        {
          param.setValue(paramValue);
        }
        else // this is advanced parameter
        {
          // Names not yet known are added as included, non-basic parameters.
          param = new DBParameter(paramName, paramValue, true, false);
          m_parameterList.addElement(param);
        }
      }
    }

    // Categories are recomputed even when the map was null or empty.
    addCategories();
  }

  /**
   * Add or replace a DB parameter in the current list
   *
   * @param parameter   New DB parameter. 
   */
  public void addOrReplaceDBParameter(DBParameter parameter)
  {
    // An existing object is kept, so references held elsewhere stay valid; only its value and its
    // include and basic flags are copied from the argument, which is stored itself only when the
    // name is new.
    String paramName = parameter.getName();
    DBParameter param = getDBParameter(paramName);
    if (param != null)
    {
      param.setValue(parameter.getStringValue());
      param.setInclude(parameter.isInclude());
      param.setBasic(parameter.isBasic());
    }
    else
    {
      m_parameterList.addElement(parameter);
    }

    // The category of the argument is not copied; this call reassigns it from the mapping table.
    addCategories();
  }

  /**
   * Read parameters with values from a config file and load
   * them into the parameter lists.
   *
   * @param parametersFileName   The name of the config file to read from
   * @param isBasic              Whether the parameters are basic ones
   */
  private void loadParameters(String parametersFileName, boolean isBasic)
  {
    // Each entry's value has the form "value:flag" or ":flag", where the flag decides whether the
    // parameter is included.
    String methodName = "loadParameters";

    DBParameter param = null;
    try
    {
      // obtain system resource as a stream.
      InputStream in =
          ClassLoader.getSystemResourceAsStream(parametersFileName);
      // Properties enumerates names in hash order, so parameters enter the list in an order
      // unrelated to their order in the resource.
      Properties parameters = new Properties();
      parameters.load(in);
      in.close();

      // iterate through property file to read parameters and their value.
      Enumeration parameterNames = parameters.propertyNames();

      while (parameterNames.hasMoreElements())
      {
        // The try sits inside the loop, so a malformed entry is logged as a warning and skipped
        // while the remaining entries still load.
        try
        {
          String parameterName = (String) parameterNames.nextElement();
          String parameterValue = parameters.getProperty(parameterName);

          boolean isInclude = false;

          // the include flag is separated by token ":"
          // e.g. ":true"
          if (parameterValue.indexOf(":") == -1)
          {
            // A value without any colon, such as "true" alone, is rejected.
            throw new InvalidParameterFileException(parameterName,
                                                    parameterValue, isBasic);
          }
          // StringTokenizer drops empty tokens, so ":true" yields one token ("true") and "a::true"
          // yields two ("a", "true").
          StringTokenizer tokens = new StringTokenizer(parameterValue, ":");
          int numberOfTokens = tokens.countTokens();

          switch (numberOfTokens)
          {
            case 1:
              // leave value empty, parse rest for include flag
              parameterValue = "";
              // Boolean parses only "true", in any case, as true; anything else, such as "yes",
              // gives false.
              isInclude = new Boolean(tokens.nextToken()).
                  booleanValue();
              break;
            case 2:
              // parse value first
              parameterValue = tokens.nextToken();
              isInclude = new Boolean(tokens.nextToken()).
                  booleanValue();
              break;
            // Three or more non-empty pieces, such as "a:b:true", cannot be split into value and
            // flag and are rejected.
            default:
              throw new InvalidParameterFileException(parameterName,
                  parameterValue, isBasic);
          }

          // init parameter object
          param = new DBParameter(parameterName, parameterValue, isInclude, isBasic);

          // add the parameter to the list
          m_parameterList.addElement(param);

          // add to the basic parameter list if necessary
          if (isBasic)
          {
            // A basic parameter is the same object in both lists, so later setValue calls show
            // through either list.
            m_basicParameterList.addElement(param);
          }
        }
        catch (InvalidParameterFileException ipfe)
        {
          m_logger.logWarning(methodName, ipfe.getMessage(), ipfe);
        }
      }
    }
    catch (IOException ioe)
    {
      // A read failure stops loading this resource, but entries already added stay in the lists.
      m_logger.logException(methodName, ioe.getMessage(), ioe);
    }
  }

  protected void addCategories()
  {
    // Maps a lowercased parameter name to a category name taken from InitParamCategoryMapping.
    HashMap initParamCategoryIDs = new HashMap();

    for (int i = 0; i < InitParamCategory.category.length; i++)
    {
      try
      {
        // Column 1 holds a 1-based position into category_name_mapping; for example "3" selects
        // element 2.
        int id = Integer.valueOf(InitParamCategory.category[i][1]).intValue();
        id--;
        initParamCategoryIDs.put(InitParamCategory.category[i][0].toLowerCase(),
                                 InitParamCategoryMapping.category_name_mapping[id]);
      }
      catch (NumberFormatException e)
      {
        // Rows whose position is not a number are logged and left out of the map.
        m_logger.logInfo(e.getMessage());
        continue;
      }
    }

    for (int i = 0; i < m_parameterList.size(); i++)
    {
      DBParameter param = (DBParameter) m_parameterList.elementAt(i);
      // The name is trimmed and lowercased so differences in case or stray spaces still match the
      // table.
      String category =
          (String) initParamCategoryIDs.get(param.getName().trim().toLowerCase());
      if (category == null)
      {
        // Parameters absent from the table all fall back to category "4042".
        category = "4042";
      }
      param.setCategory(category);
    }
  }

  /**
   * Override the abstract class setLocalListenerEntry().
   * Includes or excludes the local_listener parameter.
   *
   * @param include  boolean
   */
  @Override
  public void setLocalListenerEntry(boolean include)
  {
    // Excluding also blanks the value, so a later include starts from a freshly derived listener
    // name rather than an old one.
    DBParameter param = getDBParameter("local_listener");
    if (include)
    {
      param.setInclude(true);
      updateLocalListenerEntryName();
    }
    else
    {
      param.setValue("", false);
      param.setInclude(false);
    }
  }

  
  /**
   * Get path of pfile
   * @return String
   */
   public String getPfileDest()
   {
    return m_pfileDest;
   }

  protected void updateLocalListenerEntryName()
  {
    DBParameter param = getDBParameter("local_listener");
    // An excluded local_listener keeps its value untouched here.
    if (!param.isInclude())
    {
      return;
    }

    DBParameter sidParam = getDBParameter("instance_name");
    // The name is derived from instance_name's current value, which by default is the SID marker
    // set in initialize.
    param.setValue(NetworkUtils.getLocalListenerEntryName(sidParam.getStringValue()));
  }

  public String getABFile()
  {
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    // Builds ORACLE_HOME marker, default init directory and "ab_" plus the SID plus ".dat".
    return CommonAttributes.getVariableWithMarkers("ORACLE_HOME") +
        CommonAttributes.FILE_SEPARATOR + osUtls.getDefaultInitDirName() + CommonAttributes.FILE_SEPARATOR +
        "ab_" + getSid() + ".dat";
  }

  public String getHCFile()
  {
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    return CommonAttributes.getVariableWithMarkers("ORACLE_HOME") +
        CommonAttributes.FILE_SEPARATOR + osUtls.getDefaultInitDirName() + CommonAttributes.FILE_SEPARATOR +
        "hc_" + getSid() + ".dat";
  }

  public String getLKFile()
  {
    OsUtils osUtls = OsUtilsBase.getOsUtils();
    // Unlike the other two paths this has no extension and upper-cases the SID; a SID of "+asm1"
    // gives a final segment "lk+ASM1".
    return CommonAttributes.getVariableWithMarkers("ORACLE_HOME") +
        CommonAttributes.FILE_SEPARATOR + osUtls.getDefaultInitDirName() + CommonAttributes.FILE_SEPARATOR +
        "lk" + getSid().toUpperCase();
  }

  /**
  *  Gets list of Db parameters
  *
  *  @return Vector
  */
  public Vector getParameterList()
  {
    // The live Vector is returned, so callers that add or remove elements change this object's
    // parameters.
    return m_parameterList;
  }
  

  /**
  * Gets all included parameters in a map
  * 
  */
  public Map getAllParametersMap()
  {
    // Excluded parameters are left out; if two entries share a name, the later one in the list
    // wins.
    Map paramMap = new HashMap();
    DBParameter dbParam = null;                   
    if(m_parameterList != null && m_parameterList.size() > 0)
    {
      for(int i = 0; i < m_parameterList.size();i++)
      {
        dbParam = (DBParameter) m_parameterList.get(i);
        if(dbParam != null && dbParam.isInclude())
        {
          paramMap.put(dbParam.getName(), dbParam.getStringValue());
        }
      }
    }
    return paramMap;
  }

  /**
  * Configure the ASM instance for OPS/RAC.
  */
  public void addOPSParameters()
  {
    // The basic flag is recomputed from isBasicParameter; the category "4020" set here lasts only
    // until the next addCategories run reassigns every category.
    DBParameter param = getDBParameter("cluster_database");
    if (param != null)
    {
      param.setValue(true);
      param.setBasic(isBasicParameter(param.getName()));
      param.setCategory("4020");
    }
    else
    {
      param = new DBParameter("cluster_database", true, true);
      param.setBasic(isBasicParameter(param.getName()));
      param.setCategory("4020");
      m_parameterList.addElement(param);
    }
  }
  /**
   * Adds _ASM_ALLOW_ONLY_RAW_DISKS=false when OSM_INSTALL_TEST is set in the environment.
   */
  public void addDevParameter()
  {
    // The variable only has to exist; any value, even an empty one, adds the parameter.
    boolean osmInstallTest = System.getenv("OSM_INSTALL_TEST") != null;
    if(osmInstallTest){
      addOrReplaceDBParameter(new DBParameter("_ASM_ALLOW_ONLY_RAW_DISKS", "false", true, false));
    }
  }

 
  /**
   * Null until initialize runs.
   */
  private UsmcaLogger m_logger;

  /**
   * Pfile directory with unresolved ORACLE_BASE and SID markers, set by initialize.
   */
  private String m_pfileDest;
}
