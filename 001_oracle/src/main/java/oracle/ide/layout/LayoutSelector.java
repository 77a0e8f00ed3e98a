/*
 * Chooses the layout an editor prefers: it tells whether it is ready, which layout URL it wants,
 * and prepares the layout before and after it is activated.
 */
package oracle.ide.layout;

import java.net.URL;

/**
 * The layout preference of an editor.
 */
public interface LayoutSelector {
  boolean isReady();

  URL getPreferredLayoutURL();

  void initializeLayout(Layout layout);

  void initializeActiveLayout();
}
