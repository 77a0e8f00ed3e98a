/*
 * Italian strings for the three editor-option slots, in constant order. Index 0 holds
 * "Aggiornamento automatico" and index 1 holds "&Editor:".
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_it extends ArrayResourceBundle 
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
       "Aggiornamento automatico",
       "&Editor:",
       "Tutti gli editor",
   };
}
