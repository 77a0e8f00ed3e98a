/*
 * A dynamic property holding a boolean: "true" (any case) is true, anything else, null included,
 * is false. Readers on other threads see an update at once.
 */
package oracle.wlm.servercommon.util;

/** A boolean dynamic property. */
public class BooleanDynamicProperty extends DynamicProperty
{
    private volatile boolean m_value;

    /**
     * @param name the property name
     * @param initialValue the initial value in text form
     */
    public BooleanDynamicProperty(String name, String initialValue)
    {
        super(name);
        update(initialValue);
    }

    @Override
    public void update(String newValue)
    {
        m_value = Boolean.parseBoolean(newValue);
    }

    /** The current value. */
    public boolean value()
    {
        return m_value;
    }
}
