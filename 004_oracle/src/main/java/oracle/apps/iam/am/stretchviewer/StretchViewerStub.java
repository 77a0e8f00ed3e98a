/*
 * The applet host for StretchViewer when it runs as a program: hands the viewer its parameters
 * (the toolbar images in images/ beside the viewer's classes, black labels on the viewer's white
 * background), takes the viewer's package folder
 * as code base, and opens the documents the viewer asks for in the desktop's browser (or prints
 * their address where there is none).
 */
package oracle.apps.iam.am.stretchviewer;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * Applet stub and context for a viewer started by its own main.
 */
class StretchViewerStub implements AppletStub, AppletContext
{
  private final Map parameters;
  private final Applet applet;
  private final Map streams = new Hashtable();

  StretchViewerStub(Applet applet)
  {
    this.applet = applet;
    this.parameters = new Hashtable();
    parameters.put("ImageDirectory", "images/");
    parameters.put("TEXTCOLOR", "black");
  }

  public boolean isActive() { return true; }

  public URL getDocumentBase() { return getCodeBase(); }

  /** The folder of the viewer's classes, else the working folder, as a URL ending in '/'. */
  public URL getCodeBase()
  {
    try {
      URL self = StretchViewerStub.class.getResource("StretchViewerStub.class");
      if (self != null && self.getProtocol().equals("file"))
        return new URL(self, ".");
      return new File(System.getProperty("user.dir")).toURI().toURL();
    } catch (MalformedURLException e) {
      return null;
    }
  }

  public String getParameter(String name) { return (String) parameters.get(name); }

  public AppletContext getAppletContext() { return this; }

  public void appletResize(int width, int height) { applet.setSize(width, height); }

  public AudioClip getAudioClip(URL url) { return null; }

  public Image getImage(URL url) { return Toolkit.getDefaultToolkit().getImage(url); }

  public Applet getApplet(String name) { return applet; }

  public Enumeration getApplets() { return Collections.enumeration(Collections.singleton(applet)); }

  public void showDocument(URL url) { showDocument(url, "_self"); }

  /** Opens the document in the browser, or prints its address where no browser can be had. */
  public void showDocument(URL url, String target)
  {
    try {
      if (Desktop.isDesktopSupported() && Desktop.getDesktop().isSupported(Desktop.Action.BROWSE)) {
        Desktop.getDesktop().browse(url.toURI());
        return;
      }
    } catch (Exception e) {
    }
    System.out.println("Open " + url + " in " + target);
  }

  public void showStatus(String status) { System.out.println(status); }

  public void setStream(String key, InputStream stream) { streams.put(key, stream); }

  public InputStream getStream(String key) { return (InputStream) streams.get(key); }

  public Iterator getStreamKeys() { return streams.keySet().iterator(); }
}
