/*
 * Stand-in for the application server's JMX call state (oracle.j2ee.admin.jmx): the caller's
 * locale, here the JVM's default locale.
 */
package oracle.j2ee.admin.jmx;

import java.util.Locale;

/** State of a JMX call. */
public class JMXState
{
    /** The locale of the caller. */
    public Locale getLocale()
    {
        return Locale.getDefault();
    }
}
