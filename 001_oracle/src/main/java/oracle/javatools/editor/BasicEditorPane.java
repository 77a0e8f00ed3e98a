/*
 * Extends the Swing editor pane so that every change to its BasicDocument runs inside a counted
 * beginEdit/endEdit bracket, and every caret or selection move can run inside a
 * beginNavigation/endNavigation bracket. The outermost bracket captures the caret before and after
 * the change and wraps the text buffer's edit in a DocEdit or NavEdit. It passes that edit to
 * UndoHelper, which either merges it into the last edit it fired or fires it to the document as a
 * new undo step. Properties are looked up on the pane, then on the document, then in the global
 * editor properties. Document property changes clear local overrides and are refired from the
 * pane. Offset marks can restrict inserts and removals to a window of the text, action ids flow
 * through pre, hook and post invokers, and plugins and highlight layers are owned until dispose.
 */
package oracle.javatools.editor;

import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.Autoscroll;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputMethodEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyVetoException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JToolTip;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.plaf.TextUI;
import javax.swing.plaf.basic.BasicTextUI;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Highlighter;
import javax.swing.text.Keymap;
import javax.swing.text.View;
import javax.swing.undo.AbstractUndoableEdit;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.CompoundEdit;
import javax.swing.undo.UndoableEdit;

import oracle.javatools.buffer.ExpiredTextBufferException;
import oracle.javatools.buffer.LineMap;
import oracle.javatools.buffer.OffsetMark;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.editor.folding.CodeExpansionEvent;
import oracle.javatools.editor.folding.CodeExpansionListener;
import oracle.javatools.editor.folding.CodeFoldingMargin;
import oracle.javatools.editor.highlight.HighlightLayer;
import oracle.javatools.editor.highlight.HighlightRegistry;
import oracle.javatools.editor.keys.KeyHandlerFactory;
import oracle.javatools.editor.keys.MultiKeyHandler;
import oracle.javatools.editor.language.BuiltInStyles;
import oracle.javatools.editor.language.StyleRegistry;
import oracle.javatools.editor.plugins.EditorPlugin;
import oracle.javatools.resource.BundleHelper;
import oracle.javatools.ui.Components;
import oracle.javatools.util.Log;
import oracle.javatools.util.WeightedList;

/**
 * Editor pane working on a {@link BasicDocument}.
 * Base Feature Summary:  <br>
 * <ul>
 * <li>Undoable edits and navigations with merging
 * <li>Editor plugins and highlight layers
 * <li>Action invokers and keyboard handlers
 * <li>Limiting edits to a range of offsets
 * </ul>
 */
