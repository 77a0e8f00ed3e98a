/*
 * Looks up the storage assistant's texts: a bundle id (ASM_RESOURCE_BUNDLE, DISKGROUP_..., GENERIC_...,
 * OFS_..., UI_..., VOLUME_...) names one of the bundles in this package, and arguments fill the
 * text's {0}, {1}, ... places. A key the bundle lacks gives the key itself.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/** Text look-up of the storage assistant. */
public final class UsmcaResourceBundle {
    private UsmcaResourceBundle() {
    }

    private static String bundleName(String bundleId) {
        switch (bundleId) {
            case "ASM_RESOURCE_BUNDLE":
                return "UsmcaASMMessageBundle";
            case "DISKGROUP_RESOURCE_BUNDLE":
                return "UsmcaDiskGroupMessageBundle";
            case "GENERIC_RESOURCE_BUNDLE":
                return "UsmcaGenericMessageBundle";
            case "OFS_RESOURCE_BUNDLE":
                return "UsmcaOFSMessageBundle";
            case "VOLUME_RESOURCE_BUNDLE":
                return "UsmcaVolumeMessageBundle";
            default:
                return "UsmcaUIMessageBundle";
        }
    }

    /** The text of a key. */
    public static String getString(String bundleId, String key) {
        try {
            return ResourceBundle.getBundle("oracle.sysman.assistants.usmca.rsc." + bundleName(bundleId))
                .getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
    }

    /** The text of a key with its arguments filled in. */
    public static String getString(String bundleId, String key, Object[] args) {
        String text = getString(bundleId, key);
        return args == null || args.length == 0 ? text : MessageFormat.format(text, args);
    }
}
