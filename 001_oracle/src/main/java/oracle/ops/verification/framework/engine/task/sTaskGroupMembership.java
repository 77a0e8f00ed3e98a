/*
 * The platform part of the group-membership task: the command that tells whether a user or a
 * group is defined in the node's own files (not only in a directory service).
 */
package oracle.ops.verification.framework.engine.task;

/** Platform commands of the group-membership task. */
public class sTaskGroupMembership
{
    /** The command that succeeds when the user (type "user") or group is in /etc/passwd or /etc/group. */
    public String getLocalCheckCommand(String type, String name)
    {
        String file = "user".equals(type) ? "/etc/passwd" : "/etc/group";
        return "grep -q ^" + name + ": " + file;
    }
}
