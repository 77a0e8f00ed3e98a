/*
 * Runs the checks behind the wizard's typical page when that page is in use. validate clears the
 * previous messages and then checks the database identity and the pluggable database name. After
 * that it checks storage locations, Windows service credentials and the schema password, always in
 * that order. Hard failures are thrown as ValidationException and stop the later checks. Softer
 * results are collected in validationStatusMessages: disk-group errors, PDB name errors and the
 * password-complexity warning. All checks read shared state from the InteractiveHost singleton and
 * from page attributes in the FlowContext.
 */
package oracle.sysman.assistants.dbca.wizard.validator;

import java.io.File;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.commons.util.exception.Severity;
import oracle.ops.mgmt.trace.Trace;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validation.PasswordHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;
import oracle.sysman.assistants.dbca.backend.BackendResource;
import oracle.sysman.assistants.dbca.backend.Host;
import oracle.sysman.assistants.dbca.wizard.InteractiveHost;
import oracle.sysman.assistants.util.InstanceAccessException;
import oracle.sysman.assistants.util.OsUtils;
import oracle.sysman.assistants.util.OsUtilsBase;
import oracle.sysman.assistants.util.OsUtilsWindows;
import oracle.sysman.assistants.util.UtilResource;
import oracle.sysman.assistants.util.asm.ASMUtils;
import oracle.sysman.assistants.util.hasi.HAASMUtils;
import oracle.sysman.assistants.util.storage.PluggableDatabaseBean;

public class TypicalPageValidator implements CompositeValidator {
	/**
	 * Non-fatal results of the most recent validate call, cleared at its start; callers read them
	 * through getValidationStatusMessages after validate returns.
	 */
	private StatusMessages<ValidationStatusMessage> validationStatusMessages = new StatusMessages<>();
	private static ResourceBundle m_msgBundle = BackendResource
			.getBackendResource().getMessageResource();
    private static ResourceBundle utilResBundle = UtilResource.getUtilResource().getMessageResource();

