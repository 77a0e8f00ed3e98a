/*
 * SliceManager of package oracle.wlm.rulefacts: generated-type, members from what the callers use (an interface).
 */
package oracle.wlm.rulefacts;

/** SliceManager. */
public interface SliceManager
{

}
