/*
 * A verification task that can also run in peer-comparison mode: performPeer returns the raw
 * per-node values for comparison instead of pass or fail.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.engine.ResultSet;

/** A task with a peer-comparison mode. */
public abstract class PeerCompatibleTask extends Task
{
    protected PeerCompatibleTask()
    {
        super();
    }

    /** The per-node values of the check. */
    public abstract ResultSet performPeer() throws VerificationException;
}
