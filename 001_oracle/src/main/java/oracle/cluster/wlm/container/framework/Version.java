/*
 * Holds one validated workload-management version string and answers which of five fixed release
 * strings it is. Both constructors store the string and then call assertSupportedVersion, so every
 * Version that exists holds a member of S_SUPPORTED_VERSIONS. The no-argument form uses
 * S_DEF_VERSION. The is...Version checks, toString, equals and hashCode all read only that one
 * final field. Two instances built from the same string are therefore equal and can be used
 * interchangeably as map or set keys.
 */
package oracle.cluster.wlm.container.framework;

import java.util.HashSet;
import java.util.Set;

/*************************************************************************
 * Version represents the current Version of Oracle Database Workload Management
 ************************************************************************/
public class Version
{

   //-----------------------------------------------------------
   // Private Static Members

   /**
    * Version for 11.2.0.2.0
    */
   private static final String S_VER_112020 = "11.2.0.2.0";

   /**
    * Version for 11.2.0.3.0
    */
   private static final String S_VER_112030 = "11.2.0.3.0";
   
   /**
    * Version for 11.2.0.4.0
    */
   private static final String S_VER_112040 = "11.2.0.4.0";

   /**
    * Version for 12.1.0.0.0
    */
   private static final String S_VER_121000 = "12.1.0.0.0";
   
   /**
    * Version for 12.1.0.2.0
    * 
    */
   private static final String S_VER_121020 = "12.1.0.2.0";

   /**
    * Default version
    */
   private static final String S_DEF_VERSION = S_VER_121020;

   /**
    * Supported Versions
    */
   private static final Set<String> S_SUPPORTED_VERSIONS = new HashSet<String>();
   /**
    * Fills the lookup set once, when the class loads. assertSupportedVersion accepts exactly these
    * five strings, so a new release string has to be added both as a constant and here.
    */
   static
   {
      S_SUPPORTED_VERSIONS.add(S_VER_112020);
      S_SUPPORTED_VERSIONS.add(S_VER_112030);
      S_SUPPORTED_VERSIONS.add(S_VER_112040);
      S_SUPPORTED_VERSIONS.add(S_VER_121000);
      S_SUPPORTED_VERSIONS.add(S_VER_121020);
   }

   //-----------------------------------------------------------
   // Private Members

   /**
    * Current Version is one of the Version constants.
    * <br>
    */
   private final String m_version;

   //-----------------------------------------------------------
   // Constructor

   /**
    * Constructor
    * <br>
    */
   public Version()
   {
      // The default goes through the same check, so setting S_DEF_VERSION to a string missing from
      // the set makes every no-argument construction throw.
      m_version = S_DEF_VERSION;

      assertSupportedVersion();
   }

   /**
    * Constructor
    *
    * @param version
    */
   public Version(String version)
   {
      // Validation must follow the assignment because assertSupportedVersion reads m_version. For
      // null, HashSet.contains returns false, so new Version(null) throws IllegalArgumentException
      // instead of storing null.
      m_version = version;

      assertSupportedVersion();
   }

   //-----------------------------------------------------------
   // Private Methods

   /**
    * Assert Supported Version
    * <br>
    */
   private void assertSupportedVersion()
   {
      // Matching is exact string equality. A string with extra spaces, or with fewer dot-separated
      // parts than a constant, is rejected.
      if (!S_SUPPORTED_VERSIONS.contains(m_version))
      {
         throw new IllegalArgumentException("Invalid Version");
      }
   }

   //-----------------------------------------------------------
   // Public Methods

   /**
    * Is 11.2.0.2.0 version
    *
    * @return boolean
    */
   public boolean is112020Version()
   {
      // Each check compares against a single constant with equals. Because the constructor
      // validated the string, exactly one of the five checks returns true for any instance.
      return m_version.equals(S_VER_112020);
   }

   /**
    * Is 11.2.0.3.0 version
    *
    * @return boolean
    */
   public boolean is112030Version()
   {
      return m_version.equals(S_VER_112030);
   }

   /**
    * Is 11.2.0.4.0 version
    *
    * @return boolean
    */
   public boolean is112040Version()
   {
      return m_version.equals(S_VER_112040);
   }

   /**
    * Is 12.1.0.0.0 version
    *
    * @return boolean
    */
   public boolean is121000Version()
   {
      return m_version.equals(S_VER_121000);
   }

   /**
    * Is 12.1.0.2.0 version
    *
    * @return boolean
    */
   public boolean is121020Version()
   {
      return m_version.equals(S_VER_121020);
   }

   //-----------------------------------------------------------
   // Public Overridden Methods

   /**
    * {@inheritDoc}
    */
   @Override
   public String toString()
   {
      return m_version;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public int hashCode()
   {
      final int prime = 31;
      int result = 1;
      // With prime 31 and a starting value of 1, the result is 31 + m_version.hashCode(). This
      // stays consistent with equals, which also compares only m_version.
      result = prime * result + ((m_version == null) ? 0 : m_version.hashCode());
      return result;
   }

   /**
    * {@inheritDoc}
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      // instanceof admits subclasses, so a subclass instance holding the same string compares
      // equal to a plain Version.
      if (!(obj instanceof Version))
         return false;
      Version other = (Version)obj;
      if (m_version == null)
      {
         if (other.m_version != null)
            return false;
      }
      else if (!m_version.equals(other.m_version))
         return false;
      return true;
   }

}
