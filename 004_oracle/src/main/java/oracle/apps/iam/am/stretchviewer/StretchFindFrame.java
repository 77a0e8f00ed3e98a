/*
 * A find window searches the canvas tree for entries whose text contains the typed string,
 * ignoring case, and selects them on the canvas. Pressing Enter in the text field runs
 * actionPerformed, which lowercases the query, walks the tree from canvas.getRoot() through the
 * recursive findEntries, selects every hit, lists the hits' texts and calls fitBreadth. The
 * entries vector and resultList are filled in the same order, so itemStateChanged maps a clicked
 * row back to its entry and centres the canvas on it. Clear resets the results and the canvas
 * selection, while closing the window resets only the results.
 */
package oracle.apps.iam.am.stretchviewer;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.List;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import oracle.apps.iam.am.stretchviewer.stretch.StretchCanvas;
import oracle.apps.iam.am.stretchviewer.stretch.StretchEntry;

public class StretchFindFrame extends Frame implements ActionListener, ItemListener
{
  StretchCanvas canvas;
  Label resultLabel;
  List resultList;
  TextField textField;
  Button clearButton;

  /**
   * Hits from the last search in pre-order; element i is the entry shown at row i of resultList.
   */
  Vector entries;

  public
  StretchFindFrame (StretchCanvas canvas)
  {
    super ("Find Entry");
    this.canvas = canvas;
    entries = new Vector ();

    textField = new TextField ();
    // A TextField fires this action on Enter, with the field's text as the action command.
    textField.addActionListener (this);

    // Ten visible rows, single selection.
    resultList = new List (10, false);
    resultList.addItemListener (this);
    
    resultLabel = new Label ("");

    clearButton = new Button ("Clear");
    clearButton.setFont (new Font ("Helvetica", Font.PLAIN, 10));
    clearButton.addActionListener (this);
    clearButton.setActionCommand ("Clear");

    Panel buttons = new Panel ();
    buttons.setLayout (new FlowLayout (FlowLayout.RIGHT));
    buttons.add (clearButton);

    Panel panel = new Panel ();
    panel.setLayout (new BorderLayout ());

    panel.add ("Center", resultLabel);
    panel.add ("East", buttons);

    add ("North", textField);
    add ("Center", resultList);
    add ("South", panel);

    setSize (300, 200);

    addWindowListener (new WindowAdapter () {
      public void windowClosing (WindowEvent e)
      {
        resultList.removeAll ();
        resultLabel.setText ("");
        entries.removeAllElements ();
        setVisible (false);
      }
    });
  } // StretchFindFrame


  public void
  center ()
  {
    Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();
    setLocation ((screen.width - getSize ().width)/2, (screen.height - getSize ().height)/2);
  } // center


  public void
  findEntries (StretchEntry entry, String text)
  {
    if (entry == null) return;

    // Only the entry's text is lowercased here, so the caller must pass an already lowercased
    // query. For example, the query "report" matches "Monthly Reports". An empty query matches
    // every entry with non-null text, because indexOf("") is 0.
    if (entry.getText () != null && entry.getText ().toLowerCase ().indexOf (text) != -1)
    {
      entries.addElement (entry);
    }

    Vector children = entry.getChildren ();

    // Children are searched after their parent and in their stored order, which gives the
    // pre-order of entries.
    for (int i = 0 ; i < children.size () ; i++)
    {
      StretchEntry child = (StretchEntry)children.elementAt (i);
      findEntries (child, text);
    }
  } // findEntries


  public void
  actionPerformed (ActionEvent event)
  {
    // Clear is the only button, so any button event resets the field, the list, the label, the
    // hits and the canvas selection.
    if (event.getSource () instanceof Button)
    {
      resultList.removeAll ();
      textField.setText ("");
      resultLabel.setText ("");
      entries.removeAllElements ();
      canvas.clearSelected ();
      canvas.repaint ();
      return;
    }

    String search = event.getActionCommand ();
    // Earlier hits and selections are dropped first, so the results never build up across
    // searches.
    entries.removeAllElements ();
    canvas.clearSelected ();

    findEntries (canvas.getRoot (), search.toLowerCase ());

    for (int i = 0 ; i < entries.size () ; i++)
    {
      StretchEntry entry = (StretchEntry)entries.elementAt (i);
      canvas.addSelected (entry);
    }

    // For example, three hits give "3 entries found.".
    resultLabel.setText (String.valueOf(String.valueOf(entries.size())).concat(String.valueOf(" entries found.")));

    resultList.removeAll ();

    for (int i = 0 ; i < entries.size () ; i++)
    {
      StretchEntry entry = (StretchEntry)entries.elementAt (i);
      resultList.add (entry.getText ());
    }

    canvas.fitBreadth ();
  } // actionPerformed


  public void
  itemStateChanged (ItemEvent event)
  {
    if (event.getStateChange () == ItemEvent.SELECTED)
    {
      // This row index is valid in entries, because both were filled in the same loop order.
      int index = resultList.getSelectedIndex ();
      StretchEntry entry = (StretchEntry)entries.elementAt (index);

      // If the clicked entry is already selected, such as one of the search hits, the whole
      // selection is kept. Otherwise the selection is replaced by this one entry.
      if (!canvas.getSelectedEntries ().contains (entry))
      {
        canvas.clearSelected ();
        canvas.addSelected (entry);
      }
      canvas.centerEntry (entry);
    }
  } // itemStateChanged

} // class StretchFindFrame
