package oracle.text.wizards.textsearch;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.KeyStroke;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Resources for the Text Search Wizard.
 ****/

public class Resource_ko extends oracle.ide.util.ArrayResourceBundle
{

  static Class loadClass(String className)
  {
      try { return Class.forName(className); }
      catch (ClassNotFoundException e)
      { throw new NoClassDefFoundError(e.getMessage()); }
  }
  static Class resourceClass;
  
  private static final ArrayResourceBundle
    resources = (ArrayResourceBundle)
    ResourceBundle.getBundle((resourceClass != null
                              ? resourceClass
                              : (resourceClass =
                                 loadClass("oracle.text.wizards.textsearch.Resource"))
                              ).getName());

  
      /**** String constants for use throughout Text Wizard ****/
      public static final int TEXTWIZARD_NAME = 0;
      public static final int WIZARDERR1 = 1;
      public static final int WIZARDERR2 = 2;
      public static final int INVOKE_TEXTWIZARD = 3;
      public static final int CURRENT_PROJECT = 4; // text followed by project name
      public static final int NOT_FOUND = 5;
  
      /**** Strings used on the Welcome page ****/
      public static final int WELCOME_TITLE = 6;
      public static final int WELCOME_TEXT = 7;
      public static final int WELCOME_ERROR = 8;

      /**** Strings used on the Summary page ****/
      public static final int SUMMARY = 9;
      public static final int SUMMARY_TITLE = 10;
      public static final int SUMMARY_TEXT = 11;
      public static final int SUMMARY_FINISH = 12; // Additional text Summary Text
      public static final int SUMMARY_FILE = 13; // Additional text Summary Text
      public static final int GENERATING_CODE = 14;
      public static final int SUMMARY_ERROR = 15;

      /**** Strings used on the "Select Application Name" page ****/
      public static final int PANELONE_TITLE = 16;
      public static final int PANELONE_TEXT = 17;
      public static final int DIRECTORY_NAME = 18;
      public static final int BROWSER = 19; // Button Label
      public static final int APPLICATION_NAME = 20;

      /**** Strings used on the "Select Database Connection" page ****/
      public static final int PANELTWO_TITLE = 21;
      public static final int BUTTON_NEW = 22;
      public static final int BUTTON_EDIT = 23;
      public static final int LABEL_DRIVER = 24;
      public static final int LABEL_USERNAME = 25;
      public static final int LABEL_URL = 26;
      public static final int LABEL_CONNECTION = 27;
      public static final int MESSAGE_CONNECTION_PROMPT = 28;

      /**** Strings used on the "Specify Search Table and Column" page ****/
      public static final int PANELTHREE_TITLE = 29;
      public static final int TABLE_NAME = 30;
      public static final int COLUMN_NAME = 31;
      public static final int PANELTHREE_TEXT = 32;

      /**** Strings used on the "Specify Search Columns" page ****/
      public static final int PANELFOUR_TITLE = 33;
      public static final int PANELFOUR_TEXT = 34;
      public static final int FROM_HEADER = 35; // Avail. Columns
      public static final int TO_HEADER = 36; // visible Columns

      /**** Strings used on the "Specify Search Page Definition" page ****/
      public static final int PANELFIVE_TITLE = 37;
      public static final int PANELFIVE_TEXT = 38;
      public static final int DOC_SERVICE = 39;
      public static final int ITEM_NUM = 40;
      public static final int MARKUP = 41;
      public static final int HIGHLIGHT = 42;
      public static final int THEME = 43; // Results Markup
      public static final int GIST = 44; // Results Markup

      /**** Strings used on the "Specify Supported Formats and SourceTypes" page *****/
      public static final int PANELSIX_TITLE = 45;
      public static final int PANELSIX_TEXT = 46;
      public static final int DOC_FORMAT = 47;
      public static final int SOURCE_TYPE = 48;
      public static final int JSP = 49;
      public static final int PSP = 50;
      public static final int HTML = 51;
      public static final int BINARY = 52; // document format
      public static final int TEXT = 53;

      /**** Other Strings ****/
      public static final int CONNECTION_ERROR = 54;
      public static final int SEARCH_FOR = 55;
      public static final int SCORE = 56;
      public static final int DOCU_SERVICE = 57;
      public static final int TEXT_SEARCH = 58;
      public static final int THEME_TITLE = 59;

