/*
 * Japanese strings for the three editor-option slots. Index 1 puts the ampersand marker in a
 * parenthesised suffix, "(&E)", after the label text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_ja extends ArrayResourceBundle 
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
       "自動リフレッシュ",
       "エディタ(&E):",
       "すべてのエディタ",
   };
}
