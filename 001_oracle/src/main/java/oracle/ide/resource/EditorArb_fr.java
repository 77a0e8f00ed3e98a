/*
 * French strings for the three editor-option slots. Index 1 holds "&Editeurs :", with a space
 * before the colon, and index 2 holds "Tous les éditeurs".
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_fr extends ArrayResourceBundle 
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
       "Régénération automatique",
       "&Editeurs :",
       "Tous les éditeurs",
   };
}
