/*
 * Validates the diagnostic destination taken from the context's "ADR" parameter and returns a
 * fresh ValidationResultSet on each call. A missing or empty value fails fatally. For a RAC source
 * the path is verified on all cluster nodes through ClusterUtils.verifyADRPath. Otherwise it must
 * be absolute and must either be creatable or already exist as a writable directory. Before each
 * failure message is added, the result set is switched to the bundle that holds its key, and
 * cluster messages are added as raw text with no bundle.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.rconfig.engine.Node;
import oracle.sysman.assistants.util.ClusterUtils;

/** 
 * This class checks
 * 1. Diagnostic Destination is not empty
 * 2. It is absolute path
 * 3. It can be created
 */
public class DiagDestCheck extends ValidationTask  
{
	//private
	private ValidationResultSet rs = null;
	
	//public
	public static final String PARAM_ADR				= "ADR";

	/**
	 * Three bundles are held because messages come from different resources: the wizard bundle for
	 * the absolute-path error, the backend bundle for empty and directory errors, and the dbux
	 * bundle for the description.
	 */
	ResourceBundle m_wizardbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
	ResourceBundle msgBundle =  DbuxResource.getDbuxResource().getMessageResource();
	ResourceBundle m_errBundle =  BackendResource.getBackendResource().getMessageResource();
	
	@Override
	public ValidationResultSet validate(ConfigContext ctx)
	{
		Trace.out("Enter DiagDestCheck");
		rs = new ValidationResultSet(this);
		rs.setStatus("SUCCESS");		
		rs.setMessageBundle(msgBundle);
		rs.setValidationDescription(rs.getMessageBundle().getString("DIAG_DEST_CHECK_SHORT"));
		String diagDest = (String)ctx.getParameters().get(PARAM_ADR);
		
		Trace.out("Validation for  diagnostic_dest... ");
		// a missing destination is reported below as an empty directory
		File dir2 = new File(diagDest == null ? "" : diagDest);
		if(diagDest == null || diagDest.equals(""))
		{
			rs.setMessageBundle(m_errBundle);
			rs.addValidationMsg("Error", "DIR_IS_EMPTY");
			rs.setStatus("FAILED_FATAL");			
		}
		else
		{
			// In the RAC case no local absolute-path or creation check is made; the cluster
			// verification stands in for both.
			if(ctx.getSourceDbInfo().getDBType().equals("RAC"))
			{
				checkADRAndBasePathForOPS(ctx);				
			}
			else if(!dir2.isAbsolute())
			{
				Object[] values = new String[1];
				values[0] = dir2.getPath();
				rs.setMessageBundle(m_wizardbundle);
				rs.addValidationMsg("Error", "SPECIFY_ABSOLUTE_PATH",(String[])values);
				rs.setStatus("FAILED_FATAL");
			}
			else
			{
				if(!dir2.exists())
				{
					// mkdirs creates the directory and any missing parents during validation, so a
					// passing check leaves the directory in place; a directory that is created but
					// is not writable still fails.
					if(!dir2.mkdirs() || !dir2.canWrite())
					{
						Object[] values = new String[1];
						values[0] = dir2.getPath();
						rs.setMessageBundle(m_errBundle);
						rs.addValidationMsg("Error", "DIR_CREATE_ERROR",(String[])values);
						rs.setStatus("FAILED_FATAL");
					}					
				}
				else if(!dir2.isDirectory() || !dir2.canWrite())
				{
					Object[] values = new String[1];
					values[0] = dir2.getPath();
					rs.setMessageBundle(m_errBundle);
					rs.addValidationMsg("Error", "DIR_CREATE_ERROR",(String[])values);
					rs.setStatus("FAILED_FATAL");
				}
			}
		}

		Trace.out("DiagDestCheck.validate DIAGNOSTIC_DESTINATION = " + dir2.getPath());
		return rs;
	}
	
	 /**
	   * Verifies the ADR destination path on all cluster nodes and records
	   * any reported error or warning in the result set.
	   * 
	   * @param ctx config context
	   */
	  private void checkADRAndBasePathForOPS( ConfigContext ctx ) 
	  {
	    String adrDestPath = (String)ctx.getParameters().get(PARAM_ADR);
	    ArrayList nodes = ctx.getNodeList();
	    // Nodes are reduced to their non-qualified names, in node-list order, for the cluster
	    // call.
	    String[] dbNodes = new String[nodes.size()];
	    for(int i = 0; i < nodes.size(); i++)
	      dbNodes[i] = ((Node)nodes.get(i)).getNonQualifiedName();
	    
	    ClusterUtils cUtils = ClusterUtils.getInstance();
	    HashMap resultMap = cUtils.verifyADRPath(dbNodes,adrDestPath,true);
	    String returnResult = (String)resultMap.get("return");
	    
	    // A "return" value of "false" is fatal and reports the text stored under "Error". A
	    // "Warning" entry is handled independently and lowers the status to FAILED_WARNING only
	    // while it is still SUCCESS, so a fatal result is never downgraded.
	    if(returnResult.equals("false"))
	    {
		    String msg = (String)resultMap.get("Error");
		    rs.setMessageBundle(null);
		    rs.addValidationMsg("Error", msg);
		    rs.setStatus("FAILED_FATAL");
	    }
    
	    if(resultMap.containsKey("Warning")) 
	    {
	    	String msg = (String)resultMap.get("Warning");
		    rs.setMessageBundle(null);
		    rs.addValidationMsg("Warning", msg);
		    if(rs.getStatus().equals("SUCCESS"))
		    {
			    rs.setStatus("FAILED_WARNING");
		    }
	    }
	  }

}
