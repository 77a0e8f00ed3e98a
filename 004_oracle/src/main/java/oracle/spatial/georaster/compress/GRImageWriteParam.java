/*
 * JPEG image write parameters created for the JVM's default locale, adding no settings of their
 * own.
 */
package oracle.spatial.georaster.compress;

import java.util.Locale;

import javax.imageio.plugins.jpeg.JPEGImageWriteParam;

public class GRImageWriteParam extends JPEGImageWriteParam
{
    public GRImageWriteParam()
    {    
        super (Locale.getDefault());
    }
	
}
