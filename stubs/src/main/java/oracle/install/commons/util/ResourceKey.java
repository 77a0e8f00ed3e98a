/* Stand-in for the installer framework's resource-key helper (oracle.install.commons.util). */
package oracle.install.commons.util;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Makes bundle keys from enum constants. */
public final class ResourceKey {
    private ResourceKey() {
    }

    /** The key of an enum constant: its enum's simple name, a dot and the constant's name. */
    public static String value(Enum<?> constant) {
        return constant.getDeclaringClass().getSimpleName() + "." + constant.name();
    }

    /**
     * The text of an error code: looked up under {@link #value} in the properties bundle named
     * like the code's enum class (or the code's own name), formatted with the arguments; the key itself
     * when no bundle holds it.
     */
    public static String format(Enum<?> code, Object[] args) {
        String text = null;
        try {
            ResourceBundle bundle = ResourceBundle.getBundle(code.getDeclaringClass().getName(),
                    ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES));
            text = bundle.containsKey(value(code)) ? bundle.getString(value(code))
                    : bundle.containsKey(code.name()) ? bundle.getString(code.name()) : null;
        } catch (MissingResourceException | ClassCastException e) {
            text = null;
        }
        if (text == null) {
            text = code.name();
        }
        return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
    }
}
