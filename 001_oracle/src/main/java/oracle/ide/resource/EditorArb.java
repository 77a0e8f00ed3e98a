/*
 * Holds the default editor-option strings. At class initialization it loads a shared bundle
 * through BundleLoader, using this class's name and class loader. Its static accessors then serve
 * every lookup from that loaded instance.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class EditorArb extends ArrayResourceBundle 
{
	private static final ArrayResourceBundle resources =
			(ArrayResourceBundle) BundleLoader.getBundle(
					 EditorArb.class.getName(), EditorArb.class.getClassLoader());
    
	public static final ArrayResourceBundle getInstance()
	{
	   return(resources);
	}
    
	protected Object[] getContents() 
	{
	   return(contents);
	}
    
   public static final int EDITORS_OPTIONS_LABEL    = 0;
   public static final int AUTO_SYNC_LABEL          = 1;
   public static final int ALL_EDITORS_LABEL        = 2;
    
   /**
    * These accessors pass the int index to the loaded bundle's Impl methods rather than reading
    * this class's own array directly.
    */
   public static String getString(int key) { return resources.getStringImpl(key); }
   public static char getChar(int key) { return resources.getCharImpl(key); }
   public static Integer getInteger(int key) { return resources.getIntegerImpl(key); }
   
   /**
    * The trailing comma after the last string is legal Java and adds no element, so the array
    * still has three slots, 0 to 2.
    */
   private static final Object[] contents =
   {
       "Automatic Refresh",
       "&Editors:",
       "All Editors",
   };
}
