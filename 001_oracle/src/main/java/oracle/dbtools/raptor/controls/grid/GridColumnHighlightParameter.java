/*
 * Marks a grid column whose true/false values decide whether a row is highlighted, and the colour
 * used for it.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;

/**
 * Row highlight driven by a column.
 */
public class GridColumnHighlightParameter {
    private final Color _color;

    public GridColumnHighlightParameter(Color color) {
        _color = color;
    }

    public Color getHighlightColor() {
        return _color;
    }
}
