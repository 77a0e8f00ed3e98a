/*
 * Reports a passing result for the source database options while reading the first configured
 * source user's credentials from the context. validate always sets SUCCESS with the
 * DB_OPTION_CHECK_SHORT description, and nothing it reads changes that result.
 */
package oracle.sysman.assistants.dbma.dbux.validation;

import java.util.ResourceBundle;

import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.common.validationfwk.ValidationTask;
import oracle.sysman.assistants.dbma.dbux.DbuxResource;
import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;

/**
 * 
 * This class is the validation task for the database options of the source database.
 * It reads the source user credentials and reports success.
 */
public class DatabaseOptionsCheck extends ValidationTask  
{
	//private
	private static final String sGetDVSys = "SELECT name FROM user$ where name = 'DVSYS'";
	/**
	 * Created once per instance, so every call of validate on the same object fills and returns
	 * this same result set.
	 */
	private ValidationResultSet rs = new ValidationResultSet(this);
	ResourceBundle msgBundle =  DbuxResource.getDbuxResource().getMessageResource();
	/**
	 * This method gets the ConfigContext object as input, reads the first source user and its credentials
	 * and returns a successful result.
	 * 
	 * @param ctx                      config context
	 * @return ValidationResultSet     result of check
	 */
	@Override
	public ValidationResultSet validate(ConfigContext ctx)
	{  
		Trace.out("Enter DatabaseOptionsCheck");
		rs.setStatus("SUCCESS");
		rs.setMessageBundle(msgBundle);
		rs.setValidationDescription(rs.getMessageBundle().getString("DB_OPTION_CHECK_SHORT"));
		ctx.getSourceDbInfo().getDbSid();
		ctx.getSourceHome();
		ctx.getTargetHome();
		String userName   = null;
		String[] userNames = ctx.getSourceDbInfo().getUsers();
		// Only the first entry of getUsers is used; a null or empty array leaves userName null.
		if(userNames != null && userNames.length != 0)
			userName = userNames[0];
		String   password = null;
		String   role = null;
		// A blank or whitespace-only name skips the credential lookup. An
		// InvalidConfigurationException is traced and swallowed, so password and role stay null.
		if((userName != null) && !userName.trim().equals(""))
		{
			try
			{
				password = ctx.getSourceDbInfo().getPassword(userName);
				role	 = ctx.getSourceDbInfo().getRole(userName);
			}
			catch(InvalidConfigurationException e)
			{
				Trace.out("cannot get user credential");
			}
		}
		if(userName == null)
		{
			userName = "";
			password = "";
		}
		
		return rs;
	}
}
