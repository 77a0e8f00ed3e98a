/*
 * Lets WCS code set a status and content type and write the response body without depending on the
 * servlet API.
 */
package oracle.spatial.wcs.servlet;

import java.io.IOException;
import java.io.OutputStream;

/**
 * This interface contains the methods necessary in order for the binary/text 
 * data to be sent back to user from regardless of the environment. <br> 
 *  
 *
 */
public interface WCSResponseInterface {
	
	public void setStatus(int SC);
	public void setContentType(String contentType);
	public OutputStream getOutputStream() throws IOException ;
	
}
