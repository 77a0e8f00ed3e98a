/*
 * Callbacks an implementer registers for the viewer's zoom, pointer, child-visibility and paint
 * events; entry events carry the affected StretchEntry.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Graphics;

public interface StretchListener {
  public void zoomEvent (double zoom) ;
  public void hiliteEvent (StretchEntry entry) ;
  public void clickEvent (StretchEntry entry) ;
  public void doubleClickEvent (StretchEntry entry) ;
  public void childrenVisibleEvent (StretchEntry entry, boolean visible) ;
  public void paintEvent (Graphics g) ;
}
