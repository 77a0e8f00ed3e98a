/*
 * The scheduler of the rules engine: one thread running the periodic recommendation task and the
 * one-off tasks (what-if, status, reset) submitted to it, one at a time.
 */
package oracle.wlm.servercommon.util;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;

/** Single-thread scheduler for periodic and one-off tasks. */
public class WLMMixedThreadPoolExecutor extends ScheduledThreadPoolExecutor
{
    /** A scheduler of one thread made by the factory. */
    public WLMMixedThreadPoolExecutor(ThreadFactory tf, WLMInstanceContext ctx)
    {
        super(1, tf);
    }
}
