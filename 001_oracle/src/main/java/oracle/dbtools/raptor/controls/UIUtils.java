/*
 * Builds IDE dialogs around caller-supplied panels or tabbed sets of panels, and wires components
 * into IDE settings for editor font, key bindings and toolbar accelerators. Each show* method
 * hands its arguments to the matching create* factory, which wraps the content in a JEWTDialog
 * through OnePageWizardDialogFactory and sizes and places it, and then calls runDialog.
 * Accelerator setup writes key text onto each IdeAction and enrolls the action in one listener
 * shared by the whole application, created on first use, which redoes the setup whenever keystroke
 * options change. Smaller helpers copy text to the clipboard, strip a trailing "...", add titled
 * borders and write table data to an XML file.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Stack;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpProvider;
import oracle.bali.ewt.help.HelpUnavailableException;
import oracle.dbtools.raptor.format.ResultsFormatterWrapper;
import oracle.dbtools.raptor.format.XMLFormatter;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditorAddin;
import oracle.ide.ceditor.options.FontSizeOptions;
import oracle.ide.config.ClientSetting;
import oracle.ide.controller.IdeAction;
import oracle.ide.controls.Toolbar;
import oracle.ide.controls.tabbedpane.CustomTabbedPaneUI;
import oracle.ide.dialogs.DialogSizeKeeper;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.ide.keyboard.KeyStrokeContext;
import oracle.ide.keyboard.KeyStrokeContextRegistry;
import oracle.ide.keyboard.KeyStrokeMap;
import oracle.ide.keyboard.KeyStrokeOptions;
import oracle.ide.keyboard.KeyStrokes;
import oracle.ide.keyboard.KeyUtil;
import oracle.ide.keyboard.MultiInputMap;
import oracle.ide.keyboard.MultiMapAdapter;
import oracle.ide.util.IdeUtil;
import oracle.javatools.editor.EditorProperties;

/**
 * Utility methods for working with UI components
 */
public class UIUtils
{
    /** Helper Text Key */
  public static final String HELP_TEXT = "HELP_TEXT";
    
