/*
 * Base class for rule facts that carries a single int time used as an expiration or lifetime.
 * Subclasses set it through the int constructor or setTime, and read it through getTime or m_time
 * directly.
 */
package oracle.wlm.rulefacts;

/**
 * Abstract implementation of the Jts interface for use by Facts.
 */
public abstract class JtsImpl implements Jts
{
    /**
     * Use a starter version ID.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Logical time structure contains only expiration time for now.
     */
    protected int m_time;

    /**
     * Create a JtsImpl with a zero expiration/lifetime.
     */
    public JtsImpl()
    {
        // Facts built without a time start at 0.
        m_time = 0;
    }

    /**
     * Construct JtsImpl using an explicit time/lifetime/exipration value.
     * @param time of creation.
     */
    public JtsImpl(int time)
    {
        m_time = time;
    }

    /**
     * Accessor retrieves expiration/lifetime information.
     * @return Expiration time.
     */
    public int getTime()
    {
        return m_time;
    }

    /**
     * Set expiration estimate for lifetime of the fact.
     * @param time Expiration time.
     */
    public void setTime(int time)
    {
        m_time = time;
    }
}
