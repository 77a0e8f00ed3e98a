/* Stand-in for the Swing widget kit's oracle.bali.ewt.olaf2.OracleLookAndFeel, written from its callers: the
   kit's look and feel, here the Metal look under another name. */
package oracle.bali.ewt.olaf2;

import javax.swing.plaf.metal.MetalLookAndFeel;

/** Stand-in: look and feel. */
public class OracleLookAndFeel extends MetalLookAndFeel {
    @Override
    public String getName() {
        return "Oracle";
    }

    @Override
    public String getID() {
        return "Oracle";
    }
}