      /**** Strings used on the Results page ****/
      public static final int DOCUMENT_THEMES = 60;
      public static final int THEME_NAME = 61;
      public static final int THEME_WEIGHT = 62;
      public static final int PREVIOUS = 63;
      public static final int NEXT = 64;
      public static final int SEARCH = 65;
      public static final int FILE_NOT_OPEN = 66;
      public static final int RESULTS = 67;
      public static final int MATCH = 68;
      public static final int NO_MATCH = 69;

      /**** Other Strings ****/
      public static final int HTM = 70;
      public static final int WIZARDERR = 71;
      public static final int WIZARDERR3 = 72;


public static Object getObj (int key) { return resources.getObjectImpl (key); }

public static String getString (int key) { return resources.getStringImpl (key); }

public static char getChar (int key)       { return resources.getCharImpl (key); }

public static Integer getInteger (int key) { return resources.getIntegerImpl (key); }

public static char getMnemonic (int key)   { return resources.getMnemonicImpl (key); }

public static KeyStroke getAccelerator (int key)
{ return resources.getAcceleratorImpl (key); }

public static Icon getIcon (int key)    { return resources.getIconImpl (key); }

public static Image getImage (int key)  { return resources.getImageImpl (key); }

protected Object[] getContents () { return contents; }

private static final String nullString = "(null)";

/**
 * Formats a compound message containing one or more potentially nullable
 * parameters.  Fills up an array of objects with passed-in parameters,
 * replacing nulls with "(null)", and upon completion sets up elements
 * of that array back to null if they were previously null.
 **/
public static String format(int key, Object[] params)
{
  int length = params.length;
  for (int ii = 0; ii < length; ii++) 
  {
    if (params[ii] == null) params[ii] = nullString;
  }
  String message = java.text.MessageFormat.format(getString(key), params);
  for (int i = 0; i < length; i++ )
  {
    if (params[i] == nullString) params[i] = null;
  }
  return message;
}

public static String format(int key, Object param1) 
{
  return java.text.MessageFormat.format(getString(key),
                                        param1 == null ? nullString : param1);
}

public static String format(int key, Object param1, Object param2)
{
  return java.text.MessageFormat.format(getString(key), param1 == null
                           ? nullString : param1, param2 == null ? nullString : param2);
}

public static String format(int key, Object param1, Object param2, Object param3)
{
  return  java.text.MessageFormat.format(getString(key), param1 == null
                           ? nullString : param1, param2 == null ? nullString : param2, param3 == null ? nullString : param3);
}

private static final Object[] contents =
{
  "\ud14d\uc2a4\ud2b8 \ub9c8\ubc95\uc0ac",
  "\ud504\ub85c\uc81d\ud2b8\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.",
  "\uc8c4\uc1a1\ud569\ub2c8\ub2e4.",
  "\ud14d\uc2a4\ud2b8 \ub9c8\ubc95\uc0ac \ud638\ucd9c...",
  "\ud604\uc7ac \ud504\ub85c\uc81d\ud2b8: ",                  // text followed by project name
  "\ub9ac\uc18c\uc2a4\uc5d0\uc11c \ucc3e\uc744 \uc218 \uc5c6\uc74c...",
  "\ud14d\uc2a4\ud2b8 \ub9c8\ubc95\uc0ac \uc2dc\uc791",
  // Wizard intro text
  "\uc774 \ub9c8\ubc95\uc0ac\ub294 \ud14d\uc2a4\ud2b8 API\ub97c \uc0ac\uc6a9\ud558\ub294 \uac80\uc0c9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc744 "
  + "\uc0dd\uc131\ud560 \uc218 \uc788\ub3c4\ub85d \ud569\ub2c8\ub2e4. \uc774 \ub9c8\ubc95\uc0ac\uc5d0\uc11c\ub294 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc0dd\uc131\uc744 \uc704\ud55c \uba87 \uac00\uc9c0 \uc815\ubcf4\ub97c \uc694\uccad\ud569\ub2c8\ub2e4.\n\n\uacc4\uc18d\ud558\ub824\uba74 [\ub2e4\uc74c]\uc744 \ub204\ub974\uc2ed\uc2dc\uc624.",
  "\ucc3e\uc744 \uc218 \uc5c6\uc74c",
  // Summary page title
  "\uc694\uc57d",
  "\ud14d\uc2a4\ud2b8 \uac80\uc0c9\uc5d0 \ud544\uc694\ud55c \uc815\ubcf4\ub97c \ubaa8\ub450 \uc785\ub825\ud588\uc2b5\ub2c8\ub2e4.",
  "\n\n\uc704 \ud56d\ubaa9\uc774 \uc0dd\uc131\ub420 \ub514\ub809\ud1a0\ub9ac: \n\n",
  "\n\n\n\uc0dd\uc131\ud558\ub824\uba74 [\uc644\ub8cc]\ub97c \ub204\ub974\uc2ed\uc2dc\uc624.",
  "\n\ud30c\uc77c: ",
  "\ucf54\ub4dc \uc0dd\uc131 \uc911!",
  "\uc77c\ubd80 \ub9e4\uac1c\ubcc0\uc218\uac00 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub3cc\uc544\uac00\uc11c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", 

  /**** Strings used on the "Connection: Select Application Name" page ****/
  "\uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc774\ub984",
  "\uc704\uce58 \ubc0f \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc774\ub984\uc774 \ud604\uc7ac \ud504\ub85c\uc81d\ud2b8\uc5d0 \ub300\ud55c \uae30\ubcf8\uac12\uc5d0 \uc900\ud558\uc5ec \ucd08\uae30\ud654\ub418\uc5c8\uc2b5\ub2c8\ub2e4. "
  + "\uc774\ub7ec\ud55c \uac12\uc744 \ubcc0\uacbd\ud558\uc5ec \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc744 \ub2e4\ub978 \uc704\uce58\uc5d0 \uc0dd\uc131\ud558\uac70\ub098 \ub2e4\ub978 \uc774\ub984\uc73c\ub85c \uc0dd\uc131\ud558\uc2ed\uc2dc\uc624. "
  + "\uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8 \uc774\ub984\uc740 \uc0dd\uc131\ub418\ub294 \ubaa8\ub4e0 \ud30c\uc77c\uc758 \uc811\ub450\uc5b4\uac00 \ub429\ub2c8\ub2e4. "
  + "\uc774 \ub9c8\ubc95\uc0ac\uc5d0 \uc758\ud574 \uc0dd\uc131\ub418\ub294 \ubaa8\ub4e0 \ud30c\uc77c\uc740 \uc544\ub798\uc5d0 \uc9c0\uc815\ub41c \uc704\uce58\uc5d0 \ub193\uc785\ub2c8\ub2e4.",
  "\ub514\ub809\ud1a0\ub9ac \uc774\ub984:",
  "\ucc3e\uc544\ubcf4\uae30(&W)...", // Button label
  "mysearch",

  /**** Strings used on the "Database Connection: Connect" page ****/
  "\uc811\uc18d", // Dialog Title
  "\uc0c8\ub85c \ub9cc\ub4e4\uae30...",
  "\ud3b8\uc9d1...",
  "\ub4dc\ub77c\uc774\ubc84", // Driver
  "\uc0ac\uc6a9\uc790 \uc774\ub984", // User Name
  "URL",
  "\uc811\uc18d:", // Connection
  "\ubc30\uce58\ud558\ub824\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \ucc38\uc870\ud558\ub294 \uc774\ub984\uc774 \uc9c0\uc815\ub41c \uc811\uc18d\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.",
  // Panel prompt

  /**** Strings used on the "Connection: Specify Search Table and Column" page ****/
  "\uac80\uc0c9 \ud14c\uc774\ube14 \ubc0f \uc5f4", // Page Title
  "\ud14c\uc774\ube14 \uc774\ub984:",
  "\uc5f4 \uc774\ub984:",
  "\uac80\uc0c9\ud558\ub824\ub294 \ud558\ub098\uc758 \ud14c\uc774\ube14\uc744 \uc120\ud0dd\ud55c \ub2e4\uc74c " 
  + "CONTEXT \uc778\ub371\uc2a4\ub97c \uc0dd\uc131\ud558\ub824\ub294 \ud558\ub098\uc758 \uc5f4\uc744 \uc120\ud0dd\ud558\uace0 \uac80\uc0c9\uc744 \uc218\ud589\ud558\uc2ed\uc2dc\uc624. "
  + "\uadf8\ub7ec\uba74 \uac80\uc0c9 \uac00\ub2a5\ud55c \uc5f4\ub9cc \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uc774\ub7ec\ud55c \uc5f4\uc740 VARCHAR2, BLOB, CLOB, BFILE " 
  + "\uc720\ud615\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4.",

  /**** Strings used on the "Specify Search Columns" page ****/
  "\uc5f4 \ud45c\uc2dc", // Page Title
  "\uac80\uc0c9 \ud398\uc774\uc9c0\uc5d0 \ud45c\uc2dc\ud558\ub824\ub294 \uc5f4\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", // instructions
  "\uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc5f4:",
  "\uc120\ud0dd\ub41c \uc5f4:",

  /**** Strings used on the "Connection: Specify Search Page Definition" page ****/
  "\uac80\uc0c9 \ud398\uc774\uc9c0 \uc0ac\uc6a9\uc790 \uc815\uc758", // Title
  "\uac80\uc0c9 \uacb0\uacfc \ud398\uc774\uc9c0\ub2f9 \ud45c\uc2dc\ud558\ub824\ub294 \ud56d\ubaa9 \uc218\ub97c \uc785\ub825\ud558\uace0 \uac80\uc0c9 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc5d0 \uc801\uc6a9"
  + "\ud558\ub824\ub294 \ud14d\uc2a4\ud2b8 \ubb38\uc11c \uc11c\ube44\uc2a4\uc758 \uc720\ud615\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", // Instructions
  "\ud14d\uc2a4\ud2b8 \ubb38\uc11c \uc11c\ube44\uc2a4:",
  "\ud398\uc774\uc9c0\ub2f9 \ud56d\ubaa9 \uc218:",
  "\ub9c8\ud06c\uc5c5", // Results Markup
  "\uac15\uc870 \ud45c\uc2dc",
  "\uc8fc\uc81c",
  "\uc694\uc810",

  /**** Strings used on the "Specify Supported Formats and SourceTypes" page ****/
  "\ud615\uc2dd \ubc0f \uc720\ud615", // Title
  "\uac80\uc0c9\ud558\ub824\ub294 \ubb38\uc11c\uc758 \ud615\uc2dd\uc744 \uc120\ud0dd\ud558\uace0 \uc0dd\uc131\ud558\ub824\ub294 \uc18c\uc2a4 \ud30c\uc77c\uc758 \uc720\ud615\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624.", // Instruction
  "\ubb38\uc11c \ud615\uc2dd:",
  "\uc18c\uc2a4 \uc720\ud615:",
  "jsp",
  "psp",
  "html",
  "\ubc14\uc774\ub108\ub9ac",
  "\ud14d\uc2a4\ud2b8",

  /**** Other Strings ****/
  "\ubd80\uc801\ud569\ud55c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d",
  "\uac80\uc0c9 \ub300\uc0c1:", // search for:
  "\uc810\uc218",
  "\ubb38\uc11c \uc11c\ube44\uc2a4",
  "\ud14d\uc2a4\ud2b8 \uac80\uc0c9",
  "\ubb38\uc11c \uc8fc\uc81c",
  "\ucd5c\uc0c1\uc704 50\uac1c\uc758 \ubb38\uc11c \uc8fc\uc81c",
  "\uc8fc\uc81c \uc774\ub984",
  "\uc8fc\uc81c \uac00\uc911\uce58", // Document themes page

  /**** Strings used on the Results page ****/
  "\uc774\uc804", // previous
  "\ub2e4\uc74c",     // next
  "\uac80\uc0c9",
  "\ud30c\uc77c\uc744 \uc5f4 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4!",
  "\uacb0\uacfc",
  "\uc77c\uce58",
  "\uc77c\uce58 \ud56d\ubaa9\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc74c",

  /**** Other Strings ****/
  "HTML",
  "\uc785\ub825 \uc624\ub958",
  "\ub514\ub809\ud1a0\ub9ac \uc774\ub984\uc774 \ubd80\uc801\ud569\ud558\ubbc0\ub85c \ud30c\uc77c\uc744 \uc0dd\uc131\ud560 \uc218 \uc5c6\uc74c"

};

}
