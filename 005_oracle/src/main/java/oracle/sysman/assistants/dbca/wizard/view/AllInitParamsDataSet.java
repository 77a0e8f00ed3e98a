/*
 * Builds table rows from the host's initialization parameters for a parameters view. Basic
 * parameters go into m_basicParamList and all others into m_advParams, each row a Vector of cells.
 * createHeaderArray runs first in the constructor and sets the header labels and the static column
 * indices, adding an instance column on OPS hosts. updateDBParameter writes an edit to the live
 * DBParameter and rebuilds its row in place, finding the row through those indices.
 */
package oracle.sysman.assistants.dbca.wizard.view;

import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.ewt.dataSource.NullOneDDataSource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.ui.UIResource;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.attributes.DBParameter;
import oracle.sysman.assistants.util.attributes.InitParamAttributes;

/**
 * Class to help manage the data Holds the data for the initialization
 * parameters
 */
public class AllInitParamsDataSet
{


  /**
   * Cell positions in each row Vector and in m_column. They are static, and createHeaderArray
   * shifts them by one for an OPS host; the non-OPS branch sets them back to their initial values.
   */
  public static int PARAM_NAME = 0;
  public static int PARAM_VALUE = 1;
  public static int INCLUDED = 2;
  public static int ISBASIC = 3;
  public static int CATEGORY = 4;
  public static int INSTANCE = 5;
  protected InitParamAttributes m_initParams; //maintains all the data
  protected NullOneDDataSource m_rowDataSource;
  public boolean m_bModeBasic = true; //current mode
  protected Vector m_basicParams;    //holds basic parameters
  public Vector<Vector<Object>> m_basicParamList; // list of basic parameters which
                                                  // include both  modified and non modified 
  public Vector<Vector<Object>> m_advParams; // list of all advanced parameters

  private boolean m_isOPS = false;
  String []  m_column ;         //Array acts as column headers
  

  public AllInitParamsDataSet(Host host)
  {
    m_initParams = host.getInitParamAttributes();
    m_isOPS = host.isOPS();
    // Rows below are appended in the order instance, name, value, included, basic, category, which
    // lines up with the indices set here.
    createHeaderArray(m_isOPS );
    m_basicParams = m_initParams.getBasicParameters();
    m_advParams = new Vector<Vector<Object>>();
    // basic param list will contain both modified & non modified parameters in a vector
    Vector _basicParam = m_initParams.getBasicParameters();

    Iterator _it = _basicParam.iterator();
    m_basicParamList= new Vector<Vector<Object>> ();
    while (_it.hasNext()) {
      Vector<Object> _row = new Vector<Object> ();
      DBParameter dbParam  = (oracle.sysman.assistants.util.attributes.DBParameter) _it.next();
      // On OPS hosts every row starts with an instance cell. Parameters that are not
      // instance-specific, or that have no instance, get an empty string so all rows keep the same
      // length.
      if ( m_isOPS){
          if ( dbParam.isInstanceSpecific() ){
            String instance = (dbParam.getInstance() == null ) ? "" : dbParam.getInstance();
            _row.add(instance);
          }else{
            _row.add("");
          }
      }
      _row.add(dbParam.getName());
      String val = dbParam.getStringValue();
      // Basic rows show a null value as an empty string; advanced rows below keep the value
      // exactly as returned.
      _row.add(val == null ? "" : val);
      _row.add(Boolean.valueOf(dbParam.isInclude()));
      _row.add(Boolean.valueOf(dbParam.isBasic()));
      // The category code is turned into a label through NLS_CATEGORY_BUNDLE, and a missing label
      // becomes an empty cell.
      String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());
      _row.add(category == null ? "" : category);
      m_basicParamList.add(_row);
    }
    
