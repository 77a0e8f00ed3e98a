/*
 * Stand-in for the IDE host's oracle.ide.controller.MenuConstants: weights that order menu items
 * (lower first).
 */
package oracle.ide.controller;

/**
 * Menu item weights.
 */
public final class MenuConstants {
    public static final float WEIGHT_ADDITIONAL_MENU = 5.0f;

    private MenuConstants() {
    }
}
