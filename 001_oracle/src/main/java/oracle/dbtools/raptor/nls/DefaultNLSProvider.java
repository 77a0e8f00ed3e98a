/*
 * Fallback NLS provider with fixed answers. Values, SQL text and formatted output are the object's
 * toString, the separators are ',' and '.', the format and charset getters return null, and the
 * setup methods do nothing. Only the connection passed in is stored and returned.
 */
package oracle.dbtools.raptor.nls;

import java.sql.Connection;
import java.util.Map;

public class DefaultNLSProvider extends NLSProvider {
    
    private Connection _conn;
    
    public DefaultNLSProvider(Connection conn) {
        _conn = conn;
    }
    
    public Connection getConnection(){
        return _conn;
    }
    
    //Formating and Object Handling
    public Object getValue(Object obj){
        // A null argument throws NullPointerException here, and the same holds for getSQL and
        // format.
        return obj.toString();
    }
    
    public String getSQL(Object obj){
        return obj.toString();
    }
    
    public char getGroupSeparator(){
        return ',';
    }

    public char getDecimalSeparator(){
        return '.';
    }
    
    //NLS Formats
    public String  getDateFormat(){
        // Null signals that this provider defines no date format; the two timestamp getters below
        // do the same.
        return null;
    }
    
    public String  getTimeStampWithTimeZoneFormat(){
        return null;
    }
    
    public String  getTimeStampFormat(){
        return null;
    }
    
    public void    setNlsFromPrefs(){
    }
    
    public void    populateNLS(){
    }
    
    public void    updateDefaults(Map<String, String> map){
    }
    
    public void    initConnection(){
    }
    
    public String  format(Object obj){
        return obj.toString();
    }
    
    public String  getDBCharset(){
        return null;
    }

}
