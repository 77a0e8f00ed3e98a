/*
 * The per-node results of a root action on software homes (node name to its result).
 */
package oracle.gridhome.impl.common;

/** Results of a root action by node. */
public class ResultSet extends java.util.HashMap<String, oracle.cluster.adminhelper.AdminResult>
{
}
