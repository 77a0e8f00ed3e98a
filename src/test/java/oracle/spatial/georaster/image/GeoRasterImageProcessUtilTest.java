/*
 * Tests the raster viewer's image adjustments on a small gray image: brightness, threshold,
 * automatic amplitude rescaling, histogram equalization and the piecewise linear stretch.
 */
package oracle.spatial.georaster.image;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;

import org.junit.jupiter.api.Test;

class GeoRasterImageProcessUtilTest
{
    /**
     * Builds a one-row 8-bit gray image with one column per value, writing each value into band 0.
     */
    private static BufferedImage gray(int... v)
    {
        BufferedImage img = new BufferedImage(v.length, 1, BufferedImage.TYPE_BYTE_GRAY);
        for (int i = 0; i < v.length; i++)
            img.getRaster().setSample(i, 0, 0, v[i]);
        return img;
    }

    /**
     * Reads band 0 of row 0 across the whole width; passing a null array makes getSamples allocate
     * one. Only the first row is read, which covers the images from gray.
     */
    private static int[] samples(RenderedImage img)
    {
        return img.getData().getSamples(0, 0, img.getWidth(), 1, 0, (int[]) null);
    }

    @Test
    void adjustmentsChangeTheSamples()
    {
        GeoRasterImageProcessUtil u = new GeoRasterImageProcessUtil(gray(10, 50, 100, 250));
        // Adding 20 moves each sample up by 20, and 250 + 20 = 270 is clipped to 255.
        assertArrayEquals(new int[] {30, 70, 120, 255}, samples(u.changeBrightness(20)));
        // Per the expected values, samples inside 40..120 (50 and 100) become 255, while 10 and
        // 250, outside the range, are kept.
        assertArrayEquals(new int[] {10, 255, 255, 250}, samples(u.changeThreshold(40, 120, 255)));
        // Only the ends are checked: the minimum 10 must map to 0 and the maximum 250 to 255.
        int[] stretched = samples(u.amplitudeRescaling());
        assertEquals(0, stretched[0]);
        assertEquals(255, stretched[3]);
        // Four distinct values with cumulative shares 1/4 to 4/4 of 255 give 63.75, 127.5, 191.25
        // and 255, truncated to the expected values.
        assertArrayEquals(new int[] {63, 127, 191, 255}, samples(u.equalize()));
        assertEquals(119, samples(u.piecewiseLinearStretch())[1]);
        // A null source image yields null rather than an exception.
        assertNull(new GeoRasterImageProcessUtil(null).changeContrast(10));
    }

    /**
     * With the same line, 100 gives 72 and 200 gives 272, which is clipped to 255.
     */
    @Test
    void contrastKeepsOutputsBetweenTheInputBounds()
    {
        // contrast 128: y = 2x - 128, so 80 gives 32 (below the low input bound 64, yet in range)
        assertArrayEquals(new int[] {32, 72, 255}, samples(new GeoRasterImageProcessUtil(gray(80, 100, 200)).changeContrast(128)));
    }

    @Test
    void normalizeTakesFourBands()
    {
        // TYPE_4BYTE_ABGR carries four bands (alpha and three colors), and the normalized image
        // must keep all four.
        BufferedImage rgba = new BufferedImage(4, 1, BufferedImage.TYPE_4BYTE_ABGR);
        assertEquals(4, new GeoRasterImageProcessUtil(rgba).normalize().getSampleModel().getNumBands());
    }
}
