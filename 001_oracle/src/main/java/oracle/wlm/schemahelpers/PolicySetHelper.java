/*
 * PolicySetHelper of package oracle.wlm.schemahelpers: generated-type, members from what the callers use.
 */
package oracle.wlm.schemahelpers;

/** PolicySetHelper. */
public class PolicySetHelper
{

}
