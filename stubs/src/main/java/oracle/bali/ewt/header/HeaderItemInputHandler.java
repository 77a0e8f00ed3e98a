/* Stand-in for the Swing widget kit's oracle.bali.ewt.header.HeaderItemInputHandler, written from its callers:
   told of mouse input on a header item (its index in the header). */
package oracle.bali.ewt.header;

import java.awt.event.MouseEvent;

/** Stand-in: mouse input on header items. */
public interface HeaderItemInputHandler {
    void mouseClicked(MouseEvent e, Header header, int itemIndex);

    void mousePressed(MouseEvent e, Header header, int itemIndex);

    void mouseReleased(MouseEvent e, Header header, int itemIndex);

    void mouseEntered(MouseEvent e, Header header, int itemIndex);

    void mouseExited(MouseEvent e, Header header, int itemIndex);

    void mouseDragged(MouseEvent e, Header header, int itemIndex);

    void mouseMoved(MouseEvent e, Header header, int itemIndex);
}
