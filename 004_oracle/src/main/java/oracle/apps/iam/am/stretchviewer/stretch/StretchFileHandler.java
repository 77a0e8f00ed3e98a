/*
 * Reads and writes a line-based tree format and builds entries on a StretchCanvas. Each line is a
 * slash-separated path, optionally followed by space-separated name=value options. input splits
 * each line into path and options, and inputEntry finds the parent through processedEntries, a map
 * from cleaned path to entry; parents are expected before their children, and a missing parent is
 * created on the fly. output walks the canvas tree breadth first and writes each entry's full path
 * plus only the colors and url that differ from their defaults. The colors and colorNames maps
 * translate between names or #RRGGBB strings and Color values in both directions.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

public class StretchFileHandler {
  public final static String RCS_ID = "$Header: StretchFileHandler.java 115.0 2001/05/24 21:32:02 devuser noship $" ;
  StretchEntry root ;
  StretchCanvas canvas ;
  /**
   * Keyed by the path with every '@' removed and a trailing '/' stripped; it lives only for one
   * input call and is cleared when that call ends.
   */
  Hashtable processedEntries ;
  Hashtable colors ;
  /**
   * Reverse of colors; hex names produced by getColorName are cached here as well.
   */
  Hashtable colorNames ;
  int numEntries ;
  int lineNum ;
  /**
   * input repaints once every this many lines; it must be positive because input takes lineNum
   * modulo it.
   */
  int paintInterval = 100 ;
  /**
   * Expected total character count of the input, used only as the denominator in getProgress.
   */
  long length ;
  long progress ;

  public StretchFileHandler (StretchCanvas canvas) {
    this.canvas = canvas ;

    progress = 0L ;

    colors = new Hashtable () ;
    colorNames = new Hashtable () ;
    colors.put ("white", Color.white) ; colorNames.put (Color.white, "white") ;
    colors.put ("lightGray", Color.lightGray) ; colorNames.put (Color.lightGray, "lightGray") ;
    colors.put ("gray", Color.gray) ; colorNames.put (Color.gray, "gray") ;
    colors.put ("darkGray", Color.darkGray) ; colorNames.put (Color.darkGray, "darkGray") ;
    colors.put ("black", Color.black) ; colorNames.put (Color.black, "black") ;
    colors.put ("red", Color.red) ; colorNames.put (Color.red, "red") ;
    colors.put ("pink", Color.pink) ; colorNames.put (Color.pink, "pink") ;
    colors.put ("yellow", Color.yellow) ; colorNames.put (Color.yellow, "yellow") ;
    colors.put ("green", Color.green) ; colorNames.put (Color.green, "green") ;
    colors.put ("magenta", Color.magenta) ; colorNames.put (Color.magenta, "magenta") ;
    colors.put ("cyan", Color.cyan) ; colorNames.put (Color.cyan, "cyan") ;
    colors.put ("blue", Color.blue) ; colorNames.put (Color.blue, "blue") ;
    // Orange is registered only in colors, so getColorName writes it back in hex form, #fa9632.
    colors.put ("orange", new Color (250, 150, 50)) ;
  }

  public void setPaintInterval (int count) {
    paintInterval = count ;
  }

  /**
   * Percentage of the expected length read so far, e.g. progress 250 of length 1000 gives 25; a
   * zero length reports 0.
   */
  public int getProgress () {
    if (length == 0) return 0 ;
    return (int) (((double) progress / length) * 100) ;
  }

  /**
   * Resets all per-load state so it can be called again, then returns numEntries, which also
   * counts parents created for lines whose parent was missing.
   */
  public int input (Reader reader, long length) {
    this.length = length ;
    progress = 0L ;
      
    processedEntries = new Hashtable () ;
    lineNum = 0 ;
    numEntries = 0 ;
    root = null ;

    BufferedReader breader = new BufferedReader (reader) ;
    // Starts at 1 so inputEntry's messages report the line being parsed counting from one.
    lineNum = 1 ;

    // don't paint till we're done
    canvas.setAutoRepaint (false) ;

    try {
      String line ;
      while ((line = breader.readLine ()) != null) {
        // Adds one per line for the terminator that readLine drops; a two-character line ending
        // still counts as one, so progress is approximate.
        progress += line.length () + 1 ;

        String path = line ;
        String options = null ;

        // Options start after the last space before the first '='. For "a/b c/d textcolor=red
        // url=x", path is "a/b c/d" and options are "textcolor=red url=x". A line with no space
        // before its '=' is kept whole as the path.
        int equalIndex = line.indexOf ('=') ;
        if (equalIndex != -1 && line.lastIndexOf (' ', equalIndex) != -1) {
          int cutoff = line.substring (0, equalIndex).lastIndexOf (' ') ;
          path = line.substring (0, cutoff) ;
          options = line.substring (cutoff + 1) ;
        }

        inputEntry (path, options) ;
        lineNum ++ ;

        // do we need to paint?
        if (lineNum % paintInterval == 0)
          canvas.repaint () ;
      }
    } catch (Exception e) {
      // Any read or build error ends the loop; entries already added stay on the canvas, and
      // painting is still re-enabled below.
      e.printStackTrace () ;
    }

    // free memory
    processedEntries.clear () ;

    // Forces getProgress to report 100 once reading has stopped, whatever the real character count
    // was.
    progress = length ;
    // now we need to paint
    canvas.setAutoRepaint (true) ;

    // return number of entries in stretch file
    return numEntries ;
  }

  /**
   * Cleans the path, finds or creates the parent, creates the entry, applies options, attaches it
   * and records it under the cleaned path.
   */
  public void inputEntry (String linein, String options) {
    ++ numEntries ;
    linein = linein.trim () ;
    if (options != null) options = options.trim () ;

    // Copies the path without any '@' characters.
    String line = "" ;
    for (int i = 0 ; i < linein.length () ; ++ i)
      if (linein.charAt (i) != '@')
        line = line + linein.charAt (i) ;

    // Drops one trailing slash, so "a/b/" names b under a.
    if (line.length () > 0 && line.charAt (line.length () - 1) == '/')
      line = line.substring (0, line.length () - 1) ;

    // For "a/b/c", key is "a/b" and name is "c"; a path with no slash gives an empty key and a
    // top-level entry.
    int index = line.lastIndexOf ('/') ;
    String key = index == -1 ? "" : line.substring (0, index) ;
    String name = line.substring (index + 1) ;
    // '%' in a name becomes a newline, which StretchText draws as an extra line.
    name = name.replace ('%', '\n') ;

    StretchEntry parent = null ;
    if (! key.equals ("")) {
      if ((parent = (StretchEntry) processedEntries.get (key)) == null) {
        System.err.println ("Stretch: line " + lineNum + ": parent " +
          key + " for " + name + " not found") ;

        // ok, try to create the parent
        inputEntry (key, "") ;
        // If the key is still not registered, this line is skipped, although numEntries already
        // counted it.
        if ((parent = (StretchEntry) processedEntries.get (key)) == null)
          return ;
      }
    }

    // if entry is "NULL" make it ""
    if (name.equals ("NULL")) name = "" ;

    // create the entry
    StretchEntry entry = canvas.newEntry (name) ;

    // set the default stick color of the entry
    entry.setStickColor (parent == null ? Color.lightGray : parent.getStickColor ()) ;

    // if there are options, parse and set them
    if (options != null) {
      // Tokens are split on whitespace; tokens without '=' are ignored, and a later pair overrides
      // an earlier one of the same name.
      StringTokenizer st = new StringTokenizer (options) ;
      while (st.hasMoreTokens ()) {
        String pair = st.nextToken () ;
        int equalIndex = pair.indexOf ('=') ;
        if (equalIndex == -1) continue ;
        String nam = pair.substring (0, equalIndex) ;
        String val = pair.substring (equalIndex + 1) ;

        // textcolor is tested on its own, outside the stickcolor and url chain below.
        if (nam.equals ("textcolor"))
          entry.setTextColor (getColor (val)) ;

        if (nam.equals ("stickcolor"))
          entry.setStickColor (getColor (val)) ;
        else
        if (nam.equals ("url"))
          entry.setData (val) ;
        else
        if (nam.equals ("image")) ;
      }
    }

    // add it to the array
    if (parent == null) {
      // The first parentless entry becomes the canvas root. At the second, a synthetic "Root" is
      // made, the old root is moved under it, and every later top-level entry of this load goes
      // under Root as well.
      if (canvas.getRoot () == null)
        canvas.addEntry (entry, parent) ;
      else
      if (root != null)
        canvas.addEntry (entry, root) ;
      else {
        root = canvas.newEntry ("Root", null) ;
        StretchEntry oldRoot = canvas.getRoot () ;
        canvas.addEntry (root, null) ;
        canvas.addEntry (oldRoot, root) ;
        canvas.addEntry (entry, root) ;
      }
    } else
      canvas.addEntry (entry, parent) ;

    // remember what we did
    processedEntries.put (line, entry) ;
  }


  /**
   * Uses the Vector as a FIFO queue for a breadth-first walk, so parents are always written before
   * their children and input can read the result back; nothing is written for an empty canvas.
   */
  public void output (Writer writer) {
    Vector entries = new Vector () ;
    StretchEntry root = canvas.getRoot () ;
    PrintWriter pwriter = new PrintWriter (writer) ;

    if (root == null) return ;

    // start iterating the tree
    entries.addElement (root) ;

    while (entries.size () > 0) {
      StretchEntry entry = (StretchEntry) entries.firstElement () ;
      entries.removeElementAt (0) ;

      // get full path to entry
      String path = getFullPath (entry) ;
      // Reverses input's '%' to newline mapping.
      path = path.replace ('\n', '%') ;

      // append NULL if entry.getText () equals ""
      if (entry.getText ().equals (""))
        path += "NULL" ;

      // output the entry path
      pwriter.print (path) ;

      // if not same as default canvas text color,
      // output text color as an option
      if (entry.getTextColor () != canvas.getTextColor ()) {
        // Colors are compared by reference, so a Color equal in value but a different object is
        // still written.
        pwriter.print (" textcolor=") ;
        pwriter.print (getColorName (entry.getTextColor ())) ;
      }

      // if a root or not same as the parent's stick color,
      // output stick color as an option
      if (entry.getParent () == null || 
          entry.getStickColor () != entry.getParent ().getStickColor ()) {
        // Roots always get stickcolor, because input gives a root lightGray without any option.
        pwriter.print (" stickcolor=") ;
        pwriter.print (getColorName (entry.getStickColor ())) ;
      }

      // if the entry carries a url, output it as an option
      if (entry.getData () != null) {
        pwriter.print (" url=") ;
        pwriter.print (entry.getData ()) ;
      }

      // finish the line
      pwriter.println () ;

      // iterate over children
      for (int i = 0 ; i < entry.children.size () ; ++ i)
        entries.addElement (entry.children.elementAt (i)) ;
    }
  }

  /**
   * Tries the named and cached colors first, then parses #RRGGBB, e.g. "#ff8000" gives 255, 128,
   * 0, caching it under its string. A bad name or bad hex digits prints the usage help and yields
   * lightGray.
   */
  public Color getColor (String colorString) {
    Color cache = (Color) colors.get (colorString) ;
    if (cache != null) return cache ;

    // check for hex
    if (colorString.length () == 7 && colorString.charAt (0) == '#') {
      try {
        int red  = Integer.parseInt (colorString.substring (1,3), 16) ;
        int green = Integer.parseInt (colorString.substring (3,5), 16) ;
        int blue = Integer.parseInt (colorString.substring (5,7), 16) ;
        cache = new Color (red, green, blue) ;
        colors.put (colorString, cache) ;
        return cache ;
      } catch (Exception e) {
        e.printStackTrace () ;
      }
    }

    System.err.println ("Stretch: color " + colorString + " unknown - use:") ;
    System.err.println ("") ;
 
    System.err.println ("  white") ;
    System.err.println ("  lightGray") ;
    System.err.println ("  gray") ;
    System.err.println ("  darkGray") ;
    System.err.println ("  black") ;
    System.err.println ("  red") ;
    System.err.println ("  pink") ;
    System.err.println ("  orange") ;
    System.err.println ("  yellow") ;
    System.err.println ("  green") ;
    System.err.println ("  magenta") ;
    System.err.println ("  cyan") ;
    System.err.println ("  blue") ;

    System.err.println ("") ;
    System.err.println ("or you can specify a color with hex:") ;
    System.err.println ("") ;
    System.err.println ("  #RRGGBB") ;

    return Color.lightGray ;
  } 

  /**
   * Falls back to two hex digits per channel, e.g. Color(5, 200, 16) gives "#05c810". The result
   * is cached; Color equality is by value, so any color equal to a named one returns that name.
   */
  public String getColorName (Color color) {
    String name = (String) colorNames.get (color) ;
    if (name != null) return name ;

    String rstr = Integer.toHexString (color.getRed ()) ;
    if (rstr.length () == 1) rstr = '0' + rstr ;

    String gstr = Integer.toHexString (color.getGreen ()) ;
    if (gstr.length () == 1) gstr = '0' + gstr ;

    String bstr = Integer.toHexString (color.getBlue ()) ;
    if (bstr.length () == 1) bstr = '0' + bstr ;

    name = '#' + rstr + gstr + bstr ;
    colorNames.put (color, name) ;
    return name ;
  }

  /**
   * Prepends each ancestor's text, e.g. "c" under "b" under root "a" gives "a/b/c"; the root's
   * text, including a synthetic "Root", is always the first component.
   */
  public String getFullPath (StretchEntry entry) {
    String path = entry.getText () ;

    StretchEntry parent = entry.getParent () ;
    for (StretchEntry me = parent ; me != null ; me = me.getParent ())
      path = me.getText () + '/' + path ;

    return path ;
  }
}
