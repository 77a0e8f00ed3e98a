/*
 * Keeps an ordered list of File entries, kept unique when added through addEntry, and converts it
 * to a separator-joined string, a URLPath or an array. _entriesList holds the real state. _entries
 * is an array cache that getEntries rebuilds while _mustRecalcEntries is set, and the mutators
 * raise that flag. newFilePathFromString splits a string on File.pathSeparator and toString joins
 * absolute paths the same way, so absolute entries round-trip. Copying and equality work on the
 * list only, never on the cache.
 */
package oracle.ide.net;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.ide.util.ModelUtil;
import oracle.javatools.util.Copyable;

/**
 * An ordered list of file entries, without duplicates when added one by one.
 */
public class FilePath implements Copyable {

  /**
   * This list is the authoritative store; reads and writes go through getEntriesListDirectly.
   */
  private final ArrayList _entriesList = new ArrayList(); 
  /**
   * The cache is transient, so it is not serialized and is rebuilt from the list on demand.
   */
  private transient File[] _entries;
  /**
   * Starting as true makes the first getEntries build the array from the list.
   */
  private transient boolean _mustRecalcEntries = true;


  /**
   * Constructs a new, empty FilePath.
   */
  public FilePath() {
  }

  /**
   * Constructs a new FilePath from a single file.
   * @param entry the initial entry
   */
  public FilePath( File entry ) {
    addEntry (entry);
  }

  /**
   * Constructs a new FilePath from an array of files.
   * @param entries The initial entries.
   */
  public FilePath( File[] entries ) {
    addEntries (entries);
  }

  /**
   * Copy constructor.
   */
  public FilePath( FilePath filePath ) {
    if( filePath != null ) {
      // A null source leaves this path empty.
      filePath.copyToImpl( this );
    }
  }

  //////////////////////////////////////////////////////////////////////////////
  // From Copyable
  //////////////////////////////////////////////////////////////////////////////

  @Override
  public Object copyTo( Object object ) {
    // The given target must be a FilePath or the cast throws ClassCastException; with null, a
    // fresh instance is filled and returned.
    FilePath copy = (object != null ? (FilePath)object : new FilePath() );
    copyToImpl( copy );
    return copy;
  }

  // This method is final because it is only called from copyTo() and
  // the copy constructor.
  protected final void copyToImpl( FilePath copy ) {
    // Clearing first makes the target end with exactly the source's entries; it gets its own list
    // that holds the same File objects.
    copy._entriesList.clear();
    copy._entriesList.addAll( _entriesList );
    copy._mustRecalcEntries = true;
  }


  //////////////////////////////////////////////////////////////////////////////
  // Overrides of Object methods
  //////////////////////////////////////////////////////////////////////////////

  //
  // equals
  //

  @Override
  public boolean equals ( Object o ) {
    // An exact class match is required, so a subclass instance never equals a plain FilePath.
    if( o == null || o.getClass() != this.getClass() ) {
      return false;
    }
    return equalsImpl( (FilePath)o );
  }

  // This method is final because it will only ever be called from
  // within equals() -- see above.
  protected final boolean equalsImpl (FilePath filePath) {
    return ModelUtil.areEqual( _entriesList, filePath._entriesList );
  }


  //
  // toString
  //

  /**
   * Returns the FilePath as the equivalent string, ready for use in an
   * "ide.filepath" system property, for example.
   *
   * @return the FilePath as an un-parsed String.
   */
  @Override
  public String toString() {
    StringBuffer filePath = new StringBuffer();

    // Construct the output string, separating the entries with the system-
    // specific path separator.
    List entriesList = getEntriesListDirectly();
    for( Iterator iter = entriesList.iterator(); iter.hasNext(); ) {
      File file = (File)iter.next();
      // Relative entries are resolved against the current directory here, so the output can differ
      // from the string that was parsed.
      String path = file.getAbsolutePath();
      filePath.append( path ).append( File.pathSeparatorChar );
    }

    // Kill the trailing path separator.
    int len = filePath.length();
    if( len > 0 ) {
      // Removes the trailing separator: on Unix, entries /a and /b build "/a:/b:", which becomes
      // "/a:/b"; an empty path gives "".
      filePath.setLength( len - 1 );
    }

    return filePath.toString();
  }

