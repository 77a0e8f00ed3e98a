/*
 * Stand-in for the installer flow framework's page validator (oracle.install.commons.flow.validation):
 * checks a page's input when the user leaves it; its findings (errors, warnings) are listed.
 */
package oracle.install.commons.flow.validation;

import oracle.install.commons.flow.FlowContext;
import oracle.install.commons.util.StatusMessages;

/** A validator of a flow page. */
public interface CompositeValidator {
    /** Checks the flow's input. */
    void validate(FlowContext flowContext) throws ValidationException;

    /** The findings of the last check. */
    StatusMessages<ValidationStatusMessage> getValidationStatusMessages();
}