  /**
   * showPanelAsDialog
   * <br/>
   * Show the provided <code>JPanel</code> in a new dialog box.
   * @param panel <code>JPanel</code> to show in the dialog
   * @param title Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsDialog(final JPanel panel, 
                                          String title,
                                          ActionListener listener)
  {
    // Uses the default button mask 14 with a modal dialog, the same mask that the three-argument
    // createPanelDialog and createTabbedPanelDialog use.
    return showPanelAsDialog(panel, 
                             title, 
                             listener, 
                             14,
                             true);
    }

  /**
   * showPanelAsDialog
   * <br/>
   * Show the provided <code>JPanel</code> in a new dialog box.
   * @param panel <code>JPanel</code> to show in the dialog
   * @param title Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param modal whether the dialog is modal
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsDialog(final JPanel panel, 
                                          String title,
                                          ActionListener listener,
                                          boolean modal)
  {
    // Keeps the default button mask 14 but lets the caller choose modality.
    return showPanelAsDialog(panel, 
                             title, 
                             listener, 
                             14,
                             modal);
  }
  
  /**
   * showPanelAsDialog
   * <br/>
   * Show the provided <code>JPanel</code> in a new dialog box.
   * @param panel <code>JPanel</code> to show in the dialog
   * @param title Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param buttonMask Specifies which buttons to display in the dialog
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsDialog(final JPanel panel, 
                                          String title,
                                          ActionListener listener,
                                          int buttonMask)
  {
    // The caller picks the buttons, and the dialog is always modal.
    return showPanelAsDialog(panel, 
                             title, 
                             listener, 
                             buttonMask,
                             true);
  }


  /**
   * showPanelAsDialog
   * <br/>
   * Show the provided <code>JPanel</code> in a new dialog box.
   * @param panel <code>JPanel</code> to show in the dialog
   * @param title Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param buttonMask Specifies which buttons to display in the dialog
   * @param modal whether the dialog is modal
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsDialog(final JPanel panel, 
                                          String title,
                                          ActionListener listener,
                                          int buttonMask,
                                          boolean modal)
  {
      // Building through createPanelDialog applies its padding, help text, stored size and screen
      // centering before runDialog, and runDialog's boolean is returned unchanged.
      return createPanelDialog(panel, title, listener, buttonMask, modal).runDialog();
  }
   
  /**
   * showPanelAsTabbedDialog
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                SQLDialogHelpProvider dialogHelpProvider)
  {
    // Passes null for the listener, help provider and tab-change listener, so the dialog gets the
    // default help provider that createTabbedPanelDialog installs for the selected tab.
    return showPanelAsTabbedDialog(panel, title, dialogTitle, null, null, null);
  }
  
  /**
   * showPanelAsTabbedDialog
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                ActionListener listener)
  {
    // Only the dialog listener is passed on, so help falls back to the selected tab's help and tab
    // changes are not reported.
    return showPanelAsTabbedDialog(panel, title, dialogTitle, listener, null, null);
  }

  /**
   * showPanelAsTabbedDialog
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param provider Dialog `Help' button <code>HelpProvider</code>
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                ActionListener listener,
                                                HelpProvider provider)
  {
      // No tab-change listener is attached, and a null provider still falls back to the selected
      // tab's help.
      return showPanelAsTabbedDialog(panel, title, dialogTitle, listener, provider, null);
  }
  
  /**
   * showPanelAsTabbedDialog
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param provider Dialog `Help' button <code>HelpProvider</code>
   * @param chgListener Listener which handles tab change events
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                ActionListener listener,
                                                HelpProvider provider, ChangeListener chgListener)
  {
      // Delegates to createTabbedPanelDialog, where the first usable focusable child of the first
      // panel becomes the default focus, then returns runDialog's result.
      return createTabbedPanelDialog(panel, title, dialogTitle, listener, provider, chgListener).runDialog();
  }
  
  /**
   * showPanelAsTabbedDialog2
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog (style 2) in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @param provider Dialog `Help' button <code>HelpProvider</code>
   * @param chgListener Listener which handles tab change events
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog2(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                ActionListener listener,
                                                HelpProvider provider, ChangeListener chgListener)
  {
      // Style 2 differs only inside createTabbedPanelDialog2: each panel gets an etched border, no
      // default focus component is chosen, and button mask 28 is used in place of 14.
      return createTabbedPanelDialog2(panel, title, dialogTitle, listener, provider, chgListener).runDialog();
  }
  
  /**
   * showPanelAsTabbedDialog2
   * <br/>
   * Show the array of <code>JPanel</code>s as a tabbed dialog (style 2) in a new dialog box.
   * @param panel Array of <code>JPanel</code>s to show in the dialog
   * @param title Array of titles to show for each tab of the dialog
   * @param dialogTitle Title of the dialog box
   * @param listener Listener which handles events from the dialog
   * @return the result of {@link JEWTDialog#runDialog()}
   * @see oracle.bali.ewt.dialog.JEWTDialog
   * @see oracle.ide.dialogs.OnePageWizardDialogFactory#createJEWTDialog(JComponent, Component, String, int)
   */
  public static boolean showPanelAsTabbedDialog2(final JPanel[] panel, 
                                                String[] title,
                                                String dialogTitle,
                                                ActionListener listener)
  {
      // Null provider and change listener mean default per-tab help and no tab-change reporting.
      return showPanelAsTabbedDialog2(panel, title, dialogTitle, listener, null, null);
  }
  
