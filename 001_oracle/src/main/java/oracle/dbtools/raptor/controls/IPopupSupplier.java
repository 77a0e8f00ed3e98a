/*
 * Supplies what MouseMotionTooltipListener shows: the component under a point of the watched
 * component, and the pop-up content for a hovered value (null for none).
 */
package oracle.dbtools.raptor.controls;

import java.awt.Component;
import java.awt.Point;

/**
 * Source of hover pop-ups.
 */
public interface IPopupSupplier {
    /** @return the component at p (in the watched component's coordinates) */
    Component getComponentAt(Point p);

    /** @return the content to show for value, or null to show nothing */
    Component getPopup(Object value);
}
