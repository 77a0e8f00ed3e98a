/*
 * Supplies icons by name in two ways: as classpath resources wrapped in a lazily loading icon, or
 * through a "bundle:field" lookup in an array resource bundle. It also acts as an empty resource
 * bundle with a lazily created shared instance.
 */
package oracle.dbtools.raptor.images;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;

import oracle.dbtools.raptor.LazyIcon;
import oracle.ide.util.ArrayResourceBundle;

public class RaptorImage extends ResourceBundle {

    private static RaptorImage _instance = null;
    
    
    public RaptorImage(){
    }
    
    /**
     * Synchronized so concurrent first callers share one instance.
     */
    public static synchronized RaptorImage getInstance(){
        if ( _instance == null ){
            _instance = new RaptorImage();
        }
        return _instance;
    }
    
    public static Icon getIcon( String name ){
        Icon ret = null;
        // Only a colon after the first character selects the bundle form; a leading colon, or no
        // colon at all, falls through to the resource lookup.
        if( name.indexOf(":") > 0 ){
            try {
                // "bundle:field" form: look the field's id up in the array resource bundle
                String[] arbAndIcon = name.split(":");
                ResourceBundle arb = ArrayResourceBundle.getBundle(arbAndIcon[0]);
                Field f = arb.getClass().getDeclaredField(arbAndIcon[1]);
                Method m = arb.getClass().getMethod("getObject", java.lang.String.class);
                String id = ""+f.getInt(arb);
                ret = (Icon) m.invoke(arb, id );
            } catch (Exception e) {
            	// Any reflection or lookup failure is logged at WARNING with the top stack frame
            	// as the message, and null is returned.
            	Logger.getLogger(RaptorImage.class.getName()).log(Level.WARNING, e.getStackTrace()[0].toString(), e);
            }
            
        }else{
            // The name is resolved relative to this class's package unless it starts with a slash;
            // a missing resource yields null rather than an exception.
            URL imgURL = RaptorImage.class.getResource(name);
            if (imgURL != null) {
                ret = new LazyIcon(imgURL);
            }
        }
        return ret;
    }
    
    public static void main( String[] args ){
        
    }

    @Override
    protected Object handleGetObject(String key) {
        return null;
    }

    @Override
    public Enumeration<String> getKeys() {
        return null;
    }
}
