/*
 * Stand-in for the application server's JMX call-state factory (oracle.j2ee.admin.jmx): hands out
 * the state of the current JMX call. Outside that server there is no caller state, so the state
 * reports the JVM's default locale.
 */
package oracle.j2ee.admin.jmx;

/** Gives the JMX state of the current call. */
public class JMXStateFactory
{
    private static final JMXState STATE = new JMXState();

    private JMXStateFactory()
    {
    }

    /** The state of the current JMX call. */
    public static JMXState getJMXState()
    {
        return STATE;
    }
}
