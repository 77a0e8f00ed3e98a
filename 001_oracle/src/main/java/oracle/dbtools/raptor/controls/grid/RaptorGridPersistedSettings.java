/*
 * Saves and restores a grid's column widths, column order, highlight search parameters and
 * sort-clause history as an XML file in the oracle.sqldeveloper system directory, with one file
 * per grid name. getPersistentSettings takes a snapshot of a RaptorGridTable, and
 * savePersistentSettings serialises it through Object2Dom, optionally on a worker thread.
 * applyPersistentSettings reads the file back and replays it with setPersistentSettings, or falls
 * back to an automatic column fit when nothing is stored. The delete and sort-editing helpers find
 * the same file through getPersistedSettingsURL and rewrite it synchronously. A static
 * ColorConverter is registered with Object2Dom so highlight colours survive the round trip.
 */
package oracle.dbtools.raptor.controls.grid;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.table.TableColumn;

import oracle.ide.ExtensionRegistry;
import oracle.ide.marshal.xml.Object2Dom;
import oracle.ide.marshal.xml.ObjectWrapper;
import oracle.ide.marshal.xml.ToDomConverter;
import oracle.ide.net.URLFactory;
import oracle.ide.xml.XMLUtil;
import oracle.javatools.util.ModelUtil;

import org.w3c.dom.Element;

public class RaptorGridPersistedSettings {
  private String m_uniqueName;
  /**
   * Preferred widths indexed by model column, not by view position; hidden columns are recorded as
   * 0.
   */
  private int[] m_columnWidths;
  /**
   * Sort strings, most recent first; the list may hold null entries, see removeLastSort.
   */
  private ArrayList<String> sortClauses;
  /**
   * Column identifiers in view order, used to move columns back into place.
   */
  private List<Object> m_columnPositions;
  private List<RaptorGridSearchParameter> m_searchParams;
  private static final String NAMESPACE_URI = XMLUtil.toNamespaceURI("Table-attributes");
  private static final String ROOT_TAG = "TableSettings";

  public RaptorGridPersistedSettings() {
  }

  public String getUniqueName() {
    return m_uniqueName;
  }

  public void setUniqueName(String uniqueName) {
    this.m_uniqueName = uniqueName;
  }

  public void setColumnPositions(List<Object> columnPositions) {
    m_columnPositions = columnPositions;
  }

  public List<Object> getColumnPositions() {
    return m_columnPositions;
  }

  public void setSearchParams(List<RaptorGridSearchParameter> searchParams) {
    m_searchParams = searchParams;
  }

  public List<RaptorGridSearchParameter> getSearchParams() {
    return m_searchParams;
  }

  public int[] getColumnWidths() {
    return m_columnWidths;
  }

  public void setColumnWidths(int[] colWidths) {
    m_columnWidths = colWidths;
  }

  public ArrayList<String> getSortClauses() {
    return sortClauses;
  }

  public void setSortClauses(ArrayList<String> claues) {
    sortClauses = claues;
  }

  /**
   * Returns null when the name is empty or the oracle.sqldeveloper extension is absent, and every
   * caller treats null as no file. The file name is the name's hashCode followed by
   * GridSettings.xml, so a name hashing to 42 maps to 42GridSettings.xml, and a negative hash
   * gives a leading minus sign.
   */
  public static URL getPersistedSettingsURL(String gridUniqueName) {
    URL settingsURL = null;

    if (ModelUtil.hasLength(gridUniqueName)) {
      ExtensionRegistry er = ExtensionRegistry.getExtensionRegistry();
      if (er.findExtension("oracle.sqldeveloper") != null) {
        URL url = er.getSystemDirectory("oracle.sqldeveloper");
        settingsURL = URLFactory.newURL(url, gridUniqueName.hashCode() + "GridSettings.xml");
      }
    }
    return settingsURL;
  }

  /**
   * Any failure, including a missing or unreadable file, is logged at info level and yields null,
   * so callers cannot tell an absent file from a bad one; applyPersistentSettings treats both as
   * no settings.
   */
  public static RaptorGridPersistedSettings loadPersistedSettings(String gridUniqueName) {
    RaptorGridPersistedSettings settings = null;
    try {
      URL url = getPersistedSettingsURL(gridUniqueName);
      if (url != null) {
        Object2Dom o2d = Object2Dom.newInstance();
        settings = (RaptorGridPersistedSettings)(o2d.toObject(url));
      }
    } catch (Exception ex) {
      Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.0"));
    }
    return settings;
  }

  public static void savePersistentSettings(RaptorGridTable table) {
    savePersistentSettings(table, true);
  }

