/*
 * Spanish strings for the three editor-option slots, indexed by the same constants as EditorArb.
 * Index 1 holds "&Editores:", with the ampersand before its first letter.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_es extends ArrayResourceBundle 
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
       "Refrescamiento Automático",
       "&Editores:",
       "Todos los Editores",
   };
}
