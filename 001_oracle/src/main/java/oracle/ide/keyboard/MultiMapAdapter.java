/*
 * Fills a MultiInputMap from the IDE's key maps: the global map and the local map of a key stroke
 * context (local bindings win); only bindings of a single key stroke go into an input map, bound
 * to the command name.
 */
package oracle.ide.keyboard;

import javax.swing.KeyStroke;

import oracle.ide.Ide;

/**
 * Key maps to input maps.
 */
public final class MultiMapAdapter {
    private MultiMapAdapter() {
    }

    /** @return a new input map with the bindings of the global and the context's local map */
    public static MultiInputMap getLocalMap(KeyStrokeOptions kso, KeyStrokeContext ksc) {
        MultiInputMap imap = new MultiInputMap();
        fillLocalMap(imap, kso, ksc);
        return imap;
    }

    /** Replaces the bindings of imap with those of the global and the context's local map. */
    public static void fillLocalMap(MultiInputMap imap, KeyStrokeOptions kso, KeyStrokeContext ksc) {
        imap.clear();
        put(imap, kso.getGlobalKeyMap());
        put(imap, kso.getLocalKeyMap(ksc));
    }

    private static void put(MultiInputMap imap, KeyStrokeMap map) {
        if (map == null) {
            return;
        }
        for (Object o : map.keySet()) {
            KeyStrokes keys = (KeyStrokes) o;
            if (keys.getLength() == 1) {
                Integer cmdId = map.getBindingFor(keys);
                String name = cmdId == null ? null : Ide.findCmdName(cmdId);
                KeyStroke ks = keys.getKeyStroke(0);
                if (name != null) {
                    imap.put(ks, name);
                }
            }
        }
    }
}
