package oracle.apps.iam.am.stretchviewer;

import java.applet.Applet;
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.image.ImageObserver;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;

import oracle.apps.iam.am.stretchviewer.stretch.PDXStretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchCanvas;
import oracle.apps.iam.am.stretchviewer.stretch.StretchEntry;

/**
 *  Panel that displays the currently selected node's details.
 *  It shows the node's icon and header information.
 */
public class EntryDetailPanel extends Panel implements ActionListener, ItemListener
{
  StretchCanvas canvas;

  //Constants/////////////////////////////////////////////////////////////////////
  final int TEXTFONTSIZE=11;
  final Color BACKGROUNDCOLOR=new Color(255,255,204);
  final Color LINECOLOR=new Color(204,204,153);
  final Color THUMBNAILBORDERCOLOR=new Color(204,204,204);
  final Color HEADERCOLOR=new Color(0,51,102);
  final Font TEXTFONT=new Font("Helvetica",Font.PLAIN,TEXTFONTSIZE);
  final Font TEXTFONTSTRONG=new Font("Helvetica",Font.BOLD,TEXTFONTSIZE);
  final Dimension MIN_DIM_THUMBNAIL=new Dimension(40,40);
  final Dimension MAX_DIM_THUMBNAIL=new Dimension(170,170);

  ////////////////////////////////////////////////
  //TO DO: Make Default properties configurable
  ////////////////////////////////////////////////

  //Instance Variables////////////////////////////////////////////////////////////
  ThumbnailImage m_thumbnailImage;
  DetailPanel m_detailPanel;
  ColoredLabel m_thumbnailHeader;

  //Defines indent from left and right.
  int m_sideBorderIndent=3;

  Applet callingApplet;

  ////////////////////////
  //Inner Classes
  ///////////////////////
  // A label with the ability to have its font and font color set.
  protected static class ColoredLabel extends Component
  {
    String m_header;
    Color m_foreColor;
    Font m_font;
    int m_x;
    int m_y;

    /**
     * Pass in some default settings at instantiation time for the colored label.
     *@param header The heading to put in the box.
     *@param x The x position of the label.
     *@param y The y position of the label.
     *@param foreColor The color of the text for the label.
     *@param font   The font to put in the box.
     */
    public ColoredLabel(String header, int x, int y, Color foreColor, Font font)
    {
      m_header=header;
      m_foreColor=foreColor;
      m_x=x;
      m_y=y;
      m_font = font;
    }

    /**
     * custom override paint code.
     *@param g The graphics context for the panel.
     */
    public void
    paint (Graphics g)
    {
      g.setFont (m_font );
      g.setColor (m_foreColor);
      g.drawString (m_header, m_x, m_y);
    }//end paint
  }//end ColoredLabel.

  //Detail panel for the node.  This shows header and desc info for a node.
  class DetailPanel extends Panel
  {
    int m_width, m_height;
    double m_ratioLabel;
    double m_ratioField;

    /**
     * Show the labels and description for the Menutree entry.  This is the normal display.
     *@param width The width to constrain the detail panel to.
     *@param height The height to constrain the detail panel to set.
     */
    public DetailPanel (int width, int height)
    {
      m_ratioLabel=0.4;
      m_ratioField=0.6;
      m_width = width;
      m_height = height;

      setSize (m_width, m_height);
      setLayout (null);
      setVisible (false);
    }//end DetailPanel


    /**
     * Override paint to do nothing.
     * The default paint causes a lot of ripple effect in the GUI and some flicker.
     * We don't need the default paint since the labels are added inside loadDesc().
     *@param g The graphics context to paint with.
     */
    public void
    paint (Graphics g)
    {  }


    /**
     * Load the desc values into the panel.
     *@param entry The stretch menunode to load.
     */
    public void
    loadDesc (StretchEntry entry)
    {
      removeAll (); //Clear existing's
      setVisible (true);
      if (entry==null) return;
      String title=entry.getText();
      int labelWidth = (int) (m_width * m_ratioLabel);
      int fieldWidth = (int) (m_width * m_ratioField);

      Hashtable desc=((PDXStretchEntry)entry).getDetailDesc();

      setFont (TEXTFONT);
      int prev_y=3;

      //Title
      prev_y=setMultiLabel(title,5,prev_y,m_width,14,Label.CENTER,TEXTFONTSTRONG);

      Enumeration keyValues = desc.keys();
      Enumeration elementValues = desc.elements();
      prev_y=prev_y+5;

      for (int index=0;keyValues.hasMoreElements () && elementValues.hasMoreElements ();index++)
      {
        String Name = (String) keyValues.nextElement ();
        String Val = (String) elementValues.nextElement ();

        //Property Name
        Label labelName=new Label (Name,Label.RIGHT);
        add (labelName);
        labelName.setBounds(0,prev_y,labelWidth, 16);

        //Property Value
        prev_y=setMultiLabel(Val,labelWidth,prev_y,fieldWidth,14,Label.LEFT,TEXTFONTSTRONG);
      } // end iterate through hashtable

      repaint ();
    } // end loadDesc


