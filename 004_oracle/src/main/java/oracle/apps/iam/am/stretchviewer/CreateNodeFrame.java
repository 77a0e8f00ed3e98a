/*
 * A small window that takes a name and adds a new entry under a chosen parent entry on a
 * StretchCanvas. The caller must call setSelectedFolder before the user presses Apply, because
 * Apply copies the data, stick colour, font, text colour, menu tree, description, thumbnail and
 * image path from that stored parent. Apply with a non-empty name builds the entry and passes it
 * with the parent to canvas.addEntry. Apply and Cancel both clear the field and label, hide the
 * frame and repaint the canvas, while closing the window clears and hides without a repaint.
 */
package oracle.apps.iam.am.stretchviewer;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import oracle.apps.iam.am.stretchviewer.stretch.PDXStretchEntry;
import oracle.apps.iam.am.stretchviewer.stretch.StretchCanvas;

public class CreateNodeFrame extends Frame implements ActionListener, ItemListener
{
  StretchCanvas canvas;
  /**
   * Parent entry stored by setSelectedFolder; every attribute of a new entry is read from it, so
   * it must be set before Apply.
   */
  PDXStretchEntry entry;
  Label folderLabel;
  TextField textField;
  Button cancelButton, applyButton;

  String folderName;

  public
  CreateNodeFrame (StretchCanvas canvas)
  {
    super ("Create Folder");
    this.canvas = canvas;
    folderName = new String();

    textField = new TextField ();
    folderLabel = new Label ("");

    cancelButton = new Button ("Cancel");
    applyButton = new Button ("Apply");

    cancelButton.setFont (StretchViewer.TEXT_FONT);
    applyButton.setFont (StretchViewer.TEXT_FONT);

    cancelButton.addActionListener (this);
    applyButton.addActionListener (this);
    cancelButton.setActionCommand ("Cancel");
    applyButton.setActionCommand ("Apply");

    Panel buttons = new Panel ();
    buttons.setLayout (new FlowLayout (FlowLayout.RIGHT));
    buttons.add (applyButton);
    buttons.add (cancelButton);

    add ("North", folderLabel);
    add ("Center", textField);
    add ("South", buttons);

    // Fixed size; center() reads getSize, so it gives the right position only after this call.
    setSize (300, 120);

    addWindowListener (new WindowAdapter () {
      public void
      windowClosing (WindowEvent e)
      {
        folderLabel.setText ("");
        textField.setText ("");
        setVisible (false);
      }
    });
  } // CreateNodeFrame


  public void
  center ()
  {
    Dimension screen = Toolkit.getDefaultToolkit ().getScreenSize ();
    // Centres the frame on screen; for example, a 1024x768 screen and a 300x120 frame give a
    // location of (362, 324).
    setLocation ((screen.width - getSize ().width)/2, (screen.height - getSize ().height)/2);
  } // center



  public void
  actionPerformed (ActionEvent event)
  {
    // Only the Apply and Cancel buttons are listened to; events from any other source are ignored.
    if (!(event.getSource () instanceof Button)) return;

    if (event.getActionCommand ().equals ("Cancel"))
    {
      textField.setText ("");
      folderLabel.setText ("");
      setVisible (false);
      canvas.repaint ();
      return;
    }//end if command equal cancel
    else if (event.getActionCommand ().equals ("Apply"))
    {
      // folder creation is done here
      folderName = textField.getText ();
      // An empty field creates nothing, but the dialog is still cleared and hidden below.
      if (folderName != null && !folderName.equals (""))
      {
        // The new entry takes the parent's data, stick colour, font and text colour, with white as
        // the last colour argument.
        PDXStretchEntry newEntry = new PDXStretchEntry( folderName , 
                                             entry.getData(), 
                                             entry.getStickColor(),
                                             entry.getTextFont(), 
                                             entry.getTextColor(),
                                             Color.white);
        newEntry.setMenuTree ( entry.getMenuTree() );
        newEntry.setDetailDesc ( entry.getDetailDesc() );
        newEntry.setThumbnail ( entry.getThumbnail());
        newEntry.setImagePath ( entry.getImagePath());
        
        
        if ( newEntry == null) return;

        newEntry.setText (folderName);
        // The parent is passed along so the canvas can attach the new entry to it.
        canvas.addEntry ( newEntry, entry);
      }//end if folder name not null

      textField.setText ("");
      folderLabel.setText ("");
      setVisible (false);
      canvas.repaint ();
      return;
    }//end if command equal apply
  } // actionPerformed


  public void
  itemStateChanged (ItemEvent event)
  {

  } // itemStateChanged


  public void
  setSelectedFolder (PDXStretchEntry entry)
  {
    // Shows the parent's text followed by a slash, for example "Docs" becomes "Docs/";
    // String.valueOf turns a null text into "null".
    folderLabel.setText (String.valueOf(entry.getText()).concat(String.valueOf("/")));
    this.entry = entry;
  } // setSelectedFolder
} // class CreateNodeFrame
