package oracle.ide.keyboard;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.swing.Action;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuManager;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableFactory2;
import oracle.ide.docking.DockableWindow;
import oracle.ide.docking.DockingParam;
import oracle.ide.layout.Layout;
import oracle.ide.layout.LayoutResetEvent;
import oracle.ide.layout.LayoutResetListener;
import oracle.ide.layout.Layouts;
import oracle.ide.layout.ViewId;
import oracle.ide.util.GraphicsUtils;
import oracle.javatools.clipboard.ClipboardStack;
import oracle.javatools.util.Pair;

final class KeyboardDockable extends DockableWindow implements DockableFactory2
{
    private static final String VIEW_TYPE_ID       = "KF";
    private static final String DOCKABLE_ID        = VIEW_TYPE_ID + "." + VIEW_TYPE_ID;
    private static KeyboardDockable INSTANCE = null;
    private JTable _table;
    private JComponent _GUI;
    private MyModel _model;
    private JList _list;

    private boolean alreadyInstalled;

    private KeyboardDockable()
    {
        super(DOCKABLE_ID);
        DockStation ds = DockStation.getDockStation();
        ds.registerDockableFactory(VIEW_TYPE_ID, this);

        final KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
        _model = new MyModel();
        kso.addChangeListener(_model);

        JMenu viewMenu = MenuManager.getJMenu("View");
        final JMenuItem item = viewMenu.add("Keyboard") ;
        item.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                boolean bSet = !item.isSelected();
                item.setSelected(bSet);
                ds.setDockableVisible(KeyboardDockable.this, bSet);
            }
        });
    }

    static void initialize()
    {
        if ( INSTANCE == null )
        {
            INSTANCE = new KeyboardDockable();
        }
    }

