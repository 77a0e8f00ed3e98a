/*
 * Stand-in for the assistants' shared identifier validator (oracle.sysman.assistants.util.wizard.validator):
 * judges a SID and a database's unique name, handing on to the 002 common.validation identifier rules
 * (DBIdentificationHelper, DBIdentificationCheck).
 */
package oracle.sysman.assistants.util.wizard.validator;

import java.util.ArrayList;

import oracle.install.commons.flow.validation.ValidationException;
import oracle.install.commons.flow.validation.ValidationStatusMessage;
import oracle.sysman.assistants.common.cfgdata.ConfigContext;
import oracle.sysman.assistants.common.validation.DBIdentificationCheck;
import oracle.sysman.assistants.common.validation.DBIdentificationHelper;
import oracle.sysman.assistants.common.validationfwk.ValidationMessage;
import oracle.sysman.assistants.common.validationfwk.ValidationResultSet;

/** Identifier checks shared by the assistants' pages. */
public class DBIdentifierValidator {
    /** Throws the rule's message when the SID is not a valid single-instance SID. */
    public static void validateSID(String sid) throws ValidationException {
        String err = DBIdentificationHelper.getSIDError(System.getProperty("ORACLE_HOME"), sid, "SI");
        if (err != null && !err.trim().isEmpty()) {
            throw new ValidationException(err);
        }
    }

    /** Runs the identification check on the context's source database; null when it passes, else its first message. */
    public ValidationStatusMessage validateDBUniqueName(ConfigContext context) {
        ValidationResultSet rs = new DBIdentificationCheck().validate(context);
        if ("SUCCESS".equals(rs.getStatus())) {
            return null;
        }
        ArrayList msgs = rs.getValidationMsgs();
        return new ValidationStatusMessage(msgs.isEmpty() ? "" : ((ValidationMessage) msgs.get(0)).getMessage());
    }
}
