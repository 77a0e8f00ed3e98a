/*
 * Draws a string, possibly several lines split by '\n', in a font and StretchColor, either
 * horizontally with the Graphics font or slanted using one SkewChar image per character. Shades
 * are 0 dim, 1 regular, 2 highlighted and 3 reversed onto the background; the first line uses the
 * given shade and each later line one shade lower. Both draw methods clip to a w by h box,
 * skipping the rest of a line once x passes the right edge and stopping below the bottom. SHOW_ALL
 * as w makes that edge effectively unreachable and also draws a selection box behind the first
 * line.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;

class StretchText {
  public final static String RCS_ID = "$Header: StretchText.java 115.0 2001/05/24 21:32:31 devuser noship $" ;

  final static int SHOW_ALL = 1000000 ;

  String string ;
  Font font ;

  StretchColor color ;

  SkewChar[] dim ;
  SkewChar[] reg ;
  SkewChar[] hlt ;
  SkewChar[] rev ;

  /**
   * Scratch corner arrays for the slanted selection box, shared by every instance and overwritten
   * on each use.
   */
  static int[] px = new int [4] ;
  static int[] py = new int [4] ;

  StretchText (String string, Font font, Color fore, Color back) {
    this.string = string ;
    this.font = font ;

    color = StretchColor.getStretchColor (fore, back) ;
  }

  /**
   * Builds one SkewChar per character for each shade; rev is drawn in the background color so it
   * shows over the fore-colored selection box.
   */
  void initSkew () {
    // create arrays
    dim = new SkewChar [string.length ()] ;
    reg = new SkewChar [string.length ()] ;
    hlt = new SkewChar [string.length ()] ;
    rev = new SkewChar [string.length ()] ;

    // convert string into an array
    char [] chars = string.toCharArray () ;

    // look up the skewed characters for each shade
    for (int i = 0 ; i < string.length () ; ++ i) {
      dim [i] = SkewChar.getSkewChar (chars [i], color.shades [0], font) ;
      reg [i] = SkewChar.getSkewChar (chars [i], color.shades [1], font) ;
      hlt [i] = SkewChar.getSkewChar (chars [i], color.shades [2], font) ;
      rev [i] = SkewChar.getSkewChar (chars [i], color.back, font) ;
    }
  }

  /**
   * Any other value, including -1 for lines after a dim first line, falls back to regular.
   */
  private SkewChar[] getSkewChars (int shade) {
    switch (shade) {
      case 0: return dim ;
      case 1: return reg ;
      case 2: return hlt ;
      case 3: return rev ;
      default: return reg ;
    }
  }

  /**
   * Covers only the first line: 2 px of left padding, text width plus 6, and ascent plus a descent
   * of at least 3; this matches the box filled in drawHorizontal.
   */
  Rectangle getBoundingRect (StretchCanvas canvas, int x, int y) {
    String str = string ;
    int endpos = string.indexOf ('\n') ;
    if (endpos != -1) str = str.substring (0, endpos) ;

    FontMetrics fm = canvas.getFontMetrics (font) ;
    int sw = fm.stringWidth (str) + 4 ;

    return new Rectangle (x - 2, y - fm.getMaxAscent (),
                          sw + 2, fm.getMaxAscent () + Math.max (fm.getMaxDescent (), 3)) ;
  }

  void drawSkewed (Graphics g, int ix, int iy, int w, int h, int offset, int shade, StretchCanvas canvas) {
    double x = ix ;
    double y = iy ;

    // initialize if necessary
    if (! SkewChar.initialized) SkewChar.init (SkewChar.cmp) ;
    // A null dim marks the skew arrays as not yet built.
    if (dim == null) initSkew () ;

    // determine type of character to draw
    SkewChar[] fcs = getSkewChars (shade) ;

    // 12 is used only for an empty string, which has no characters to ask.
    int fontHeight = fcs.length > 0 ? fcs [0].fontHeight : 12 ;
    x += 3 ; y -= 2 ;

    // loop vars
    int xmax = ix + w ;
    // A line is started only while its top still leaves a full font height inside the box.
    int ymax = iy + h - fontHeight ;
    double xo = x ;
    double yo = y ;
    int line = 0 ;

    // draw a background box if we're a selected string
    if (w == SHOW_ALL && shade == 3) {
      String str = string ;
      int endpos = string.indexOf ('\n') ;
      if (endpos != -1) str = str.substring (0, endpos) ;
      int sw = g.getFontMetrics (font).stringWidth (str) + 4 ;

      g.setColor (color.fore) ;

      // The box rises with the slant, e.g. a width of 50 rises 28 px (50 × 0.577 truncated).
      int off = (int) (sw * StretchImage.SLOPE) ;
      px [0] = ix ;      py [0] = iy - 2 ;
      px [1] = ix + sw ; py [1] = iy - off - 2 ;
      px [2] = ix + sw ; py [2] = iy + fontHeight - off - 2 ;
      px [3] = ix ;      py [3] = iy + fontHeight - 2 ;
      g.fillPolygon (px, py, 4) ;
    }

    // walk the characters
    for (int i = 0 ; i < fcs.length && y <= ymax ; ++ i) {
      SkewChar fc = fcs [i] ;

      // A newline switches to the next lower shade and returns to the line start; the first break
      // also adds offset plus 2 px of extra gap.
      if (fc.c == '\n') {
        fcs = getSkewChars (shade - 1) ;
        x = xo ;
        y = yo + fontHeight ;
        if (line == 0) y += offset + 2 ;
        yo = y ;
        ++ line ;
      } else
      if (x > xmax) {
        // scan to next end of line
        if (i + 1 < fcs.length && fcs [i + 1].c != '\n') {
        }
        // Skips the rest of an overflowing line so that the next pass sees its '\n'.
        for ( ; i + 1 < fcs.length && fcs [i + 1].c != '\n' ; ++ i) ;
      } else
      if (fc.image != null) {
        // Drawn with its bottom on the current point, then the point moves by the character's own
        // dx and dy, which follow the slant.
        g.drawImage (fc.image, (int) x, (int) (y - fc.h), canvas) ;

        x += fc.dx ;
        y += fc.dy ;
      }
    }
  }

  /**
   * Draws one char at a time with drawChars, advancing by charsWidth so the overflow test happens
   * per character.
   */
  void drawHorizontal (Graphics g, int x, int y, int w, int h, int offset, int shade, StretchCanvas canvas) {
    g.setFont (font) ;
    FontMetrics fm = canvas.getFontMetrics (font) ;
    int fontHeight = fm.getHeight () ;
    char[] buf = new char [1] ;

    // loop vars
    int xmax = x + w ;
    int ymax = y + h - fontHeight - 3 ;
    // The baseline moves 3 px up, and ymax keeps 3 px more room at the bottom.
    y -= 3 ;
    int xo = x ;
    int yo = y ;
    int count = 0 ;
    int line = 0 ;

    // draw a background box if we're a selected string
    if (w == SHOW_ALL && shade >= 2) {
      String str = string ;
      int endpos = string.indexOf ('\n') ;
      if (endpos != -1) str = str.substring (0, endpos) ;
      int sw = fm.stringWidth (str) + 4 ;

      // Shade 3 fills in the fore color and then draws the text in the background color; shade 2
      // fills in the background color.
      if (shade == 3) g.setColor (color.fore) ;
                 else g.setColor (color.back) ;
  
      g.fillRect (x - 2, y - fm.getMaxAscent (), sw + 2, fm.getMaxAscent () + Math.max (fm.getMaxDescent (), 3)) ;
    }

    g.setColor (color.getShade (shade)) ;
    if (shade == 3) g.setColor (color.back) ;

    // walk the characters
    for (int i = 0 ; i < string.length () && y <= ymax ; ++ i) {
      buf [0] = string.charAt (i) ;
      if (buf [0] == '\n') {
        g.setColor (color.getShade (shade - 1)) ;
        x = xo ;
        // The first break moves down by offset + 6 + fontHeight from the original baseline; later
        // breaks move by fontHeight only.
        if (line == 0)
          y = yo + offset + 6 + fontHeight ;
        else
          y = y + fontHeight ;

        ++ line ;
      } else
      if (x > xmax) {
        // scan to next end of line
        if (i + 1 < string.length () && string.charAt (i + 1) != '\n') {
          // "..." marks an overflowing line only when more characters follow on that line.
          g.drawString ("...", x, y) ;
        }
        for ( ; i + 1 < string.length () && string.charAt (i + 1) != '\n' ; ++ i) ;
      } else {
        int cw = fm.charsWidth (buf, 0, 1) ;
        g.drawChars (buf, 0, 1, x, y) ;

        x += cw ;
      }
    }
  }
}
