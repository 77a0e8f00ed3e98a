/*
 * Checks, through ClusterUtils.checkOracleUser, whether the target and the source Oracle homes
 * pass the current-user ownership test; a non-null return is an error text. Each failing home adds
 * a Warning that joins that text with an explanation from the backend bundle, and the bundle is
 * cleared first because the message is finished text. The dbux bundle is restored and the Info
 * success key is added only when both homes pass.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.backend.BackendResource;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.util.ClusterUtils;

/**
 * This class verifies whether the source home and target home are owned by the current oracle user
 * 
 *
 */
public class OracleHomeOwnerCheck extends ValidationTask  
{
	//private
	private ValidationResultSet rs = null;
	
	ResourceBundle m_wizardbundle = ResourceBundle.getBundle("oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle");
	ResourceBundle msgBundle =  DbuxResource.getDbuxResource().getMessageResource();
	ResourceBundle m_errBundle =  BackendResource.getBackendResource().getMessageResource();
	
	@Override
	public ValidationResultSet validate(ConfigContext ctx)
	{
		Trace.out("Enter OracleHomeOwnerCheck");
		rs = new ValidationResultSet(this);
		rs.setStatus("SUCCESS");		
		rs.setMessageBundle(msgBundle);
		rs.setValidationDescription(rs.getMessageBundle().getString("ORACLE_HOME_OWNER_CHECK_SHORT"));
		
		// check target home owner
		String oracleUserErr = ClusterUtils.checkOracleUser(ctx.getTargetHome());		
		String message = "";
		if(oracleUserErr != null)
		{
			// The blank line set by "\n\n" separates the checkOracleUser text from the explanation
			// that follows it.
			message = oracleUserErr + "\n\n" + m_errBundle.getString("ORACLE_USER_ERROR1");
			Trace.out(message);
			rs.setMessageBundle(null);
		    rs.addValidationMsg("Warning", message);
		    rs.setStatus("FAILED_WARNING");
		}		
		
		//check source home owner
		oracleUserErr = ClusterUtils.checkOracleUser(ctx.getSourceHome());		
		message = "";
		if(oracleUserErr != null)
		{
			// A RAC or SIHA source uses ORACLE_USER_ERROR2 and sets FAILED_WARNING
			// unconditionally, while other types use ORACLE_USER_ERROR3 and set it only when still
			// SUCCESS. Both paths end at FAILED_WARNING, since a warning is the only failure this
			// check sets.
			if(ctx.getSourceDbInfo().getDBType().equals("RAC") || ctx.getSourceDbInfo().getDBType().equals("SIHA"))
			{
				message = oracleUserErr + "\n\n" + m_errBundle.getString("ORACLE_USER_ERROR2");
				Trace.out(message);
				rs.setMessageBundle(null);
			    rs.addValidationMsg("Warning", message);
			    rs.setStatus("FAILED_WARNING");
			}
			else
			{
				message = oracleUserErr + "\n\n" + m_errBundle.getString("ORACLE_USER_ERROR3");
				Trace.out(message);
				rs.setMessageBundle(null);
			    rs.addValidationMsg("Warning", message);
			    if(rs.getStatus().equals("SUCCESS"))
			    {
			    	rs.setStatus("FAILED_WARNING");
			    }
			}						
		}
			
		
		if(rs.getStatus().equals("SUCCESS"))
		{
			rs.setMessageBundle(msgBundle);
	        rs.addValidationMsg("Info", "ORACLE_HOME_OWNER_CHECK_SUCCEED");
		}
	    return rs;
	}

}