  /**
   * Builds a fresh snapshot from the table, which also reloads the stored sort history, and writes
   * it.
   */
  public static void savePersistentSettings(RaptorGridTable table, boolean threaded) {
    RaptorGridPersistedSettings settings = getPersistentSettings(table);
    savePersistentSettings(table, threaded, settings);
  }

  public static void savePersistentSettings(RaptorGridTable table, boolean threaded,
                                            RaptorGridPersistedSettings settings) {
    savePersistentSettings(table.getGridUniqueName(), threaded, settings);
  }

  /**
   * When threaded is true the write happens on a new thread and the call returns at once. When
   * false, run() is called directly, so the file is written before returning. A null URL skips
   * the write silently inside the worker.
   */
  public static void savePersistentSettings(final String gridUniqueName, boolean threaded,
                                            final RaptorGridPersistedSettings settings) {
    final URL url = getPersistedSettingsURL(gridUniqueName);
    final Object2Dom o2d = Object2Dom.newInstance();
    o2d.setNamespaceURI(NAMESPACE_URI);
    Thread _worker = new Thread("Grid Settings Saver") {
      public void run() {
        try {
          if (url != null) {
            o2d.toDocument(settings, ROOT_TAG, url);
          }
        } catch (Exception ex) {
          Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.1"));
        }
      }
    };
    if (threaded) {
      _worker.start();
    } else {
      _worker.run();
    }

  }

  private static boolean writeSettings(String gridUniqueName, RaptorGridPersistedSettings settings) {
    URL url = getPersistedSettingsURL(gridUniqueName);
    if (url == null) {
      return false;
    }
    Object2Dom o2d = Object2Dom.newInstance();
    o2d.setNamespaceURI(NAMESPACE_URI);
    try {
      o2d.toDocument(settings, ROOT_TAG, url);
      return true;
    } catch (Exception ex) {
      Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.1"));
      return false;
    }
  }

  public static boolean deletePersistentSettings(RaptorGridTable table) {
    return deletePersistentSettings(table.getGridUniqueName());
  }

  /**
   * Returns true when there is no URL or no file, since nothing is left to remove; otherwise
   * returns the result of File.delete.
   */
  public static boolean deletePersistentSettings(String gridUniqueName) {
    URL url = getPersistedSettingsURL(gridUniqueName);
    if (url != null) {
      File file = null;
      try {
        // toURI fails for URLs that are not valid URIs, so the raw path is used instead.
        file = new File(url.toURI());
      } catch (URISyntaxException use) {
        file = new File(url.getPath());
      }
      if (file != null) {
        if (file.exists()) {
          return file.delete();
        } else {
          Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.2"));
          return true;
        }
      }
    } else {
      return true;
    }
    return false;
  }
  /**
   * Empties the stored sort list but keeps every other setting; returns true only when an existing
   * file loaded and was rewritten.
   */
  public static boolean deletePersistentSorts(String gridUniqueName) {
    URL url = getPersistedSettingsURL(gridUniqueName);
    if (url != null) {
      File file = null;
      try {
        file = new File(url.toURI());
      } catch (URISyntaxException use) {
        file = new File(url.getPath());
      }
      if (file != null) {
        if (file.exists()) {
          RaptorGridPersistedSettings ps = RaptorGridPersistedSettings.loadPersistedSettings(gridUniqueName);
          if (ps != null) {
            List<String> sorts = ps.getSortClauses();
            if (sorts != null) {
              sorts.clear();
            }
            return writeSettings(gridUniqueName, ps);
          }
        } else {
          Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.2"));
        }
      } 
    } 
    return false;
  }
  
  /**
   * Makes null the head of the stored sort list and keeps the other clauses. Example: ["A", null,
   * "B"] becomes ["A", "B"] and then [null, "A", "B"]; a list already headed by null is left
   * alone. Returns true only when an existing file loaded and was rewritten.
   */
  public static boolean removeLastSort(String gridUniqueName) {
    URL url = getPersistedSettingsURL(gridUniqueName);
    if (url != null) {
      File file = null;
      try {
        file = new File(url.toURI());
      } catch (URISyntaxException use) {
        file = new File(url.getPath());
      }
      if (file != null) {
        if (file.exists()) {
          RaptorGridPersistedSettings ps = RaptorGridPersistedSettings.loadPersistedSettings(gridUniqueName);
          if(ps != null){
            List<String> sorts = ps.getSortClauses();
            if (sorts != null && sorts.size() > 0 && sorts.get(0) != null) {
              // capture first entry that will be set to default order by from getPersistentSettings
              // remove default from list if it exists
              int i = sorts.indexOf(null);
              if (i > -1) {
                sorts.remove(i);
              }
              
              // add default to head of list
              sorts.add(0, null);
            }
  
            return writeSettings(gridUniqueName, ps);
          }
        } else {
          Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.2"));
        }
      } 
    } 
    return false;
  }