    /**
     * Helper routine that creates multiple label components for a given label value.
     *@param plabelStr The string value to break up into a label
     *@param pstart_x  The starting X coordinate
     *@param pstart_y  The starting Y coordinate
     *@param pwidth    The width to bound the label string to.
     *@param ptxtFontSize The font size used to estimate line width and height.
     *@param phAlign   The label alignment.
     *@param pfont     The font to use for the string value.
     *@return           The starting Y coordinate for the next line.
     */
    public int
    setMultiLabel  (String plabelStr,int pstart_x, int pstart_y, int pwidth, int ptxtFontSize, int phAlign, Font pfont)
    {
      Label labelVal;
      StringTokenizer st = new StringTokenizer(plabelStr);
      int labelBufferWidth = 0;
      String labelBuffer = " ";
      String word;
      
      while (st.hasMoreTokens ())
      {
          word = st.nextToken ();
          labelBuffer = labelBuffer.concat(String.valueOf(word).concat(String.valueOf(" ")));
          labelBufferWidth = labelBuffer.length();         

          //check buffer size vs width.
          if ( labelBufferWidth * ptxtFontSize < pwidth ) continue;

          //Print out label if we've reached bounded size.
          labelVal = new Label (labelBuffer,phAlign);           
          add (labelVal); 
          labelVal.setFont(pfont); 
          labelVal.setBounds(pstart_x,pstart_y,(int)(pwidth * 0.9), ptxtFontSize + 3 );
          pstart_y = pstart_y + ptxtFontSize + 3;
          labelBuffer = " "; 
      } // end tokenize description value and put into label

      //Print out any remaining buffer valued entries.
      labelVal = new Label (labelBuffer,phAlign); 
      add (labelVal);    
      labelVal.setFont(pfont); 
      labelVal.setBounds(pstart_x,pstart_y,(int)(pwidth * 0.9), ptxtFontSize + 3 );
      pstart_y = pstart_y + ptxtFontSize + 5;
      labelBuffer = " ";
      
      return pstart_y;
    } // end setMultiLabel

  }// end DetailPanel


  //Class to display a node's image.
  class ThumbnailImage extends Component implements ImageObserver
  {
    Image m_picture;
    int m_w, m_h;
    boolean m_hasBeenScaled;
    boolean m_isIcon;
    int m_maxWidth, m_maxHeight;
    int m_minWidth, m_minHeight;

    /**
     * Create an empty thumbnail with the given size limits.
     *@param min_dim  The minimum dimension for the image (if less than this scale it to this).
     *@param max_dim The maximum dimension to scale the image to.
     */
    public ThumbnailImage (Dimension min_dim, Dimension max_dim)
    {
      m_maxWidth = 170;
      m_maxHeight = 170;
      m_minWidth = 40;
      m_minHeight = 40;

      m_maxWidth = max_dim.width;
      m_maxHeight = max_dim.height;
      m_minWidth = min_dim.width;
      m_minHeight = min_dim.height;

      m_hasBeenScaled = false;
    }//end ThumbnailImage

    /**
     * Create a thumbnail with the given size limits and load an image.
     *@param min_dim  The minimum dimension for the image (if less than this scale it to this).
     *@param max_dim The maximum dimension to scale the image to.
     *@param codeBase The codeBase for the URL
     *@param location The actual file to load from.
     */
    public ThumbnailImage (Dimension min_dim, Dimension max_dim, URL codeBase, String location)
    {
      m_maxWidth = 170;
      m_maxHeight = 170;
      m_minWidth = 40;
      m_minHeight = 40;

      m_maxWidth = max_dim.width;
      m_maxHeight = max_dim.height;
      m_minWidth = min_dim.width;
      m_minHeight = min_dim.height;

      m_hasBeenScaled = false;
      m_picture = loadImage (codeBase, location);
    }//end ThumbnailImage

