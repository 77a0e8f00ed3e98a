/*
 * English strings for the three editor-option slots, identical to the EditorArb defaults. Index 0
 * holds "Automatic Refresh" and index 2 holds "All Editors".
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_en extends ArrayResourceBundle 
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
       "Automatic Refresh",
       "&Editors:",
       "All Editors",
   };
}
