/*
 * Action run by a test hook, given the dispatcher, the invoking object and free-form arguments.
 */
package oracle.wlm.servercommon.util;

/**
 * The base interface that needs to be implemented by any test hook action
 */
public interface TestHookAction<T> {

    public void invoke(T dispatcher, Object invoker , Object... args );

}