    /**
     * Load the image at a given location and prepare it for display.
     *@param codeBase The codeBase for the URL
     *@param location The actual file to load from.
     *@param isIcon  Is the image loaded an icon.  If so then don't put a border around it.
     */
    public void
    refresh (URL codeBase, String location, boolean isIcon)
    {
      m_hasBeenScaled = false;
      m_isIcon = isIcon;
      m_picture = loadImage (codeBase, location);
      if (m_picture==null)
      {
        setVisible (false);
      }
      else
      {
        setVisible (true);
      }
    } // refresh


    /**
     * Set the image of the thumbnail.
     *@param image The image to set.
     */
    public void
    setImage(Image image)
    {
      m_picture = image;
    }//end setImage

    /**
     * Load the image at a given location.
     *@param codeBase The codeBase for the URL
     *@param val The actual file to load from.
     */
    protected Image
    loadImage (URL codeBase, String val)
    {
      Image l_Image = null;

      //Windows-based val is for UNIX URL may have "\" for delimeted
      // --need to make that  backslash be a slash
      val = val.replace('\\','/');

      try
      {
        l_Image = Toolkit.getDefaultToolkit().getImage(
                  new URL(String.valueOf(codeBase.toExternalForm()).concat(String.valueOf(val))) );
      }
      catch (Exception e)
      {  }
      return l_Image;
    }//end loadImage


  /**
   * Check if the image has been scaled and if not then scale it.
   */
  public void
  scaleImageIfNecessary()
  {
    // Get the scaled thumbnail.  This is so large images don't flood the screen.
    if (m_picture!=null && m_hasBeenScaled==false )
    {
      m_w=m_picture.getWidth (this);
      m_h=m_picture.getHeight (this);
      if ( m_w > 0 && m_h > 0)
      {
        m_hasBeenScaled = true;
        double scaleFactor=1;
        if ( (m_w<=m_maxWidth && m_h<=m_maxHeight) && (m_w < m_minWidth || m_h < m_minHeight) )
        {
          //Scale up the image since it's too small.
          if (m_w < m_minWidth)
          {
            scaleFactor = (double)m_minWidth / m_w;
          }
          else if (m_h < m_maxHeight)
          {
            scaleFactor = (double)m_minHeight / m_h;
          }
        }
        else if (m_w>m_maxWidth || m_h>m_maxHeight)
        {
          //Scale it down because the icon is too large.
          if (m_w>m_maxWidth)
          {
            scaleFactor = (double) m_maxWidth / m_w;
          }
          if (m_h * scaleFactor > m_maxHeight)
          {
            scaleFactor = (double) m_maxHeight / m_h;
          }
        }//end if ...

        int newWidth = (int) (m_w * scaleFactor);
        int newHeight = (int) (m_h * scaleFactor);
        m_picture = m_picture.getScaledInstance (newWidth, newHeight, Image.SCALE_DEFAULT);

        m_w=newWidth;
        m_h=newHeight;
      } // end if image size known

      //Reset the detail text pane's bounds relative to the image.
      configureBounds (m_w, m_h);
    } // end if picture not null check...
  } // scaleImageIfNecessary


    /**
     * override paint to display the image explicitly.
     *@param g The graphics context to paint with.
     */
    public void
    paint (Graphics g)
    {
      super.paint (g);

      if (m_picture!=null)
      {
        scaleImageIfNecessary ();

        g.drawImage (m_picture, 0, 0, (ImageObserver)this);
        if (m_isIcon==false)
        {
          g.setColor (THUMBNAILBORDERCOLOR);
          g.drawRect (0, 0, m_w-1, m_h-1);
        }
      }//end if picture has been loaded.
    } // paint

    /**
     * Repaint whenever image information arrives.
     * We can load images that are not available to ensure the layout design.
     * Since we don't know if the image is there, we cannot check if the imageloading has stopped.
     *@param i   The image handle to check.
     *@param info The update flag.
     *@param x    The x coordinate to redraw.
     *@param y    The y coordinate to redraw.
     *@param width The width to redraw to.
     *@param height The height to redraw to.
     *@return boolean Return true so that we can still print even while image is being loaded.
     */
    public boolean imageUpdate(Image i, int info, int x, int y, int width, int height)
    {
      repaint ();
      return true;
    }//end imageUpdate


  }//end ThumbnailImage