  /** 
   * setClipboard
   * <br/>
   * Put the provided string in the system clipboard.
   * @param text string to place in clipboard
   */
  public static void setClipboard(String text)
  {
    // Wraps the text so it can be offered as plain string data on the system clipboard.
    StringSelection ss = new StringSelection(text);
    // A null owner is passed, so no ClipboardOwner is told when later content replaces this text.
    Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
  }

  
  /**
   * addFontListener
   * <br/>
   * Listen for changes to the code editor font.
   * @param comp The component to update when the font changes.
   */
  public static void addFontListener(Component comp)
  {
    // A final copy lets the anonymous listener reach the component, and the listener holds it for
    // as long as EditorProperties keeps the listener.
    final Component textComp = comp;
    // Only events named "editor-font-size", "editor-font-family" or "editor-font" reach the else
    // branch. An "editor-font" event there replaces the whole font with the event's value, and the
    // other two rebuild a plain font with the new size or family.
    final PropertyChangeListener idePCL = new PropertyChangeListener()
      {
          public void propertyChange(final PropertyChangeEvent evt)
          {
            // Events other than font size, family or font changes are ignored.
            if (!((evt.getPropertyName() == "editor-font-size") ||
                (evt.getPropertyName() == "editor-font-family") ||
                (evt.getPropertyName() == "editor-font")))
            {}
            else
            {
              // Set the font size.
              int newSize = 10;
              if (evt.getPropertyName() == "editor-font-size")
                newSize = (Integer) evt.getNewValue();
              else
              { 
                 newSize = textComp.getFont().getSize(); 
              }
                 
              // Get font family.
              String newFamily = null;
              if (evt.getPropertyName() == "editor-font-family")
                newFamily = (String) evt.getNewValue();
              else
              {
                 newFamily = textComp.getFont().getFamily(); 
              }
              
              Font f = null;
              if (evt.getPropertyName() == "editor-font")
              {
                  // The cast assumes an "editor-font" event always carries a Font as its new
                  // value; any other type throws ClassCastException inside the listener.
                  f = (Font)evt.getNewValue();
              }
              else
              {
                  // Example: a current font of family Dialog, bold, size 12 becomes Dialog, plain,
                  // 12, so any bold or italic style is dropped.
                  f = new Font(newFamily, Font.PLAIN, newSize);
              }
                
                textComp.setFont(f);
            }
          }
     };
    
    // Reads the client settings kept under the code editor addin's extension ID, which is where
    // the editor's font size options are looked up.
    ClientSetting settings = 
      ClientSetting.findOrCreate(AddinManager.getAddinManager().
        getExtensionIDForAddin(CodeEditorAddin.class)); 
     
     // When no "FontSizeOptions" entry exists, the component keeps its current font until a
     // matching editor property event arrives.
     FontSizeOptions fontSizeOptions = (FontSizeOptions)settings.getData("FontSizeOptions"); 
    if(fontSizeOptions != null){
        int newSize = fontSizeOptions.getFontSize(); 
    String newFamily = fontSizeOptions.getFontFamily();     
        // Applies the editor's configured family and size right away, always in plain style, so
        // the component matches the editor before any change event fires.
        Font f = new Font(newFamily, Font.PLAIN, newSize);
        comp.setFont(f);
    }
    
    // A new listener is added on every call and none is removed here, so calling this twice for
    // one component registers two listeners that both set its font.
    EditorProperties.getProperties().addPropertyChangeListener(idePCL);
  }
  
