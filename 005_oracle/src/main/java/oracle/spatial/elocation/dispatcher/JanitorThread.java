/*
 * Background thread that checks the dispatcher's configuration file every pollInterval seconds.
 * When the file's modification time is newer than the last one seen, it marks the dispatcher
 * invalid, reloads it from the file and marks it valid again. The thread keeps running until
 * markDead clears the run flag.
 */
package oracle.spatial.elocation.dispatcher;

import java.io.File;

import oracle.spatial.elocation.util.Logger;

import static oracle.spatial.elocation.dispatcher.DispatcherServlet.server;

public class JanitorThread extends Thread {

    private static int recycleCount = 720;
    private static Logger log = Logger.getLogger(JanitorThread.class.getName());
    /**
     * Seconds to sleep between checks, so 120 means one check every two minutes.
     */
    private int pollInterval = 120;
    private volatile boolean run = false;
    private String configfile;
    private long lastModified=0;
    private int count=0;

    public JanitorThread(String file) {
        run = true;
        this.configfile = file;
        File f = new File(file);
        // Only changes made after construction trigger a reload.
        lastModified = f.lastModified();
    }

    @Override
    public void run() {
        while (run) {
            long thisMod = 0;
            File f = new File(this.configfile);            
            // File.lastModified returns 0 for a missing file, so deleting the file never triggers
            // a reload.
            thisMod = f.lastModified();
            if (thisMod > lastModified) {
              // reload the dispatcher when the config file has changed
              try {
                  server.getDispatcher().setValidStatus(false);
                  server.getDispatcher().updateFromConfigFile();
                  server.getDispatcher().setValidStatus(true);
              } catch (Exception e) {
                  log.error(e);
              }finally { lastModified = thisMod; }
            }
            try {
                Thread.sleep(pollInterval * 1000);
            } catch (InterruptedException e) {
                // An interrupt only ends the current sleep. The loop goes on until markDead clears
                // the flag.
                log.info("Janitor thread interrupted");
            }
            count++;
        }
    }

    public void markDead() {
        run = false;
    }
}
