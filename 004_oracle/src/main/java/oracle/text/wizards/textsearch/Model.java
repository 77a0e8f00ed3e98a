/*
 * Holds the choices gathered across the wizard's pages and hands them to the generators. Most
 * members are plain accessors. The exceptions are the list setters, which append rather than
 * replace, and the column getters, which cut each stored name at its first (. The fields are
 * package-private, so classes in this package, such as PanelFour, also use them directly.
 */
package oracle.text.wizards.textsearch;

import java.net.URL;
import java.util.ArrayList;
import java.util.ResourceBundle;

public class Model {
    String applicationName;
    String tableName;
    String columnName;
    String indexName;
    ArrayList indexList;
    ArrayList columnList;
    ArrayList fileList;
    String dirName;
    URL dirURL;
    String format;
    String type;
    String connection;
    int itemNum;
    boolean markup;
    boolean highlight;
    boolean theme;
    boolean gist;
    String lang;
    ResourceBundle bundle;

    /**
     * These defaults apply until a page sets the values: language AMERICAN, 20 results per page,
     * and only the markup link switched on.
     */
    public Model () {
	applicationName = null;
	tableName = null;
	columnName = null;
	indexName = null;	
	indexList = new ArrayList();
	columnList = new ArrayList();
	fileList = new ArrayList();
	format = null;
	type = null;
	connection = null;
	lang = "AMERICAN";
	itemNum = 20;
	markup = true;
	highlight = false;
	theme =false;
	gist = false;
    }   

    public void setBundle(ResourceBundle rb) {
	bundle = rb;
    }

    public ResourceBundle getBundle() {
	return bundle;
    }

   public void setDirName(String s) {
	dirName = s;
    }
    
    public String getDirName() {
	return dirName;
    }

    public void setDirURL(URL url) {
	dirURL = url;
    }
    
    public URL getDirURL() {
	return dirURL;
    }

   public void setTableName (String s) {
	tableName = s;
    }
    
    public String getTableName() {
	return tableName;
    }

   public void setIndexName(String s) {
	indexName = s;
    }
    
    public String getIndexName() {
	return indexName;
    }

    /**
     * GenIndexSQL and GenPspCode test this to fall back to the table name plus _idx.
     */
    public boolean isIndexNameNull() {
        if (indexName == null) {
	    return true;
	} else {
	return false;
	}
    }

    public void setColumnName (String s) {
	columnName = s;
    }
    
    /**
     * Returns the name up to the first (, so BODY(x) gives BODY. The stored name must contain (,
     * because indexOf returns -1 otherwise and substring then throws
     * StringIndexOutOfBoundsException.
     */
    public String getColumnName() {
	if (columnName != null ) {
	    int index = columnName.indexOf('(');
	    return columnName.substring(0, index);
	} else {
	    return null;
	}
    }

    /**
     * Returns the name as stored, including the part from ( on.
     */
    public String getFullColumnName() {
	return columnName;
    }

    /**
     * A non-null array is appended to the current entries, so callers clear the list first to
     * replace them; null clears the list.
     */
    public void setColumnList (Object[] s) {
	if (s != null) {
	    for (int i=0; i< s.length; i++) {
		columnList.add (s[i]);
	    }
	} else {
	    columnList.clear();
	}
    }
    
    public String[] getColumnList() {
	// Every stored entry must be a String that contains (, or the typed copy or the substring
	// fails.
	String[] tempList = (String[])columnList.toArray(new String[columnList.size()]);
	String[] returnList = new String[tempList.length];
	for (int i=0; i<tempList.length;i++) {
	    returnList[i] = tempList[i].substring(0,tempList[i].indexOf('('));
	}
	return returnList;
    }

    public String[] getFullColumnList() {
	return (String[])columnList.toArray(new String[columnList.size()]);
    }

  public void setIndexList (int[] s) {
	if (s != null) {
	    for (int i=0; i< s.length; i++) {
		// Appends boxed values; null leaves the list unchanged.
		indexList.add (new Integer(s[i]));
	    }
	}
    }
    
    public Integer[] getIndexList() {
	return (Integer[])indexList.toArray(new Integer[indexList.size()]);
    }

   /**
    * Accepts any object, but getFileList copies into a String array, so only Strings may be added.
    */
   public void addFile (Object s) {
	    fileList.add (s);
    }
    
    public String[] getFileList() {
	return (String[])fileList.toArray(new String[fileList.size()]);
    }

  public void setApplicationName (String s) {
	applicationName = s;
    }
    
    public String getApplicationName() {
	return applicationName;
    }


    public void setFormat(String s) {
	format = s;
    }
    
    public String getFormat() {
	return format;
    }

    public void setType(String s) {
	type = s;
    }
    
    public String getType() {
	return type;
    }

   public void setConnection(String s) {
	connection = s;
    }
    
    public String getConnection() {
	return connection;
    }

    public void setLang(String s) {
	lang = s;
    }
    
    public String getLang() {
	return lang;
    }

    public void setItemNum(int number) {
	itemNum = number;
    }
    
    public int getItemNum() {
	return itemNum;
    }

    public void setMarkup(boolean b) {
	markup = b;
    }
    
    public boolean isMarkup() {
	return markup;
    }

    public void setTheme(boolean b) {
	theme = b;
    }
    
    public boolean isTheme() {
	return theme ;
    }

    public void setHighlight(boolean b) {
	highlight = b;
    }
    
    public boolean isHighlight() {
	return highlight;
    }

    public void setGist(boolean b) {
	gist = b;
    }
    
    public boolean isGist() {
	return gist ;
    }
}