  //
  // addEntry
  //
  
  /**
   * Adds an entry to this path.  Duplicates not allowed.
   */
  public void addEntry( File entry ) {
    // Null entries are ignored, and duplicates are detected with File.equals through
    // List.contains.
    if ( entry == null ) return;
    final List entriesList = getEntriesListDirectly();
    if ( ! entriesList.contains( entry ) ) {
      entriesList.add( entry );
      _mustRecalcEntries = true;
    }
  }

  //
  // addEntries
  //

  /**
   * Add an array of entries to this path.
   */
  public void addEntries (File[] entries) {
    if ( entries == null ) return;
    final int numEntries = entries.length;
    for ( int i = 0; i < numEntries; i++ ) {
      addEntry (entries[i]);
    }
  }

  /**
   * Add the contents of another FilePath to this one.
   */
  public void addEntries (FilePath filePath) {
    // Unlike addEntry, there is no duplicate check: [a] plus [a, b] gives [a, a, b]. A null
    // argument throws NullPointerException.
    List entriesList = getEntriesListDirectly();
    List otherEntriesList = filePath.getEntriesListDirectly();
    entriesList.addAll (otherEntriesList);
    _mustRecalcEntries = true;
  }
  
  //////////////////////////////////////////////////////////////////////////////
  // Public methods
  //////////////////////////////////////////////////////////////////////////////
  
  //
  // public File[] getEntries()
  //

  /**
   * Fetches the entries of this path.
   *
   * @return the path entries
   */
  public File[] getEntries() {
    if ( _mustRecalcEntries ) {
      List entriesList = getEntriesListDirectly();
      // The array is sized to the list and filled in list order.
      _entries = new File[entriesList.size()];
      // Copy the elements of the entries list into the entries array.
      int i = 0;
      for ( Iterator iter = entriesList.iterator(); iter.hasNext(); ) {
        _entries[i++] = (File)iter.next();
      }
    }

    // A clone is returned so callers cannot change the cached array.
    return _entries.clone();
  }


  //
  // public void setEntries(File[] entries)
  //
  public void setEntries(File[] entries) {
    List entriesList = getEntriesListDirectly();
    entriesList.clear();
    // A null array leaves the path empty and forces a rebuild on the next getEntries.
    if ( entries != null ) {
      addEntries (entries);
      _entries = (File[])entriesList.toArray( new File[entriesList.size()] );
      _mustRecalcEntries = false;
    } else {
      _mustRecalcEntries = true;
    }
  }


  //
  // public URLPath toURLPath()
  //

  /**
   * Converts the file entries to URLs
   *
   * @return the path in URL format
   */
  public URLPath toURLPath() {
    List entriesList = getEntriesListDirectly();
    URLPath urlPath = new URLPath();
    for ( Iterator iter = entriesList.iterator(); iter.hasNext(); ) {
      File file = (File)iter.next();
      // Each entry becomes a file URL, in list order.
      URL url = URLFactory.newFileURL(file);
      urlPath.add(url);
    }
    return urlPath;
  }

  //////////////////////////////////////////////////////////////////////////////
  // Public static methods
  //////////////////////////////////////////////////////////////////////////////

  //
  // newFilePathFromString
  //

  /**
   * Parses a FilePath string into its constituent entries and puts each of
   * them in the path.
   *
   * @param entries the path as a string delimted by { ':' | ';' }
   *       depending on the underlying operating system.
   * @return the FilePath
   */
  public static FilePath newFilePathFromString( String entries ) {
    FilePath filePath = new FilePath();
    if( entries != null ) {
      // StringTokenizer skips empty tokens, so "a;;b" on Windows yields two entries; repeated
      // entries are dropped by addEntry, and a null string gives an empty path.
      StringTokenizer st =
        new StringTokenizer( entries, File.pathSeparator );
      while( st.hasMoreTokens() ) {
        String path = st.nextToken();
        File file = new File( path );
        filePath.addEntry( file );
      }
    }
    return filePath;
  }

  protected final List getEntriesListDirectly() {
    // The live list is returned rather than a copy, so changes made through it alter this path
    // directly.
    return _entriesList;
  }

}
