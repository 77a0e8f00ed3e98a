/*
 * One node of the stretch tree: its label, colors, optional image and thumbnail, the data it
 * carries (such as a URL), its children and whether they are shown. The tree lays entries out in
 * levels (c is the entry's place along its level); the canvas asks each entry to work out its
 * place on screen and to draw its stick, its connectors to parent and children, its label and its
 * expand/contract box, and to tell whether a point hits its label or its box.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Stroke;
import java.util.Vector;

/**
 * A node of the stretch tree.
 */
public class StretchEntry implements Cloneable {
  /** Place along the level, in tree units. */
  double c ;
  StretchVector children = new StretchVector () ;
  /** Index within the level. */
  int index ;
  /** Paint pass in which the entry last had its screen place worked out. */
  int count ;
  StretchLevel level ;
  StretchEntry parent ;
  /** True when the children are shown. */
  boolean state = true ;
  StretchText text ;
  /** Stick color (fore) over the background (back). */
  StretchColor color ;

  private Object data ;
  private Color underlineStickColor ;
  private StretchImage image ;
  private String imagePath ;
  private String thumbnail ;
  private byte weight ;
  /** Screen place of the entry, in tree (translated) coordinates. */
  private double x, y ;

  /**
   * Create a StretchEntry, with text label, optional associated datastructure pointer "data",
   * stick color, text font, text color and background.
   */
  public StretchEntry (String name, Object data, Color stickColor, Font textFont,
                       Color textColor, Color background) {
    this.data = data ;
    text = new StretchText (name == null ? "" : name, textFont, textColor, background) ;
    color = StretchColor.getStretchColor (stickColor, background) ;
  }

  public boolean areChildrenVisible () {
    return state ;
  }

  /**
   * Shows or hides the children; an entry shown on a canvas lays them out or takes them away.
   */
  public void setChildrenVisible (boolean visible) {
    if (visible == state) return ;
    StretchCanvas canvas = getCanvas () ;
    if (canvas == null || level == null) {
      state = visible ;
      return ;
    }
    Vector kids = new Vector (children) ;
    if (visible) {
      state = true ;
      children.removeAllElements () ;
      for (int i = 0 ; i < kids.size () ; ++ i)
        canvas.addEntry ((StretchEntry) kids.elementAt (i), this, false, i) ;
    } else {
      for (int i = 0 ; i < kids.size () ; ++ i)
        canvas.removeEntry ((StretchEntry) kids.elementAt (i)) ;
      children.removeAllElements () ;
      children.addAll (kids) ;
      state = false ;
    }
    canvas.listener.childrenVisibleEvent (this, visible) ;
  }

  /** Shows every descendant. */
  public void showAllChildren () {
    StretchCanvas canvas = getCanvas () ;
    if (canvas == null || level == null) {
      state = true ;
      for (int i = 0 ; i < children.size () ; ++ i)
        ((StretchEntry) children.elementAt (i)).showAllChildren () ;
      return ;
    }
    setChildrenVisible (false) ;
    state = true ;
    Vector kids = new Vector (children) ;
    children.removeAllElements () ;
    for (int i = 0 ; i < kids.size () ; ++ i)
      canvas.addEntry ((StretchEntry) kids.elementAt (i), this, true, i) ;
    canvas.listener.childrenVisibleEvent (this, true) ;
  }

  public Vector getChildren () {
    return children ;
  }

  public StretchEntry getParent () {
    return parent ;
  }

  public void setParent (StretchEntry parent) {
    this.parent = parent ;
  }

  /**
   * Returns a copy of this entry and its descendants, of the same class, placed in no tree.
   */
  public StretchEntry getClone () {
    try {
      StretchEntry copy = (StretchEntry) super.clone () ;
      copy.level = null ;
      copy.parent = null ;
      copy.index = 0 ;
      copy.count = 0 ;
      copy.children = new StretchVector () ;
      for (int i = 0 ; i < children.size () ; ++ i) {
        StretchEntry child = ((StretchEntry) children.elementAt (i)).getClone () ;
        child.parent = copy ;
        copy.children.addElement (child) ;
      }
      return copy ;
    } catch (CloneNotSupportedException e) {
      return null ;
    }
  }

  public Object getData () {
    return data ;
  }

  public void setData (Object data) {
    this.data = data ;
  }

  /** Returns the labels from the root down to this entry, joined by '/'. */
  public String getPath () {
    String path = getText () ;
    for (StretchEntry e = parent ; e != null ; e = e.parent)
      path = e.getText () + '/' + path ;
    return path ;
  }

  public String getText () {
    return text.string ;
  }

  public void setText (String string) {
    text = new StretchText (string, text.font, text.color.fore, text.color.back) ;
  }