// -----------------------------------------------------------
//  Dockable
// -----------------------------------------------------------

    @Override
    public String getTitleName()
    {
        return "Keyboard Dockable";
    }

    @Override
    public String getTabName()
    {
        return getTitleName();
    }

    @Override
    public int getDefaultVisibility(Layout layout)
    {
        return super.getDefaultVisibility(layout) |
                1;
    }

    @Override
    public Component getGUI()
    {
        if ( _GUI == null )
        {
            KeyStrokeContextRegistry keyStrokeContextRegistry = Ide.getKeyStrokeContextRegistry();
            keyStrokeContextRegistry.loadAcceleratorDefinitionFiles();

          // JTable
            _table = new JTable(_model);
            _table.setColumnSelectionAllowed(false);
            _table.getTableHeader().addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    whenMouseEvent(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    whenMouseEvent(e);
                }

                @Override
                public void mouseClicked(MouseEvent e)
                {
                    if ( whenMouseEvent(e) == false )
                    {
                        TableColumnModel columnModel    = _table.getColumnModel();
                        int              viewColumn     = columnModel.getColumnIndexAtX(e.getX());
                        int              column         = _table.convertColumnIndexToModel(viewColumn);

                        if ( e.getClickCount() == 1    &&
                             column                    !=
                             -1)
                        {
                            _model.sort(column);
                        }
                    }
                }
            });
            _table.addMouseListener(new MouseAdapter()
            {
                @Override
                public void mousePressed(MouseEvent e)
                {
                    whenMouseEvent(e);
                }

                @Override
                public void mouseReleased(MouseEvent e)
                {
                    whenMouseEvent(e);
                }

                @Override
                public void mouseClicked(MouseEvent e)
                {
                    whenMouseEvent(e);
                }
            });
            JScrollPane tableScrollPane = new JScrollPane(_table);

            JTabbedPane tabbedPane = new JTabbedPane();
            tabbedPane.addTab("1", tableScrollPane);

          // JList
            final DefaultListModel listModel = new DefaultListModel();
            _list = new JList(listModel)
            {
                @Override
                public String getToolTipText(MouseEvent event)
                {
                    String ret = null;

                    int i = _list.locationToIndex(event.getPoint());
                    if ( i < 0 )
                        return ret;
                    Pair elementAt = (Pair) listModel.getElementAt(i);
                    KeyStrokeContext contextAt = (KeyStrokeContext) elementAt.first;
                    ret = contextAt.getClass().getName();

                    return ret;
                }
            };
            _list.setCellRenderer(new DefaultListCellRenderer()
            {
                @Override
                public Component getListCellRendererComponent(JList list, Object value,
                int index, boolean isSelected, boolean cellHasFocus)
                {
                    Pair pair = (Pair) value;
                    KeyStrokeContext keyStrokeContext = (KeyStrokeContext) pair.first;
                    boolean global = Boolean.TRUE.equals(pair.second);

                    boolean isResContext = (keyStrokeContext instanceof ResKeystrokeContext);
                    String label = keyStrokeContext.getName();
                    if ( global == false )
                        label += "_local";
                    if ( isResContext == false )
                        label += " (" + keyStrokeContext.getClass().getName() + ")";
                    Component ret = super.getListCellRendererComponent(list, label,
                                                    index, isSelected, cellHasFocus);
                    // contexts not loaded from resources are shown in red
                    if ( isSelected == false )
                    {
                        if ( isResContext )
                            setForeground(list.getForeground());
                        else
                            setForeground(Color.RED);
                    }
                    return ret;
                }
            });
            Iterator allContexts = keyStrokeContextRegistry.getAllContexts();
            while (allContexts.hasNext())
            {
                KeyStrokeContext keyStrokeContext = (KeyStrokeContext) allContexts.next();
                for ( int i = 0; i < 2; i++ )
                {
                    boolean global = (i == 0);
                    Set allActions = keyStrokeContext.getAllActions(global);
                    if ( allActions == null  ||
                         allActions.isEmpty() )
                        continue;

                    listModel.addElement(new Pair(keyStrokeContext,Boolean.valueOf(global)));
                }
            }
            _list.addListSelectionListener(new ListSelectionListener()
            {
                @Override
                public void valueChanged(ListSelectionEvent e)
                {
                    whenContextSelectionChanges();
                }
            });
            JScrollPane listScrollPane = new JScrollPane(_list);
            tabbedPane.addTab("2", listScrollPane);

            _GUI = tabbedPane;
        }
        return _GUI;
    }

    private void whenContextSelectionChanges()
    {
        final Pair selectedValue = (Pair) _list.getSelectedValue();
        if ( selectedValue == null )
            return;
        final KeyStrokeContext keyStrokeContext =
            (KeyStrokeContext) selectedValue.first;
        final boolean global = Boolean.TRUE.equals(selectedValue.second);

        StringBuffer buffer = new StringBuffer();
        Set allActions = keyStrokeContext.getAllActions(global);

        buffer.append("<context scope=\"" + (global ? "global" : "local") + "\">\n");

        // presets
        List allPresets = keyStrokeContext.getAllPresets();
        if ( allPresets != null  &&
             allPresets.isEmpty() == false )
        {
            for ( int i = 0; i < allPresets.size(); i++ )
            {
                final Object preset = allPresets.get(i);

                StringBuffer presetBuffer = new StringBuffer();
                KeyStrokeMap presetKeyStrokeMap =
                    keyStrokeContext.getPresetKeyStrokeMap(preset, global);
                final Set keystrokes = presetKeyStrokeMap.keySet();
                Iterator jKss = keystrokes.iterator();
                while (jKss.hasNext())
                {
                    final KeyStrokes keyStrokes = (KeyStrokes) jKss.next();
                    final Integer binding = presetKeyStrokeMap.getBindingFor(keyStrokes);
                    int cmdID = binding;
                    String cmdName = Ide.findCmdName(cmdID);
                    if ( cmdName != null )
                    {
                        presetBuffer.append("    <map action=\"" + cmdName + "\">\n");
                        int length = keyStrokes.getLength();
                        for ( int j = 0; j < length; j++ )
                        {
                            final KeyStroke keyStroke = keyStrokes.getKeyStroke(j);
                            presetBuffer.append("      <accel>"
                                                +
                                                KeyStroke2String.toString
                                                (keyStroke)
                                                +
                                                "</accel>\n");
                        }
                        presetBuffer.append("    </map>\n");
                    }

                    IdeAction action = IdeAction.find(cmdID);
                    allActions.remove(action);
                }
                if ( presetBuffer.length() > 0 )
                {
                    buffer.append("  <preset name=\"" + preset + "\">\n");
                    buffer.append(presetBuffer);
                    buffer.append("  </preset>\n");
                }
            }
        }

        // all actions (still alive)
        if ( allActions.isEmpty() == false )
        {
            buffer.append("  <allActions>\n");
            for (Iterator iterator = allActions.iterator(); iterator.hasNext(); )
            {
                final IdeAction action = (IdeAction) iterator.next();
                int commandId = action.getCommandId();
                String cmdName = Ide.findCmdName(commandId);
                if ( cmdName != null )
                {
                    buffer.append("    <map action=\"" + cmdName + "\"/>\n");
                }
            }
            buffer.append("  </allActions>\n");
        }

        buffer.append("</context>\n");

        StringSelection ss = new StringSelection(buffer.toString());
        ClipboardStack.pushCurrentClipboard();
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(ss, null);
    }

