/*
 * A database problem that keeps its metrics from being measured (an unsupported version, metrics
 * of classes not in the policy, a failed query).
 */
package oracle.wlm.rulefacts;

/** A problem measuring a database. */
public class MeasurementDbProblem extends DbProblem
{
    private static final long serialVersionUID = 1L;

    public MeasurementDbProblem(MsgPart cause, MsgPart action)
    {
        super(cause, action, false);
    }
}
