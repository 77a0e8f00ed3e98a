/*
 * A database problem that keeps it from being managed (resource manager off, wrong plan, invalid
 * CPU count); needCheckDB asks for the database to be checked again on the next cycle.
 */
package oracle.wlm.rulefacts;

/** A problem managing a database. */
public class ManagementDbProblem extends DbProblem
{
    private static final long serialVersionUID = 1L;

    public ManagementDbProblem(MsgPart cause, MsgPart action, boolean needCheckDB)
    {
        super(cause, action, needCheckDB);
    }

    public ManagementDbProblem(MsgPart cause, MsgPart action)
    {
        this(cause, action, false);
    }
}
