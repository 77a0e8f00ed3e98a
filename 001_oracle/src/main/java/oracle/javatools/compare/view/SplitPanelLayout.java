/*
 * Lays the columns of a compare view side by side: components are added under names, and the
 * named columns are placed left to right in the order "left", "leftSplitTop", "center",
 * "centerSplitTop", "right", "verticalScroll". The splitters and the scroll bar keep their
 * preferred widths; the text columns share the rest, split where the splitters were moved.
 */
package oracle.javatools.compare.view;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.HashMap;
import java.util.Map;

/**
 * Column layout of a SplitPanel.
 */
public class SplitPanelLayout implements LayoutManager2 {
  public static final String LEFT = "left";
  public static final String LEFT_SPLITTER = "leftSplitTop";
  public static final String CENTER = "center";
  public static final String CENTER_SPLITTER = "centerSplitTop";
  public static final String RIGHT = "right";
  public static final String VERTICAL_SCROLL = "verticalScroll";

  private static final String[] ORDER = { LEFT, LEFT_SPLITTER, CENTER, CENTER_SPLITTER, RIGHT, VERTICAL_SCROLL };

  private final Map<String, Component> _components = new HashMap<String, Component>();
  /** Share of the text width left of each splitter, or absent for an even split. */
  private final Map<Component, Double> _splits = new HashMap<Component, Double>();

  public Component getComponent(String name) {
    return _components.get(name);
  }

  /** Puts the splitter so that the columns before it take the given share of the text width. */
  void setSplit(Component splitter, double share) {
    _splits.put(splitter, Math.max(0.05, Math.min(0.95, share)));
  }

  public void addLayoutComponent(Component comp, Object constraints) {
    if (constraints instanceof String) {
      _components.put((String) constraints, comp);
    }
  }

  public void addLayoutComponent(String name, Component comp) {
    _components.put(name, comp);
  }

  public void removeLayoutComponent(Component comp) {
    _components.values().remove(comp);
    _splits.remove(comp);
  }

  private static boolean isText(String name) {
    return LEFT.equals(name) || CENTER.equals(name) || RIGHT.equals(name);
  }

  public Dimension preferredLayoutSize(Container parent) {
    return size(parent, true);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return size(parent, false);
  }

  public Dimension maximumLayoutSize(Container target) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  private Dimension size(Container parent, boolean preferred) {
    int w = 0, h = 0;
    for (String name : ORDER) {
      Component c = _components.get(name);
      if (c != null && c.isVisible()) {
        Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
        w += d.width;
        h = Math.max(h, d.height);
      }
    }
    Insets in = parent.getInsets();
    return new Dimension(w + in.left + in.right, h + in.top + in.bottom);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    int height = parent.getHeight() - in.top - in.bottom;
    int fixed = 0;
    int texts = 0;
    for (String name : ORDER) {
      Component c = _components.get(name);
      if (c != null && c.isVisible()) {
        if (isText(name)) {
          texts++;
        } else {
          fixed += c.getPreferredSize().width;
        }
      }
    }
    int textWidth = Math.max(0, parent.getWidth() - in.left - in.right - fixed);
    int x = in.left;
    int textLeft = 0;
    int textsDone = 0;
    for (String name : ORDER) {
      Component c = _components.get(name);
      if (c == null || !c.isVisible()) {
        continue;
      }
      int w;
      if (isText(name)) {
        textsDone++;
        Component splitter = _components.get(textsDone == 1 ? LEFT_SPLITTER : CENTER_SPLITTER);
        Double share = splitter == null ? null : _splits.get(splitter);
        int end = textsDone == texts ? textWidth
                  : (int) Math.round(textWidth * (share != null ? share : (double) textsDone / texts));
        w = Math.max(0, end - textLeft);
        textLeft += w;
      } else {
        w = c.getPreferredSize().width;
      }
      c.setBounds(x, in.top, w, height);
      x += w;
    }
  }

  public float getLayoutAlignmentX(Container target) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container target) {
    return 0.5f;
  }

  public void invalidateLayout(Container target) {
  }
}
