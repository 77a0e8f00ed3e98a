/*
 * HAVIPException of package oracle.cluster.hanfs: generated-type, members from what the callers use.
 */
package oracle.cluster.hanfs;

/** HAVIPException. */
public class HAVIPException extends RuntimeException
{
}
