/*
 * Holds one depth level of a StretchTree: its entries in a StretchVector ordered by their c
 * coordinate, plus layout values. index counts depth, and gap shrinks by tree.expansion at each
 * level. locateRight binary-searches by c and leaves the left neighbour in cval, which locateLeft
 * returns, so locateLeft is meaningful only right after locateRight.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

class StretchLevel {
  public final static String RCS_ID = "$Header: StretchLevel.java 115.0 2001/05/24 21:32:16 devuser noship $" ;

  StretchTree tree ;
  StretchLevel parent ;
  StretchVector entries ;
  int index ;

  double gap ;
  double w, x, y, b ;

  double roffset ;
  double offset ;
  double offmax, offmin ;

  int count ;
  boolean showText ;

  StretchEntry cval = null ;

  StretchLevel (StretchTree tree, StretchLevel parent) {
    this.tree = tree ;
    this.parent = parent ;

    entries = new StretchVector () ;

    offset = 0 ;
    roffset = 0 ;
    offmax = Double.MAX_VALUE ;
    offmin = - Double.MAX_VALUE ;

    w = 0 ;

    index = parent == null ? 0 : parent.index + 1 ;
    // The root starts at 1e13; with an expansion of 10, depth one gets 1e12.
    gap = parent == null ? 10000000000000.0 : parent.gap / tree.expansion ;

    showText = false ;
  }

  /**
   * Returns the left neighbour only when its c matches exactly, otherwise the entry to the right;
   * if either side is null, the other is returned.
   */
  StretchEntry locateEntry (double c) {
    StretchEntry right = locateRight (c) ;
    StretchEntry left = locateLeft (c) ;

    if (right == null) return left ;
    if (left == null) return right ;

    return c == left.c ? left : right ;
  }

  /**
   * Returns the first entry whose c is at least the given value. setData must run before data is
   * read. The neighbour lookup relies on entry.index being the entry's position in entries.
   */
  StretchEntry locateRight (double c) {
    int low = 0 ;
    int high = entries.size () ;

    entries.setData () ;
    while (low < high) {
      int mid = low + (high - low) / 2 ;
      StretchEntry entry = (StretchEntry) entries.data [mid] ;

      if (entry.c < c) low = mid + 1 ; else high = mid ;
    }

    if (high == entries.size ()) {
      if (entries.size () > 0)
        cval = (StretchEntry) entries.lastElement () ;
      return null ;
    } else {
      StretchEntry entry = (StretchEntry) entries.data [high] ;
      cval = entry.index - 1 < 0 ? null : (StretchEntry) entries.data [entry.index - 1] ;
      return entry ;
    }
  }

  StretchEntry locateLeft (double c) {
    return cval ;
  }
}
