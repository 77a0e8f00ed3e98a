/*
 * EMAlertEvent of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use.
 */
package oracle.wlm.dbwlm.dbruntime;

/** EMAlertEvent. */
public class EMAlertEvent
{

}