// -----------------------------------------------------------
//  DockableFactory
// -----------------------------------------------------------

    @Override
    public Dockable getDockable(ViewId viewId)
    {
        return this;
    }

    @Override
    public boolean canReinstall()
    {
        return false;
    }

// -----------------------------------------------------------
//  AddOn
// -----------------------------------------------------------

    @Override
    public void install()
    {
        if ( alreadyInstalled )
        {
            return;
        }
        alreadyInstalled = true;

        final DockStation ds = DockStation.getDockStation();

        DockingParam dockingParam = new DockingParam();
        dockingParam.setPosition(0);
        // Dock this window at the DockStation
        ds.dock(this, dockingParam);
        Layouts.getLayouts().addLayoutResetListener(new LayoutResetListener()
        {
            @Override
            public void afterLayoutReset(LayoutResetEvent e)
            {
                ds.setDockableVisible( KeyboardDockable.this, false );
            }
        });
    }

// -----------------------------------------------------------
//  CONTEXT MENU
// -----------------------------------------------------------

    private boolean whenMouseEvent(MouseEvent e)
    {
        if (e.isPopupTrigger())
        {
            showCtxMenu(e);
            return true;
        }

        return false;
    }

    private void showCtxMenu(MouseEvent e)
    {
        JPopupMenu popup = new JPopupMenu();

        JMenuItem item = new JMenuItem("Dump");
        item.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                whenDump();
            }
        });
        popup.add(item);

        item = new JMenuItem("Copy");
        item.addActionListener(new ActionListener()
        {
            @Override
            public void actionPerformed(ActionEvent e)
            {
                whenCopy();
            }
        });
        popup.add(item);

        Point pt = GraphicsUtils.getPopupMenuShowPoint(popup, e);
        popup.show(_GUI, pt.x, pt.y);
    }

