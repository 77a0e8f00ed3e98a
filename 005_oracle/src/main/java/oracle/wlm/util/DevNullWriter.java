/*
 * A sensor value writer that discards every reading: used where no writer is registered for a
 * data class.
 */
package oracle.wlm.util;

import oracle.wlm.common.log.WLMLogger;

/** Discarding writer. */
public class DevNullWriter<T> implements SensorValueWriter<T>
{
    private final Class<T> m_cls;
    private boolean m_enabled = false;

    /** A writer of a data class that keeps nothing. */
    public DevNullWriter(Class<T> cls, WLMLogger logger)
    {
        m_cls = cls;
    }

    public Class<T> getDataClass() { return m_cls; }

    public void write(T value) { }

    public void enable() { m_enabled = true; }

    public void disable() { m_enabled = false; }

    public boolean isEnabled() { return m_enabled; }

    public void flush() { }
}