  /**
   * Only ALL and SORT_CLAUSES act. ALL deletes the file; SORT_CLAUSES rebuilds settings from the
   * table, removes each entry's toString from the sort list and saves synchronously. A missing URL
   * or file returns true.
   */
  public static boolean deletePersistentSettings(RaptorGridTable table, GridSettings settings,
                                                 List entries) {
    URL url = getPersistedSettingsURL(table.getGridUniqueName());
    if (url != null) {
      File file = null;
      try {
        file = new File(url.toURI());
      } catch (URISyntaxException use) {
        file = new File(url.getPath());
      }
      if (file != null) {
        if (!file.exists()) {
          Logger.getLogger(RaptorGridPersistedSettings.class.getName()).info(Messages.getString("RaptorGridPersistedSettings.2"));
          return true;
        } else {
          if (settings == GridSettings.ALL) {
            return file.delete();
          }
          if (settings == GridSettings.SORT_CLAUSES) {
            // getPersistentSettings puts the table's current sort at the head, so an entry equal
            // to it is removed as well.
            RaptorGridPersistedSettings ps = getPersistentSettings(table);
            List<String> sorts = ps.getSortClauses();
            if(entries!=null){
              for(Object sort : entries){
                sorts.remove(sort.toString());
              }  
              return writeSettings(table.getGridUniqueName(), ps);
            }
          }
        }

      }
    } else {
      return true;
    }
    return false;
  }

  /**
   * Snapshots the table: widths by model column, column identifiers in view order, highlight
   * params from getSearchParams(true), and a sort history merged with the file on disk.
   */
  protected static RaptorGridPersistedSettings getPersistentSettings(RaptorGridTable table) {
    RaptorGridPersistedSettings settings = new RaptorGridPersistedSettings();
    settings.setUniqueName(table.getGridUniqueName());

    // get unordered column widths
    int[] widths = new int[table.getModel().getColumnCount()];
    List<Object> order = new ArrayList<Object>();
    
    // widths
    for(int i = 0; i < table.getModel().getColumnCount(); i++) {
      // -1 means the model column is not shown, so its width is stored as 0 and later replaced by
      // a header fit.
      int viewColumn = table.convertColumnIndexToView(i);
      TableColumn tc = null;
      if(viewColumn!=-1){
        tc = table.getTableHeader().getColumnModel().getColumn(viewColumn);
      }
      widths[i] = tc==null?0:tc.getPreferredWidth();
    }
    
    // order
    for(int i = 0; i < table.getColumnModel().getColumnCount(); i++) {
      TableColumn col = table.getColumnModel().getColumn(i);
      Object id = col.getIdentifier();
      order.add(id);
    }    
    settings.setColumnWidths(widths);
    settings.setColumnPositions(order);
    settings.setSearchParams(table.getSearchParams(true));
    ArrayList<String> sorts = new ArrayList<String>();
    RaptorGridPersistedSettings currentSettings =
      RaptorGridPersistedSettings.loadPersistedSettings(table.getGridUniqueName());
    ArrayList<String> orderBys = null;
    if(currentSettings!=null){
       orderBys = currentSettings.getSortClauses();
    }
    if(orderBys!=null){
      sorts.addAll(orderBys);
    }
    // The current sort moves to the front without duplication. Example: stored ["B", "A"] with
    // current "A" gives ["A", "B"], and current "C" gives ["C", "B", "A"].
    String current = table.getSortString();
    if(sorts.contains(current)){
      sorts.remove(current);
    }
    sorts.add(0, current); //add to front of sorts
    settings.setSortClauses(sorts);
    
    return settings;
  }


