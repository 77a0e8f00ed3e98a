/*
 * Minimal response abstraction that lets handlers set a status code and write bytes without using
 * servlet types.
 */
package oracle.spatial.wcs.servlet;

import java.io.IOException;
import java.io.OutputStream;

public interface WCSResponseInterface {
  public void setStatus(int sc);
	
  public OutputStream getOutputStream() throws IOException;
}
