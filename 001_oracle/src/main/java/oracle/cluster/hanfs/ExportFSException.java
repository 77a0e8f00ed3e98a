/*
 * ExportFSException of package oracle.cluster.hanfs: generated-type, members from what the callers use.
 */
package oracle.cluster.hanfs;

/** ExportFSException. */
public class ExportFSException extends RuntimeException
{
}
