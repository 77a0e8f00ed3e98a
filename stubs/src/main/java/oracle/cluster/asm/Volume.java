/*
 * Stand-in for the cluster software's Volume (oracle.cluster.asm): generated-type, members from what the callers use.
 */
package oracle.cluster.asm;

/** Volume. */
public class Volume
{


    private String m_name;
    private String m_diskGroup;

    /** A volume of a disk group. */
    public Volume(String name, String diskGroup)
    {
        m_name = name;
        m_diskGroup = diskGroup;
    }

    public Volume()
    {
    }

    public String getName()
    {
        return m_name;
    }

    /** The device path: /dev/asm/<volume>-<diskgroup>. */
    public String getVolumeDevice()
    {
        return "/dev/asm/" + String.valueOf(m_name).toLowerCase() + "-" + String.valueOf(m_diskGroup).toLowerCase();
    }
}
