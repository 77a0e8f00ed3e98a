/*
 * Stand-in for the installer framework's card stack registry (oracle.install.commons.swing): the
 * card stacks of the application by name, made on first use; the flow host shows the one it places.
 */
package oracle.install.commons.swing;

import java.util.HashMap;
import java.util.Map;

/** Card stacks by name. */
public final class CardStackRegistry {
    private static final Map<String, CardStack> STACKS = new HashMap<>();

    private CardStackRegistry() {
    }

    /** The card stack of the name (made empty on first use). */
    public static synchronized CardStack getCardStack(String name) {
        return STACKS.computeIfAbsent(name, n -> new CardStack());
    }
}
