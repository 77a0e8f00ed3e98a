/*
 * Lays out a container that uses a SpringLayout as a grid: every cell of a column gets the widest
 * width of that column and every cell of a row the tallest height of that row, with the given
 * start offset and padding between cells.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Grid layout through SpringLayout.
 */
public final class SpringUtilities {
    private SpringUtilities() {
    }

    /**
     * Arranges the first rows*cols components of parent (added row by row) in a compact grid.
     *
     * @throws IllegalArgumentException when parent does not use a SpringLayout
     */
    public static void makeCompactGrid(Container parent, int rows, int cols, int initialX, int initialY,
                                       int xPad, int yPad) {
        if (!(parent.getLayout() instanceof SpringLayout)) {
            throw new IllegalArgumentException("makeCompactGrid needs a SpringLayout");
        }
        SpringLayout layout = (SpringLayout) parent.getLayout();
        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++) {
                width = Spring.max(width, constraints(parent, r, c, cols).getWidth());
            }
            for (int r = 0; r < rows; r++) {
                SpringLayout.Constraints cons = constraints(parent, r, c, cols);
                cons.setX(x);
                cons.setWidth(width);
            }
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }
        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++) {
                height = Spring.max(height, constraints(parent, r, c, cols).getHeight());
            }
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cons = constraints(parent, r, c, cols);
                cons.setY(y);
                cons.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }
        SpringLayout.Constraints pCons = layout.getConstraints(parent);
        pCons.setConstraint(SpringLayout.SOUTH, y);
        pCons.setConstraint(SpringLayout.EAST, x);
    }

    private static SpringLayout.Constraints constraints(Container parent, int row, int col, int cols) {
        SpringLayout layout = (SpringLayout) parent.getLayout();
        Component c = parent.getComponent(row * cols + col);
        return layout.getConstraints(c);
    }
}
