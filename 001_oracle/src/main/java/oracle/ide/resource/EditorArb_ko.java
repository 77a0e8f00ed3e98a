/*
 * Korean strings for the three editor-option slots, in constant order. As in the Japanese class,
 * index 1 ends with the "(&E)" marker before its colon.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class EditorArb_ko extends ArrayResourceBundle 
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
       "자동 새로 고침",
       "편집기(&E):",
       "모든 편집기",
   };
}
