package oracle.apps.iam.am.stretchviewer.stretch;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Image;
import java.awt.PopupMenu;
import java.awt.Toolkit;
import java.net.URL;
import java.util.StringTokenizer;

import oracle.apps.iam.am.stretchviewer.StretchViewer;

public class PDXFileHandler extends StretchFileHandler 
{

  public int IMAGE_SIZE = 24;
  private StretchViewer sviewer = null;
  private String imagePath = "";
  private PopupMenu popup;
  private Applet callingApplet;

  public PDXFileHandler(StretchCanvas canvas, StretchViewer viewer)
  {
    super(canvas);
    sviewer = viewer;
  }
  public PDXFileHandler(StretchCanvas canvas, StretchViewer viewer, 
    PopupMenu p_popup)
  {
    super(canvas);
    sviewer = viewer;
    popup = p_popup;
  }
  public void setImagePath(String p_ImagePath)
  {
    imagePath = p_ImagePath;
  }

  /**
   * Build an entry of a PDX-style hierarchy from a text line,
   * with optional whitespace-separated properties
   * of format:
   *   Node/SubNode/SubSubNode   property=value ...
   * where SubNode is child of Node, SubSubNode is child of SubNode.
   * Any "@" characters in the line are dropped.
   */
  public void inputEntry(String linein, String options)
  {
    numEntries++;

    // Separate path information from description

    linein = linein.trim();
    if (options!=null) options.trim();
    String line = "";
    for (int i=0; i<linein.length(); i++)
      if (linein.charAt(i)!='@') line += linein.charAt(i);

    // fix the case where the entry is (for example) "level1/level2/node/"
    // This indicates a node with no description, not a node's description
    // which happens to be empty
    // In this case, strip off the last character
    if ((line.length()>0) && (line.charAt(line.length()-1)=='/'))
      line = line.substring(0, line.length()-1);

    int index = line.lastIndexOf('/');
    String key = (index==-1) ? "" : line.substring(0, index);
    String name = line.substring(index+1);

    // A "%" in the name marks a line break

    name = name.replace('%', '\n');

    // Look up the parent, creating it if it is missing

    PDXStretchEntry parent = null;
    if (!key.equals("") && 
	(parent = (PDXStretchEntry) processedEntries.get(key)) == null) {
      System.err.println("Stretch: line "+lineNum+": parent "+
			 key+" for "+name+" not found");
      inputEntry(key,""); // the missing parent gets no options
      parent =  (PDXStretchEntry) processedEntries.get(key);
      if(parent == null) return;
    }

    // Entry names of "NULL" are special -- they represent
    // blank labels.

    if (name.equals("NULL"))
      name = "";

    // Create the node

    StretchEntry etry = canvas.newEntry(name);
    PDXStretchEntry entry =  new PDXStretchEntry(etry);

    entry.setStickColor(parent==null? Color.lightGray :  parent.getStickColor());

    if(options!=null){
      StringTokenizer st = new StringTokenizer(options);
      int equalIndex;
      while (st.hasMoreTokens()) {
        String pair = st.nextToken();
        equalIndex = pair.indexOf('=');
        if(equalIndex == -1)
          continue;
        String nam = pair.substring(0,equalIndex);
        String val = pair.substring(equalIndex+1);
        // override default color
        if (nam.equals("textcolor"))
          entry.setTextColor(getColor(val));
        if (nam.equals("stickcolor"))
          entry.setStickColor(getColor(val));
        else if (nam.equals("url"))
          entry.setData(val);
        else if (nam.equals("image"))
        {
          entry.setImage(loadImage(val), IMAGE_SIZE, IMAGE_SIZE);
          entry.setImagePath(val);
        }
        else if (nam.equals("stickunderline"))
          entry.setUnderlineStickColor(getColor(val));
        else if (nam.equals("thumbnail"))
          entry.setThumbnail(val);
        else if (nam.equals("menu1"))
        {
          // Create a new menu entry is named "menu" followed by a digit i.e.
          // menu1, menu2 etc.
          createMenuEntry(val,entry);
        }
        else if (nam.equals("menu2"))
        {
          // Create a new menu entry is named "menu" followed by a digit i.e.
          // menu1, menu2 etc.
          createMenuEntry(val,entry);
        }
        else if (nam.startsWith("menu"))
        {
          // Create a new menu entry is named "menu" followed by a digit i.e.
          // menu1, menu2 etc.
          createMenuEntry(val,entry);
        }
        else if (nam.startsWith("desc"))
        {
          createDetailDescHashTab(val,entry);
        }
      }
    }

    if (parent == null) {
      if (canvas.getRoot() == null)
	canvas.addEntry(entry, parent);
      else if (root != null)
	canvas.addEntry(entry, root);
      else {
	root = canvas.newEntry("Root", null);
	StretchEntry oldRoot = canvas.getRoot();
	canvas.addEntry(root, null);
	canvas.addEntry(oldRoot, root);
	canvas.addEntry(entry, root);
      }
    } else {
      canvas.addEntry(entry, parent);
    }
    processedEntries.put(line, entry);

  }

  protected Image loadImage(String val)
  {
    Image l_Image = null;
    val = val.replace('\\','/');
    try
    {
      l_Image = Toolkit.getDefaultToolkit().getImage(new URL(imagePath + val));
    }
    catch (Exception e)
    {}

    if(l_Image == null)
    {
      try
      {
        l_Image = sviewer.getImage(new URL(imagePath + val));
      }
      catch (Exception e)
      {
        System.out.println("Error Loading image . . . " + e);
      }
    }
    return l_Image;
  }

  protected void createMenuEntry(String val, PDXStretchEntry entry)
  {
    int menuIndex = val.indexOf("~");
    if (menuIndex == -1)
      return;
    String menuName = val.substring(0,menuIndex);
    String menuAction = val.substring(menuIndex+1);
    menuName = menuName.replace('-',' ');
    entry.addMenuEntry(menuName,menuAction);
    entry.setCallingApplet(callingApplet);
  }
  protected void createDetailDescHashTab(String val, PDXStretchEntry entry)
  {
    int menuIndex = val.indexOf("~");
    if (menuIndex == -1)
      return;
    String Name = val.substring(0,menuIndex);
    String Desc = val.substring(menuIndex+1);
    Name = Name.replace('-',' ');
    Desc = Desc.replace('-',' ');
    entry.addDetailDescEntry(Name,Desc);
  }

  public void setCallingApplet(Applet applet)
  {
    callingApplet = applet;
  }

}
