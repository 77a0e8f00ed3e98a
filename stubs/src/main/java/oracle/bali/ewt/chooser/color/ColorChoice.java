/* Stand-in for the Swing widget kit's oracle.bali.ewt.chooser.color.ColorChoice, written from its callers: a
   button showing a colour that opens a colour chooser; the choice is the "selectedColor" property. */
package oracle.bali.ewt.chooser.color;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComponent;

/** Stand-in: colour choice. */
public class ColorChoice extends JComponent {
    private final JButton button = new JButton(" ");
    private Color selected;
    private static boolean customColorPaneSupported = true;
    private boolean defaultAllowed;

    /** A colour choice with no colour chosen. */
    public ColorChoice() {
        setLayout(new BorderLayout());
        button.setBorder(BorderFactory.createLineBorder(Color.GRAY));
        add(button, BorderLayout.CENTER);
        button.addActionListener(e -> {
            if (customColorPaneSupported) {
                Color c = JColorChooser.showDialog(this, null, selected);
                if (c != null || defaultAllowed) {
                    setSelectedColor(c);
                }
            }
        });
    }

    /** The chosen colour, or null for the default. */
    public Color getSelectedColor() {
        return selected;
    }

    /** Sets the chosen colour. */
    public void setSelectedColor(Color c) {
        Color old = selected;
        selected = c;
        button.setBackground(c);
        firePropertyChange("selectedColor", old, c);
    }

    /** Whether the full colour chooser can be opened, for every colour choice. */
    public static void setCustomColorPaneSupported(boolean supported) {
        customColorPaneSupported = supported;
    }

    /** Whether "no colour" (the default) can be chosen. */
    public void setDefaultAllowed(boolean allowed) {
        this.defaultAllowed = allowed;
    }
}