    // Walks every parameter by index and keeps only the non-basic ones, because basic ones were
    // already added from getBasicParameters.
    for (int i=0; i<m_initParams.getNumOfParams(); i++)
    {
        DBParameter dbParam = m_initParams.getDBParameter(i);
        if (dbParam.isBasic())
        {
            // Ignore. done above.
        }
        else
        {
            Vector<Object>  _rowVector = new Vector<Object>();     
            if ( m_isOPS){
          
              if ( dbParam.isInstanceSpecific() ){
                String instance = (dbParam.getInstance() == null ) ? "" : dbParam.getInstance();
               
                _rowVector.add(instance);
              }else{
                _rowVector.add("");
              }
            }
            
            _rowVector.add(dbParam.getName());
            _rowVector.add(dbParam.getStringValue());
            _rowVector.add(Boolean.valueOf(dbParam.isInclude()));
            _rowVector.add(Boolean.valueOf(dbParam.isBasic()));
            String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());           
            _rowVector.add(category == null ? "" : category);
            m_advParams.add(_rowVector);
        }
    }
   
  }
 
  
  /**
   * Applies the edit to the host's DBParameter first, then rebuilds its row in the list its
   * isBasic flag selects. The name match ignores case and stops at the first hit, and a name with
   * no row leaves both lists unchanged.
   */
  public void  updateDBParameter( String paramName, String value, boolean isInclude ){
   
    Host host = InteractiveHost.getInstance();
    DBParameter dbParam = host.getInitParamAttributes().getDBParameter(paramName);
    dbParam.setValue(value,isInclude);
    
    Vector<Vector<Object>> paramList = dbParam.isBasic() ? m_basicParamList: m_advParams;
    for (Vector<Object> paramValues : paramList){
      if (!paramValues.elementAt(PARAM_NAME).toString().equalsIgnoreCase(paramName))
        continue;
      paramValues.clear();
      // Here the instance cell is written from getInstance directly, without the empty-string
      // substitute that the constructor applies.
      if (m_isOPS ){
        if ( dbParam.isInstanceSpecific() ){
          paramValues.add(dbParam.getInstance());
        }else{
          paramValues.add("");
        }
      }
      paramValues.add(dbParam.getName());
      // The row shows the value as passed in, not as read back from the parameter after setValue.
      paramValues.add(value);
      paramValues.add(Boolean.valueOf(isInclude));
      paramValues.add(Boolean.valueOf(dbParam.isBasic()));
      String category = InitParamAttributes.NLS_CATEGORY_BUNDLE.getMessage(dbParam.getCategory());
      paramValues.add(category == null ? "" : category);
      break;
    }
  }

  /**
   * Helper to create the headers array used to represent column headers
   */
  protected void createHeaderArray(boolean bOPS)
  {
    ResourceBundle rbundle = UIResource.getUIResource().getResource();
    // For OPS the instance column takes index 0 and every other column moves right by one, giving
    // six headers instead of five; for example PARAM_NAME goes from 0 to 1.
    if(bOPS)
    {
      INSTANCE = 0;
      PARAM_NAME = 1;
      PARAM_VALUE = 2;
      INCLUDED = 3;
      ISBASIC = 4;
      CATEGORY = 5;
      m_column = new String[6];
      m_column[INSTANCE] = rbundle.getString("INIT_PARAMS_INSTANCE_LABEL");
    }else
    {
      PARAM_NAME = 0;
      PARAM_VALUE = 1;
      INCLUDED = 2;
      ISBASIC = 3;
      CATEGORY = 4;
      INSTANCE = 5;
      m_column = new String[5];
    }
    m_column[PARAM_NAME]   = rbundle.getString("INIT_PARAMS_NAME_LABEL");
    m_column[PARAM_VALUE]  = rbundle.getString("INIT_PARAMS_VALUE_LABEL");
    m_column[INCLUDED]      = rbundle.getString("INIT_PARAMS_INCLUDED_YN_LABEL");
    m_column[ISBASIC]      = rbundle.getString("INIT_PARAMS_ISBASIC_LABEL");
    m_column[CATEGORY]     = rbundle.getString("INIT_PARAMS_CATEGORY_LABEL");
  }

  public String[] getColumnNames(){
    return m_column;
    }
  public int getColumnCount(){
    return m_column.length;
    }
  
  public String getColumnName(int col)  {
    return m_column[col];
    }

    /**
     * Compares every header with exact, case-sensitive equality and keeps the last match; returns
     * -1 when no header equals columnName.
     */
    public int getColumnIndex(String columnName)
    {
      int retVal = -1;
      for(int i=0; i<m_column.length; i++)
        if(m_column[i].equals(columnName))
          retVal = i;
      return retVal;
    }
}
