/*
 * Stand-in for the installer flow framework's background worker (oracle.install.commons.flow):
 * runs a page's long task off the event thread, one worker per flow.
 */
package oracle.install.commons.flow;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;

/** Runs tasks of a flow on a background thread. */
public class FlowWorker {
    private static final Map<FlowContext, FlowWorker> WORKERS = new WeakHashMap<>();

    private FlowWorker() {
    }

    /** The worker of the flow. */
    public static synchronized FlowWorker getInstance(FlowContext flowContext) {
        return WORKERS.computeIfAbsent(flowContext, c -> new FlowWorker());
    }

    /** Starts the task on a background thread; a failure of the task is printed. */
    public void perform(Callable<?> task) {
        Thread t = new Thread(() -> {
            try {
                task.call();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "FlowWorker");
        t.setDaemon(true);
        t.start();
    }
}
