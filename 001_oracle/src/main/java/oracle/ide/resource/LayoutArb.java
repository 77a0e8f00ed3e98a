/*
 * Holds the default layout labels and an icon path, and loads the active bundle once when the
 * class initializes. Its static getters forward a key to that bundle's *Impl lookup methods, so
 * callers pass the constants instead of reading the array.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class LayoutArb extends ArrayResourceBundle
{
   /**
    * Loaded once during class initialization and cast to ArrayResourceBundle; if the loader
    * returns any other type, the cast throws ClassCastException while the class initializes.
    */
   private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle( LayoutArb.class.getName(), 
                                                   LayoutArb.class.getClassLoader() );
   public static final int OTHER_LAYOUT_ICON = 0;
   public static final int DESIGN_LAYOUT = 1;
   public static final int LAYOUTS_FOLDER = 2;
   public static final int NEW_LAYOUT = 3;

   public static final ArrayResourceBundle getInstance()
   {
     return resources;
   }
   @Override
   protected Object[] getContents()
   {
      return contents; 
   } 
   /**
    * The static getters read from resources rather than from contents directly, so callers see
    * whichever bundle the loader returned; for example, getString(DESIGN_LAYOUT) asks it for entry
    * 1.
    */
   public static String getString( int key )
   {
     return resources.getStringImpl( key );
   }
   public static char getChar( int key )
   {
     return resources.getCharImpl( key );
   }
   public static Integer getInteger( int key )
   {
     return resources.getIntegerImpl( key );
   }
   // Entries are indexed by the constants above.
   private static final Object[] contents = 
   {
      "/oracle/ide/icons/images/userlayout.gif",
      "Editing",
      "Layouts",
      "Layout"
   };

   /**
    * Only entry 0 is an image path; the other entries are plain labels.
    */
   public static Icon getIcon( int key )
   {
     return resources.getIconImpl( key );
   }
   public static Image getImage( int key )
   {
     return resources.getImageImpl( key );
   }
}
