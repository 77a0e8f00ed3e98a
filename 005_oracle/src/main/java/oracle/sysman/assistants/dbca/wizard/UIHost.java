/*
 * A host of the database creation assistant that shows windows: the pages' dialogs open over its
 * top-level frame, and a dialog that opens further dialogs may put itself in that place while it
 * is up.
 */
package oracle.sysman.assistants.dbca.wizard;

import java.awt.Frame;

/** A host with a window. */
public interface UIHost {
    /** The frame dialogs open over (null: none yet). */
    Frame getTopLevelFrame();

    /** Sets the frame dialogs open over. */
    void setTopLevelFrame(Frame frame);
}
