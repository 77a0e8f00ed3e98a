/*
 * Stand-in for the assistants' validation framework (oracle.sysman.assistants.common.validationfwk):
 * checks run together as one row of the validation page. Its members come with the page that
 * runs groups; the row bean only carries it.
 */
package oracle.sysman.assistants.common.validationfwk;

/** A group of checks. */
public class ValidationTaskGroup {
}