  //////////////////////////////
  /**
   * Panel constructor.
   *@param canvas The canvas holding the entries.
   *@param width The width for the panel.
   *@param height The height for the panel.
   */
  public
  EntryDetailPanel (StretchCanvas canvas, int width, int height)
  {
    this.canvas = canvas;

    //Set Panel Metrics
    setSize(width, height);

    //Define Components.
    ColoredLabel header = new ColoredLabel("Summary",5,10, 
                                           HEADERCOLOR, new Font ("SansSerif", Font.BOLD, 13) );
    m_thumbnailImage = new ThumbnailImage (MIN_DIM_THUMBNAIL, MAX_DIM_THUMBNAIL);
    m_detailPanel = new DetailPanel (width-(m_sideBorderIndent * 2), 180);

    //Assign all open layout (makes things easier to place where want).
    setLayout(null);

    //add components.
    add(header);

    add (m_thumbnailImage);
    add (m_detailPanel);

    //set component sizes.
    header.setBounds (m_sideBorderIndent,10, width-m_sideBorderIndent ,15);
    m_thumbnailImage.setBounds (m_sideBorderIndent, 45, width - (m_sideBorderIndent*2), 180);
    m_detailPanel.setBounds (m_sideBorderIndent,230,width - (m_sideBorderIndent*2),100);

    int subPanelWidth=getSize().width-10;
    repaint();
    invalidate ();
    validate ();
  }//end EntryDetailPanel



  /**
   * Define some placement parameters; leave 5 pixels around all edges.
   *@return The inner insets needed for placing components.
   */
  public Insets
  getInsets()
  {
    return new Insets(5,5,5,5);
  }


  /**
   *Custom paint utility to paint all my fields.
   *@param g The graphics context to paint with.
   */
  public void
  paint (Graphics g)
  {
    super.paint (g);

    Dimension d = getSize();
    g.setColor (LINECOLOR);

    //Force bottom of rounded box to be a lower y coordinate than is possible
    //so we don't get the bottom curvature
    g.drawRoundRect(0,0,d.width-1,350,20,20);
    g.drawLine(8,25,185,25);

  } // paint




  /**
   * gview custom default.
   *@param i  The image handle to check.
   *@param info The info flag.
   *@param x The x position
   *@param y The y position
   *@param width The width of the image
   *@param height The height of the image
   */
  public boolean imageUpdate(Image i, int info, int x, int y, int width, int height)
  {
    return true;
  } // end imageUpdate

  public void
  actionPerformed (ActionEvent event)
  {  

    if (!(event.getSource () instanceof Button)) return;

  } // actionPerformed


  public void
  itemStateChanged (ItemEvent event)
  {  } // itemStateChanged



  public void
  setDetailDesc (PDXStretchEntry entry)
  {
    if (entry==null) return;
    //Show detail Panel
    {
      m_detailPanel.loadDesc (entry);
    }

    //Show Thumbnail
    {
      //For now main icon is thumbnail.
      //Will need to change it to the ones with icon_a to use for the main icon image.
      if (entry.getThumbnail ()!=null && !entry.getThumbnail ().equals ("") )
      {
        boolean isIcon=false;
        m_thumbnailImage.refresh (callingApplet.getCodeBase (), entry.getThumbnail (), isIcon);

      }
      else
      {
        boolean isIcon = true;
        //Show a default image.  This needs to be configurable
        if (entry.getImagePath ()!=null && !entry.getImagePath ().equals (""))
        {
          m_thumbnailImage.refresh (callingApplet.getCodeBase (), entry.getImagePath (), isIcon);
        }
        else
        {
          m_thumbnailImage.setImage (null);
          m_thumbnailImage.setVisible (false);
        }
      } // end if no thumbnail
    }//end if show thumbmail
   
    m_detailPanel.repaint ();
    m_thumbnailImage.repaint ();

    repaint();
    validate ();
  } // end setDetailDesc



  /**
   * Sets the applet whose code base is used to load images.
   *@param applet The applet that owns this panel.
   */
  public void setCallingApplet (Applet applet)
  {
    callingApplet = applet;
  } // end setCallingApplet


  /**
   * ConfigureBounds is called to configure the relative positionings of the image and the
   * detail text section.
   *@param image_w The image width.
   *@param image_h The image height
   */
  protected void
  configureBounds (int image_w, int image_h)
  {

      int indent;
      int WIDTH=170;
      int icon_panel_y=40;
      if ( image_w > 0 && image_h > 0 )
      {
        indent=(getSize().width - image_w)/2; //could use layout manager instead...

        m_thumbnailImage.setBounds (indent-5, icon_panel_y+5, image_w , image_h );
        m_detailPanel.setBounds (m_sideBorderIndent, icon_panel_y+5 + image_h ,WIDTH ,120);
      }
      else
      {
        m_detailPanel.setBounds (
          m_sideBorderIndent,icon_panel_y ,
          (getSize().width - (m_sideBorderIndent * 2)),120);
      }
    } // end configureBounds
 

}// end class EntryDetailPanel
