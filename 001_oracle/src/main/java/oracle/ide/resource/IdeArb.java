/*
 * The texts of the IDE model's own messages, kept by number: a dependency that can no longer be
 * read (496, with the project's name) and two dependencies that exclude each other (512).
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class IdeArb extends ArrayResourceBundle
{
   private static final ArrayResourceBundle resources =
      (ArrayResourceBundle)BundleLoader.getBundle( IdeArb.class.getName(),
                                                   IdeArb.class.getClassLoader() );
   public static final int DEPENDENCY_DROPPED = 496;
   public static final int DEPENDENCIES_EXCLUSIVE = 512;

   private static final Object[] contents = new Object[DEPENDENCIES_EXCLUSIVE + 1];
   static
   {
      contents[DEPENDENCY_DROPPED] = "A dependency of project %s could not be read and was removed.";
      contents[DEPENDENCIES_EXCLUSIVE] = "The dependency {0} cannot be added together with the dependency {1}.";
   }

   @Override
   protected Object[] getContents()
   {
      return contents;
   }
   public static String getString( int key )
   {
     return resources.getStringImpl( key );
   }
   public static String format( int key, Object... args )
   {
     return resources.formatImpl( key, args );
   }
}
