/*
 * Two-list chooser built around a Shuttle component. Items of type V start in the left list model
 * and are moved by the shuttle into the right list, which can be reordered. The constructor runs
 * initListPickers, createGUI and then init with an empty list; subclasses can override each of
 * these steps. Callers then fill the lists through init or the setters and read the chosen items
 * with getToList. main starts a minimal IDE core and shows a sample locale chooser.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;
import oracle.dbtools.raptor.utils.SimpleIdeCore;
import oracle.ide.Ide;
import oracle.ide.IdeArgs;
import oracle.ide.dialogs.DialogSizeKeeper;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.util.ResourceUtils;

/**
 * The shuttle panel:
 * contains a shuttle component
 * contains the two lists and the buttons
 * 
 * @param <V> the list element type
 */
public class ShuttlePanel <V> extends JPanel {
    private static final long serialVersionUID = 2613350618419228420L;

    protected Shuttle shuttle = new Shuttle();
    /**
     * Raw JLists. Their DefaultListModels are attached in init, so the constructor's init call
     * must run before the lists show any data.
     */
    protected JList lstFrom = null, lstTo = null;
    /**
     * Backing models for the two lists. The getters copy out of them, and the setters refill them
     * in place.
     */
    protected DefaultListModel mdlFrom = null, mdlTo = null;
    /**
     * The left picker is a plain ListPicker and the right one a ReorderableListPicker, so only
     * chosen items can be reordered.
     */
    protected ListPicker pckFrom = null, pckTo = null;
    protected JLabel lblFrom = new JLabel();
    protected JLabel lblTo = new JLabel();
    
    /**
     * Text shown in the read-only instruction pane above the shuttle.
     */
    protected String title;
    protected String fromLabel;
    protected String toLabel;

    public ShuttlePanel(String title, String fromLabel, String toLabel) {
        super();
        // Any exception while building is logged at WARNING, with the top stack frame as the
        // message, and the constructor still returns normally.
        try {
            this.title = title;
            this.fromLabel = fromLabel;
            this.toLabel = toLabel;
            initListPickers();
            createGUI();
            init(Collections.<V>emptyList());
        } catch(Exception e) {
            Logger.getLogger(this.getClass().getName()).log(Level.WARNING, 
                                                            e.getStackTrace()[0].toString(), e);
        }
    }
    /**
     * Must run before createGUI, which hands these pickers to the shuttle and binds the labels to
     * the lists.
     */
    protected void initListPickers() {
        mdlFrom = new DefaultListModel<V>();
        mdlTo = new DefaultListModel<V>();
        lstFrom = new JList<V>();
        pckFrom = new ListPicker(lstFrom);
        lstTo = new JList<V>();
        pckTo = new ReorderableListPicker(lstTo);
    }


