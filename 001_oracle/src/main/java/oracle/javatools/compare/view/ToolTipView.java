/*
 * A compare view that shows tool tips from a provider.
 */
package oracle.javatools.compare.view;

/**
 * A compare view that shows tool tips from a provider.
 */
public interface ToolTipView {
  void setToolTipProvider(CompareToolTipProvider provider);
}
