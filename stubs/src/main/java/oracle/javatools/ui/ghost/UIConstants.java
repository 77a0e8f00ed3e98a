/*
 * Stand-in for the IDE framework's oracle.javatools.ui.ghost.UIConstants: the looks of a ghost
 * (semi-transparent floating) palette.
 */
package oracle.javatools.ui.ghost;

/**
 * Ghost palette looks.
 */
public final class UIConstants {
    /** Light palettes show dark text on a pale background, dark ones the reverse. */
    public enum Look {
        LIGHT, DARK
    }

    private UIConstants() {
    }
}
