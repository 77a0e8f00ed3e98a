/*
 * A named setting of a running instance that can be changed while it runs: the instance context
 * keeps the registered properties by name, and the test service updates one from its text value.
 */
package oracle.wlm.servercommon.util;

/** A property whose value may be updated at run time. */
public abstract class DynamicProperty
{
    private final String m_name;

    /**
     * @param name the property name it is registered under
     */
    protected DynamicProperty(String name)
    {
        m_name = name;
    }

    /** The property name. */
    public String getPropertyName()
    {
        return m_name;
    }

    /** Sets the value from its text form. */
    public abstract void update(String newValue);
}