  public Font getTextFont () {
    return text.font ;
  }

  public Color getTextColor () {
    return text.color.fore ;
  }

  public void setTextColor (Color textColor) {
    text = new StretchText (text.string, text.font, textColor, text.color.back) ;
  }

  public Color getStickColor () {
    return color.fore ;
  }

  public void setStickColor (Color stickColor) {
    color = StretchColor.getStretchColor (stickColor, color.back) ;
  }

  /** Sets the color of the line drawn under the label, over the stick. */
  public void setUnderlineStickColor (Color underline) {
    underlineStickColor = underline ;
  }

  /** Sets the weight (0 to 100) that thickens the stick. */
  public void setWeight (byte weight) {
    this.weight = weight ;
    StretchCanvas canvas = getCanvas () ;
    if (canvas != null) canvas.repaint () ;
  }

  /** Sets the image drawn before the label, scaled to w by h; null takes it away. */
  public void setImage (Image source, int w, int h) {
    image = source == null ? null : StretchImage.getStretchImage (source, w, h) ;
  }

  public String getImagePath () {
    return imagePath ;
  }

  public void setImagePath (String imagePath) {
    this.imagePath = imagePath ;
  }

  public String getThumbnail () {
    return thumbnail ;
  }

  public void setThumbnail (String thumbnail) {
    this.thumbnail = thumbnail ;
  }

  private StretchCanvas getCanvas () {
    for (StretchEntry e = this ; e != null ; e = e.parent)
      if (e.level != null) return e.level.tree.canvas ;
    return null ;
  }

  private boolean skewed () {
    return level.tree.canvas.mode == StretchCanvas.SKEWED ;
  }

  /** The entry's place on screen, in tree coordinates, from its level and the zoom. */
  private double[] place () {
    StretchTree tree = level.tree ;
    double along = (c + level.offset) * tree.zoom ;
    if (skewed ()) {
      double px = along + level.x ;
      return new double [] { px, px * StretchCanvas.SLOPE + level.b } ;
    }
    return new double [] { level.x, along + level.y } ;
  }

  /**
   * Works out the entry's place on screen for this paint pass; false when it is in no level.
   * With <code>clip</code>, also false when the place is outside the canvas.
   */
  boolean setImageCoord (boolean clip) {
    if (level == null || level.tree.canvas == null) return false ;
    StretchCanvas canvas = level.tree.canvas ;
    double[] p = place () ;
    x = p [0] ;
    y = p [1] ;
    count = canvas.count ;
    if (! clip) return true ;
    double sx = x + level.tree.tx, sy = y + level.tree.ty, margin = canvas.stickLength * 2 ;
    return sx >= - margin && sx <= canvas.getWidth () + margin && sy >= - margin && sy <= canvas.getHeight () + margin ;
  }

  /** The point <code>f</code> of the way from this entry towards the next level. */
  private int[] toward (double f) {
    StretchCanvas canvas = level.tree.canvas ;
    return new int [] { (int) (x + canvas.ldx * f), (int) (y + canvas.ldy * f) } ;
  }

  private static final double STICK = 1 / 1.7 ;
  private static final double JOINT = 1.35 / 1.7 ;

  /** Draws the stick, the line the label stands on. */
  void drawStick (Graphics g, int shade, int stickLength) {
    int[] end = toward (STICK) ;
    Graphics2D g2 = (Graphics2D) g ;
    Stroke old = g2.getStroke () ;
    if (weight > 0) g2.setStroke (new BasicStroke (1 + weight / 25f)) ;
    g.setColor (underlineStickColor != null && shade >= 1 ? underlineStickColor : color.getShade (shade)) ;
    g.drawLine ((int) x, (int) y, end [0], end [1]) ;
    g2.setStroke (old) ;
  }

  /** Draws the line from the parent's joint to this entry. */
  void drawParentConnector (Graphics g, int shade, int stickLength) {
    if (parent == null) return ;
    int[] joint = toward (JOINT - 1) ;
    g.setColor (parent.color.getShade (shade)) ;
    g.drawLine (joint [0], joint [1], (int) x, (int) y) ;
  }