  /**
   * Order is restored first so the width pass can map model indexes to the new view positions.
   */
  protected static void setPersistentSettings(RaptorGridTable table,
                                              RaptorGridPersistedSettings settings) {
    List<Object> positions = settings.getColumnPositions();
    try {
      if(positions!=null){
        Enumeration<TableColumn> tcs = table.getColumnModel().getColumns();
        while(tcs.hasMoreElements()){
          TableColumn tc = tcs.nextElement();
          tc.getIdentifier();
        }
        // Each pass pulls the identifier due at pos into place from its current index. Example:
        // view [a, b, c] with positions [c, a, b] moves c from 2 to 0, giving [c, a, b], and the
        // later passes find their columns already placed. An identifier the model lacks makes
        // getColumnIndex throw; the catch then abandons the remaining moves but keeps those
        // already done.
        for(int pos = 0; pos < positions.size();pos++){
          int oldPos = table.getColumnModel().getColumnIndex(positions.get(pos));
          if(oldPos!=pos){
            table.getColumnModel().moveColumn(oldPos, pos);
          }
        }
      }
    }catch(Exception e){
      
    }
    
    for(int i = 0; i < settings.getColumnWidths().length; i++) {
      
      int viewColumn = table.convertColumnIndexToView(i);
      TableColumn tc = null;
      if(viewColumn!=-1){
        tc = table.getTableHeader().getColumnModel().getColumn(viewColumn);
      }
      if(tc!=null){
        int width = settings.getColumnWidths()[i];
        // This also covers the 0 stored for hidden columns, not only columns shrunk almost shut.
        if(width <= 15){ // too narrow, fit to the header instead
          width = ColumnAutoSizer.getMaxColumnWidth(table, tc, ColumnAutoSizer.AUTO_FIT_ON_HEADER, 1);
        }
        tc.setPreferredWidth(width);
      }
      
    }
    List<RaptorGridSearchParameter> params = settings.getSearchParams();
    if(params!=null){
      // Params are added on top of any highlights the table already has.
      for(RaptorGridSearchParameter param : params){
        table.addHighLightParam(param);
      }  
    }
  }

  /**
   * Call once the table's columns exist, since both paths work on its current column model.
   */
  public static void applyPersistentSettings(RaptorGridTable table) {
    RaptorGridPersistedSettings settings =
      loadPersistedSettings(table.getGridUniqueName());
    if (settings != null) {
      setPersistentSettings(table, settings);
    } else {
      applyDefaultSettings(table);
    }
  }

  protected static void applyDefaultSettings(RaptorGridTable table) {
    ColumnAutoSizer.autoResizeTable(table, ColumnAutoSizer.AUTO_FIT_OPTIMUM); 
  }
  /**
   * Selects what deletePersistentSettings(table, settings, entries) removes.
   */
  public enum GridSettings {   
    COL_WIDTHS,
    COL_ORDER,
    SORT_CLAUSES,
    SEARCH_PARAM,
    ALL
  };

  /**
   * Writes a settings object holding one red highlight to a local file and reads it back,
   * exercising Object2Dom and ColorConverter; failures are ignored.
   */
  public static void main(String[] args) {
    URL url = null;
    try {
      url = new File("c:/gridsettings.xml").toURI().toURL();
      RaptorGridPersistedSettings settings = new RaptorGridPersistedSettings();
      RaptorGridSearchParameter searchParam = new RaptorGridSearchParameter();
      searchParam.setColor(Color.RED);
      searchParam.setSearchString("sampletext");
      settings.setSearchParams(Arrays.asList(new RaptorGridSearchParameter[] { searchParam }));
      Object2Dom o2d = Object2Dom.newInstance();
      o2d.setNamespaceURI(NAMESPACE_URI);
      try {
        o2d.toDocument(settings, ROOT_TAG, url);
        settings = (RaptorGridPersistedSettings)(o2d.toObject(url));
      } catch (MalformedURLException e) {
      } catch (IOException e) {
      }
    } catch (MalformedURLException e1) {
    }

  }

  /**
   * Stores a Color as the decimal text of getRGB, which packs alpha with red, green and blue, so
   * opaque red is written as -65536. Reading passes hasalpha true, so translucent colours keep
   * their alpha. For other types both methods return false and decline the element.
   */
  private static class ColorConverter implements ToDomConverter {
    public boolean toElement(ObjectWrapper wrapper, Element element, Class type, Object2Dom o2d) {
      if (java.awt.Color.class.isAssignableFrom(type)) {
        String text = String.valueOf(((Color)wrapper.getObject()).getRGB());
        element.appendChild(element.getOwnerDocument().createTextNode(text));
        return true;
      }
      return false;
    }

    public boolean toObject(ObjectWrapper wrapper, Element element, Class type, Object2Dom o2d) {
      if (java.awt.Color.class.isAssignableFrom(type)) {
        String text = element.getFirstChild().getNodeValue();
        wrapper.setObject(new Color(Integer.parseInt(text), true));
        return true;
      }
      return false;
    }
  }

  static {
    // Runs when the class loads, before any of its static methods, so loading or saving through
    // this class has the Color converter in place.
    Object2Dom.registerConverter(new ColorConverter());
  }

}
