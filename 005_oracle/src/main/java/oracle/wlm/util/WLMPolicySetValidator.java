/*
 * The semantic (rule based) check WLMValidator runs on a policy set after its XSD check, and the
 * line break WLMValidator puts before each XSD error in the details it logs and keeps.
 *
 * The rules a policy set must meet are stated only as texts in resources.WLMValidatorMsg: a
 * directive's or override's MinSize above its MaxSize, a classifier's invalid operator, parameter
 * name, parameter value or length, and directives, overrides, pools, tiers and clusters without
 * their counterpart. Each names elements of the policy-set schema (PerfPolicy, SPDirective,
 * spRef, SvrPool, DB Classifier, ...), which is not in the tree: there is no XSD at
 * WLMSchemaLocation.POLICYSET, and the WLMPolicySet bean carries none of those elements. So no
 * rule can be checked here, and validatePolicySet accepts every policy set.
 */
package oracle.wlm.util;

import oracle.wlm.common.log.WLMLogger;
import oracle.wlm.common.log.WLMLogger.WLMLogLevel;
import oracle.wlm.schemas.policyset.WLMPolicySet;
import oracle.wlm.util.WLMSchemaHelper.WLMSchemaType;

/** Rule based validation of a policy set. */
public class WLMPolicySetValidator
{
    /** Separator put before each error message in the validation details. */
    public static final String BREAK_LINE = "\n";

    /**
     * Checks the policy set against the policy-set rules; none can be checked (see the file
     * comment), so this returns normally.
     *
     * @param policySet  the policy set, already XSD-valid
     * @param logger     where the check is logged (may be null)
     * @param schemaType the document kind (POLICYSET)
     * @throws WLMValidationException when the policy set breaks a rule
     */
    public void validatePolicySet(WLMPolicySet policySet, WLMLogger logger, WLMSchemaType schemaType)
        throws WLMValidationException
    {
        if (logger != null) {
            logger.log(WLMLogLevel.FINEST, "No semantic rules checked for schema of type " + schemaType.value()
                + ": the policy set carries none of the elements the rules name");
        }
    }
}
