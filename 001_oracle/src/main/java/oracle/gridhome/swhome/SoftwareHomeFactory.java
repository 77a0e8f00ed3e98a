/*
 * Gives the software-home object that copies and re-owns the homes of an image type; progress
 * goes to the listener given.
 */
package oracle.gridhome.swhome;

import oracle.cluster.common.ProgressListener;
import oracle.gridhome.impl.swhome.SoftwareHomeImpl;
import oracle.gridhome.repository.ImageType;

/** Makes software-home objects. */
public class SoftwareHomeFactory
{
    private static SoftwareHomeFactory s_instance;

    /** The single instance. */
    public static synchronized SoftwareHomeFactory getInstance()
    {
        if (s_instance == null) s_instance = new SoftwareHomeFactory();
        return s_instance;
    }

    /** The software home of an image type, writing progress to the listener. */
    public SoftwareHome getSoftwareHome(ImageType type, ProgressListener plsnr)
    {
        return new SoftwareHomeImpl(plsnr);
    }

    /** The software home of an image type, writing progress to the trace. */
    public SoftwareHome getSoftwareHome(ImageType type)
    {
        return new SoftwareHomeImpl(new ProgressListener());
    }
}
