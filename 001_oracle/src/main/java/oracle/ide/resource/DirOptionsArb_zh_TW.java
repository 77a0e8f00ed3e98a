/*
 * Supplies the traditional Chinese strings for the directory file-selection, progress and copy
 * dialogs as a 32-element array. The public int constants give each string's position. Lookups go
 * through ArrayResourceBundle, which obtains the array from getContents. There is no static loader
 * here, so the class serves only as one locale's data, and its constants and order must mirror the
 * other DirOptionsArb classes slot for slot.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class DirOptionsArb_zh_TW extends ArrayResourceBundle 
{
	/**
	 * Gives ArrayResourceBundle the one static array. Every lookup reads from it by the index it
	 * receives.
	 */
	protected Object[] getContents() 
	{
	   return(contents);
	}
    
   /**
    * The indices are dense and zero-based: TITLE at 0 selects the first string,
    * PROGRESS_BAR_DIALOG_TITLE at 1 the second, and so on up to 31.
    */
   public static final int TITLE                                = 0;
   public static final int PROGRESS_BAR_DIALOG_TITLE 		    = 1;
   public static final int PROGRESS_BAR_INITIAL_PROGRESS 	    = 2;
   public static final int PROGRESS_BAR_PROCESS_DIRECTORY 	    = 3;
   public static final int PROGRESS_BAR_RECURSE_DIRECTORY	    = 4;
   public static final int PROGRESS_BAR_FOUND_FILE  		    = 5;
   public static final int PROGRESS_BAR_COPYING_FILE 		    = 6;
   public static final int PROGRESS_BAR_COPY_FILE_TITLE 	    = 7;
   /**
    * The filter, add and remove button labels at 8 to 11 end with a parenthesised ampersand marker
    * such as "(&D)". The same form appears at 13 to 16.
    */
   public static final int DIRECTORY_FILTER_BUTTON  		    = 8;
   public static final int FILE_FILTER_BUTTON       		    = 9;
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
   public static final int PARENT_ALREADY_EXISTS_ERROR_MSG      = 23;
   public static final int PARENT_ALREADY_EXISTS_ERROR_TITLE    = 24;
   /**
    * Slot 25 holds a message with a "{0}" placeholder, and slot 26 its title. The caller must fill
    * the placeholder before display.
    */
   public static final int CHILD_DIRECTORIES_ALREADY_EXIST_MSG  = 25;
   public static final int CHILD_DIRECTORIES_ALREADY_EXIST_TITLE= 26;
   public static final int JDEV_FILES_IN_LIST_ERROR_TITLE = 27;
   public static final int JDEV_FILES_IN_LIST_ERROR_MSG = 28;
   public static final int REFINE_WORKSPACE_FILES_TITLE = 29;
   public static final int REFINE_PROJECT_FILES_SELECTION = 30;
   
   
   /**
    * Slot 31 is the last, so the array needs exactly 32 entries. A message added at 32 must appear
    * in every locale class to keep the indices aligned.
    */
   public static final int CREATE_DIRECTORY_CONFIRM =31; 
    

   
   private static final Object[] contents =
   {   
   	  "\u7CBE\u7C21\u6A94\u6848\u9078\u9805",          
   	  "\u6A94\u6848\u9078\u53D6\u9032\u5EA6",     
   	  "\u6B63\u5728\u5C55\u958B\u76EE\u9304\u9078\u9805",    
   	  "\u6B63\u5728\u8655\u7406\u9078\u53D6\u7684\u76EE\u9304",   
   	  "\u627E\u5230\u8981\u905E\u8FF4\u7684\u76EE\u9304",
   	  "\u627E\u5230\u6A94\u6848",                
   	  "\u6B63\u5728\u8907\u88FD\u6A94\u6848",                  
   	  "\u6A94\u6848\u8907\u88FD\u9032\u5EA6",   
   	  "\u76EE\u9304\u7be9\u9078(&D)...",               
   	  "\u6A94\u6848\u7be9\u9078(&I)...",                 
   	  "\u65B0\u589E(&A)...",                         
   	  "\u79FB\u9664(&M)",                            
      "\u9078\u53D6\u6A94\u6848\u6216\u76EE\u9304",
      "\u5C07\u6A94\u6848\u8907\u88FD\u5230\u5C08\u6848\u76EE\u9304(&C):",
      "\u7CBE\u7C21\u8981\u65b0\u589e\u7684\u6A94\u6848(&R):",
      "\u7CBE\u7C21\u8981\u958b\u555F\u7684\u6A94\u6848(&R):",
      "\u700F\u89BD(&W)...",
      "\u8981\u522A\u9664\u5DF2\u8907\u88FD\u7684\u6A94\u6848\u55CE?",
      "\u5DF2\u53D6\u6D88\u6A94\u6848\u8907\u88FD",
      "\u672A\u9806\u5229\u8907\u88FD\u6240\u6709\u6A94\u6848",
      "\u8907\u88FD\u6A94\u6848\u8B66\u544A",
      "\u672A\u9078\u53D6\u6A94\u6848",
      "\u5DF2\u660E\u78BA\u6216\u900F\u904E\u7be9\u9078\u6392\u9664\u6240\u6709\u6A94\u6848",
      "\u7236\u9805\u76EE\u9304\u5DF2\u7D93\u5B58\u5728, \u7121\u6CD5\u65B0\u589E \"{0}\"",
      "\u65B0\u589E\u76EE\u9304\u6642\u767C\u751F\u932F\u8AA4",
      "\u6B64\u76EE\u9304\u7684\u5B50\u9805\u76EE\u9304\u5DF2\u7D93\u5B58\u5728. \u65B0\u589E \"{0}\" \u6703\u79FB\u9664\u9019\u4E9B\u5B50\u9805. \u4ECD\u7136\u8981\u65B0\u589E\u76EE\u9304?",
      "\u8B66\u544A: \u5B50\u9805\u76EE\u9304\u5DF2\u7D93\u5728\u6A39\u72C0\u7D50\u69CB\u4E2D",
      "\u8655\u7406\u76EE\u9304\u6642\u767C\u73FE\u5DE5\u4F5C\u5340\u6216\u5C08\u6848\u6A94",
      "\u6A94\u6848\u6E05\u55AE\u4E2D\u5305\u542B\u5DE5\u4F5C\u5340\u6216\u5C08\u6848\u6A94.\n \u60A8\u53EF\u4EE5\u958B\u555F\u9019\u4E9B\u9810\u5148\u5B58\u5728\u7684\u5DE5\u4F5C\u5340\u6216\u5C08\u6848, \u6216\u662F\n \u5FFD\u7565\u5DE5\u4F5C\u5340\u548C\u5C08\u6848\u6A94, \u7136\u5F8C\u4F7F\u7528\u76EE\u9304\u4E2D\u7684\u5176\u4ED6\u6A94\u6848.\n\n \u8981\u958B\u555F\u9810\u5148\u5B58\u5728\u7684\u5DE5\u4F5C\u5340\u6216\u5C08\u6848?",
      "\u7CBE\u7C21\u5DE5\u4F5C\u5340\u6A94\u6848\u9078\u9805",
      "\u7CBE\u7C21\u5C08\u6848\u6A94\u9078\u9805",
      "\u76EE\u9304 %s \u4E0D\u5B58\u5728. \u8981\u73FE\u5728\u5EFA\u7ACB\u76EE\u9304?"
   };   

}
