/*
 * Dispatches the test hooks placed at the TestHookLocations: each location may hold one action,
 * set by a test through setAction, which invoke runs with the invoker and the location's
 * arguments; locations without an action do nothing.
 */
package oracle.wlm.servercommon.util;

import java.util.EnumMap;
import java.util.Map;

/** Test hook dispatcher. */
public class TestHookDispatcherImpl implements TestHookDispatcher<TestHookLocation>
{
    private final Map<TestHookLocation, TestHookAction<TestHookLocation>> m_actions =
        new EnumMap<>(TestHookLocation.class);

    public void invoke(TestHookLocation location, Object invoker, Object... args)
    {
        TestHookAction<TestHookLocation> a;
        synchronized (this) {
            a = m_actions.get(location);
        }
        if (a != null) a.invoke(location, invoker, args);
    }
}
