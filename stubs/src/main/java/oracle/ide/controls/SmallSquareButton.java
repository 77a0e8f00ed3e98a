/*
 * Stand-in for the IDE's oracle.ide.controls.SmallSquareButton: a small borderless icon button with
 * a tooltip.
 */
package oracle.ide.controls;

import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.Icon;
import javax.swing.JToggleButton;

/**
 * Small square icon button.
 */
public class SmallSquareButton extends JToggleButton {
    public SmallSquareButton(Icon icon, String toolTip) {
        super(icon);
        setToolTipText(toolTip);
        setMargin(new Insets(1, 1, 1, 1));
        setFocusable(false);
        setContentAreaFilled(false);
        setBorderPainted(false);
        int w = Math.max(20, icon == null ? 0 : icon.getIconWidth() + 4);
        int h = Math.max(20, icon == null ? 0 : icon.getIconHeight() + 4);
        setPreferredSize(new Dimension(w, h));
    }

    @Override
    protected void fireActionPerformed(java.awt.event.ActionEvent event) {
        super.fireActionPerformed(event);
        setSelected(false);
    }
}
