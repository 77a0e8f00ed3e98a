/*
 * Stand-in for the cluster software's GNSRecordList (oracle.gridnamingservice): generated-type, members from what the callers use.
 */
package oracle.gridnamingservice;

/** GNSRecordList. */
public class GNSRecordList
{
}
