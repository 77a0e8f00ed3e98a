/*
 * German strings for the three EditorArb slots. Index 0 holds "Automatisch aktualisieren" and
 * index 1 holds "&Editoren:", in the same order as the constants.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_de extends ArrayResourceBundle 
{
	protected Object[] getContents() 
	{
	   return(contents);
	}
    
   public static final int EDITORS_OPTIONS_LABEL    = 0;
   public static final int AUTO_SYNC_LABEL          = 1;
   public static final int ALL_EDITORS_LABEL        = 2;
    
   private static final Object[] contents =
   {
       "Automatisch aktualisieren",
       "&Editoren:",
       "Alle Editoren",
   };
}
