/* Stand-in for the monitoring service's oracle.dms.instrument.ExecutionContext, written from its callers: the
   per-thread context whose attributes log handlers add to each record. */
package oracle.dms.instrument;

import java.util.HashMap;
import java.util.Map;

/** Stand-in: per-thread execution context. */
public class ExecutionContext {
    private static final ThreadLocal<ExecutionContext> CURRENT = ThreadLocal.withInitial(ExecutionContext::new);

    private final Map<String, String> attributes = new HashMap<>();

    private ExecutionContext() {
    }

    /** The context of the current thread. */
    public static ExecutionContext get() {
        return CURRENT.get();
    }

    /** The context's attributes (name to value), changed in place. */
    public Map<String, String> getAttributeMap() {
        return attributes;
    }
}
