/*
 * Type of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use.
 */
package oracle.cluster.impl.crs.cops;

/** Type. */
public enum Type
{
    ACTION_MESSAGE_ERROR,
    ACTION_MESSAGE_WARNING,
    ACTION_MESSAGE_INFO;


}
