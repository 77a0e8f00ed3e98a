/*
 * ServerPoolManager of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** ServerPoolManager. */
public interface ServerPoolManager
{

}
