/*
 * Stand-in for the workload-management event API (oracle.wlm.event): hands each published event to
 * the registered subscribers in registration order; a subscriber's failure is logged and does not
 * stop the others.
 */
package oracle.wlm.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.wlm.common.log.WLMLogger;

/** Publisher of events of one kind. */
public class WLMEventPublisher<T> implements WLMEventRegistrator<T>
{
    private final List<WLMEventSubscriber<T>> m_subs = new CopyOnWriteArrayList<>();
    private final WLMLogger m_logger;

    public WLMEventPublisher(WLMLogger logger)
    {
        m_logger = logger;
    }

    public void registerSubscriber(WLMEventSubscriber<T> sub)
    {
        if (!m_subs.contains(sub)) m_subs.add(sub);
    }

    public void deregisterSubscriber(WLMEventSubscriber<T> sub)
    {
        m_subs.remove(sub);
    }

    /** Delivers an event to every subscriber. */
    public void publish(T event) throws InterruptedException
    {
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        for (WLMEventSubscriber<T> s : m_subs) {
            try {
                s.onEvent(event);
            } catch (RuntimeException e) {
                if (m_logger != null) m_logger.log(WLMLogger.WLMLogLevel.WARNING, "event subscriber failed", e);
            }
        }
    }
}