// -----------------------------------------------------------
//  KEY STROKE VIEWER DUMP
// -----------------------------------------------------------

    private ArrayList collect
    (KeyStrokeContextRegistry kscr, String sPreset)
    {
        ArrayList list = new ArrayList(200);
        Iterator iKsc = kscr.getAllContexts();
        while (iKsc.hasNext())
        {
            KeyStrokeContext ksc = (KeyStrokeContext) iKsc.next();
            String sContext = ksc.getName();

            Object pc = KeyStrokeContextRegistry.searchPreset(ksc, sPreset);
            for ( int i = 0; i < 2; i++ )
            {
                boolean bGlobal = (i == 0);

                Set setActions = ksc.getAllActions(bGlobal);
                if ( setActions == null )
                    continue;

                KeyStrokeMap ksm = ksc.getPresetKeyStrokeMap(pc, bGlobal);
                collect(list, sContext, ksm, setActions, bGlobal);
            }
        }

        return list;
    }

    private ArrayList collectCurrent
    (KeyStrokeContextRegistry kscr, KeyStrokeOptions kso)
    {
        ArrayList list = new ArrayList(200);
        KeyStrokeMap ksmGlobal = kso.getGlobalKeyMap();
        Iterator iKsc = kscr.getAllContexts();
        while (iKsc.hasNext())
        {
            KeyStrokeContext ksc = (KeyStrokeContext) iKsc.next();
            String sContext = ksc.getName();
            KeyStrokeMap ksmLocal = kso.getLocalKeyMap(ksc);

            for ( int i = 0; i < 2; i++ )
            {
                boolean bGlobal = (i == 0);

                Set setActions = ksc.getAllActions(bGlobal);
                if ( setActions == null )
                    continue;

                collect
                (list, sContext, bGlobal ? ksmGlobal : ksmLocal, setActions, bGlobal);
            }
        }

        return list;
    }

    private static void collect
    (ArrayList list,
     String sContext,
     KeyStrokeMap ksm,
     Set setActions,
     boolean bGlobal)
    {
        for (Iterator iActions = setActions.iterator(); iActions.hasNext(); )
        {
            final Action a = (Action) iActions.next();
            if (a instanceof IdeAction)
            {
                final IdeAction ia = (IdeAction) a;
                int nCmdID = ia.getCommandId();
                if ( nCmdID != -1 )
                {
                    IdeAction ideAction = IdeAction.find(nCmdID);
                    if ( ideAction != null )
                    {
                        String sActionName = (String) ideAction.getValue(Action.NAME);
                        if ( ksm != null )
                        {
                            List l = ksm.getKeyStrokesFor(Integer.valueOf(nCmdID));
                            if ( l.isEmpty() == false )
                            {
                                Iterator iKss = l.iterator();
                                while (iKss.hasNext())
                                {
                                    KeyStrokes kss = (KeyStrokes) iKss.next();
                                    if ( kss == null )
                                        continue;

                                    Dumpable d = new Dumpable(sContext, sActionName, bGlobal, kss);
                                    list.add(d);
                                }
                            }
                        }
                    }
                    else   // should not occur.
                    {
                        System.out.println("Strange: " + a.getValue(Action.NAME) +
                                           (bGlobal ? "" : "(local)") +
                                           " is not found by IdeAction.find()");
                    }
                }
            }
        }
    }

    private String dumpPreset(KeyStrokeContextRegistry kscr, String sPresetName)
    {
        ArrayList list = collect(kscr, sPresetName);

        Collections.sort(list);

        String sName = "_" + sPresetName + ".kdf";
        dumpList(list, sName, "_" + sPresetName);
        return sName;
    }

    private void dumpCurrent(KeyStrokeContextRegistry kscr, KeyStrokeOptions kso)
    {
        ArrayList list = collectCurrent(kscr, kso);

        Collections.sort(list);

        dumpList(list, "_noname.kdf", "New Preset");
    }

    private void dumpList(List list, String sFileName, String sPresetName)
    {
        try
        {
            ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
            URL url = er.getSystemDirectory(Ide.getProductID());
            File fOut = new File(url.getPath(), sFileName);
            FileWriter fw  = new FileWriter(fOut);
            BufferedWriter bw = new BufferedWriter(fw);
            PrintWriter out = new PrintWriter(bw);

            out.println("<document>");
            out.println("  <preset name=\"" + sPresetName + "\">");

            String sContext = "!@!@";
            boolean bFirstCtx = true;
            for (Iterator i = list.iterator(); i.hasNext(); )
            {
                final Dumpable d = (Dumpable) i.next();
                if ( sContext.equals(d._sContext) == false )
                {
                    if ( bFirstCtx )
                        bFirstCtx = false;
                    else
                        out.println("    </context>");

                    out.println("    <context name=\"" + d._sContext + "\">");
                    sContext = d._sContext;
                }

                dump(out, d._kss, d._sActionName, d._bGlobal);
            }
            out.println("    </context>");
            out.println("  </preset>");
            out.println("</document>");

            out.close();
            bw.close();
            fw.close();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static void dump
    (PrintWriter out,
     KeyStrokes kss,
     String sActionName,
     boolean bGlobal)
    {
        out.println(
            "      <map action=\"" +
            sActionName +
            "\" scope=\"" +
            (bGlobal ? "global" : "local") +
            "\">");
        if ( kss != null )
        {
            for ( int iKey = 0; iKey < kss.getLength(); iKey++ )
            {
                KeyStroke ks = kss.getKeyStroke(iKey);
                String sKey = KeyStroke2String.toString(ks);
                out.println("        <accel>" + sKey + "</accel>");
            }
        }
        out.println("      </map>");
    }

    // -----------------------------------------------------------
    //  ACTIONS
    // -----------------------------------------------------------

    private void whenDump()
    {
        StringBuffer msg = new StringBuffer();

        KeyStrokeContextRegistry kscr = Ide.getKeyStrokeContextRegistry();
        Iterator iPC = kscr.getAllPresets().iterator();
        String sSep = " ";
        msg.append("Created ");
        while (iPC.hasNext())
        {
            String sPresetName = (String) iPC.next();
            System.out.println("==================================================");
            System.out.println("Generating " + sPresetName);

            String s = dumpPreset(kscr, sPresetName);
            msg.append(sSep + s);
            sSep = ", ";
        }

        KeyStrokeOptions kso = Ide.getSettings().getKeyStrokeOptions();
        dumpCurrent(kscr, kso);

        msg.append(" and _noname.kdf in the System directory");
        JOptionPane.showMessageDialog(
            getHostedComponent(),
            msg,
            "KeyboardDockable addin",
            JOptionPane.INFORMATION_MESSAGE);
    }

    private void whenCopy()
    {
        StringBuffer sb = new StringBuffer();
        for( int i = 0 ; i < _model.getRowCount() ; i++ )
        {
            for( int j = 0 ; j < _model.getColumnCount() ; j++ )
            {
                if( j != 0 ) sb.append( '\t' );
                Object cell = _model.getValueAt( i , j );
                String s = "";
                if( cell != null ) s = cell.toString();
                sb.append( s );
            }
            sb.append('\n');
        }
        Clipboard cb = Toolkit.getDefaultToolkit().getSystemClipboard();
        StringSelection contents = new StringSelection(sb.toString());
            ClipboardStack.pushCurrentClipboard();
        cb.setContents( contents, null );
    }
}