public class BasicEditorPane extends JEditorPane
                          implements ActionInvoker, Autoscroll,
                                               PropertyChangeListener  {

  /** Logger */
  private static final Log LOG = new Log("expiration");

  /**
   * Creates a new instance of BasicEditorPane.
   */
  public BasicEditorPane() {
    // While the constructor runs, the local property map has not been filled, so the style
    // registry and the font helper read here come from the document or from the global editor
    // properties.
    updateColors();
    updateFont();
    
    popupManager = null;
    tooltipProvider = null;
    feedbackManager = null;
    
    isProtected = false;
    isReadOnly = false;
    // Captures the editable state the component already has as the requested flag; updateEditable
    // later combines it with the protected and read-only flags.
    isEditable = isEditable();
    beginEditCount = 0;
    beginNavigationCount = 0;
    editInProgress = null;
    navInProgress = null;
    undoInProgress = false;
    // UndoHelper is also a focus listener, so losing focus ends the current merge chain and the
    // next edit starts a new undo step.
    undoHelper = new UndoHelper();
    addFocusListener(undoHelper);
    layerList = new ArrayList();
    typedListeners = new ArrayList();
    // The pre-invokers are kept in a WeightedList with a weight for each entry, while the
    // post-invokers are kept in a plain list.
    preInvokers = new WeightedList();
    postInvokers = new ArrayList();

    // The pane listens to its document's property changes so that propertyChange can drop local
    // overrides and refire the change; setDocument moves this listener when the document is
    // replaced.
    BasicDocument document = (BasicDocument)getDocument();
    document.addPropertyChangeListener(this);

    // The key handler is created from the global handler name and installed with this pane as its
    // action invoker.
    installKeyboardSupport();
    
    pluginList = new ArrayList();
    // pluginList must exist before this hook runs, because installPlugin adds to it; the base hook
    // installs nothing.
    installBuiltInPlugins();
  }

  public void setLanguageSupport(String fileName){
    BasicDocument document = (BasicDocument)getDocument();
    // The file name is passed straight to the document, which picks the language support for it.
    document.setLanguageSupport(fileName);
  }

  /*
   * BEGIN EDIT CODE
   */

  /**
   * Calling this method starts a series of modifications to the
   * document.
   *
   * @param editDescriptor an EditDescriptor that describes the nature of
   * the document modification that is beginning.
   *
   * @see #endEdit()
   * @see #beginFormatEdit(EditDescriptor)
   * @see #beginNavigation()
   */
  public void beginEdit(EditDescriptor editDescriptor) {
     // Only the outermost call, where the depth goes from 0 to 1, starts the buffer edit and
     // records the caret. Nested calls only raise the depth, so the whole nest ends as one undo
     // step: beginEdit, beginEdit, endEdit, endEdit yields one DocEdit.
     beginEditCount++;
     if (beginEditCount == 1) {
       if (beginNavigationCount > 0) {
         // An open navigation is only reported here, not ended, so its NavEdit stays pending while
         // the edit runs.
         System.err.println("Navigation count: "+beginNavigationCount);
       }
       // At depth 1 a leftover edit means an earlier outermost bracket never cleared
       // editInProgress.
       if (editInProgress != null) {
         throw new IllegalStateException("Unexpected beginEdit()");
       }
      BasicDocument document = (BasicDocument)getDocument();
      TextBuffer textBuffer = document.getTextBuffer();
      // Opens the buffer's own edit; it is closed by textBuffer.endEdit in endEdit(boolean,
      // UndoableEdit), which returns the UndoableEdit that the DocEdit wraps.
      textBuffer.beginEdit();
      editInProgress = new DocEdit();
      // Dot and mark are captured before any change so that undo can restore the caret and the
      // selection exactly.
      editInProgress.recordCaretStart(this, editDescriptor);
     }
  }

  /**
   * Calling this method starts a format edit. Unlike
   * {@link #beginEdit(EditDescriptor)} it does not start an edit
   * on the text buffer; the edit to record is passed to
   * {@link #endFormatEdit(boolean, UndoableEdit)}.
   *
   * @param editDescriptor an EditDescriptor that describes the nature of
   * the format modification that is beginning.
   *
   * @see #endFormatEdit(boolean, UndoableEdit)
   */
  public void beginFormatEdit(EditDescriptor editDescriptor) {
     // Shares the depth counter and editInProgress with beginEdit, so format edits and buffer
     // edits nest into one another. The outermost begin must be closed by its own end method,
     // because only endEdit(boolean, UndoableEdit) closes the buffer edit.
     beginEditCount++;
     if (beginEditCount == 1) {
       if (beginNavigationCount > 0) {
         System.err.println("Navigation count: "+beginNavigationCount);
       }
       if (editInProgress != null) {
         throw new IllegalStateException("Unexpected beginEdit()");
       }
      // No buffer edit is opened; the undoable content comes later as the argument to
      // endFormatEdit.
      editInProgress = new DocEdit();
      editInProgress.recordCaretStart(this, editDescriptor);
     }
  }

  /**
   * Finishes the edit started by {@link #beginEdit(EditDescriptor)}.
   *
   * @param mergeIntoPrevious whether this edit is forced to be merged
   * with the previous undo step.
   *
   * @param wrappedEdit an optional UndoableEdit that is combined with
   * this edit into one compound undo step.
   *
   * @see #endEdit()
   */
  public void endEdit(boolean mergeIntoPrevious, UndoableEdit wrappedEdit) {
     // Ending with no open bracket is refused at once, rather than letting the depth go negative.
     if (beginEditCount == 0) {
       throw new IllegalStateException("Unmatched endEdit");
     }
     beginEditCount--;
     // Nested ends only lower the depth; the undo step is built only when the outermost bracket
     // closes.
     if (beginEditCount == 0) {
       if (editInProgress == null) {
         throw new IllegalStateException("Unexpected beginEdit()");
       }
      DocEdit endingEdit = editInProgress;
      // editInProgress is cleared before the edit is fired, so a listener that starts a new
      // beginEdit during firing does not hit the state check.
      editInProgress = null;
      if (mergeIntoPrevious) {
        // The flag goes on the incoming edit, and the previous DocEdit's addEdit then accepts it
        // regardless of its descriptor or the merge count.
        endingEdit.requestForceMerge();
      }
      endingEdit.recordCaretEnd(this);
      BasicDocument document = (BasicDocument)getDocument();
      TextBuffer textBuffer = document.getTextBuffer();
      // A null result makes recordEdit kill the DocEdit; a dead edit reports canUndo false, and
      // UndoHelper then clears the merge chain.
      UndoableEdit edit = textBuffer.endEdit();
      endingEdit.recordEdit(edit);
      if (wrappedEdit != null) {
        // A CompoundEdit is not a DocEdit, so the previous DocEdit refuses to absorb it, and once
        // end() has run it refuses further edits as well. This step therefore always stands on its
        // own.
        CompoundEdit compoundEdit = new CompoundEdit();
        compoundEdit.addEdit(endingEdit);
        compoundEdit.addEdit(wrappedEdit);
        compoundEdit.end();
        undoHelper.fireUndoableEditEvent(document, compoundEdit);
      } else {
        // The plain path hands the DocEdit to UndoHelper, which either merges it into the last
        // fired edit or fires it as a new step.
        undoHelper.fireUndoableEditEvent(document, endingEdit);
      }
     }
  }
  /**
   * Finishes the format edit started by
   * {@link #beginFormatEdit(EditDescriptor)}.
   *
   * @param mergeIntoPrevious whether this edit is forced to be merged
   * with the previous undo step.
   *
   * @param formattedEdit the UndoableEdit to record; if null, nothing
   * is recorded.
   *
   * @see #beginFormatEdit(EditDescriptor)
   */
  public void endFormatEdit(boolean mergeIntoPrevious, UndoableEdit formattedEdit) {
     if (beginEditCount == 0) {
       throw new IllegalStateException("Unmatched endEdit");
     }
     beginEditCount--;
     if (beginEditCount == 0) {
       // The same state check as endEdit; a format bracket closed here never touches the text
       // buffer.
       if (editInProgress == null) {
         throw new IllegalStateException("Unexpected beginEdit()");
       }
      DocEdit endingEdit = editInProgress;
      editInProgress = null;
      if (mergeIntoPrevious) {
        endingEdit.requestForceMerge();
      }
      endingEdit.recordCaretEnd(this);
      BasicDocument document = (BasicDocument)getDocument();
      // With a null formattedEdit the DocEdit is simply dropped and nothing is fired, so
      // UndoHelper's merge chain stays as it was.
      if (formattedEdit != null) {
        endingEdit.recordEdit(formattedEdit);
        undoHelper.fireUndoableEditEvent(document, endingEdit);
      }
     }
  }

  /**
   * Calling this method finishes a series of modifications that
   * have been made possible by a previous call to beginEdit().
   *
   * @see #beginEdit(EditDescriptor)
   */
  public void endEdit() {
     // The default end never forces a merge; merging then depends only on the descriptors and the
     // merge count.
     endEdit(false);
  }

  public void endEdit(boolean canMergeWithPreviousEdit) {
    // Passes no wrapped edit, so the DocEdit is fired on its own.
    endEdit(canMergeWithPreviousEdit, null);
  }

  /**
   * Call this method before selecting some text or moving the caret.
   * Undoing or redoing this operation will move or select the text.
   * Navigations are only recorded when the "undo-navigation" editor
   * property is set.
   *
   * @see #endNavigation()
   */
  public void beginNavigation() {
    // Navigations are not recorded during undo/redo or edits
    if (!isUndoInProgress()) {
      // Caret moves made while an edit is open are not recorded separately; the DocEdit's own
      // start and end caret already covers them.
      if (beginEditCount == 0) {
        // The "undo-navigation" flag is read from the global properties each time, so it must not
        // change between a matching begin and end.
        if (isNavigationUndoable()) {
          beginNavigationCount++;
          // As with edits, only the outermost navigation bracket records the caret.
          if (beginNavigationCount == 1) {
            if (navInProgress != null) {
              throw new IllegalStateException("Unexpected beginNavigation()");
            }
            navInProgress = new NavEdit();
            // navigateDescriptor carries the merge key "merge-navigation", so consecutive
            // navigations can merge in NavEdit.addEdit.
            navInProgress.recordCaretStart(this, navigateDescriptor);
          }
        } else {
          // With navigation undo off, any caret move still ends the merge chain, so typing after a
          // move starts a new undo step.
          undoHelper.clearNextMerge();
        }
      }
    }
  }

  /**
   * Call this method after selecting some text or moving the caret.
   * Undoing or redoing this operation will move or select the text.
   * <p>
   * @see #beginNavigation()
   */
  public void endNavigation() {
    // Navigations are not recorded during undo/redo or edits
    if (!isUndoInProgress()) {
      if (beginEditCount == 0) {
        if (isNavigationUndoable()) {
          // Lowering the depth mirrors beginNavigation, which raised it only under the same three
          // conditions.
          beginNavigationCount--;
          if (beginNavigationCount == 0) {
            if (navInProgress == null) {
              throw new IllegalStateException("Unexpected endNavigation()");
            }
            NavEdit endingEdit = navInProgress;
            navInProgress = null;
            // If neither dot nor mark moved, recordCaretEnd kills the edit; UndoHelper then sees
            // canUndo false and clears the merge chain.
            endingEdit.recordCaretEnd(this);
            BasicDocument document = (BasicDocument)getDocument();
            undoHelper.fireUndoableEditEvent(document, endingEdit);
          }
        } else {
          undoHelper.clearNextMerge();
        }
      }
    }
  }

  // Nesting depth of beginNavigation() calls
  private int beginNavigationCount;

  /**
   * Remove the current selection from the view by
   * collapsing selection to a caret.
   */
  public void unselect() {
    beginNavigation();
    try {
      // Setting the caret to its own position moves the mark onto the dot and so collapses the
      // selection; the navigation bracket makes this undoable.
      int offset = getCaretPosition();
      setCaretPosition(offset);
    } finally {
      endNavigation();
    }
  }

  /**
   * Convenience method for positioning the caret as close to the center of
   * the viewable area as possible for an offset in an editor pane.
   *
   * @param newCaretPosition
   */ 
  public void setCaretPositionCenter(int newCaretPosition){
      Document document = getDocument();
      if (document != null) {
        // Clamps into the document: with length 100, 150 becomes 100 and -5 becomes 0.
        newCaretPosition = Math.min(newCaretPosition, document.getLength());
        newCaretPosition = Math.max(newCaretPosition, 0);
        // The centering scroll is only queued with invokeLater, so it runs after the caret move on
        // the next line.
        ensureVisibleAndCentered(newCaretPosition);
        // Passing true removes the view limits and fires a navigation event at the resulting caret
        // position.
        setCaretPosition(newCaretPosition, true);
      }
  }

  /**
   * Convenience method for moving the caret as close to the center of
   * the viewable area as possible for a new offset in an editor pane.
   *
   * @param offset The new offset to move to and center in view
   */ 
  public void moveCaretPositionCenter(int offset){
    // Unlike setCaretPositionCenter, this moves the dot while keeping the mark, which NavEdit and
    // DocEdit use to restore a selection.
    Components.moveCaretPositionCenter(this, offset);
  }

  /**
   * Scrolls the view so that the caret position is visible.
   */
  public void ensureCaretVisible(){
      // Scrolls to the current caret without moving it.
      int newCaretPosition = getCaretPosition();  
      ensurePositionVisible(newCaretPosition);  
  }
 
  /**
   * Scrolls the view so that the given position is visible.
   */
  public void ensurePositionVisible(int newCaretPosition){
      Document document = getDocument();
      if (document != null) {
        // Uses the same clamping as setCaretPositionCenter, but the caret is left where it is.
        newCaretPosition = Math.min(newCaretPosition, document.getLength());
        newCaretPosition = Math.max(newCaretPosition, 0);
        ensureVisibleAndCentered(newCaretPosition);
      }
  }

 // Cleanup methods

  protected void finalize() throws Throwable {
    // dispose uses undoHelper as its "already disposed" flag, so running it again here after an
    // explicit dispose does nothing.
    dispose();
    super.finalize();
  }

  public void dispose() {
    // undoHelper is set to null below, which marks the pane as disposed and makes later calls
    // no-ops.
    if (undoHelper != null) {
      EmacsAction.removeMark(this);
      // Edits reach the pane only through this weak reference; once it is cleared, NavEdit.canUndo
      // and canRedo return false.
      reference.clear();
      if (undoHelper != null) {
        removeFocusListener(undoHelper);
        undoHelper = null;
      }
      // Removes the pane from any container it is still in.
      Container parent = getParent();
      if (parent != null) {
        parent.remove(this);
      }
      // Plugins are deinstalled before the list is dropped, so each gets its deinstall callback.
      if (pluginList != null) {
        deinstallAllPlugins();
        pluginList = null;
      }
      if (tooltipProvider != null) {
        removeToolTipProvider(tooltipProvider);
      }
      // The limit marks belong to the buffer, so they are removed there; otherwise the buffer
      // would keep holding them.
      Document doc = getDocument();
      TextBuffer buffer = ((BasicDocument)doc).getTextBuffer();
      if (limitStartOff != null)
        buffer.removeOffsetMark(limitStartOff);
      if (limitEndOff != null)
        buffer.removeOffsetMark(limitEndOff);
      ((BasicDocument)doc).removePropertyChangeListener(this);
      // Passing null only detaches the listener from the current folding margin.
      codeExpansionL.listenTo(null);
      removeAllHighlights();
      layerList.clear();
      // Removes the key handler last, after highlights and layers are gone.
      deinstallKeyboardSupport();
    }
  }

  public boolean isProtected() {
    return isProtected;
  }

  public void setProtected(boolean protect) {
    isProtected = protect;
    // Protection takes part in the effective editable state, so that state is recomputed at once.
    updateEditable();
  }

  protected boolean isCutCopyLineEnabled() {
    // Goes through the pane, document and global chain; the value found must be a Boolean, because
    // getBooleanProperty unboxes it.
    return getBooleanProperty("cut-copy-line");
  }

  public boolean canCut(){
    // Cutting also needs an editable, enabled pane on top of whatever makes copying possible.
    return canCopy() && isEditable() && isEnabled();
  }

  public boolean canCopy(){
    // With "cut-copy-line" set, copying is possible even without a selection, since the current
    // line is used.
    return isCutCopyLineEnabled() || hasSelection();
  }

  public boolean canPaste(){
    // Both the editable state and the clipboard check must hold; the clipboard check may be
    // skipped by a global property.
    if(isEditable() && isValidClipboardContent()){
        return true;
    }
    return false;
  }

    /**
     * Return whether the content of the clipboard is valid, eg it is of a
     * supported data flavor.
     * @return boolean to indicate if valid
     */
  public boolean isValidClipboardContent(){
    EditorProperties properties = EditorProperties.getProperties();   
    // The clipboard is inspected only when "check-clipboard-for-paste" is set; otherwise pasting
    // is always reported as possible.
    boolean expensiveCheck = properties.getBooleanProperty("check-clipboard-for-paste");
    if(!expensiveCheck){
        return true;
    }
    Toolkit toolkit = getToolkit(); 
    Clipboard systemClipboard = toolkit.getSystemClipboard();  
    // The pane passes itself as the requestor of the clipboard contents.
    Transferable clipContents = systemClipboard.getContents(this);
    boolean pastingEnabled=false;
    if(clipContents!=null){      
        if(clipContents.isDataFlavorSupported(DataFlavor.stringFlavor)){
            pastingEnabled=true;
        }
        else{
            // The flavor is not reported; try to get the string contents anyway
            try{
      
                // Some transferables give a string without advertising the flavor, so the data is
                // requested directly; an empty string does not count as pasteable.
                Object o = clipContents.getTransferData(DataFlavor.stringFlavor);
                String clipString = (String)o;
                if(clipString!=null && clipString.length()>0){
                        pastingEnabled = true;
                }
            }
            catch(Exception e){
                // Any failure, such as an unsupported flavor, an I/O error or a non-string result,
                // makes the content count as not pasteable.
                pastingEnabled=false;
            }           
        }       
    }
   return pastingEnabled;
  }
  
  

  public boolean hasSelection(){
    int selectStart = getSelectionStart();
    int selectEnd = getSelectionEnd();
    // Equal dot and mark mean a bare caret with no selected range.
    return selectStart != selectEnd;
  }


  public FontHelper getFontHelper() {
      // The helper may be local, on the document or global, through getProperty; updateFont needs
      // it to be non-null.
      return (FontHelper)getProperty("font-helper");
  }

  public void setBaseFont(String name, int sizeAdjust) {
      // The new helper is stored locally under "font-helper", applied, and then its base font is
      // published as "editor-font". putProperty fires on the pane itself, so the pane's own
      // propertyChange is not triggered.
      FontHelper fontHelper = new FontHelper(name, sizeAdjust);
      setFontHelper(fontHelper);
      updateFont();
      java.awt.Font baseFont = fontHelper.getBaseFont();
      // Update the property
      putProperty("editor-font", baseFont);
  }

  public oracle.javatools.editor.language.StyleRegistry getStyleRegistry() {
    // The registry is found through the pane, document and global chain; setStyleRegistry only
    // sets a local override.
    return (StyleRegistry)getProperty("style-registry");
  }

  public void setStyleRegistry(StyleRegistry styleRegistry) {
    putProperty("style-registry", styleRegistry);
  }


  public HighlightRegistry getHighlightRegistry() {
    // Found through the same lookup chain as the style registry.
    return (HighlightRegistry)getProperty("highlight-registry");
  }

  public void setHighlightRegistry(HighlightRegistry highlightRegistry) {
    putProperty("highlight-registry", highlightRegistry);
  }


  // ========================================
  // JEditorPane

  public void setFont(Font font) {
      // The font is only set through the font helper
  }

  public void setEditable(boolean editable) {
    // Stores only the requested flag; the state the component shows is decided by updateEditable.
    isEditable = editable;
    updateEditable();
  }

 /**
  * Create the default editor kit
  */
  protected EditorKit createDefaultEditorKit() {
    return new BasicEditorKit();
  }


  /**
   * Install the BasicEditorUI unless it is already installed.
   */
  public void updateUI() {
    // An installed BasicEditorUI is kept, so look-and-feel updates that call updateUI do not
    // replace it.
    TextUI ui = getUI();
    // If there is already a UI, don't update it
    if (ui != null && ui instanceof BasicEditorUI) {
      return;
    }
    // invalidate makes the new UI's layout be recomputed.
    setUI(BasicEditorUI.createUI(this));
    invalidate();
  }

  public void setDocument(Document document) {
    // The caret is reset and the Emacs mark and highlights are removed while the old document is
    // still installed, because they refer to its offsets.
    setCaretPosition(0);
    EmacsAction.removeMark(this);
    removeAllHighlights();
    // Stop listening to the old document
    Document old = getDocument();
    // The document is swapped first; the property listener is then moved from the old document to
    // the new one.
    super.setDocument(document);
    if (old != null) {
      BasicDocument oldDocument = (BasicDocument)old;
      oldDocument.removePropertyChangeListener(this);
    }
    if (document != null) {
      BasicDocument newDocument = (BasicDocument)document;
      newDocument.addPropertyChangeListener(this);
      TextBuffer textBuffer = newDocument.getTextBuffer();
      // The read-only flag comes from the new buffer, and the effective editable state is
      // recomputed from it.
      isReadOnly = textBuffer.isReadOnly();
      updateEditable();
    }
    // Scrolls back to the top-left corner for the new content.
    scrollRectToVisible(new Rectangle(0,0,0,0));
  }

  public String getSelectedText(){
    // BasicCaret keeps its own selection object, and its text is returned in place of the plain
    // dot-to-mark range.
    if (getCaret() instanceof BasicCaret) {
      return ((BasicCaret)getCaret()).getEditorSelection().getSelectedText();
    }
    return super.getSelectedText();
  }
    
    /**
     * Put the text on the system clipboard after recording the
     * current clipboard contents on the clipboard stack.
     * Retries a few times while the clipboard is unavailable.
     * @param contentText
     */
  protected void setClipboardContents(String contentText) {
    // The system clipboard is used, not any selection clipboard.
    Toolkit toolkit = getToolkit();
    Clipboard clipboard = toolkit.getSystemClipboard();

    // See if there is anything of value in the clipboard that the
    // clipboard stack should record.
    ClipboardStack.pushCurrentClipboard();

    // One StringSelection is reused across all the attempts.
    StringSelection contents = new StringSelection(contentText);
    // Up to five attempts, with 50 ms sleeps after a failure, so at most about 250 ms is spent;
    // after the fifth failure the text is dropped without any error.
    for (int i = 0; i < 5; i++) {
      try {
        // No owner is given, so nothing is told when the contents are later replaced.
        clipboard.setContents(contents, null);
        return;
      } catch (IllegalStateException e) {
        // The clipboard is unavailable; wait and try again
        try {
          Thread.sleep(50);
        } catch (InterruptedException e2) {
        }
      }
    }
  }


  /*
   * ---------------------------------------------------------
   * Cut, Copy, and Paste
   * ---------------------------------------------------------
   */

    /**
     * Transfer the selection in the receiver to the
     * clipboard, and delete the selection. Without a selection
     * the current line is cut if "cut-copy-line" is set.
     */
  public void cut() {
    // A non-editable or disabled pane beeps and leaves the document and the clipboard untouched.
    if (!isEditable() || !isEnabled()) {
      getToolkit().beep();
      return;
    }

    BasicDocument doc = (BasicDocument)getDocument();
    // The read lock covers only the check for something to cut, and it is released before the edit
    // starts.
    doc.readLock();
    try {
      // Without a selection, and with line cut turned off, there is nothing to cut, so the method
      // returns before any edit is opened.
      if (getSelectionStart() == getSelectionEnd() && !isCutCopyLineEnabled())
        return;
    } finally {
      doc.readUnlock();
    }
    // The whole cut becomes one undo step named by cutDescriptor.
    beginEdit(cutDescriptor);
    try {
      int p0 = getSelectionStart();
      int p1 = getSelectionEnd();
      // With no selection, the range grows to the caret's line: for a caret inside a line, p0
      // becomes the line start and p1 the line end as LineMap reports them.
      if (p0 == p1 && isCutCopyLineEnabled()){
        // Cut current line
        int offset = getCaretPosition();
        LineMap lineMap = doc.getLineMap();
        int line = lineMap.getLineFromOffset(offset);
        p0 = lineMap.getLineStartOffset(line);
        p1 = lineMap.getLineEndOffset(line);
      }
      if (p0 != p1) {
        // The text goes to the clipboard before it is removed, so a failure in the removal leaves
        // the clipboard filled.
        String data = doc.getText(p0, p1 - p0);
        setClipboardContents(data);
        doc.remove(p0, p1 - p0);
      }
    } catch (BadLocationException e){
    } finally {
      // The finally block always closes the bracket, so the edit depth returns to zero even when
      // an offset is rejected.
      endEdit();
    }
  }

    /**
     * Transfer the selection in the editor to the clipboard, 
     * but do not remove it. Without a selection the current line
     * is copied and selected if "cut-copy-line" is set.
     */
  public void copy() {
    BasicDocument document = (BasicDocument)getDocument();
    // The read lock is held for the whole copy, including the clipboard write and the caret
    // changes.
    document.readLock();
    try {
      int p0 = getSelectionStart();
      int p1 = getSelectionEnd();
      // Remembers whether the user had a selection, since p0 and p1 may be widened to the line
      // below.
      boolean hadSelection = p0 != p1;
      if (p0 == p1 && isCutCopyLineEnabled()) {
        // Copy current line
        int offset = getCaretPosition();
        LineMap lineMap = document.getLineMap();
        int line = lineMap.getLineFromOffset(offset);
        p0 = lineMap.getLineStartOffset(line);
        p1 = lineMap.getLineEndOffset(line);
      }
      if (p0 != p1) {
        String data = document.getText(p0, p1 - p0);
        setClipboardContents(data);
        // After a line copy without a selection, the line is selected: setCaretPosition(p1) then
        // moveCaretPosition(p0) leaves the mark at the line end and the dot at the line start.
        // Neither call fires a navigation event.
        if (!hadSelection) {
          // Select the copied line
          setCaretPosition(p1);
          moveCaretPosition(p0);
        }
      }
    } catch (BadLocationException e) {
    } finally {
      document.readUnlock();
    }
  }


  /**
   * Insert clipboard contents into the text
   * at the current caret position.
   */
  public void paste() {
    Toolkit toolkit = getToolkit();
    if (!isEditable() || !isEnabled()) {
      toolkit.beep();
      return;
    }
    Clipboard clipboard = toolkit.getSystemClipboard();
    // The system clipboard is passed so that subclasses overriding pasteFromClipboard can work
    // with it.
    pasteFromClipboard(toolkit, clipboard);
  }

  /**
   * Creates a copy of the current line or selected block
   * after it and selects the copy.
   */
  public void duplicateSelection() {
    Toolkit toolkit = getToolkit();
    if (!isEditable() || !isEnabled()) {
      toolkit.beep();
      return;
    }
    BasicDocument document = (BasicDocument)getDocument();
    document.readLock();
    try {
      int p0 = getSelectionStart();
      int p1 = getSelectionEnd();
      // Same line widening as cut and copy, when nothing is selected and "cut-copy-line" is set.
      if (p0 == p1 && isCutCopyLineEnabled()){
        // Copy current line
        int offset = getCaretPosition();
        LineMap lineMap = document.getLineMap();
        int line = lineMap.getLineFromOffset(offset);
        p0 = lineMap.getLineStartOffset(line);
        p1 = lineMap.getLineEndOffset(line);
      }
      // An empty range means there is nothing to duplicate.
      if (p0 == p1){
        return;
      }
      String data = document.getText(p0, p1 - p0);
      beginEdit(duplicateDescriptor);
      // The copy is inserted at p1, right after the original, so the original offsets stay valid.
      document.insertString(p1, data, null);
      int dataLength = p1 - p0;
      // Select the new area
      select(p1, p1 + dataLength);
      endEdit();
    } catch (BadLocationException e){
    } finally {
      document.readUnlock();
    }
  }

  protected void pasteFromClipboard(Toolkit toolkit, Clipboard clipboard) {
    // Checks editable and enabled again, since subclasses may call this directly.
    if (clipboard != null && isEditable() && isEnabled()) {
      Transferable contents = clipboard.getContents(this);
      if(contents != null){
        try {
          // Only string content is pasted; any other flavor throws and ends in the beep below.
          Object o = contents.getTransferData(DataFlavor.stringFlavor);
          String clipString = (String)o;
          if (clipString != null && clipString.length() > 0) {
            beginEdit(pasteDescriptor);
            // The inherited replaceSelection is called directly, skipping this class's editable
            // check and its own begin/end pair, so the step keeps the paste descriptor.
            super.replaceSelection(clipString);
            endEdit();
          }
        } catch (Exception e){
          // Any failure to read or insert the clipboard text is reported only by a beep.
          toolkit.beep();
        }
      }
    }
  }

  /**
   * Clear any existing content in this document and replace it with
   * the new text.
   *
   * @param text contents for the new document
   */
  public void setText(String text){
    // Unlike replaceSelection, a non-editable or disabled pane returns without a beep.
    if (!isEditable() || !isEnabled()) {
      return;
    }
    // Removing the old text and inserting the new text sit in one bracket, so one undo brings the
    // old text back.
    beginEdit(replaceDescriptor);
    try {
      Document document = getDocument();
      int length = document.getLength();
      if (length > 0) {
        document.remove(0, length);
      }
      // A null or empty text leaves the document empty.
      if (text != null && text.length() > 0) {
        document.insertString(0, text, null);
      }
    } catch (BadLocationException e){
    } finally {
      endEdit();
    }
  }

  /**
   * Replaces the selection like {@link #replaceSelection(String)},
   * merging the edit into the previous undo step.
   */
  public void mergeReplaceSelection(String content) {
    if (!isEditable() || !isEnabled()) {
      getToolkit().beep();
      return;
    }
    beginEdit(replaceDescriptor);
    super.replaceSelection(content);
    // endEdit(true) marks the edit as forced, so the previous DocEdit absorbs it and one undo
    // reverts both.
    endEdit(true);
  }
  
  public void replaceSelection(String content) {
    if (!isEditable() || !isEnabled()) {
      getToolkit().beep();
      return;
    }
    beginEdit(replaceDescriptor);
    // The replacement is one undo step that may merge with the previous step by descriptor and
    // merge count.
    super.replaceSelection(content);
    endEdit();
  }
  
  public void selectAll() {
    Document document = getDocument();
    if (document != null) {
      // Wrapped as a navigation, so the selection change is undoable when "undo-navigation" is on.
      beginNavigation();
      try {
        super.selectAll();
      } finally {
        endNavigation();
      }
    }
  }
  
  public void select(int start, int end) {
    // Inside an open edit the bracket does nothing, and the selection becomes part of the edit's
    // end caret instead.
    beginNavigation();
    try {
      super.select(start, end);
    } finally {
      endNavigation();
    }
  }
  
  // ========================================
  // JTextComponent
  public Highlighter getHighlighter() {
    // Highlights are handled by highlight layers
    return null;
  }

  public void setHighlighter(Highlighter highlighterArg) {
    // Highlights are handled by highlight layers
  }

  public void setToolTipText(String text) {
    // Turn into a no-op
  }

  /*
   * ---------------------------------------------------------
   * ToolTips support
   * ---------------------------------------------------------
   */

  public String getToolTipText() {
    return null;
  }
  
  public JToolTip createToolTip() {
    // The tooltip is bound to this pane, so it is shown relative to it.
    BasicEditorToolTip tip = new BasicEditorToolTip();
    tip.setComponent(this);
    return tip;
  }

  public String getToolTipText(MouseEvent event) {
    // The mouse point is turned into a document offset, and the provider decides the tip text from
    // the event and that offset.
    if (tooltipProvider != null) {
      Point point = new Point(event.getX(), event.getY());
      int offset = getUI().viewToModel(this, point);
      String tip =
        tooltipProvider.getToolTipText(this, event, offset);
      return tip;
    }
    // Without a provider, no tip is shown.
    return null;
  }

  // JTextComponent
  public int getScrollableUnitIncrement(Rectangle visibleRect, int orientation, int direction) {
    // Increments are whole multiples of a line height, or of the width of 'm' when scrolling
    // horizontally.
    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    int hint;
    int fontHeight;
    // Scroll a sixteenth of the visible area, at least one unit
    switch (orientation) {
    case SwingConstants.VERTICAL:
      
      // Shifting right by 4 divides by 16: a visible height of 480 gives a hint of 30.
      hint = visibleRect.height >> 4;
      fontHeight = metrics.getHeight();
      break;
    case SwingConstants.HORIZONTAL:
      hint = visibleRect.width >> 4;
      fontHeight = metrics.charWidth('m');
      break;
    default:
      throw new IllegalArgumentException("Invalid orientation: " + orientation);
    }
    // The hint is rounded down to whole lines, with at least one: a hint of 30 with a 14-pixel
    // line gives 2 lines, so 28 pixels; a hint smaller than one line still scrolls one line.
    int inc = Math.max(1, hint / fontHeight);
    inc = inc * fontHeight;
    return inc;
  }

  public int getScrollableBlockIncrement(Rectangle visibleRect, int orientation, int direction) {
    Font font = getFont();
    FontMetrics metrics = getFontMetrics(font);
    switch (orientation) {
    case SwingConstants.VERTICAL:
      int fontHeight = metrics.getHeight();
      // A block scrolls by the whole lines that fit: a height of 480 with 14-pixel lines gives 34
      // lines, so 476 pixels, which keeps the scroll line-aligned.
      int lines = visibleRect.height / fontHeight;
      return fontHeight * lines;
    case SwingConstants.HORIZONTAL:
      int fontWidth = metrics.charWidth('m');
      // The same rounding horizontally, counted in widths of 'm'.
      int columns = visibleRect.width / fontWidth;
      return fontWidth * columns;
    default:
      throw new IllegalArgumentException("Invalid orientation: " + orientation);
    }
  }

  /**
    * Convenience method for setting caret postition
    * without firing a navigation event.
    */
  public void setCaretPosition(int newCaretPosition) {
      // Plain caret moves do not remove the view limits and do not notify navigation listeners.
      setCaretPosition(newCaretPosition, false);
  }

  /**
    * Convenience method for setting caret postition.
    * A navigation removes the view limits and fires a navigation event.
    */
  public void setCaretPosition(int newCaretPosition,
                               boolean updateHistory) 
  {
    // A navigation that updates history first drops the edit limits, so a jump can land outside
    // the previous window.
    if (updateHistory) {
      removeViewLimits();
    }
    Document document = getDocument();
    if (document != null) {
      // Clamps into the document before the inherited setter is called, so out-of-range values
      // never throw.
      newCaretPosition = Math.min(newCaretPosition, document.getLength());
      newCaretPosition = Math.max(newCaretPosition, 0);
      super.setCaretPosition(newCaretPosition);
    }
    if (updateHistory) {
      // The event carries the caret position after clamping, not the requested value.
      fireNavigationEvent(getCaretPosition());
    }
  }

  private void removeViewLimits() {
    removeValidOffsetStart();
    removeValidOffsetEnd();
  }

  /**
    * Remove text from the document only if it falls within the
    * region the editor is defined to operate on
    */
  public void remove(int start, int length) throws BadLocationException {
    // Rejects removals that begin before the start limit: with a limit of 100, remove(90, 5)
    // throws. A negative offset from the mark counts as no limit.
    if (limitStartOff != null) {
       int minOff = limitStartOff.getOffset();
       if ((minOff > -1) && (start < minOff))
         throw new BadLocationException("Attempt to edit before view start offset", start);
    }
    if (limitEndOff != null) {
       int maxOff = limitEndOff.getOffset();
       // The end of the removed range is checked against the end limit: with a limit of 200,
       // remove(195, 5) succeeds and remove(195, 10) throws.
       if ((maxOff > -1) && (start + length > maxOff))
         throw new BadLocationException("Attempt to edit after view end offset", start + length);
    }

    getDocument().remove(start, length);
  }

  /**
    * Insert text into the document only if it falls within the
    * region the editor is defined to operate on
    */
  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    // An insert before the start limit is rejected, just as a removal is.
    if (limitStartOff != null) {
       int minOff = limitStartOff.getOffset();
       if ((minOff > -1) && (offs < minOff))
         throw new BadLocationException("Attempt to edit before view start offset", offs);
    }
    if (limitEndOff != null) {
       int maxOff = limitEndOff.getOffset();
       // Inserting exactly at the end limit is allowed: with a limit of 200, an insert at 200
       // succeeds and one at 201 throws.
       if ((maxOff > -1) && (offs > maxOff))
         throw new BadLocationException("Attempt to edit after view end offset", offs);
    }

    getDocument().insertString(offs, str, a);
  }

  /**
   * Moves the caret, keeping the position within the document.
   */
  public void moveCaretPosition(int newCaretPosition) {
    // Clamps like setCaretPosition, so that extending a selection past either end stops at the
    // document boundary.
    Document document = getDocument();
    if (document != null) {
      newCaretPosition = Math.min(newCaretPosition, document.getLength());
      newCaretPosition = Math.max(newCaretPosition, 0);
      super.moveCaretPosition(newCaretPosition);
    }
  }

  // Override autoscroll behavior
  public Insets getAutoscrollInsets() {
    Rectangle rect = new Rectangle();
    computeVisibleRect(rect);
    // Autoscroll steps are the same one-line units used by the scroll bars.
    int incX = getScrollableUnitIncrement(rect, SwingConstants.HORIZONTAL, 1);
    int incY = getScrollableUnitIncrement(rect, SwingConstants.VERTICAL, 1);
    // Each inset reaches from the component edge to one unit inside the visible area: with a
    // visible x of 100, a width of 400, a component width of 1000 and a unit of 8, left is 108 and
    // right is 508.
    int top = rect.y + incY;
    int left = rect.x + incX;
    int right = getWidth() - rect.width - rect.x + incX;
    int bot = getHeight() - rect.height - rect.y + incY;
    return new Insets(top, left, bot, right);
  }

  public void autoscroll(Point p) {
    Rectangle rect = new Rectangle();
    computeVisibleRect(rect);
    int incX = getScrollableUnitIncrement(rect, SwingConstants.HORIZONTAL, 1);
    int incY = getScrollableUnitIncrement(rect, SwingConstants.VERTICAL, 1);
    
    // A drag point inside these insets, near an edge of the visible area, triggers scrolling
    // toward that edge.
    Insets insets = getAutoscrollInsets();
    // A point left of the left band moves the view one horizontal unit to the left.
    if (p.x < insets.left) {
      rect.x -= incX;
    }
    // The right band starts at the component width minus the right inset.
    int rightX = getWidth() - insets.right;
    if (p.x > rightX) {
      rect.x += incX;
    }
    if (p.y < insets.top) {
      rect.y -= incY;
    }
    int bottomY = getHeight() - insets.bottom;
    if (p.y > bottomY) {
      rect.y += incY;
    }
    // Restrict within the visible bounds
    validateVisibleRect(rect);
    scrollRectToVisible(rect);
  }

  protected void validateVisibleRect(Rectangle rect) {
    // Negative positions are clamped to 0.
    rect.x = Math.max(0, rect.x);
    rect.y = Math.max(0, rect.y);
    
    int width = getWidth();
    if (rect.x + rect.width > width) {
      // A rectangle that runs past the right edge is pulled back: a width of 1000, a rectangle
      // width of 400 and an x of 700 give an x of 600.
      rect.x = width - rect.width;
    }
    int height = getHeight();
    if (rect.y + rect.height > height) {
      // The same pull-back on the vertical axis.
      rect.y = height - rect.height;
    }
  }


  /*
   * ---------------------------------------------------------
   * Property support
   * ---------------------------------------------------------
   */

    /**
     * Return the value of a property.
     * Checks the properties of this pane, then the document,
     * or the global editor properties if there is no document.
     *
     * @param name a key name for a property value
     *
     * @return Object containing the property value
     */
    public final synchronized Object getProperty(String name) {
        // Lookup order is the local map, then the document, then the global editor properties. A
        // key mapped to null locally counts as absent.
        Object o = null;
        if (properties != null) {
            o = properties.get(name);
        }
        // If we don't have a value here,
        // look for it in the document or in the general properties
        if (o == null) {
            Document document = getDocument();
            if (document != null) {
                // When a document is present, only the document is asked at this point; the global
                // properties are consulted here only when there is no document.
                o = document.getProperty(name);
            } else {
                o = EditorProperties.getProperties().getProperty(name);
            }
        }
        return o;
    }

    /**
     * Set the value of a property of this pane
     * and fire a property change.
     *
     * @param name a key name for a property value
     * @param value an Object for the property value
     */
    public final synchronized void putProperty(String name,
                                               Object value) {
        // The local map is created lazily on the first put.
        if (properties == null) {
            properties = new HashMap(5);
        }
        // Setting the folding margin locally also moves the expansion listener, so fold changes
        // refresh the edit limits.
        if (name.equals("code-folding-margin")) {
          CodeFoldingMargin margin = (CodeFoldingMargin)value;
          codeExpansionL.listenTo(margin);
        }
        // The change is fired on the pane with the previous local value, not the value the lookup
        // chain returned.
        Object oldValue = properties.put(name, value);
        firePropertyChange(name, oldValue, value);
    }

    public synchronized boolean getBooleanProperty(String name) {
        // The property must exist and be a Boolean; the unboxing is not guarded.
        Boolean bValue = (Boolean)getProperty(name);
        return bValue.booleanValue();
    }

    public synchronized void putBooleanProperty(String name,
                                                boolean value) {
        // Uses the shared Boolean constants rather than creating new objects.
        Boolean bValue = value ? Boolean.TRUE : Boolean.FALSE;
        putProperty(name, bValue);
    }

    public synchronized int getIntegerProperty(String name) {
        // Like getBooleanProperty, the value must be present and be an Integer.
        Integer iValue = (Integer)getProperty(name);
        return iValue.intValue();
    }

    public synchronized void putIntegerProperty(String name,
                                                int value) {
        Integer iValue = new Integer(value);
        putProperty(name, iValue);
    }

    // PropertyChangeListener
    public void propertyChange(PropertyChangeEvent event) {
        // Receives property changes from the document the pane listens to.
        String name = event.getPropertyName();
        // The local override for the changed key is dropped, so getProperty now returns the
        // document's new value.
        synchronized (this) {
            if (properties != null) {
                // Clear out the local value
                properties.remove(name);
            }
        }
        // A different key handler was selected, so the old handler is removed and a new one is
        // built from the global handler name.
        if (name.equals("selected-handler")) {
            deinstallKeyboardSupport();
            installKeyboardSupport();
        } else if (name.equals("read-only-mode")) {
            // The document's read-only state feeds the effective editable state.
            Boolean newValue = (Boolean)event.getNewValue();
            isReadOnly = newValue.booleanValue();
            updateEditable();
        } else if (name.equals("editor-font")) {
            // The local font helper is cleared, so updateFont picks up the helper from the
            // document or the global properties.
            setFontHelper(null);
            updateFont();
        } else if (name.equals("code-folding-margin")) {
          // The margin is taken from the event itself and not through getProperty.
          CodeFoldingMargin margin = (CodeFoldingMargin)event.getNewValue();
          codeExpansionL.listenTo(margin);
        }
        else if (name.equals("show-whitespace-chars")) {
          // Whitespace markers change only the painting, so a repaint is enough.
          repaint();
        }
        // Refire the change with this pane as the source
        firePropertyChange(event.getPropertyName(), event.getOldValue(), event.getNewValue());
    }

  /**
   * Return the number of lines in this document.
   */
  public int getLineCount() {
    BasicDocument document = (BasicDocument)getDocument();
    // Line queries go straight to the document and need a BasicDocument to be installed.
    return document.getLineCount();
  }

  /**
   * Return the line number for this offset.
   *
   * @param offset The offset for which the line number is to be retrieved.
   * @return The line number of the input offset.
   */
  public int getLineFromOffset(int offset) {
    BasicDocument document = (BasicDocument)getDocument();
    return document.getLineFromOffset(offset);
  }
  /**
   * Return the line start offset for this line number.
   *
   * @param line The document line number.
   *
   * @return The ofset of the start of the line.
   */
  public int getLineStartOffset(int line) {
    BasicDocument document = (BasicDocument)getDocument();
    return document.getLineStartOffset(line);
  }

  /**
   * Return the line end offset for this line number.
   *
   * @param line The document line number.
   *
   * @return The ofset of the end of the line.
   */
  public int getLineEndOffset(int line) {
    BasicDocument document = (BasicDocument)getDocument();
    return document.getLineEndOffset(line);
  }

  /**
   * Return the 1-based line number for this 1-based row value.
   * This may be impacted by the view.
   */
  public int getLineFromRow(int row) {
    // Rows and the returned line are 1-based, while BasicView works with 0-based values.
    if (getUI() instanceof BasicTextUI) {
      BasicTextUI ui = (BasicTextUI)getUI();
      Document doc = getDocument();
      try {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument)doc).readLock();
        }
        // The root view is read while the read lock is held, so the layout cannot change under it.
        View view = ui.getRootView(this);
        // We are only expecting to have one View child
        for (int i = 0; i < view.getViewCount(); i++) {
          View innerView = view.getView(0);
          if (innerView instanceof BasicView) {
            // Converts between 1-based and 0-based values: row 5 is passed as 4, and a view line
            // of 9 is returned as 10.
            int line = ((BasicView)innerView).getLineForRow(row - 1);
            return line + 1;
          }
        }
      } finally {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument)doc).readUnlock();
        }
      }
    }
    // Without a BasicView, the row is mapped to a y position by font height: row 3 with 14-pixel
    // lines and a top inset of 2 gives y = 30, and the line at that point plus 1 is returned.
    row--;
    Insets insets = getInsets();
    Font f = getFont();
    FontMetrics fm = getFontMetrics(f);
    int fontHeight = fm.getHeight();
    int top = insets.top;
    int y = fontHeight * row + top;
    
    int start = viewToModel(new Point(0, y));
    int line = getLineFromOffset(start);
    return line + 1;
  }

  /**
   * Obtain the row in the display for this line, or -1 if the view
   * cannot tell. This value depends on the current UI's view and may
   * not equate back-and-forth with getLineFromRow().
   */
  public int getRowForLine(int line) {
    if (getUI() instanceof BasicTextUI) {
      BasicTextUI ui = (BasicTextUI)getUI();
      Document doc = getDocument();
      try {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument)doc).readLock();
        }
        View view = ui.getRootView(this);
        // We are only expecting to have one View child
        for (int i = 0; i < view.getViewCount(); i++) {
          View innerView = view.getView(0);
          if (innerView instanceof BasicView) {
            // The view's row is returned unchanged, with no 1-based adjustment, unlike
            // getLineFromRow.
            return ((BasicView)innerView).getRowForLine(line);
          }
        }
      } finally {
        if (doc instanceof AbstractDocument) {
          ((AbstractDocument)doc).readUnlock();
        }
      }
    }
    // -1 means that no BasicView could answer.
    return -1;
  }
  
    /*
     * ---------------------------------------------------------
     * Private data
     * ---------------------------------------------------------
     */

  private HashMap properties;
  /**
   * Set by installKeyboardSupport and set back to null by deinstallKeyboardSupport.
   */
  private MultiKeyHandler handler;
  /**
   * Access to the list is guarded by synchronizing on the list itself.
   */
  private final ArrayList layerList;
  /**
   * Becomes null in dispose, after all plugins have been deinstalled.
   */
  private ArrayList pluginList;
  /**
   * Each manager slot holds one object, and adding a new one replaces the old one.
   */
  private PopupManager popupManager;
  private ToolTipProvider tooltipProvider;
  private FeedbackManager feedbackManager;


    /*
     * ---------------------------------------------------------
     * Highlight support
     * ---------------------------------------------------------
     */
    
  public HighlightLayer createHighlightLayer() {
    // The pane keeps every layer it creates, so that removeAllHighlights and dispose can reach it.
    HighlightLayer childLayer = new HighlightLayer(this);
    synchronized (layerList) {
      layerList.add(childLayer);
    }
    return childLayer;
  }
    
  /**
   * Removes the layer and all highlights in that layer.
   */
  public void destroyHighlightLayer(HighlightLayer layer) {
    synchronized (layerList) {
      // An unknown layer is ignored; a known one is removed and its highlights cleared.
      int index = layerList.indexOf(layer);
      if (index != -1) {
        layerList.remove(index);
        layer.removeAllHighlights();
      }
    }
  }

  /**
   * Removes all highlights from all layers.
   */
  private void removeAllHighlights() {
    // Clears the highlights but keeps the layers, which stay usable.
    if (layerList != null) {
      synchronized (layerList) {
        int size = layerList != null ? layerList.size() : 0;
        for (int i = 0; i < size; i++) {
          HighlightLayer layer = (HighlightLayer)layerList.get(i);
          layer.removeAllHighlights();
        }
      }
    }
  }

  /**
   * Returns an iterator over the live list, so callers see layers added or removed later; it is
   * null only when the list is missing.
   */
  protected Iterator getHighlightLayers() {
    if (layerList != null) {
      return layerList.iterator();
    }
    return null;
  }

    /*
     * ---------------------------------------------------------
     * Popup support
     * ---------------------------------------------------------
     */
    
    public void addPopupManager(PopupManager manager) {
        // Only one popup manager is kept.
        popupManager = manager;
    }
    
    public void removePopupManager(PopupManager manager) {
        // The argument is not checked; whatever manager is set gets cleared.
        popupManager = null;
    }
    
    public PopupManager getPopupManager() {
        return popupManager;
    }
    
    
    /*
     * ---------------------------------------------------------
     * ToolTips support
     * ---------------------------------------------------------
     */
    
    public void addToolTipProvider(ToolTipProvider provider) {
        // Registering with the shared ToolTipManager is what makes Swing ask
        // getToolTipText(MouseEvent) on hover.
        tooltipProvider = provider;
        if (tooltipProvider != null) {
            ToolTipManager tipManager =
                ToolTipManager.sharedInstance();
            tipManager.registerComponent(this);
        }
    }
    
    public void removeToolTipProvider(ToolTipProvider provider) {
        if (tooltipProvider != null) {
            ToolTipManager tipManager =
                ToolTipManager.sharedInstance();
            // Unregisters only if a provider was set; the argument is not compared with it.
            tipManager.unregisterComponent(this);
        }
        tooltipProvider = null;
    }
    
    public ToolTipProvider getToolTipProvider() {
        return tooltipProvider;
    }
    
    

    /*
     * ---------------------------------------------------------
     * Feedback support
     * ---------------------------------------------------------
     */

    public void addFeedbackManager(FeedbackManager manager) {
        // Like the popup manager, there is one slot and remove ignores its argument.
        feedbackManager = manager;
    }
    
    public void removeFeedbackManager(FeedbackManager manager) {
        feedbackManager = null;
    }
    
    public FeedbackManager getFeedbackManager() {
        return feedbackManager;
    }

  /*
   * ---------------------------------------------------------
   * Invoker support
   * ---------------------------------------------------------
   */

  /**
   * Add a pre-invoke filter class
   * to pre-filter actions.
   */
  public void addPreActionInvoker(ActionPreInvoker invoker,
                                  double    weight) {
    // Each invoker goes in with a weight; the WeightedList decides the final order.
    synchronized (preInvokers) {
      preInvokers.addFirst(invoker, weight);
    }
  }
  
  public void removePreActionInvoker(ActionPreInvoker invoker,
                                     double   weight) {
    synchronized (preInvokers) {
      preInvokers.remove(invoker, weight);
    }
  }
  
  /**
   * Returns true as soon as one invoker absorbs the action, so the remaining invokers are not
   * asked; an empty list never absorbs.
   */
  public boolean preInvokeAction(String actionId) {
    // Stop here if the invoker absorbed the message
    if (!preInvokers.isEmpty()) {
      synchronized (preInvokers) {
        int size = preInvokers.size();
        for (int i = 0; i < size; i++) {
          ActionPreInvoker invoker = preInvokers.get(i);
          if (invoker.invokeAction(actionId)) {
            // Halt everything
            return true;
          }
        }
        // Filter continues
        return false;
      }
    } else {
      // Nothing to filter
      return false;
    }
  }

  /**
   * Created lazily on first use; synchronizing on the pane keeps two threads from each creating a
   * list.
   */
  private synchronized ArrayList getActionHookInvokers() {
    if (hookInvokers == null) {
      hookInvokers = new ArrayList();
    }
    return hookInvokers;
  }
  
  public void addActionHookInvoker(ActionHookInvoker invoker) {
    ArrayList invokers = getActionHookInvokers();
    synchronized (invokers) {
      // New hooks go in at index 0, and invokeAction walks from the end, so the oldest hook is
      // asked first. Adding A then B gives the list B, A, and A is asked before B.
      invokers.add(0, invoker);
    }
  }
  
  public void removeActionHookInvoker(ActionHookInvoker invoker) {
    ArrayList invokers = getActionHookInvokers();
    synchronized (invokers) {
      // An unknown invoker is ignored.
      int index = invokers.indexOf(invoker);
      if (index != -1) {
        invokers.remove(index);
      }
    }
  }
  
  public void addActionPostInvoker(ActionPostInvoker invoker) {
    synchronized (postInvokers) {
      // Post invokers are appended, and notifyPostInvokers walks backwards, so the newest is
      // called first: adding P then Q calls Q, then P.
      postInvokers.add(invoker);
    }
  }
  
  public void removeActionPostInvoker(ActionPostInvoker invoker) {
    synchronized (postInvokers) {
      int index = postInvokers.indexOf(invoker);
      if (index != -1) {
        postInvokers.remove(index);
      }
    }
  }

  /**
   * Returns the action invoker representing the receiver.
   */
  public ActionInvoker getActionInvoker() {
    return this;
  }
  
  /**
   * Execute the action. Hook invokers get the first chance to
   * handle it; otherwise the action of the editor kit is run if
   * it is enabled. Post invokers are notified when the action ran.
   */
  public void invokeAction(String actionId) {
    // Hooks get the first chance at the action; a hook that handles it stops the editor kit's
    // action from running.
    ArrayList invokers = getActionHookInvokers();
    if (invokers.size() > 0) {
      synchronized (invokers) {
        int size = invokers.size();
        for (int i = size - 1; i >= 0; i--) {
          ActionHookInvoker invoker = (ActionHookInvoker)invokers.get(i);
          // A handled action still notifies the post invokers before returning.
          if (invoker.invokeAction(actionId)) {
            // Enable post-invokers
            notifyPostInvokers(actionId);
            // Absorb
            return;
          }
        }
      }
    }  
    // Try to execute the registered mechanism
    BasicEditorKit kit = (BasicEditorKit)getEditorKit();
    // The editor kit must be a BasicEditorKit; its action is looked up by the same id.
    Action action = kit.findAction(actionId);
    // An unknown or disabled action does nothing, and post invokers are then not notified.
    if (action != null && action.isEnabled()) {
      // The action id becomes the command string, and no modifiers are set.
      ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, actionId, 0);
      action.actionPerformed(event);
      // Enable post-invokers
      notifyPostInvokers(actionId);
    }
  }

  private void notifyPostInvokers(String actionId) {
    if (postInvokers.size() > 0) {
      synchronized (postInvokers) {
        int size = postInvokers.size();
        // Most recently added post invokers are called first
        for (int i = size - 1; i >= 0; i--) {
          ActionPostInvoker invoker = postInvokers.get(i);
          invoker.invokedAction(actionId);
        }
      }
    }
  }

  private final List<NavigationListener> navigationListeners =  new ArrayList<NavigationListener>();

  public void addNavigationListener(NavigationListener navigationListener) {
    // The same listener is added only once.
    if (!navigationListeners.contains(navigationListener)) {
      navigationListeners.add(navigationListener);
    }
  }

  public void removeNavigationListener(NavigationListener navigationListener) {
    navigationListeners.remove(navigationListener);
  }

  protected void fireNavigationEvent(int newCaretPosition) {
    // Listeners are called in the order they were added, with the caret position after clamping.
    if (navigationListeners != null) {
      for (NavigationListener l : navigationListeners) {
        l.navigated(this, newCaretPosition);
      }
    }
  }

  /*
   * ---------------------------------------------------------
   * Buffer view support
   * ---------------------------------------------------------
   */

  /**
   * Limits edits to the given range of offsets; -1 removes a limit.
   */
  public void setValidOffsetBounds(int startOffset, int endOffset) {
    // The start is set before the end; -1 for either bound removes that limit.
    setValidOffsetStart(startOffset);
    setValidOffsetEnd(endOffset);
  }

  public int getValidOffsetStart() {
    // -1 means that no start limit is set.
    return limitStartOff != null ? limitStartOff.getOffset() : -1;
  }

  public int getValidOffsetEnd() {
    return limitEndOff != null ? limitEndOff.getOffset() : -1;
  }

  private void setValidOffsetStart(int startOffset) {
    // The limits are stored as offset marks in the current document's buffer.
    TextBuffer buffer = ((BasicDocument)getDocument()).getTextBuffer();
    if (startOffset == -1) {
      removeValidOffsetStart();
    } else {
      // The old value, with -1 for none, is kept for the property event.
      int oldOffset = limitStartOff == null ? -1 : limitStartOff.getOffset();
      if (limitStartOff == null) {
        limitStartOff = buffer.addOffsetMark(startOffset, false);
      } else {
        // An existing mark is moved with setOffset rather than replaced.
        limitStartOff.setOffset(startOffset);
      }
      // JComponent skips the event when the old and new ints are equal.
      firePropertyChange("valid-offset-start", oldOffset, startOffset);
    }
  }

  private void removeValidOffsetStart() {
    // Fires even when no limit was set; since the old and new values are then both -1, no event is
    // delivered.
    int oldOffset = limitStartOff == null ? -1 : limitStartOff.getOffset();
    TextBuffer buffer = ((BasicDocument)getDocument()).getTextBuffer();
    if (limitStartOff != null) {
      buffer.removeOffsetMark(limitStartOff);
    }
    limitStartOff = null;
    firePropertyChange("valid-offset-start", oldOffset, -1);
  }

  private void setValidOffsetEnd(int endOffset) {
    TextBuffer buffer = ((BasicDocument)getDocument()).getTextBuffer();
    if (endOffset == -1) {
      removeValidOffsetEnd();
    } else {
      // The end mark is created with the one-argument form, unlike the start mark.
      int oldOffset = limitEndOff == null ? -1 : limitEndOff.getOffset();
      if (limitEndOff == null) {
        limitEndOff = buffer.addOffsetMark(endOffset);
      } else {
        limitEndOff.setOffset(endOffset);
      }
      firePropertyChange("valid-offset-end", oldOffset, endOffset);
    }
  }

  private void removeValidOffsetEnd() {
    int oldOffset = limitEndOff == null ? -1 : limitEndOff.getOffset();
    TextBuffer buffer = ((BasicDocument)getDocument()).getTextBuffer();
    if (limitEndOff != null) {
      buffer.removeOffsetMark(limitEndOff);
    }
    limitEndOff = null;
    // Clearing the field after removing the mark leaves remove and insertString with no end check.
    firePropertyChange("valid-offset-end", oldOffset, -1);
  }

  private WeightedList<ActionPreInvoker> preInvokers;
  private ArrayList<ActionHookInvoker> hookInvokers;
  private ArrayList<ActionPostInvoker> postInvokers;

  /*
  * ---------------------------------------------------------
  * Plugin support
  * ---------------------------------------------------------
  */

  public void installPlugin(EditorPlugin plugin) {
    if (plugin != null) {
      // The plugin is installed before it is recorded and before it starts listening, so it first
      // sees property changes made after its install.
      plugin.install(this);

      //Need to keep track of the plugin's you've installed so you know
      //what you need to remove.
      pluginList.add(plugin);

      addPropertyChangeListener(plugin);
    }
  }

  public void deinstallPlugin(EditorPlugin plugin) {
    if (plugin != null) {
      // Only recorded plugins are deinstalled; the listener is removed before the plugin's
      // deinstall runs.
      int index = pluginList.indexOf(plugin);
      if (index != -1) {
        removePropertyChangeListener(plugin);
        pluginList.remove(index);
        plugin.deinstall(this);
      }
    }
  }

  protected void installBuiltInPlugins() {
  }

  protected void deinstallAllPlugins() {
    // Takes a snapshot and clears the list first, so plugins changing the list during deinstall do
    // not disturb the loop.
    EditorPlugin[] plugins =
        (EditorPlugin[])pluginList.toArray(new EditorPlugin[pluginList.size()]);
    // reset list:
    pluginList.clear();
    for (int i = 0, size = plugins.length; i < size; i++) {
      EditorPlugin plugin = plugins[i];
      removePropertyChangeListener(plugin);
      // An expired text buffer is only logged, and the remaining plugins are still deinstalled.
      try {
          plugin.deinstall(this);
      } catch (ExpiredTextBufferException e) {
          LOG.trace("handled expiration in BasicEditorPane: {0}", e);
      }
    }
  }

  /*
   * ---------------------------------------------------------
   * Character typed listener support
   * ---------------------------------------------------------
   */

  private final ArrayList<CharacterTypedListener> typedListeners;

  public void addCharacterTypedListener(CharacterTypedListener listener) {
    synchronized(typedListeners) {
      // Listeners may be added more than once.
      typedListeners.add(listener);
    }
  }

  public void removeCharacterTypedListener(CharacterTypedListener listener) {
    synchronized(typedListeners) {
      int index = typedListeners.indexOf(listener);
      if(index != -1) {
        typedListeners.remove(index);
      }
    }
  }

  /**
   * Listeners are called newest first, with the offset and the typed character.
   */
  protected void fireCharacterTypedEvent(int offset, char charTyped) {
    if(typedListeners.size() > 0) {
      synchronized(typedListeners) {
        int size = typedListeners.size();
        for (int i = size - 1; i >= 0; i--) {
          CharacterTypedListener l = typedListeners.get(i);
          l.characterTyped(this, offset, charTyped);
        }
      }
    }
  }


  /*
   * ---------------------------------------------------------
   * Data fields
   * ---------------------------------------------------------
   */

  private boolean isProtected;
  /**
   * The editable state that callers asked for; the effective state also depends on isProtected and
   * isReadOnly.
   */
  private boolean isEditable;
  /**
   * Mirrors the buffer's read-only state, updated from setDocument, "read-only-mode" changes and
   * makeEditable.
   */
  private boolean isReadOnly;

  /**
   * The edit limits; a null mark means no limit on that side.
   */
  private OffsetMark limitStartOff;
  private OffsetMark limitEndOff;
  /**
   * Listens to the current folding margin and re-applies the limits on fold changes.
   */
  private CodeExpansionL codeExpansionL = new CodeExpansionL();

  /**
   * Depth of open edit brackets, shared by the normal and format variants.
   */
  private int beginEditCount;
  private DocEdit editInProgress;
  private NavEdit navInProgress;

  /**
   * True while a NavEdit or DocEdit undoes or redoes, so that caret moves made by the undo are not
   * recorded as navigations.
   */
  private boolean undoInProgress;

  /**
   * Null after dispose; dispose uses this as its disposed flag.
   */
  private UndoHelper undoHelper;

  private static final String UNDO_NAVIGATION = "undo-navigation";

  /**
   * The pane is editable only if it is not protected, was asked to be editable, and the buffer is
   * not read-only: requested true but read-only true gives false.
   */
  private void updateEditable() {
    // Only set this is we can edit and are not protected
    boolean flag = (!isProtected && isEditable && !isReadOnly);
    // Call super so it doesn't affect isEditable
    super.setEditable(flag);
  }

  private void setFontHelper(FontHelper fontHelper) {
      // Stored as a local property; a null value counts as absent in getProperty, so the
      // document's helper is then used.
      putProperty("font-helper", fontHelper);
  }

  private void updateFont() {
    // The helper must be found somewhere in the lookup chain; there is no fallback if it is null.
    FontHelper fontHelper = getFontHelper();
    // Call super since setFont() is a no-op here
    super.setFont(fontHelper.getBaseFont());
  }

  protected void updateColors() {
      // Main Style - fill the canvas (and other "unstyled" areas) with the plain color
      StyleRegistry styleRegistry = getStyleRegistry();
      // Reads the plain style from the registry found through the lookup chain.
      BuiltInStyles builtInStyles = new BuiltInStyles(styleRegistry);
      // The pane's background and foreground take the plain style's colors.
      setBackground(builtInStyles.plainStyle.getBackgroundColor());
      setForeground(builtInStyles.plainStyle.getForegroundColor());
      // Make sure the the backgorund color takes effect
      super.setOpaque(true);
  }

  protected boolean useDefaultKeyHandling() {
    // Subclasses return false to skip both installing and removing the default key handler.
    return true;
  }

  protected void installKeyboardSupport() {
    if (useDefaultKeyHandling()) {
      EditorProperties properties = EditorProperties.getProperties();
      // The handler name comes from the global properties, not from the pane's lookup chain.
      String handlerName = properties.getHandlerName();
      handler = KeyHandlerFactory.createHandler(handlerName);
      // The handler routes keys through getActionInvoker, which is this pane, so invokers and
      // hooks apply to keystrokes.
      handler.install(this, getActionInvoker());
    }
  }

  protected void deinstallKeyboardSupport() {
    // The null check makes repeated calls harmless.
    if (useDefaultKeyHandling() && handler != null) {
      handler.deinstall();
      handler = null;
    }
  }

  // We can be orthogonal to the Scroller here,
  // since it is visibility within the current
  // scroller we are concerned with

  protected void ensureVisibleAndCentered(final int location) {
    // Force the centering when we are not visible
    final boolean[] passForce = new boolean[] {false};
    // The one-element array lets the Runnable below read a flag computed here, since local
    // variables captured by an anonymous class must be final.
    try {
	    // A hidden pane, or a position without a view rectangle, forces vertical centering once
	    // the scroll runs.
	    if(! isVisible()) {
	      passForce [0] = true;
	    } else {
	    	
	    	Rectangle rect = null;
	    	rect = modelToView(location);
	    	
	    	if(rect == null) {
	    	  passForce [0] = true;
	    	}
	    }
    }
    catch(BadLocationException ble) {
    	// An invalid offset schedules nothing.
    	return;
    }
    Runnable scrollToLocation = new Runnable() {
      public void run() {
    	  try {
        	// The rectangle is computed again inside the Runnable, because the layout and the
        	// caret may have changed by the time it runs.
        	Rectangle positionRect = modelToView(location);

        	ensureVisibleAndCentered(positionRect, passForce[0]);
        } catch (BadLocationException e) {
          // Leave any invalid state alone.
        }
      }
    };
    // invokeLater runs the scroll after the pending events, such as the caret move that follows in
    // setCaretPositionCenter.
    SwingUtilities.invokeLater(scrollToLocation);
  }

  /**
   * Scroll the position in view to the center of the scrollable viewport.
   * @param positionRect
   */
  protected void ensureVisibleAndCentered(Rectangle positionRect){
    // Without force, the view scrolls only when the position is partly out of view.
    ensureVisibleAndCentered(positionRect, false);
  }

    /**
     * Scroll the position in view to the center of the scrollable viewport.
     * @param positionRect
     * @param force whether to center vertically even when the position is already visible
     */
  protected void ensureVisibleAndCentered(Rectangle positionRect, boolean force) {
    if (positionRect == null){
        return;
    }
    // Initialize centered rect
    Rectangle visibleRect = new Rectangle();
    // The current visible area is the starting point and is moved only where needed.
    computeVisibleRect(visibleRect);

      boolean doScroll = false;
      int visYStart = visibleRect.y;
      int visYEnd = visYStart + visibleRect.height;
      int posYStart = positionRect.y;
      int posYEnd = posYStart + positionRect.height;
      // Vertically, the view scrolls when forced or when the position sticks out above or below
      // the visible area.
      if (force || posYStart < visYStart || posYEnd > visYEnd){
          doScroll = true;
          // The shift binds more loosely than the subtraction, so this centers the position: y
          // 1000, a position height of 16 and a visible height of 400 give 1000 - 192 = 808.
          int top =  positionRect.y - (visibleRect.height - positionRect.height >> 1);
          top = Math.max(0, top);
          visibleRect.y = top;
          int height = getHeight();
          
          // Pulled back so the view stays inside the component: a component height of 900 with a
          // visible height of 400 turns 808 into 500.
          if (visibleRect.y + visibleRect.height > height){
              visibleRect.y = height - visibleRect.height;
          }
      }
      int visXStart = visibleRect.x;
      int visXEnd = visXStart + visibleRect.width;
      int posXStart = positionRect.x;
      int posXEnd = posXStart + positionRect.width;

      // Horizontally, centering happens only when the position is out of view; the force flag does
      // not apply here.
      if (posXStart < visXStart || posXEnd > visXEnd){
          doScroll = true;
          int left =  positionRect.x - (visibleRect.width - positionRect.width >> 1);
          left = Math.max(0, left);
          visibleRect.x = left;
          int width = getWidth();
          if (visibleRect.x + visibleRect.width > width){
              visibleRect.x = width - visibleRect.width;
          }
      }
      // Scrolls only if an axis changed, so a visible position leaves the view still.
      if (doScroll){
        scrollRectToVisible(visibleRect);
      }
  }


  // UI Implementation

  /** Makes the BasicEditorPane editable. Only a pane that is not protected
    * and is enabled can be made editable, and only if a listener vetoes the
    * "consumerVetoForMakeEditable" change and none vetoes the "isEditable" change.
    * Returns whether the pane is editable afterwards.
    */
  public boolean makeEditable() {
    // An editable pane returns true at once; protected or disabled panes cannot be made editable.
    if (isEditable()) {
      return true;
    } else if (!isProtected() && isEnabled()) {
        try {
            // This check is inverted: a listener must veto "consumerVetoForMakeEditable" for the
            // pane to go on, and with no veto the method returns false.
            fireVetoableChange("consumerVetoForMakeEditable", null, null);
            return false;
        } catch (PropertyVetoException pve) {
            // iterate through listeners and see if there is anybody who doesn't want us to make it editable
            try {
                // A second round lets any listener block the change to editable.
                fireVetoableChange("isEditable", Boolean.FALSE, Boolean.TRUE);
                BasicDocument document = (BasicDocument)getDocument();
                // A read-only buffer is cleared, and the document fires "read-only-mode";
                // propertyChange receives it and sets isReadOnly to false.
                if (document.getTextBuffer().isReadOnly()) {
                  document.getTextBuffer().setReadOnly(false);
                  document.firePropertyChange("read-only-mode", Boolean.TRUE, Boolean.FALSE);
                }
                // The result reflects the effective state after updateEditable.
                setEditable(true);
                if (isEditable()) 
                  return true;
                else
                  return false;
            } catch (PropertyVetoException pve1) {
                return false;
            }
        }
    }
    return false;
  }

  /**
   * Records input method text changes as one merged edit.
   */
  protected void processInputMethodEvent(InputMethodEvent e) {
    try {
        boolean im = false;
        // Only text-changed events are bracketed; caret-position events from the input method pass
        // through unchanged.
        if (e.getID() == InputMethodEvent.INPUT_METHOD_TEXT_CHANGED) {
            // An unnamed edit with the merge key "merge-typed-insert"; ending it with
            // endEdit(true) forces composed text to merge with the previous step.
            beginEdit(new EditDescriptor("", "merge-typed-insert"));
            im = true;
        }
        super.processInputMethodEvent(e);
        if (im) {
            endEdit(true);
        }
    } catch (ExpiredTextBufferException etb) {
        //There's nothing to do here.
    }
  }

  public boolean isUndoInProgress() {
    // beginNavigation and endNavigation check this so that caret moves made by undo or redo are
    // not recorded.
    return undoInProgress;
  }

  private void setUndoInProgress(boolean flag) {
    undoInProgress = flag;
  }

  /*
   * UndoableEdit handling
   */

  /**
   * Merges consecutive edits into the last fired edit;
   * merging stops when the editor loses focus.
   */
  private static final class UndoHelper implements FocusListener {
    /**
     * The edit most recently fired to the document; later edits are offered to it for merging
     * until the chain is cleared.
     */
    UndoableEdit lastEdit = null;

    private synchronized void clearNextMerge() {
      // The next edit will be fired as a new step instead of being merged.
      lastEdit = null;
    }

    private synchronized void fireUndoableEditEvent(BasicDocument document, UndoableEdit anEdit) {
      if (anEdit == null ||
          !anEdit.canUndo()) {
        // A null or no longer undoable edit ends the merge chain and is not fired.
        clearNextMerge();
        return;
      }
      if (lastEdit != null) {
        // A merged edit is absorbed into lastEdit and not fired: typing "a" then "b" fires one
        // DocEdit that covers both, and one undo removes both.
        boolean merged = lastEdit.addEdit(anEdit);
        if (!merged) {
          // If merging failed, start over with this edit
          lastEdit = null;
        }
      }
      if (lastEdit == null) {
        lastEdit = anEdit;
        // Only edits that start a chain reach the document's undoable edit listeners.
        document.fireUndoableEditEvent(anEdit);
      }
    }

    public void focusGained(FocusEvent e) {
    }

    public void focusLost(FocusEvent e) {
      // Losing focus ends merging, so edits made after coming back form a new step.
      clearNextMerge();
    }
  }

  private static final class NavEdit extends AbstractUndoableEdit {
    /**
     * Dot and mark before and after the move; -1 until they are recorded.
     */
    private int startDot = -1;
    private int startMark = -1;
    private int endDot = -1;
    private int endMark = -1;

    /**
     * A weak reference back to the pane, so that the undo history does not keep a disposed editor
     * alive.
     */
    private Reference editorReference = null;

    private EditDescriptor editDescriptor = null;

    private NavEdit() {
      // Counts the navigations merged into this one, starting with itself; -1 after undo.
      this.mergeCount = 1;
    }
    
    private int mergeCount;

    private void recordCaretStart(BasicEditorPane editor, EditDescriptor descriptor) {
      Caret caret = editor.getCaret();
      startDot = caret.getDot();
      startMark = caret.getMark();
      // The pane's shared reference, which dispose clears.
      editorReference = editor.getReference();
      editDescriptor = descriptor;
    }

    private void recordCaretEnd(BasicEditorPane editor) {
      Caret caret = editor.getCaret();
      endDot = caret.getDot();
      endMark = caret.getMark();
      // A navigation that moved neither dot nor mark dies and is never undoable.
      if (startDot == endDot &&
          startMark == endMark) {
        // Nothing moved
        die();
      }
    }

    /**
     * Also false once the pane's reference has been cleared or collected.
     */
    public boolean canUndo() {
      boolean result = super.canUndo();
      if (result) {
        Object object = editorReference.get();
        if (object == null) {
          result = false;
        }
      }
      return result;
    }

    public void undo() throws CannotUndoException {
      BasicEditorPane editor = (BasicEditorPane)editorReference.get();
      // Raising the flag stops the caret moves below from being recorded as new navigations; the
      // finally block always lowers it.
      editor.setUndoInProgress(true);
      try {
        super.undo();
        // After an undo this edit no longer accepts merges.
        mergeCount = -1;
        if (editor != null) {
          editor.requestFocus();
          // Move the caret backwards in the document
          editor.setCaretPositionCenter(startMark);
          editor.moveCaretPositionCenter(startDot);
        }
      } finally {
        editor.setUndoInProgress(false);
      }
    }

    public boolean canRedo() {
      boolean result = super.canRedo();
      if (result) {
        Object object = editorReference.get();
        if (object == null) {
          result = false;
        }
      }
      return result;
    }

    public void redo() throws CannotRedoException {
      BasicEditorPane editor = (BasicEditorPane)editorReference.get();
      editor.setUndoInProgress(true);
      try {
        super.redo();
        if (editor != null) {
          editor.requestFocus();
          // Move the caret forwards in the document
          editor.setCaretPositionCenter(endMark);
          // Redo uses the end dot and mark recorded by recordCaretEnd, or updated by merges.
          editor.moveCaretPositionCenter(endDot);
        }
      } finally {
        editor.setUndoInProgress(false);
      }
    }

    public boolean addEdit(UndoableEdit anEdit) {
      if (anEdit instanceof NavEdit) {
        NavEdit otherEdit = (NavEdit)anEdit;
        // Merges only NavEdits whose descriptors allow it, up to the global
        // "navigation-merge-count", which defaults to 1 and so allows no merge. With a count of 3,
        // the first absorbs the second and third, and the fourth starts a new step.
        if (editDescriptor.canMergeWith(otherEdit.editDescriptor)) {
          EditorProperties properties = EditorProperties.getProperties();
          Integer i = (Integer)properties.getProperty(NAVIGATION_MERGE_COUNT);
          // Maximum number of merged navigations:
          int mergeCount = i != null ? i.intValue() : 1;
          // Drop any merge beyond this one
          if (this.mergeCount != -1 &&
              this.mergeCount < mergeCount) {
            // The merged step keeps its own start and takes the other's end, and the absorbed edit
            // dies.
            endDot = otherEdit.endDot;
            endMark = otherEdit.endMark;
            otherEdit.die();
            this.mergeCount++;
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Returning false keeps UndoManager-style replacement from dropping this edit.
     */
    public boolean replaceEdit(UndoableEdit anEdit) {
      // Disable this API
      return false;
    }

    /**
     * Swing's UndoManager groups insignificant edits with the nearest significant edit instead of
     * treating them as steps of their own.
     */
    public boolean isSignificant() {
      // Navigation is not a significant edit
      return false;
    }

    public void die() {
      super.die();
      // Dropping the reference makes canUndo and canRedo false from now on.
      editorReference = null;
    }

    public String getPresentationName() {
      // The undo menu label comes from the descriptor.
      return editDescriptor.getEditName();
    }
    
    public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("start dot, mark: ").append(startDot).append(", ").append(startMark).append("\n");
      buffer.append("end dot, mark: ").append(endDot).append(", ").append(endMark).append("\n");
      return buffer.toString();
    }
  }

  /**
   * Store the start and end carets for an undoable edit.
   */
  private static final class DocEdit extends AbstractUndoableEdit {
    /**
     * Caret state around the edit; -1 until recorded.
     */
    private int startDot = -1;
    private int startMark = -1;
    private int endDot = -1;
    private int endMark = -1;

    /**
     * Set on an incoming edit so that the previous DocEdit must absorb it.
     */
    private boolean forceMerge = false;

    /**
     * The buffer's or formatter's edit that carries the actual text change.
     */
    private UndoableEdit wrappedEdit = null;

    private Reference editorReference = null;

    private EditDescriptor editDescriptor = null;

    private void recordCaretStart(BasicEditorPane editor, EditDescriptor descriptor) {
      Caret caret = editor.getCaret();
      startDot = caret.getDot();
      startMark = caret.getMark();
      editorReference = editor.getReference();
      editDescriptor = descriptor;
    }

    private void requestForceMerge() {
      forceMerge = true;
    }

    private void recordEdit(UndoableEdit edit) {
      // A null wrapped edit kills this edit, so an edit that changed nothing never becomes an undo
      // step.
      wrappedEdit = edit;      
      if (wrappedEdit == null) {
        die();
      }
    }

    private void recordCaretEnd(BasicEditorPane editor) {
      Caret caret = editor.getCaret();
      endDot = caret.getDot();
      // Captured at the outermost end, after every nested change.
      endMark = caret.getMark();
    }

    public boolean canUndo() {
      boolean result = super.canUndo();
      if (result) {
        // Undo is also refused when the wrapped edit can no longer undo.
        result = wrappedEdit.canUndo();
      }
      return result;
    }

    public void undo() throws CannotUndoException {
      BasicEditorPane editor = (BasicEditorPane)editorReference.get();
      if (editor != null)
        editor.setUndoInProgress(true);
      try {
        super.undo();
        // Stops later addEdit calls from merging into an edit that has been undone.
        mergeCount = -1;
        Rectangle visible = null;
        // Order is important here:
        if (editor != null && editor.hasSelection()) {
          visible = new Rectangle();
          editor.computeVisibleRect(visible);
          // Clear the selection before undoing
          editor.setCaretPosition(0);
        }
        // Order is important here:
        wrappedEdit.undo();
        if (editor != null) {
          if (visible != null) {
            // Restore the previously visible area
            editor.scrollRectToVisible(visible);
          }
          editor.requestFocus();
          // Move the caret backwards in the document
          editor.setCaretPositionCenter(startMark);
          editor.moveCaretPositionCenter(startDot);
        }
      } finally {
        if (editor != null)
          editor.setUndoInProgress(false);
      }
    }

    public boolean canRedo() {
      boolean result = super.canRedo();
      if (result) {
        result = wrappedEdit.canRedo();
      }
      return result;
    }

    public void redo() throws CannotRedoException {
      BasicEditorPane editor = (BasicEditorPane)editorReference.get();
      if (editor != null)
        editor.setUndoInProgress(true);
      try {
        super.redo();
        // The text is redone before the caret moves, so the end offsets exist again.
        wrappedEdit.redo();
        if (editor != null) {
          editor.requestFocus();
          // Move the caret forwards in the document
          editor.setCaretPositionCenter(endMark);
          editor.moveCaretPositionCenter(endDot);
        }
      } finally {
        if (editor != null)
          editor.setUndoInProgress(false);
      }
    }

    /**
     * Counts the edits merged into this one; -1 after undo.
     */
    private int mergeCount;

    private DocEdit() {
      this.mergeCount = 1;
    }

    public boolean addEdit(UndoableEdit anEdit) {
      if (anEdit instanceof DocEdit) {
      
        DocEdit otherEdit = (DocEdit)anEdit;
        boolean canMerge = false;
        // A forced edit merges regardless of its descriptor or the count.
        if (otherEdit.forceMerge) {
          canMerge = true;
        } else if (editDescriptor.canMergeWith(otherEdit.editDescriptor)) {
          EditorProperties properties = EditorProperties.getProperties();
          // Otherwise up to the global "edit-merge-count", which defaults to 1 and so allows no
          // merge; with 2, one more edit is absorbed.
          Integer i = (Integer)properties.getProperty(EDIT_MERGE_COUNT);
          // Maximum number of merged edits:
          int mergeCount = i != null ? i.intValue() : 1;
          if (this.mergeCount < mergeCount) {
            canMerge = true;
          }
        }
        if (canMerge) {
          // Drop any merge beyond this one
          if (mergeCount != -1 &&
              wrappedEdit != null &&
              wrappedEdit.addEdit(otherEdit.wrappedEdit)) {
              endDot = otherEdit.endDot;
              endMark = otherEdit.endMark;
              // The other edit's wrapped edit is detached before it dies, because it now belongs
              // to this edit and die would kill it.
              otherEdit.wrappedEdit = null;
              otherEdit.die();
            // The count is not raised when this edit itself carries the force flag.
            if (!forceMerge) {
              mergeCount++;
            }
            return true;
          }
        }
      }
      return false;
    }

    /**
     * Returning false disables replacement, as in NavEdit.
     */
    public boolean replaceEdit(UndoableEdit anEdit) {
      // Disable this API
      return false;
    }

    public void die() {
      super.die();
      editorReference = null;
      if (wrappedEdit !=null) {
        // A dead DocEdit also kills its wrapped edit.
        wrappedEdit.die();
        wrappedEdit = null;
      }
    }

    public String getPresentationName() {
      return editDescriptor.getEditName();
    }

    public String toString() {
      StringBuffer buffer = new StringBuffer();
      buffer.append("start dot, mark: ").append(startDot).append(", ").append(startMark).append("\n");
      buffer.append("wrapped edit: ").append(wrappedEdit.toString()).append("\n");
      buffer.append("end dot, mark: ").append(endDot).append(", ").append(endMark).append("\n");
      return buffer.toString();
    }
  }

  /**
   * Restores the view limits when code is expanded or collapsed.
   */
  private class CodeExpansionL implements CodeExpansionListener {
    /**
     * The margin currently listened to, or null.
     */
    private CodeFoldingMargin margin;

    /**
     * Detaches from the old margin before attaching to the new one; null only detaches.
     */
    public void listenTo(CodeFoldingMargin margin) {
      if (this.margin != null) {
        this.margin.removeCodeExpansionListener(this);
      }
      if (margin != null) {
        margin.addCodeExpansionListener(this);
      }
      this.margin = margin;
    }

    public void codeExpanded(CodeExpansionEvent event) {
      updateLimitedView();
    }

    public void codeCollapsed(CodeExpansionEvent event) {
      updateLimitedView();
    }

    /**
     * Re-applies the current limits: with a start of 100 and an end of 200, both marks are removed
     * (events to -1) and then recreated (events back to 100 and 200). A missing limit stays
     * removed.
     */
    private void updateLimitedView() {
      int start = limitStartOff == null ? -1 : limitStartOff.getOffset();
      int end = limitEndOff == null ? -1 : limitEndOff.getOffset();
      removeViewLimits();
      setValidOffsetStart(start);
      setValidOffsetEnd(end);
    }
  }

  // Reference to myself used to avoid long-term leaks
  private WeakReference<BasicEditorPane> reference = new WeakReference<BasicEditorPane>(this);

  /**
   * Used by the edits to get back to this editor
   * without holding it.
   */
  private Reference getReference() {
    // All edits share this one reference, so clearing it in dispose cuts every edit off from the
    // pane.
    return reference;
  }

  private boolean isNavigationUndoable() {
    boolean result = false;
    EditorProperties properties = EditorProperties.getProperties();
    // Read from the global properties only; any non-null value other than Boolean.FALSE turns it
    // on.
    Object value = properties.getProperty(UNDO_NAVIGATION);
    if (value != null &&
        !value.equals(Boolean.FALSE)) {
      result = true;
    }
    return result;
  }

  /**
   * The descriptors are built once in the static block below.
   */
  static final EditDescriptor cutDescriptor;
  static final EditDescriptor pasteDescriptor;
  static final EditDescriptor replaceDescriptor;
  static final EditDescriptor duplicateDescriptor;
  static final EditDescriptor deletePrevDescriptor;
  /**
   * The only descriptor given a merge key, so that navigations can merge.
   */
  private static final EditDescriptor navigateDescriptor;
  private static final String MERGE_NAVIGATION = "merge-navigation";
  /**
   * Global property names read by the two addEdit methods for their merge limits.
   */
  private static final String EDIT_MERGE_COUNT = "edit-merge-count";
  private static final String NAVIGATION_MERGE_COUNT = "navigation-merge-count";

  static {
    // Replace the Default Key Typed with an override:
    Keymap defaultMap = getKeymap(DEFAULT_KEYMAP);
    // Changes the shared default keymap, so every text component that uses it gets this key-typed
    // action.
    defaultMap.setDefaultAction(new BasicEditorKit.DefaultKeyTypedAction());
    // Undo names come from the editor bundle
    BundleHelper helper = EditorProperties.getEditorBundle();
    // The undo labels come from the editor resource bundle.
    String cut = helper.getString("UNDO_CUT");
    cutDescriptor = new EditDescriptor(cut);
    String paste = helper.getString("UNDO_PASTE");
    pasteDescriptor = new EditDescriptor(paste);
    String replace = helper.getString("UNDO_REPLACE");
    replaceDescriptor = new EditDescriptor(replace);
    String duplicate = helper.getString("UNDO_DUPLICATE");
    duplicateDescriptor = new EditDescriptor(duplicate);
    String deletePrevious = helper.getString("UNDO_DELETE_PREVIOUS");
    deletePrevDescriptor = new EditDescriptor(deletePrevious);
    String navigate = helper.getString("UNDO_NAVIGATION");
    // The second argument is the merge key that NavEdit.addEdit compares through canMergeWith.
    navigateDescriptor = new EditDescriptor(navigate, MERGE_NAVIGATION);
  }
  
}
