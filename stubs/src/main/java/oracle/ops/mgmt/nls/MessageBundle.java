/*
 * Stand-in for the cluster software's message bundles (oracle.ops.mgmt.nls): looks a message id up
 * in the list bundle "<package>.<Facility>Msg" (the package set by setPackage, or one of the
 * project's resource packages), formats its arguments with java.text.MessageFormat and puts the
 * "FACILITY-id: " prefix in front. Each bundle row is {message, cause, action}. A message that no
 * bundle holds reads as its id followed by its arguments.
 */
package oracle.ops.mgmt.nls;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Message lookup for one facility. */
public class MessageBundle
{
    private static final String[] PACKAGES = {
        "oracle.cluster.resources", "oracle.ops.mgmt.resources", "oracle.gridhome.resources",
        "oracle.cluster.mgmtca.resources", "oracle.ops.verification.resources",
        "oracle.wlm.resources" };
    private static final Map<String, MessageBundle> s_bundles = new HashMap<>();
    private static String s_lastFacility = "Prkc";

    private final String m_facility;
    private final Locale m_locale;
    private String m_package = null;
    private ResourceBundle m_bundle = null;

    private MessageBundle(String facility, Locale locale)
    {
        m_facility = facility;
        m_locale = locale;
    }

    /** The bundle of a facility in the default locale. */
    public static MessageBundle getMessageBundle(String facility)
    {
        return getMessageBundle(facility, Locale.getDefault());
    }

    /** The bundle of a facility in a locale. */
    public static synchronized MessageBundle getMessageBundle(String facility, Locale locale)
    {
        String key = facility + "_" + locale;
        MessageBundle b = s_bundles.get(key);
        if (b == null) {
            b = new MessageBundle(facility, locale);
            s_bundles.put(key, b);
        }
        s_lastFacility = facility;
        return b;
    }

    /**
     * The message text of an id with its arguments. Called on the class or on a bundle alike (it is
     * static, as callers use both forms): the id is read in the bundle asked for last.
     */
    public static synchronized String getMessage(String key, boolean withPrefix, Object[] args)
    {
        return getMessageBundle(s_lastFacility).format(key, withPrefix, args);
    }

    /**
     * The message of an exception made from a message id (digits: its text with the arguments, read
     * as getMessage does) or from a plain text (followed by the arguments, space-separated).
     */
    public static String getMessageOrText(String msgIdOrText, Object[] args)
    {
        if (msgIdOrText != null && msgIdOrText.matches("[0-9]+")) {
            return getMessage(msgIdOrText, true, args);
        }
        if (args == null || args.length == 0) return msgIdOrText;
        StringBuilder sb = new StringBuilder(String.valueOf(msgIdOrText));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }

    /** The message text of a key, looked up in its facility's bundle. */
    public static String getMessage(MessageKey key, boolean withPrefix, Object[] args)
    {
        return getMessageBundle(key.getFacility()).format(key.getID(), withPrefix, args);
    }

    /** Names the package that holds this facility's bundle class. */
    public void setPackage(String pkg)
    {
        m_package = pkg;
        m_bundle = null;
    }

    /** The message text of an id. */
    public String getMessage(String key, boolean withPrefix)
    {
        return format(key, withPrefix, null);
    }

    private String format(String key, boolean withPrefix, Object[] args)
    {
        String text = getMessageFields(key, false, 0);
        if (text == null) {
            StringBuilder sb = new StringBuilder();
            if (args != null) {
                for (Object a : args) sb.append(sb.length() == 0 ? "" : ", ").append(a);
            }
            text = sb.toString();
        } else if (args != null && args.length > 0) {
            try {
                text = MessageFormat.format(text.replace("'", "''"), args);
            } catch (IllegalArgumentException e) {
                // keep the unformatted text
            }
        }
        return withPrefix ? prefix(key) + text : text;
    }

    /** One field of a message row: 0 message, 1 cause, 2 action. */
    public String getMessageFields(String key, boolean withPrefix, int field)
    {
        String[] row = row(key);
        String text = (row != null && field < row.length) ? row[field] : null;
        if (text == null) return withPrefix ? prefix(key) : null;
        return withPrefix ? prefix(key) + text : text;
    }

    private String prefix(String key)
    {
        return m_facility.toUpperCase(Locale.ENGLISH) + "-" + key + " : ";
    }

    private String[] row(String key)
    {
        ResourceBundle rb = bundle();
        if (rb == null || key == null) return null;
        try {
            Object o = rb.getObject(key);
            if (o instanceof String[]) return (String[]) o;
            return new String[] { String.valueOf(o) };
        } catch (MissingResourceException e) {
            return null;
        }
    }

    private synchronized ResourceBundle bundle()
    {
        if (m_bundle != null) return m_bundle;
        String cls = m_facility.substring(0, 1).toUpperCase(Locale.ENGLISH) + m_facility.substring(1) + "Msg";
        if (m_package != null) {
            m_bundle = load(m_package + "." + cls);
            if (m_bundle != null) return m_bundle;
        }
        for (String p : PACKAGES) {
            m_bundle = load(p + "." + cls);
            if (m_bundle != null) return m_bundle;
        }
        return null;
    }

    private ResourceBundle load(String name)
    {
        try {
            return ResourceBundle.getBundle(name, m_locale);
        } catch (MissingResourceException e) {
            return null;
        }
    }
}
