/* Stand-in for the Swing widget kit's oracle.bali.ewt.selection.TwoDSelection, written from its callers: the
   cells selected in a grid. */
package oracle.bali.ewt.selection;

/** Stand-in: a grid's selection. */
public interface TwoDSelection {
    /** The one selected cell, or null when none or several are selected. */
    Cell getSingleCell();

    /** Whether no cell is selected. */
    boolean isEmpty();
}
