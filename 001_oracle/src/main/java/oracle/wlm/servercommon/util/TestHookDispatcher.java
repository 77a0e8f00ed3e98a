/*
 * Entry point for a run-time test hook, taking a dispatcher, the invoker and variable arguments.
 */
package oracle.wlm.servercommon.util;

/**
 * A dispatcher interface used for testing at run time.
 */
public interface TestHookDispatcher<T> {

    public void invoke(T dispatcher, Object invoker, Object... args);
}
