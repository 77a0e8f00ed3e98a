/*
 * An image series: an ordered list of images. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** An image series: an ordered list of images. */
public class ImageSeries implements java.io.Serializable
{
    private String m_seriesName;
    private OSUser m_Owner;
    private String m_Creator;
    private java.util.List<Image> m_Images = new java.util.ArrayList<>();

    /** A new ImageSeries named as given. */
    public ImageSeries(String name)
    {
        m_seriesName = name;
    }

    public String getSeriesName()
    {
        return m_seriesName;
    }

    public OSUser getOwner()
    {
        return m_Owner;
    }

    public void setOwner(OSUser v)
    {
        m_Owner = v;
    }

    public String getCreator()
    {
        return m_Creator;
    }

    public void setCreator(String v)
    {
        m_Creator = v;
    }

    public java.util.List<Image> getImages()
    {
        return m_Images;
    }

    /** Appends an image to the series. */
    public void addImageToSeries(Image image)
    {
        m_Images.add(image);
    }

    /** Inserts an image before another one of the series (at the end when that one is not in it). */
    public void addImageToSeries(Image image, Image before)
    {
        for (int i = 0; i < m_Images.size(); i++)
        {
            if (m_Images.get(i).getImageName().equals(before.getImageName()))
            {
                m_Images.add(i, image);
                return;
            }
        }
        m_Images.add(image);
    }

    /** Takes an image out of the series. */
    public void removeImageFromSeries(Image image)
    {
        m_Images.removeIf(i -> i.getImageName().equals(image.getImageName()));
    }

    public String toString()
    {
        return m_seriesName;
    }
}