	@Override
	public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
		return validationStatusMessages;
	}

	@Override
	public void validate(FlowContext flowContext) throws ValidationException {
		// Cleared first so that messages from an earlier run on this page do not carry over into
		// this one.
		validationStatusMessages.clear();

		Object typicalSelected = flowContext.getAttribute("typical.selected");
		// This is an identity test, so only the Boolean.FALSE instance skips validation. A missing
		// attribute (null) or any other object lets every check run.
		if (typicalSelected == Boolean.FALSE) {
			return;
		}

		Host host = InteractiveHost.getInstance();

		Trace.out(" in validator sid passed is"
				+ host.getConfigContext().getSourceDbInfo().getDbSid());
		// validateDBUniqueName either returns true or throws, so a bad name ends validation with
		// an exception and this return is never taken.
		if (!this.validateDBUniqueName())
			return;

		// The PDB name is checked only when consolidation is enabled. Its error is recorded as a
		// status message, and validate ends without throwing, which skips the storage, service and
		// password checks.
		if (host.getCommonAttributes().isEnableDBConsolidation()) {

			PluggableDatabaseBean pdbBean = 
					host.getDBStorageAtributes().getPluggableDatabaseBean();

			try {
				validatePDBName(host, pdbBean.m_pdbDBName);
			} catch (ValidationException excep) {
				validationStatusMessages.add(new ValidationStatusMessage(excep
						.getMessage()));
				return;
			}
		}
		// Each of these throws on its first hard error, so a storage problem hides any credential
		// or password problem until it is resolved.
		this.validateStorage(flowContext);
		this.validateWinServiceCred();
		this.validatePassword(flowContext);
	}

	/**
	 * Runs DBIdentificationCheck over the shared config and turns the first message of a
	 * non-success result into the exception text; any later messages are dropped.
	 */
	public boolean validateDBUniqueName() throws ValidationException {

		ConfigContext config = InteractiveHost.getInstance().getConfigContext();
		DBIdentificationCheck _helper = new DBIdentificationCheck();
		ValidationResultSet _rs = _helper.validate(config);
		if (_rs.getStatus() != "SUCCESS") {
			ArrayList _errMsgs = _rs.getValidationMsgs();

			ValidationMessage _vm = (ValidationMessage) _errMsgs.get(0);
			throw new ValidationException(_vm.getMessage());
		}
		return true;
	}

	/**
	 * Validates if the service user's credentials are valid
	 * @return boolean
	 */
	public boolean validateWinServiceCred() throws ValidationException
	{
        // Non-Windows hosts pass at once. This guard is what makes the OsUtilsWindows casts below
        // hold.
        if (!OsUtilsBase.isWindows())
        {
            return true;
        }

        Host host = InteractiveHost.getInstance();
        OsUtils osUtils = OsUtilsBase.getOsUtils();

        String oracleHome = host.getOracleHome();
        // A password is demanded and tested only when the home needs a service user password;
        // otherwise the check passes.
        if (((OsUtilsWindows)osUtils).isServiceUserPasswordRequired(oracleHome))
		{
			/* Get the service user password */
            String winServicePassword = host.getCommonAttributes().getOsServicePassword();
			if (winServicePassword == null || winServicePassword.length() == 0)
            {
                throw new ValidationException(utilResBundle.getString(
                        "WINDOWS_SERVICE_PASSWORD_EMPTY"));
            }

			boolean validPassword = false;

			/* Check the values */
			try
			{
                validPassword = ((OsUtilsWindows)osUtils).checkServiceUserCredentials(
                        oracleHome, winServicePassword);
			}
			catch (WindowsSecurityException e)
			{
				Trace.out(e.getMessage());
				// A failure to run the credential check is reported with its detail formatted into
				// the message, separate from the case of a password that is simply wrong.
				throw new ValidationException(
                        MessageFormat.format(utilResBundle.getString("WINDOWS_SERVICE_PASSWORD_CHECK_FAILED_DETAILS"),
                        		e.getMessage()));
			}

			if (!validPassword)
			{
				throw new ValidationException(utilResBundle.getString(
                        "WINDOWS_SERVICE_PASSWORD_INCORRECT"));
			}
		}
		return true;
	}

	boolean validateStorage(FlowContext flowContext) throws ValidationException {

		// Both areas come from page attributes through toString, so any attribute type is
		// accepted; a missing attribute stays null.
		Object dbAreaOb = flowContext.getAttribute("typicalPage.dbArea");
		Object fraAreaOb = flowContext.getAttribute("typicalPage.fraArea");

		String dbArea = null;
		String fraArea = null;

		if (dbAreaOb != null) {
			dbArea = dbAreaOb.toString();
		}

		if (fraAreaOb != null) {
			fraArea = fraAreaOb.toString();
		}

		Host host = InteractiveHost.getInstance();

		// The database area is mandatory. The recovery area is optional and is skipped in the loop
		// below when it is null or blank.
		if (dbArea == null || dbArea.trim().length() == 0) {
			throw new ValidationException(
					m_msgBundle.getString("SPECIFY_DB_FILE_LOC"));
		}

		String[] storageLocations = new String[] { dbArea, fraArea };

		for (String path : storageLocations) {
			if (path == null || path.trim().length() == 0) {
				continue;
			}

			// Storage type 1 takes the disk-group branch, where errors are only collected so that
			// both areas get checked. The file-system branch instead throws on the first bad path.
			if (host.getStorageType() == 1) {
				ASMUtils _asmUtils = ASMUtils.getASMUtils();

				// Adds the ASM_PLUS prefix when it is missing, so a bare name and a prefixed name
				// are validated the same way; only the loop variable changes, not the array.
				if (!path.startsWith(HAASMUtils.ASM_PLUS))
					path = HAASMUtils.ASM_PLUS + path;

				try {
					_asmUtils.validateDiskGroup(path, host
							.getInitParamAttributes().getDatabaseCompatibility());
				} catch (InstanceAccessException ex) {
					validationStatusMessages.add(new ValidationStatusMessage(ex
							.getMessage()));
				}
			} else {

				try {
					// Variables are expanded before the checks, so both the checks and the error
					// messages use the expanded path.
					path = host.getCommonAttributes().replaceVariables(path);

					// Only an existing ancestor directory is required, not the full path; a null
					// result means no part of the path exists.
					File file = OsUtilsBase.getExistingAncestorDir(path);
					if (file == null || !file.exists()) {
						throw new ValidationException(MessageFormat.format(
								m_msgBundle.getString("INVALID_PATH"), path));
					}
					if (!OsUtilsBase.isDirWritable(path)) {
						String args[] = { path };
						String msg = MessageFormat.format(
								m_msgBundle.getString("PATH_NOT_WRITABLE"),
								args[0]);
						throw new ValidationException(msg);
					}
				} catch (Exception e) {
					Trace.out(e);
					throw new ValidationException(e.getMessage());
				}
			}
		}
		return true;
	}

	public void validatePassword(FlowContext flowContext)
			throws ValidationException {

		Object pwd = flowContext.getAttribute("typicalPage.pwd");
		Object cnfPwd = flowContext.getAttribute("typicalPage.cnfPwd");

		Host host = InteractiveHost.getInstance();
		ResourceBundle rbundle = BackendResource.getBackendResource()
				.getMessageResource();
		ResourceBundle ubundle = UtilResource.getUtilResource()

		.getMessageResource();

		String allSchemaPassword = null;
		String allSchemaPasswordAgain = null;

		if (pwd != null) {
			allSchemaPassword = pwd.toString();
		}
		if (cnfPwd != null) {
			allSchemaPasswordAgain = cnfPwd.toString();
		}

		// Checks run in the order blank, mismatch, embedded space, and each throws. The complexity
		// check only adds a warning, so a weak password still passes.
		if (allSchemaPassword == null
				|| allSchemaPassword.trim().length() == 0) {
			throw new ValidationException(m_msgBundle.getString("PWD_INVALID_ERROR"));
		}

		if (!allSchemaPassword.equals(allSchemaPasswordAgain)) {
			throw new ValidationException(
					m_msgBundle.getString("SAME_PWD_MATCH_ERROR"));
		}

		if (allSchemaPassword.indexOf(" ") != -1) {
			throw new ValidationException(m_msgBundle
					.getString("PASSWORD_SPACE_ERROR"));
		}

		// The confirmation value is tested here; after the equality check above it is the same
		// string as the password.
		boolean isPasswordComplex = PasswordHelper
				.checkPasswordComplexity(allSchemaPasswordAgain);
		if (!isPasswordComplex) {
			validationStatusMessages.add(new ValidationStatusMessage(ubundle
					.getString("PASSWORD_NOT_COMPLEX"), Severity.WARNING));
		}
	}
	

	/**
	 * Static and independent of page state. The name is checked against the DB unique name, and
	 * any non-null error text becomes the exception message.
	 */
	public static void validatePDBName(Host host, String pdbName) throws ValidationException {
		ResourceBundle messageFile = BackendResource.getBackendResource()
				.getMessageResource();
		String error;

		error = DBIdentificationHelper.getPDBNameError(pdbName, host
				.getCommonAttributes().getDBUniqueName());
		if (error != null) {
			throw new ValidationException(error);
		}

	}

}
