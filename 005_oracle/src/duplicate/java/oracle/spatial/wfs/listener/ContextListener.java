/*
 * Ties the property store and the cache to the web application's lifetime. Properties are loaded
 * from the application's real root path at startup. On shutdown the cache is cleared first, then
 * the properties are unloaded.
 */
package oracle.spatial.wfs.listener;

import java.util.logging.Logger;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;

public class ContextListener implements ServletContextListener {
    
    private static Logger logger = Logger.getLogger(ContextListener.class.getName());
    
    public void contextInitialized(ServletContextEvent event) {
        WSProperties.initProperties(event.getServletContext().getRealPath("/"));
    }

    public void contextDestroyed(ServletContextEvent event) {
        CacheLoader.cleanCache();
        WSProperties.unload();
    }
}
