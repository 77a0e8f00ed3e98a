/*
 * Supplies the simplified Chinese strings for the directory file-selection, progress and copy
 * dialogs, held in one array indexed by the public int constants. ArrayResourceBundle reaches the
 * array only through getContents. The class has no loader or static accessors of its own; it
 * follows the resource-bundle naming of a base name plus locale suffix. Its 32 constants, 0 to 31,
 * must keep the same values and order as the Portuguese and traditional Chinese classes, so that
 * one index means the same message in every locale.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DirOptionsArb_zh_CN extends ArrayResourceBundle 
{
	/**
	 * Returns the shared static array itself rather than a copy, so the bundle and every caller
	 * see the same 32 elements.
	 */
	protected Object[] getContents() 
	{
	   return(contents);
	}
    
   /**
    * Each constant is a zero-based array position. TITLE at 0 reads the first escaped string, and
    * CREATE_DIRECTORY_CONFIRM at 31 reads the last.
    */
   public static final int TITLE                                = 0;
   public static final int PROGRESS_BAR_DIALOG_TITLE 		    = 1;
   public static final int PROGRESS_BAR_INITIAL_PROGRESS 	    = 2;
   public static final int PROGRESS_BAR_PROCESS_DIRECTORY 	    = 3;
   public static final int PROGRESS_BAR_RECURSE_DIRECTORY	    = 4;
   public static final int PROGRESS_BAR_FOUND_FILE  		    = 5;
   public static final int PROGRESS_BAR_COPYING_FILE 		    = 6;
   public static final int PROGRESS_BAR_COPY_FILE_TITLE 	    = 7;
   public static final int DIRECTORY_FILTER_BUTTON  		    = 8;
   public static final int FILE_FILTER_BUTTON       		    = 9;
   /**
    * Slots 8 to 11 and 13 to 16 hold labels whose ampersand marker is a parenthesised suffix such
    * as "(&A)" after the escaped text, not a prefix inside the word. Slot 12 has no marker.
    */
   public static final int ADD_BUTTON   				        = 10;
   public static final int REMOVE_BUTTON				        = 11;
   public static final int URL_CHOOSER_TITLE                    = 12;
   public static final int COPY_CHECKBOX_LABEL                  = 13;
   public static final int CHECKBOX_TREE_LABEL_ADD              = 14;
   public static final int CHECKBOX_TREE_LABEL_OPEN             = 15;
   public static final int BROWSE_BUTTON_LABEL                  = 16;
   public static final int USER_CANCELLED_COPY_MSG              = 17;  
   public static final int USER_CANCELLED_COPY_TITLE            = 18;
   public static final int NOT_ALL_FILES_COPIED_MSG             = 19;
   public static final int NOT_ALL_FILES_COPIED_TITLE           = 20;
   public static final int NO_FILES_SELECTED_ERROR_TITLE        = 21;
   public static final int NO_FILES_SELECTED_ERROR_MSG          = 22;
   /**
    * Slots 23 and 25 contain a literal "{0}" between escaped characters, and the caller fills it
    * with a value. Their matching titles are the next slots, 24 and 26.
    */
   public static final int PARENT_ALREADY_EXISTS_ERROR_MSG      = 23;
   public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE    = 24;
   public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG  = 25;
   public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE= 26;
   public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
   public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
   public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
   public static final int REFINE_PROJECT_FILES_SELECTION = 30;
   
   
   /**
    * Adding a message means appending slot 32 here and in every sibling locale class. Leaving one
    * class shorter makes that lookup fail for its locale rather than fall to another string.
    */
   public static final int CREATE_DIRECTORY_CONFIRM =31; 
    

   
   private static final Object[] contents =
   {   
   	  "\u4F18\u5316\u6587\u4EF6\u9009\u62E9",          
   	  "\u6587\u4EF6\u9009\u62E9\u8FDB\u5EA6",     
   	  "\u5C55\u5F00\u76EE\u5F55\u9009\u9879",    
   	  "\u6B63\u5728\u5904\u7406\u6240\u9009\u76EE\u5F55",   
   	  "\u5DF2\u627E\u5230\u8981\u9012\u5F52\u7684\u76EE\u5F55",
   	  "\u5DF2\u627E\u5230\u6587\u4EF6",                
   	  "\u6B63\u5728\u590D\u5236\u6587\u4EF6",                  
   	  "\u6587\u4EF6\u590D\u5236\u8FDB\u5EA6",   
   	  "\u76EE\u5F55\u8FC7\u6EE4\u5668(&D)...",               
   	  "\u6587\u4EF6\u8FC7\u6EE4\u5668(&I)...",                 
   	  "\u6DFB\u52A0(&A)...",                         
   	  "\u5220\u9664(&M)",                            
      "\u9009\u62E9\u6587\u4EF6\u6216\u76EE\u5F55",
      "\u5C06\u6587\u4EF6\u590D\u5236\u5230\u9879\u76EE\u76EE\u5F55(&C):",
      "\u4F18\u5316\u8981\u6DFB\u52A0\u7684\u6587\u4EF6(&R):",
      "\u4F18\u5316\u8981\u6253\u5F00\u7684\u6587\u4EF6(&R):",
      "\u6D4F\u89C8(&W)...",
      "\u662F\u5426\u5220\u9664\u5DF2\u590D\u5236\u7684\u6587\u4EF6?",
      "\u6587\u4EF6\u590D\u5236\u5DF2\u53D6\u6D88",
      "\u5E76\u975E\u6240\u6709\u6587\u4EF6\u90FD\u5DF2\u6210\u529F\u590D\u5236",
      "\u590D\u5236\u6587\u4EF6\u8B66\u544A",
      "\u672A\u9009\u62E9\u6587\u4EF6",
      "\u5DF2\u663E\u5F0F\u6392\u9664\u6216\u901A\u8FC7\u8FC7\u6EE4\u5668\u6392\u9664\u6240\u6709\u6587\u4EF6",
      "\u7236\u76EE\u5F55\u5DF2\u5B58\u5728, \u65E0\u6CD5\u6DFB\u52A0 \"{0}\"",
      "\u6DFB\u52A0\u76EE\u5F55\u65F6\u51FA\u9519",
      "\u6B64\u76EE\u5F55\u5DF2\u5B58\u5728\u5B50\u76EE\u5F55\u3002\u6DFB\u52A0 \"{0}\" \u5C06\u5220\u9664\u8FD9\u4E9B\u5B50\u76EE\u5F55\u3002\u662F\u5426\u4ECD\u8981\u6DFB\u52A0\u76EE\u5F55?",
      "\u8B66\u544A: \u76EE\u5F55\u6811\u4E2D\u5DF2\u5B58\u5728\u5B50\u76EE\u5F55",
      "\u5904\u7406\u76EE\u5F55\u65F6\u9047\u5230\u7684\u5DE5\u4F5C\u533A\u6216\u9879\u76EE\u6587\u4EF6",
      "\u6B64\u6587\u4EF6\u5217\u8868\u4E2D\u5DF2\u5305\u62EC\u5DE5\u4F5C\u533A\u6216\u9879\u76EE\u6587\u4EF6\u3002\n \u60A8\u53EF\u4EE5\u6253\u5F00\u8FD9\u4E9B\u73B0\u6709\u7684\u5DE5\u4F5C\u533A\u6216\u9879\u76EE, \u6216\u8005\u53EF\u4EE5\n \u5FFD\u7565\u5DE5\u4F5C\u533A\u548C\u9879\u76EE\u6587\u4EF6\u800C\u4F7F\u7528\u76EE\u5F55\u4E2D\u7684\u5176\u4ED6\u6587\u4EF6\u3002\n\n \u662F\u5426\u8981\u6253\u5F00\u73B0\u6709\u7684\u5DE5\u4F5C\u533A\u6216\u9879\u76EE? ",
      "\u4F18\u5316\u5DE5\u4F5C\u533A\u6587\u4EF6\u9009\u62E9",
      "\u4F18\u5316\u9879\u76EE\u6587\u4EF6\u9009\u62E9",
      "\u76EE\u5F55 %s \u4E0D\u5B58\u5728\u3002\u662F\u5426\u8981\u7ACB\u5373\u521B\u5EFA\u8BE5\u76EE\u5F55?"
   };   

}
