/*
 * Shared checks of the install-location page: the Oracle home is given, is a folder (or can be
 * made under a writable parent) and, when the Oracle base is checked, lies under a given base.
 * Findings collect in a list the flow host shows; a product's validator adds its own to the same
 * list after calling validate(flowContext, installType, validateOracleBase). As a page validator, a
 * product's validate(flowContext) is what the flow host runs when the page is left.
 */
package oracle.install.ivw.common.validator;

import java.io.File;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.flow.validation.CompositeValidator;
import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.install.commons.util.StatusMessages;
import oracle.install.ivw.common.bean.InstallSettings;
import oracle.install.ivw.common.resource.CommonErrorCode;

/** Base of the install-location validators. */
public abstract class BaseInstallLocationValidator implements CompositeValidator {
    private final StatusMessages<ValidationStatusMessage> validationStatusMessages =
        new StatusMessages<ValidationStatusMessage>();

    /** The product's install settings. */
    public abstract InstallSettings getInstallSettings(FlowContext flowContext);

    /** Runs the shared checks; the findings replace those of an earlier run. */
    public void validate(FlowContext flowContext, String installType, boolean validateOracleBase)
            throws ValidationException {
        validationStatusMessages.clear();
        InstallSettings settings = getInstallSettings(flowContext);
        String home = settings.getOracleHome();
        if (home == null || home.trim().length() == 0) {
            validationStatusMessages.add(new ValidationStatusMessage(
                CommonErrorCode.INSTALL_COMMON_ORACLE_HOME_EMPTY, new Object[] {}));
            return;
        }
        File homeDir = new File(home).getAbsoluteFile();
        if (homeDir.exists() && !homeDir.isDirectory()) {
            validationStatusMessages.add(new ValidationStatusMessage(
                CommonErrorCode.INSTALL_COMMON_ORACLE_HOME_NOT_DIRECTORY, new Object[] {home}));
        } else {
            File existing = homeDir;
            while (existing != null && !existing.exists()) {
                existing = existing.getParentFile();
            }
            if (existing == null || !existing.canWrite()) {
                validationStatusMessages.add(new ValidationStatusMessage(
                    CommonErrorCode.INSTALL_COMMON_ORACLE_HOME_NOT_WRITABLE, new Object[] {home}));
            }
        }
        if (validateOracleBase) {
            String base = settings.getOracleBase();
            if (base == null || base.trim().length() == 0) {
                validationStatusMessages.add(new ValidationStatusMessage(
                    CommonErrorCode.INSTALL_COMMON_ORACLE_BASE_EMPTY, new Object[] {}));
            } else if (!homeDir.toPath().normalize().startsWith(
                    new File(base).getAbsoluteFile().toPath().normalize())) {
                validationStatusMessages.add(new ValidationStatusMessage(
                    CommonErrorCode.INSTALL_COMMON_ORACLE_HOME_NOT_UNDER_BASE,
                    new Object[] {home, base}));
            }
        }
    }

    /** The findings of the last run. */
    public StatusMessages<ValidationStatusMessage> getValidationStatusMessages() {
        return validationStatusMessages;
    }
}