  /**
   * Draws the line from the end of the stick to the joint and the bar along the children's
   * joints, unless the children lie closer than <code>res</code>.
   */
  void drawChildrenConnector (Graphics g, int shade, int stickLength, double res) {
    if (! state || children.size () == 0) return ;
    StretchEntry first = (StretchEntry) children.firstElement () ;
    StretchEntry last = (StretchEntry) children.lastElement () ;
    if (first.level == null || last.level == null) return ;
    int[] end = toward (STICK) ;
    int[] joint = toward (JOINT) ;
    g.setColor (color.getShade (shade)) ;
    g.drawLine (end [0], end [1], joint [0], joint [1]) ;
    if (last.c - first.c < res) return ;
    StretchCanvas canvas = level.tree.canvas ;
    double back = 1 - JOINT ;
    double[] from = first.place (), to = last.place () ;
    g.drawLine ((int) (from [0] - canvas.ldx * back), (int) (from [1] - canvas.ldy * back),
                (int) (to [0] - canvas.ldx * back), (int) (to [1] - canvas.ldy * back)) ;
    // a tick from the bar to each child far enough from the one before
    double prev = - Double.MAX_VALUE ;
    for (int i = 0 ; i < children.size () ; ++ i) {
      StretchEntry child = (StretchEntry) children.elementAt (i) ;
      if (child.level == null || child.c < prev + res) continue ;
      double[] p = child.place () ;
      g.drawLine ((int) (p [0] - canvas.ldx * back), (int) (p [1] - canvas.ldy * back), (int) p [0], (int) p [1]) ;
      prev = child.c ;
    }
  }

  /** Draws the label, at most <code>width</code> pixels wide. */
  void drawText (Graphics g, int shade, int width) {
    drawLabel (g, shade, width, (int) x, (int) y) ;
  }

  private void drawLabel (Graphics g, int shade, int width, int lx, int ly) {
    StretchCanvas canvas = level.tree.canvas ;
    int h = width == StretchText.SHOW_ALL ? StretchText.SHOW_ALL
                                          : (int) Math.min (StretchText.SHOW_ALL, level.gap * level.tree.zoom) ;
    if (skewed ())
      text.drawSkewed (g, lx, ly, width, h, 0, shade, canvas) ;
    else
      text.drawHorizontal (g, lx, ly, width, h, 0, shade, canvas) ;
  }

  /** Draws the image, if any, and the label after it. */
  void drawTextImage (Graphics g, int shade, int width) {
    if (image == null) {
      drawText (g, shade, width) ;
      return ;
    }
    StretchCanvas canvas = level.tree.canvas ;
    int step = image.w + 2 ;
    if (skewed ()) {
      image.drawSkewed (g, (int) x, (int) y - image.h, canvas) ;
      drawLabel (g, shade, width == StretchText.SHOW_ALL ? width : width - step,
                 (int) x + step, (int) (y - step * StretchCanvas.SLOPE)) ;
    } else {
      image.drawHorizontal (g, (int) x, (int) y - image.h, canvas) ;
      drawLabel (g, shade, width == StretchText.SHOW_ALL ? width : width - step, (int) x + step, (int) y) ;
    }
  }

  private static final int BOX = 4 ;

  /** Draws the box that shows (+) or hides (-) the children, at the end of the stick. */
  void drawState (Graphics g, int shade, int width) {
    if (children.size () == 0) return ;
    int[] end = toward (STICK) ;
    g.setColor (color.back) ;
    g.fillRect (end [0] - BOX, end [1] - BOX, 2 * BOX, 2 * BOX) ;
    g.setColor (color.getShade (shade)) ;
    g.drawRect (end [0] - BOX, end [1] - BOX, 2 * BOX, 2 * BOX) ;
    g.drawLine (end [0] - BOX + 2, end [1], end [0] + BOX - 2, end [1]) ;
    if (! state)
      g.drawLine (end [0], end [1] - BOX + 2, end [0], end [1] + BOX - 2) ;
  }

  /** True when the screen point (mx, my) hits the expand/contract box. */
  boolean pickState (int mx, int my) {
    if (level == null || children.size () == 0) return false ;
    int[] end = toward (STICK) ;
    double px = mx - level.tree.tx, py = my - level.tree.ty ;
    return Math.abs (px - end [0]) <= BOX + 1 && Math.abs (py - end [1]) <= BOX + 1 ;
  }

  /** True when the point (px, py), in tree coordinates, hits the label. */
  boolean pickEntry (int px, int py) {
    if (level == null) return false ;
    StretchCanvas canvas = level.tree.canvas ;
    int left = (int) x + (image == null ? 0 : image.w + 2) ;
    if (! skewed ())
      return text.getBoundingRect (canvas, left, (int) y - 3).contains (px, py) || (image != null && px >= x && px < left && py <= y && py >= y - image.h) ;
    FontMetrics fm = canvas.getFontMetrics (text.font) ;
    String first = text.string ;
    if (first.indexOf ('\n') != -1) first = first.substring (0, first.indexOf ('\n')) ;
    int sw = fm.stringWidth (first) + 4 ;
    if (px < x || px > left + sw) return false ;
    double base = y - (px - x) * StretchCanvas.SLOPE ;
    return py <= base + 3 && py >= base - fm.getHeight () ;
  }
}
