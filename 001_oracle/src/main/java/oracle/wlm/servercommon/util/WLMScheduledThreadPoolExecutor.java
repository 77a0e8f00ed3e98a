/*
 * The scheduler of a workload-management component's periodic task. In single-step mode (the
 * instance context has single-stepping enabled and the scheduler allows it) the periodic task is
 * not run by the scheduler: each runTask call runs it once, until setFreeRunning lets it run on
 * its fixed delay.
 */
package oracle.wlm.servercommon.util;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import oracle.cluster.wlm.container.framework.WLMInstanceContext;

/** Single-thread scheduler with single-step support. */
public class WLMScheduledThreadPoolExecutor extends ScheduledThreadPoolExecutor
{
    private final String m_name;
    private volatile boolean m_singleStep;
    private volatile boolean m_singleStepRunning = false;
    private Runnable m_task;
    private long m_initialDelay;
    private long m_delay;
    private TimeUnit m_unit;
    private ScheduledFuture<?> m_placeholder;

    /** A scheduler of one thread; singleStepCapable lets the context's single-step mode apply. */
    public WLMScheduledThreadPoolExecutor(ThreadFactory tf, WLMInstanceContext ctx, boolean singleStepCapable,
                                          String name)
    {
        super(1, tf);
        m_name = name;
        m_singleStep = singleStepCapable && ctx != null && ctx.singleStepEnabled();
        // the single-step placeholder task must not keep a shut-down scheduler from terminating
        setExecuteExistingDelayedTasksAfterShutdownPolicy(!m_singleStep);
    }

    @Override
    public synchronized ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay,
                                                                  TimeUnit unit)
    {
        m_task = task;
        m_initialDelay = initialDelay;
        m_delay = delay;
        m_unit = unit;
        if (m_singleStep) {
            m_placeholder = super.schedule(() -> { }, Long.MAX_VALUE / 2, TimeUnit.NANOSECONDS);
            return m_placeholder;
        }
        return super.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }

    /** Runs the periodic task once, in the calling thread (single-step mode). */
    public void runTask()
    {
        Runnable t;
        synchronized (this) {
            t = m_task;
        }
        if (t == null) return;
        m_singleStepRunning = true;
        try {
            t.run();
        } finally {
            m_singleStepRunning = false;
        }
    }

    /** True while runTask runs the task. */
    public boolean isSingleStepRunning()
    {
        return m_singleStepRunning;
    }

    /**
     * Leaves single-step mode: the periodic task runs on its fixed delay from now on, until the
     * future that scheduleWithFixedDelay returned is cancelled.
     */
    public synchronized void setFreeRunning()
    {
        if (m_singleStep && m_task != null && !m_placeholder.isCancelled()) {
            final ScheduledFuture<?> placeholder = m_placeholder;
            final Runnable task = m_task;
            super.scheduleWithFixedDelay(() -> {
                if (placeholder.isCancelled()) {
                    throw new CancellationException();
                }
                task.run();
            }, m_initialDelay, m_delay, m_unit);
        }
        m_singleStep = false;
    }

    public String toString()
    {
        return m_name + " scheduler";
    }
}
