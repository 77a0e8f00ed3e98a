/*
 * Stand-in for the installer framework's card stack (oracle.install.commons.swing): a panel
 * showing one of its named cards at a time, or an empty card.
 */
package oracle.install.commons.swing;

import java.awt.CardLayout;
import java.awt.Component;

import javax.swing.JPanel;

/** Named cards, one shown at a time. */
public class CardStack extends JPanel {
    private static final String BLANK = "__blank__";
    private final CardLayout layout = new CardLayout();

    /** A stack showing its blank card. */
    public CardStack() {
        setLayout(layout);
        add(new JPanel(), BLANK);
    }

    /** Adds (or replaces) a card under the name. */
    public void addCard(Component card, String name) {
        remove(card);
        add(card, name);
    }

    /** Shows the named card. */
    public void showCard(String name) {
        layout.show(this, name);
    }

    /** Shows the empty card. */
    public void showBlankCard() {
        layout.show(this, BLANK);
    }
}
