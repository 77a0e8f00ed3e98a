/*
 * A layout listener that also owns views of one view type: it lists the views a layout opens,
 * and finds or adds views by ID.
 */
package oracle.ide.layout;

import java.util.List;

import oracle.ide.view.View;

/**
 * Owner of views kept in layouts.
 */
public interface LayoutListener extends BaseLayoutListener {
  /** Adds to the list the views the layout has open. */
  void addOpenedViews(Layout layout, List openedViews);

  View getView(ViewId id);

  void addView(ViewId id, View view);
}
