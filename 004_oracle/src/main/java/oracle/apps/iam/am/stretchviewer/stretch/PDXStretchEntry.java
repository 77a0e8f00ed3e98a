/*
 * Extends a stretch tree entry with its own popup menu actions and a table of detail descriptions.
 * menuTree maps each item label to a URL path. loadMenu turns that table into items on a shared
 * PopupMenu with this entry as listener, and actionPerformed opens the chosen path against the
 * calling applet's code base. unloadMenu strips those items again but keeps the standard editing
 * and navigation ones. callingApplet must be set before a menu action can open anything.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

import java.applet.Applet;
import java.awt.Color;
import java.awt.Font;
import java.awt.MenuItem;
import java.awt.PopupMenu;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Stretch entry that carries its own popup menu entries and
 * detail descriptions.
 */
public class PDXStretchEntry extends StretchEntry 
       implements ActionListener {

  PopupMenu entryMenu;
  /**
   * An empty action string makes loadMenu add the label disabled and actionPerformed ignore it.
   */
  Hashtable menuTree = new Hashtable();  // stores name and action of tree menu entries
  Hashtable detailDesc = new Hashtable();
  Applet callingApplet;

  /**
   * Create a StretchEntry, with text label, optional
   * associated datastructure pointer "data", stick color, text font, etc.
   */
  public PDXStretchEntry(String name, 
                      Object data, 
                      Color  stickColor,
                      Font   textFont,
                      Color  textColor,
                      Color  background)
  {
    super(name,data,stickColor,textFont,textColor,background);
  }

  /**
   * Create a PDXStretchEntry from a StretchEntry, with all the same
   * properties.  The StretchEntry is copied rather than converted 
   * because Java doesn't like casting a superclass to its subclass.
   */
  public PDXStretchEntry (StretchEntry entry)
  {
    // Only these six properties are carried over; menuTree and detailDesc start empty.
    super(entry.getText(),
	  entry.getData(),
	  entry.getStickColor(),
	  entry.getTextFont(),
          entry.getTextColor(),
	  entry.color.back);
  }

  public void setCallingApplet(Applet applet)
  {
    callingApplet = applet;
  }
  public void addMenuEntry(String menuEntryName, String menuEntryAction)
  {
      menuTree.put(menuEntryName, menuEntryAction);
  }
  public void removeMenuEntry(String menuEntryName)
  {
      menuTree.remove(menuEntryName);
  }

  public void addDetailDescEntry(String detailEntryName, String detailEntryDesc)
  {
      detailDesc.put(detailEntryName, detailEntryDesc);
  }

  public PopupMenu loadMenu(PopupMenu popup)
  {
      if(menuTree.size() == 0)
        return popup;
      Enumeration keyValues = menuTree.keys();
      Enumeration elementValues = menuTree.elements();
      // Item values are fetched through get by label; elementValues is only stepped alongside the
      // keys.
      while(keyValues.hasMoreElements() && elementValues.hasMoreElements())
      {
          String menuName = (String) keyValues.nextElement();
          MenuItem menu = new MenuItem(menuName);
          popup.add(menu);
          menu.setActionCommand(menuName);
          // Each item uses its label as its action command, which actionPerformed looks up in
          // menuTree.
          menu.addActionListener(this);

          elementValues.nextElement();

          String menuVal = (String) menuTree.get(menuName);
          if(menuVal == null || menuVal.equals(""))
            menu.setEnabled(false);
      }
      return popup;
  }
  public Hashtable getMenuTree()
  {
      return menuTree;
  }
  public Hashtable getDetailDesc()
  {
      return detailDesc;
  }
  public void setMenuTree(Hashtable menutree)
  {
      // Stores the given table itself, so later changes by the caller show up in this entry's
      // menu.
      this.menuTree = menutree;
  }
 public void setDetailDesc(Hashtable detailDesc)
  {
      this.detailDesc = detailDesc;
  }
  public void handleMenuEvent()
  {
  }

  public void actionPerformed(ActionEvent event)
  {
    String actionCommand = event.getActionCommand();
    String actionURL = (String) menuTree.get(actionCommand);
    if(actionURL == null || actionURL.equals(""))
      return;
    else
    {
      try {
        // Resolves the action relative to the applet's code base: a base ending in app/ plus the
        // action page.html gives app/page.html. Any failure, including a malformed URL or no
        // applet set, is silently dropped.
        callingApplet.getAppletContext().showDocument(
          new URL((callingApplet.getCodeBase().toExternalForm()) +
                                          actionURL));
      } catch(Exception e) { ; }
    }
  }
  /**
   * Remove this entry's menu items from a PopupMenu, keeping the
   * standard editing and navigation items.
   */
  public void unloadMenu(PopupMenu popup)
  {
    int menuCount = popup.getItemCount();
    // The index advances only past kept items, because removing item i shifts the next one down
    // into slot i.
    for(int i = 0; i < popup.getItemCount(); )
    {
      String menuLabel = popup.getItem(i).getLabel();
      MenuItem menuItem = popup.getItem(i);
      if(menuLabel.equals("Cut") || menuLabel.equals("Copy") ||
         menuLabel.equals("-") || menuLabel.equals("Paste") || 
         menuLabel.equals("Find") || menuLabel.equals("Create Folder") ||
         menuLabel.equals("Expand Children") || menuLabel.equals("Expand Descendants") ||
         menuLabel.equals("Contract Children")  || menuLabel.equals("Show Detail"))
         {
           i++;
           continue;
         }
      popup.remove(i);
      // Detaches this entry from the popup's action listeners after each removal.
      popup.removeActionListener(this);
    }
  }
}
