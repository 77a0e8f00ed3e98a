/*
 * Gives the shortcut buttons a URL chooser shows for a context.
 */
package oracle.ide.dialogs;

import java.util.Collection;

import oracle.ide.Context;

/**
 * Source of URL chooser shortcuts.
 */
public interface URLChooserShortcutProvider {
  Collection<URLChooserShortcut> createShortcuts(Context context);
}
