/*
 * Projections of package oracle.wlm.rulefacts: generated-type, members from what the callers use.
 */
package oracle.wlm.rulefacts;

/** Projections. */
public class Projections
{

}
