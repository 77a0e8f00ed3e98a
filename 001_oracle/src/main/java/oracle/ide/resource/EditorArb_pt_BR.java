/*
 * Brazilian Portuguese labels for an editor options page. Each int constant is a position in
 * contents, and getContents hands that array to the ArrayResourceBundle base.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_pt_BR extends ArrayResourceBundle {
  public static final int EDITORS_OPTIONS_LABEL = 0;

  public static final int AUTO_SYNC_LABEL = 1;

  public static final int ALL_EDITORS_LABEL = 2;

  protected Object[] getContents() {
    return contents;
  }

  private static final Object[] contents =
    {
      "Atualiza\u00e7\u00e3o Autom\u00e1tica",  // %!!EC ---
      "&Editores:",  // %!!EC ---
      "Todos os Editores",  // %!!EC ---
    };
}