    protected void createGUI() throws Exception {
        this.setLayout(new GridBagLayout());
        shuttle.setFromPicker(pckFrom);
        shuttle.setToPicker(pckTo);
        shuttle.add(lblFrom, "FromHeader");
        shuttle.add(lblTo, "ToHeader");
        ResourceUtils.resLabel(lblFrom, lstFrom, fromLabel);
        ResourceUtils.resLabel(lblTo, lstTo, toLabel);
        lblFrom.setFont(lblFrom.getFont().deriveFont(Font.BOLD));
        lblTo.setFont(lblTo.getFont().deriveFont(Font.BOLD));
        
        // Row 0 holds the instructions and stretches only horizontally. Row 1 holds the shuttle,
        // which takes all extra width and height inside 5-pixel insets.
        this.add(createInstructions(), new GridBagConstraints(0,0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0,0,0,0), 0, 0));
        this.add(shuttle, new GridBagConstraints(0,1, 1, 1, 1.0, 1.0, GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5,5,5,5), 0, 0));
        
    }
    
    /**
     * Non-editable, transparent and unfocusable, so the pane reads like a label but can still wrap
     * long text.
     */
    protected JTextPane createInstructions() {
        JTextPane instructions = new JTextPane();
        instructions.setText(title);
        instructions.setEditable(false);
        instructions.setOpaque(false);
        instructions.setRequestFocusEnabled(false);
        instructions.setFocusable(false);
        return instructions;
    }
    
    public Shuttle getShuttle() {
        return shuttle;
    }
    
    /**
     * Resets the panel: every item goes into the left list, the right list is emptied, the first
     * left item is selected and all parts are enabled. With an empty list, JList ignores
     * setSelectedIndex(0) because the index is out of range.
     */
    public void init(List<V> columns) {
        mdlFrom.removeAllElements();
        mdlTo.removeAllElements();
        for (V v : columns) {
            mdlFrom.addElement(v);
        }
        lstFrom.setModel(mdlFrom);
        lstTo.setModel(mdlTo);
        lstFrom.setSelectedIndex(0);
        shuttle.setEnabled(true);
        lstFrom.setEnabled(true);
        lstTo.setEnabled(true);
        shuttle.validate();
    }
    
    public void setToListSelectionMode(int mode) {
        lstTo.setSelectionMode(mode);
    }
    
    public void setFromListSelectionMode(int mode) {
        lstFrom.setSelectionMode(mode);
    }

    /**
     * Returns a new list copied from the model, so changing it doesn't affect the panel. The cast
     * is unchecked because the models are raw.
     */
    public  List<V> getFromList() {
        List<V> ret = new ArrayList<V>();
        for(int i=0;i<mdlFrom.size();i++){
            ret.add((V)mdlFrom.get(i));
        }
        return ret;
    }
    
    public List<V> getToList() {
        List<V> ret = new ArrayList<V>();
        for(int i=0;i<mdlTo.size();i++){
            ret.add((V)mdlTo.get(i));
        }
        return ret;
    }
    
    /**
     * Replaces the model contents in place; unlike init, it doesn't reselect, re-enable or
     * re-attach models.
     */
    public void setFromList(List<V> list) {
        mdlFrom.removeAllElements();
        for (V v : list) {
            mdlFrom.addElement(v);
        }
    }
    
    public void setToList(List<V> list) {
        mdlTo.removeAllElements();
        for (V v : list) {
            mdlTo.addElement(v);
        }
    }
    
    public void setFromListRenderer(ListCellRenderer cellRenderer) {
        lstFrom.setCellRenderer(cellRenderer);
    }
    
    public void setToListRenderer(ListCellRenderer cellRenderer) {
        lstTo.setCellRenderer(cellRenderer);
    }
    
    /** Main test program
     * @param args command line
     */
    public static void main(String[] args) {
        // The IDE core is started before any dialog classes are used.
        IdeArgs ideArgs = new IdeArgs();
        SimpleIdeCore core = new SimpleIdeCore(ideArgs, "oracle.ide");
        Ide.startup(core);
        System.setSecurityManager(null);

        final ShuttlePanel<Locale> selector = new ShuttlePanel<Locale>("this is a sample selector", "frommmmmmm", "tooo");
        Locale.getDefault();
        // The sample fills the right list with every available locale, so the dialog opens with
        // all of them already chosen.
        selector.setToList(Arrays.asList(Locale.getAvailableLocales()));
        selector.setToListSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        // Shows each locale's display name instead of its toString code.
        selector.setToListRenderer(new LocaleRenderer());

        Dimension d = selector.getPreferredSize();
        // Dialog size is the panel's preferred size plus 150 by 100 pixels; for example, 400x300
        // becomes 550x400.
        d.setSize(d.getWidth() + 150, d.getHeight() + 100);

        final JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(selector, null, "Locales selector", 7);
        // Every action event from the dialog closes it, whichever button fired it.
        dlg.addActionListener(new ActionListener() {            public void actionPerformed(ActionEvent e) {                ((JEWTDialog) e.getSource()).closeDialog(false);            }
        });
        dlg.setSize(d);
        DialogSizeKeeper.attachToComponent(dlg, "Locales selector.dialogSize");
        dlg.setLocationRelativeTo(null);

        
        // Keeps OK enabled only while the right list is non-empty, rechecking after every move,
        // removal and reorder.
        selector.getShuttle().addShuttleListener(new ShuttleListener() {

            @Override
            public void shuttleItemsMoved(ShuttleEvent event) {
                dlg.setOKButtonEnabled(selector.getToList().size() > 0);
            }

            @Override
            public void shuttleItemsRemoved(ShuttleEvent event) {
                dlg.setOKButtonEnabled(selector.getToList().size() > 0);
            }

            @Override
            public void shuttleItemsReordered(ShuttleEvent event) {
                dlg.setOKButtonEnabled(selector.getToList().size() > 0);
            }
            
        });

        dlg.setVisible(true);
        // The chosen locales are read after setVisible returns and printed one per line.
        List<Locale> list = selector.getToList();
        for (Locale l : list) {
            System.out.println(l);
        }     
    }

    /**
     * The Locale renderer. To be used inside the Shuttle.
     */
    private static class LocaleRenderer extends DefaultListCellRenderer {
        @Override
        public Component getListCellRendererComponent(JList list,
                                                      Object value, int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus) {
            super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
            // Every list value is expected to be a Locale; any other type fails this cast.
            Locale l = (Locale) value;
            setText(l.getDisplayName());
            return this;
        }
    }


}
