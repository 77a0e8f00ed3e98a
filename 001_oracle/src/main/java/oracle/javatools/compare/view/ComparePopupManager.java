/*
 * The pop-up manager a compare view keeps through BaseCompareView.addPopupManager.
 */
package oracle.javatools.compare.view;

/**
 * A compare view's pop-up manager; it declares no methods.
 */
public interface ComparePopupManager {
}