   /**
   * addIdeKeyBindings
   * <br/>
   * Map the IDE-defined key bindings to the component.
   * @param comp The component to update with the key maps.
   * @param condition Which type of key bindings to add.
   * @param acceleratorFile Which key binding context to use.
   */
  public static void addIdeKeyBindings(JComponent comp, int condition, String acceleratorFile)
  {

    // Get options.
    KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
    
    // Get key maps.
    KeyStrokeContextRegistry kscr = Ide.getKeyStrokeContextRegistry();
    // The named context supplies both the local keystroke map and the set of actions that are
    // copied into the component below.
    KeyStrokeContext ksc = kscr.getContext(acceleratorFile);
    
    // Set up input map.
    InputMap oldMap = comp.getInputMap(condition);
    
    // On the first call the component's input map is replaced by a MultiInputMap built from the
    // options and context, with the old map chained as its parent so bindings the IDE map lacks
    // still resolve there. On a repeat call the MultiInputMap is already installed and is refilled
    // in place, so parents do not stack up.
    if (!(oldMap instanceof MultiInputMap))
    {
      MultiInputMap imap = MultiMapAdapter.getLocalMap(kso, ksc);
      // Insert the component's original input map into the parent list.
      imap.setParent(oldMap);
      comp.setInputMap(condition, imap);
    }
    else
    {
        MultiInputMap imap = (MultiInputMap)oldMap;
        MultiMapAdapter.fillLocalMap(imap, kso, ksc);
    }
    
    // Inspect the actions that the KeyStrokeMap knows about.
    Set<?> actions = ksc.getAllActions(false);
    
    // get all action map of the IDE 
    ActionMap ideActionMap = Ide.getIdeActionMap();
    // get this component's ActionMap
    ActionMap compActionMap = comp.getActionMap();
    
    // Put actions from key map into component.
    Iterator<?> iter = actions.iterator();
    // Only actions whose command ID is also present in the IDE action map are copied, keyed by the
    // boxed command ID; the rest are skipped.
    while (iter.hasNext())
    {
      // The cast assumes every action the context reports is an IdeAction.
      IdeAction action = (IdeAction)iter.next();
      int cmdID = action.getCommandId();
      if (null == ideActionMap.get(cmdID))
        continue;
      compActionMap.put(cmdID, action);
    }
    
    // This cleanup runs for JTables only, whatever condition was passed in.
    if(comp instanceof JTable){
        // Remove the Table's "addToSelection" binding from the Space key.
        
        // Space Key
    KeyStroke spaceKey = KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0); 
        // get JTable's InputMap of type WHEN_ANCESTOR_OF_FOCUSED_COMPONENT
    InputMap map = comp.getInputMap(1); 
    // The chain from the table's WHEN_ANCESTOR_OF_FOCUSED_COMPONENT map (condition 1) up through
    // its parents is pushed onto a stack, so popping visits the root-most ancestor map first and
    // the table's own map last.
    Stack<InputMap> mapStack = new Stack<InputMap>();
    while (null != map) {
        mapStack.push(map);
        map = map.getParent();
    }
    // Only the first map in that root-first order whose Space binding is "addToSelection" loses
    // it, since InputMap.remove affects just that map and the break leaves the rest untouched.
    while (mapStack.size() > 0) {
        map = mapStack.pop();

        // Check if "addToSelection" Action has the "Space" key set.
        if ("addToSelection".equals(map.get(spaceKey))) {
            map.remove(spaceKey);
            break;
        }
    }
    }
  }

  /**
   * True only when the single stroke, wrapped as a one-stroke sequence, is itself among the global
   * map's sequences that start with it. A stroke that only opens a longer chord does not count,
   * and null gives false.
   */
  public static boolean isAccelerator(KeyStroke ks)
  {
    if (null == ks)
      return false;
    // check existing list of accelerators
    KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
    KeyStrokeMap ksm = kso.getGlobalKeyMap();
    KeyStrokes kss = new KeyStrokes(ks);
    if (ksm.getKeyStrokesStartingWith(kss).contains(kss))
      return true;
    return false;
  }

  /**
   * Null counts as undefined; otherwise both the key char and the key code must be undefined, so a
   * stroke with only a key code is treated as defined.
   */
  public static boolean isUndefined(KeyStroke ks)
  {
    if (null == ks)
      return true;
    return KeyEvent.CHAR_UNDEFINED == ks.getKeyChar() &&
           KeyEvent.VK_UNDEFINED == ks.getKeyCode();
  }

  
  /**
   * A null toolbar does nothing, actions that are not IdeActions are skipped, and each IdeAction
   * goes through the listening variant of setupAccelerator.
   */
  public static void setupAccelerators(Toolbar toolbar)
  {
      if (null == toolbar)
          return;
      Action[] actions = toolbar.getActions();
      for (Action action : actions)
      {
          if (! (action instanceof IdeAction))
              continue;
          UIUtils.setupAccelerator( (IdeAction)action );
      }
  }

  /**
   * The public entry point always asks for enrollment in the shared change listener once an
   * accelerator is found.
   */
  public static void setupAccelerator(IdeAction action)
  {
      setupAccelerator(action, true);
  }

  /**
   * A split out of {@link #setupAccelerator(IdeAction)} to prevent
   * unwanted registration of {@link ActionAcceleratorKeystrokeChangeListener ActionAcceleratorKeystrokeChangeListener}
   */
  private static void setupAccelerator(IdeAction action, boolean listenForKeystrokeOptionChanges)
  {
      // A null action does nothing and returns quietly.
      if (action != null)
      {
          KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
          KeyStrokeMap ksm = kso.getGlobalKeyMap();

          int nCmdID = action.getCommandId();
          // The global key map is checked first, and the local maps are searched only when it
          // yields no accelerator.
          KeyStroke accelerator = KeyUtil.getBestAccelerator(ksm, nCmdID);

          // Still no accelerator?
          if (accelerator == null)
          {
              // Try the local maps
              HashMap<?,?> localKeyMaps = kso.getLocalKeyMaps();
              if (localKeyMaps != null)
              {
                  Iterator<?> iterator = localKeyMaps.values().iterator();
                  KeyStrokeMap localKeyMap;
                  // The loop stops at the first local map that binds the command; HashMap
                  // iteration order is undefined, so when several local maps bind it, which one
                  // wins depends on that order.
                  while (accelerator == null && iterator.hasNext())
                  {
                      localKeyMap = (KeyStrokeMap) iterator.next();
                      accelerator = KeyUtil.getBestAccelerator(localKeyMap, nCmdID);
                  }
              }
          }

          if (accelerator != null)
          {
              // Builds the tooltip suffix, for example " (Ctrl+Shift+S)" for Ctrl+Shift+S or "
              // (F5)" for F5 with no modifiers; the key and modifier names come from KeyEvent and
              // follow the platform and locale.
              StringBuffer keyText = new StringBuffer(20);

              keyText.append(" (");
              // join modifiers...
              String keyMods = KeyEvent.getKeyModifiersText(accelerator.getModifiers());
              if (keyMods != null && keyMods.length() > 0)
              {
                  keyText.append(keyMods);
                  keyText.append("+");
              }

              keyText.append(KeyEvent.getKeyText(accelerator.getKeyCode()));
              keyText.append(")");

              // Both the accelerator and the suffix are stored on the action; when no accelerator
              // is found neither value is touched, so any accelerator set earlier stays.
              action.putValueDirectly(Action.ACCELERATOR_KEY, accelerator);
              action.putValueDirectly("last-tooltip-suffix", keyText.toString());

              // don't register multiple times
              if (listenForKeystrokeOptionChanges)
              {
                  // Only actions that received an accelerator are enrolled. The listener's own
                  // refresh passes false, so it never calls back into add while it walks its list.
                  getActionAcceleratorKeystrokeChangeListener().add(action);
              }
          }
      }
  }

  /**
   *  Application-wide lazily-initialized KeyStrokeOption change listener 
   */
  private static ActionAcceleratorKeystrokeChangeListener AAKEYSTROKE_CHANGE_LISTENER = null;
  /**
   * Built on first enrollment, and its constructor subscribes it to KeyStrokeOptions, so nothing
   * refreshes accelerators before any action has gained one.
   */
  private static ActionAcceleratorKeystrokeChangeListener getActionAcceleratorKeystrokeChangeListener()
  {
      if (null == AAKEYSTROKE_CHANGE_LISTENER)
      {
          AAKEYSTROKE_CHANGE_LISTENER = new ActionAcceleratorKeystrokeChangeListener();
      }
      return AAKEYSTROKE_CHANGE_LISTENER;
  }

  /**
   * A listener that registers accelerators of the registered
   * IDE Actions when IDE KeyStrokeOptions change
   */
  private static class ActionAcceleratorKeystrokeChangeListener implements ChangeListener
  {
      /** keep track of the actions that have had setupAccelerator called on them
       *  so that we only call setupAccelerator on actions that have registered accelerators
       */
      private Collection<WeakReference<IdeAction>> _actions = new ArrayList<WeakReference<IdeAction>>();

      /**
       * Subscribes itself on construction; nothing shown removes it, so it stays as long as the
       * options object keeps it.
       */
      public ActionAcceleratorKeystrokeChangeListener()
      {
          KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
          kso.addChangeListener(this);
      }

      /**
       * Add an action to the list
       * @param action
       * @precondtion action - non-null
       */
      public void add(IdeAction action)
      {
          // The assert is checked only when assertions are enabled; otherwise a null action
          // reaches contains and fails there on equals.
          assert action != null;

          // never allow the same action to be added more than once
          synchronized(_actions)
          {
            // The check and the add share one lock, so a concurrent add or stateChanged cannot
            // slip in between them and create a duplicate; the nested lock in contains is
            // reentrant.
            if (!contains(action))
            {
                // A weak reference keeps tracking from holding an action in memory once nothing
                // else uses it.
                _actions.add(new WeakReference<IdeAction>(action));
            }
          }
      }

      /**
       * @param action
       * @return true if action is in the internal list
       */
      private boolean contains(IdeAction action)
      {
          assert action != null;
          
          synchronized(_actions)
          {
            boolean ret = false;
            for (WeakReference<IdeAction> ref : _actions)
            {
                // A cleared reference yields null, which an action's equals does not match, so
                // only live entries count as present.
                if (action.equals(ref.get()))
                {
                    ret = true;
                    break;
                }
            }
            return ret;
          }
      }

      /**
       * On every keystroke option change each live action is looked up again, passing false so it
       * is not re-enrolled. Cleared references are gathered and removed after the loop, because
       * removing during the for-each would throw ConcurrentModificationException.
       */
      public void stateChanged(ChangeEvent e)
      {
          synchronized(_actions)
          {
            Collection<WeakReference<IdeAction>> nullActions = new ArrayList<WeakReference<IdeAction>>();
            // only update existing actions
            for (WeakReference<IdeAction> ref : _actions)
            {
                IdeAction action = ref.get();
                if (action != null)
                {
                    setupAccelerator(action, false);
                }
                else
                {
                    nullActions.add(ref);
                }
            }
            // remove the cleared the actions each time through
            if (!nullActions.isEmpty())
            {
                // WeakReference does not override equals, so removeAll drops exactly the collected
                // reference objects.
                _actions.removeAll(nullActions);
            }
          }
      }

  }

    /**
     * Make a titled border with the specified {@code title} for the component.
     * 
     * @param component
     *            the component todo the border on
     * @param title
     *            the text for the border title
     */
    public static void makeTitledBorder(JComponent component, String title) {
        // Replaces whatever border the component already had with a plain titled border.
        TitledBorder titledBorder = new TitledBorder(title);
        component.setBorder(titledBorder);
    }
  
    /**
     * Writes the provider's rows to the file in the given encoding through an XMLFormatter
     * subclass. With isNLS the standard column output is kept; otherwise each column becomes its
     * own element wrapped in CDATA, and header=false drops view column 0.
     */
    public static void tableToXml(ResultsFormatterWrapper provider, String filePath,
            String encoding, final boolean header, final boolean isNLS) throws IOException {

    XMLFormatter formatter = new XMLFormatter() {

        @Override
        public void printColumn(Object col, int viewIndex, int modelIndex)
            throws IOException {
            if (isNLS) {
                super.printColumn(col, viewIndex, modelIndex);
            } else {
                // skip the first column when no header is wanted
                if (viewIndex == 0 && !header) {
                    return;
                }
                String name = getColumnName(modelIndex);
                // The tag name is the model column's name with spaces and slashes changed to
                // underscores, e.g. "Order Date/Time" gives <Order_Date_Time>; other characters
                // pass through unchanged.
                write("\t\t<" + name.replace(' ', '_').replace('/', '_') + ">");
                write("<![CDATA[");
                if (col != null)
                    // split any "]]>" so the value cannot end the CDATA section
                    write(getValue(col).toString().replace("]]>", "]]]]><![CDATA[>"));
                write("]]>");
                write("</" + name.replace(' ', '_').replace('/', '_') + ">" + getLineTerminator());
            }
        }
    };

    File file = new File(filePath);
    OutputStreamWriter out = null;
    try {
        // The writer wraps a buffered stream around the file stream, so closing the writer in
        // finally flushes the buffer and closes both streams beneath it.
        OutputStream fout = new FileOutputStream(file);
        OutputStream bout = new BufferedOutputStream(fout);
        out = new OutputStreamWriter(bout, encoding);

        formatter.setDataProvider(provider);
        formatter.setOutWriter(out);
        formatter.setResult(false);
        // Any IOException from printing propagates to the caller after the finally block has
        // closed the writer.
        formatter.print();
    }  finally {
        if(out != null){
            try {
            out.close();
            } catch (IOException ioe) {
                // A failure while closing is only logged as a warning and not rethrown, so it
                // never hides an exception raised during printing.
                Logger.getLogger(UIUtils.class.getName()).log(Level.WARNING,
                 ioe.getStackTrace()[0].toString(), ioe);
            }
        }}
    }

    /**
     * Removes only a final run of three ASCII periods: "Save..." gives "Save", "a......" gives
     * "a...", and "Save...x" is left unchanged. A null title throws from matcher.
     */
    public static String stripElipses(String title) {
        Pattern p = Pattern.compile("\\.\\.\\.$");
        Matcher m = p.matcher(title);
        if (m.find())
            return title.substring(0, m.start());
        else
            return title;
    }

    /**
     * Default button mask 14 with a modal dialog, matching the three-argument showPanelAsDialog.
     */
    public static JEWTDialog createPanelDialog(final JPanel panel, String title, ActionListener listener) {
        return createPanelDialog(panel, title, listener, 
            14,
            true);
    }

    /**
     * Like its show counterpart, passes nulls, so the default per-tab help provider is used.
     */
    public static JEWTDialog createTabbedPanelDialog(final JPanel[] panel, String[] title, String dialogTitle,
            SQLDialogHelpProvider dialogHelpProvider) {
        return createTabbedPanelDialog(panel, title, dialogTitle, null, null, null);
    }

    /**
     * Default button mask 14 with caller-chosen modality.
     */
    public static JEWTDialog createPanelDialog(final JPanel panel, String title, ActionListener listener,
            boolean modal) {
        return createPanelDialog(panel, title, listener, 
            14,
            modal);
    }

    /**
     * Adds only the dialog listener; help falls back to the selected tab's help.
     */
    public static JEWTDialog createTabbedPanelDialog(final JPanel[] panel, String[] title, String dialogTitle,
        ActionListener listener) {
            return createTabbedPanelDialog(panel, title, dialogTitle, listener, null, null);
    }

    /**
     * Style-2 dialog with default per-tab help and no tab-change listener.
     */
    public static JEWTDialog createTabbedPanelDialog2(final JPanel[] panel, String[] title, String dialogTitle,
        ActionListener listener) {
            return createTabbedPanelDialog2(panel, title, dialogTitle, listener, null, null);
    }

    /**
     * No tab-change listener; a null provider falls back to the selected tab's help.
     */
    public static JEWTDialog createTabbedPanelDialog(final JPanel[] panel, String[] title, String dialogTitle,
        ActionListener listener, HelpProvider provider) {
        return createTabbedPanelDialog(panel, title, dialogTitle, listener, provider, null);
    }

    public static JEWTDialog createTabbedPanelDialog(final JPanel[] panel, String[] title, String dialogTitle,
        ActionListener listener, HelpProvider provider, ChangeListener chgListener) {
        // Both tabbed styles install CustomTabbedPaneUI on a fresh pane for every dialog.
        JTabbedPane tabbed = new JTabbedPane();
        tabbed.setUI(new CustomTabbedPaneUI());

        Component defaultComp = null;

        // The panel and title arrays are parallel: title needs at least panel.length entries or
        // the loop throws ArrayIndexOutOfBoundsException. The focus search looks only at the first
        // panel's direct children, not nested ones.
        for (int i = 0; i < panel.length; i++) {
            if (0 == i)
                find_focused_loop: for (Component c : panel[i].getComponents())
                    if (c.isFocusable()) {
                        // Read-only text fields are passed over; e.g. children [non-editable
                        // JTextField, editable JTextField, JButton] pick the editable field. With
                        // no match, defaultComp stays null.
                        if (c instanceof JTextField) {
                            JTextField tf = (JTextField) c;
                            if (!tf.isEditable())
                                continue find_focused_loop;
                        }
                        defaultComp = c;
                        break find_focused_loop;
                    }

            tabbed.addTab(title[i], panel[i]);
        }

        // The caller's provider, or else a default that shows help for whichever tab is selected
        // when Help is pressed, is stored on the tabbed pane under "JEWT.HelpProvider". The
        // default casts the selected tab to JComponent.
        if (provider != null)
            tabbed.putClientProperty("JEWT.HelpProvider", provider);
        else {
            HelpProvider help = new HelpProvider() {
                public void showHelp(Component component) throws HelpUnavailableException {
                    HelpSystem.getHelpSystem().showHelp((JComponent) tabbed.getSelectedComponent());
                }
            };

            tabbed.putClientProperty("JEWT.HelpProvider", help);
        }

        // The chosen default-focus component and button mask 14 go to the factory, with any
        // trailing "..." stripped from the title.
        JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(tabbed, defaultComp,
            stripElipses(dialogTitle), 14);
        if (listener != null)
            dlg.addActionListener(listener);

        if (chgListener != null)
            tabbed.addChangeListener(chgListener);
        // pack runs after setSize, so the window ends up at its preferred layout size.
        dlg.setSize(600, 300);
        dlg.pack();
        // Centered over the IDE main window rather than the whole screen.
        IdeUtil.centerWindow(Ide.getMainWindow(), dlg);

        return dlg;
    }
    
    public static JEWTDialog createTabbedPanelDialog2(final JPanel[] panel, String[] title, String dialogTitle,
        ActionListener listener, HelpProvider provider, ChangeListener chgListener) {
        JTabbedPane tabbed = new JTabbedPane();
        tabbed.setUI(new CustomTabbedPaneUI());

        for (int i = 0; i < panel.length; i++) {
            // The etched border is set on the caller's panels themselves, replacing any existing
            // border and staying after the dialog closes.
            panel[i].setBorder(BorderFactory.createEtchedBorder());

            tabbed.addTab(title[i], panel[i]);
        }

        if (provider != null)
            tabbed.putClientProperty("JEWT.HelpProvider", provider);
        else {
            HelpProvider help = new HelpProvider() {
                public void showHelp(Component component) throws HelpUnavailableException {
                    HelpSystem.getHelpSystem().showHelp((JComponent) tabbed.getSelectedComponent());
                }
            };

            tabbed.putClientProperty("JEWT.HelpProvider", help);
        }

        // No default focus component is passed, and button mask 28 is used in place of the 14 of
        // the first style.
        JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(tabbed, null,
            stripElipses(dialogTitle), 28);
        if (listener != null)
            dlg.addActionListener(listener);

        if (chgListener != null)
            tabbed.addChangeListener(chgListener);
        dlg.setSize(600, 300);
        dlg.pack();
        // Setting the preferred size after pack affects later layout or packing, not the size pack
        // has just applied.
        dlg.setPreferredSize(tabbed.getPreferredSize());
        IdeUtil.centerWindow(Ide.getMainWindow(), dlg);

        return dlg;
    }

    /**
     * The caller picks the buttons, and the dialog is always modal.
     */
    public static JEWTDialog createPanelDialog(final JPanel panel, String title, ActionListener listener, int buttonMask) {
        return createPanelDialog(panel, title, listener, buttonMask, true);
    }

    public static JEWTDialog createPanelDialog(final JPanel panel, String title, ActionListener listener,
        int buttonMask, boolean modal) {
        // The starting size is the panel's preferred size plus 150 wide and 100 high, e.g. 400x200
        // becomes 550x300. The size keeper is keyed by the unstripped title plus ".dialogSize", so
        // "Export..." and "Export" keep separate sizes, and the dialog is centered on the screen
        // rather than over the IDE window.
        Dimension d = panel.getPreferredSize();
        d.setSize(d.getWidth() + 150, d.getHeight() + 100);
        // Pass the created panel to the dialog factory.
        JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(panel, null, stripElipses(title), buttonMask);
        if (listener != null) {
            // register the listener for the dialog's action events
            dlg.addActionListener(listener);
        }

        //set modal
        dlg.setModal(modal);

        // A String stored under HELP_TEXT becomes a SQLDialogHelpProvider on the panel; a
        // non-String value throws ClassCastException here.
        if (panel.getClientProperty(HELP_TEXT) != null) {
            String helpText = (String) panel.getClientProperty(HELP_TEXT);
            panel.putClientProperty("JEWT.HelpProvider", new SQLDialogHelpProvider(helpText));
        }

        // Set the size.
        dlg.setSize(d);
        // Attach the dialog size keeper.
        DialogSizeKeeper.attachToComponent(dlg, title + ".dialogSize");
        // Put dialog in middle of screen, not on the top left corner.
        dlg.setLocationRelativeTo(null);

        return dlg;
    }
}
