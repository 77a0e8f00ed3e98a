/*
 * Stand-in for iText 5's com.itextpdf.text.FontFactory (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

/** Finds fonts by name among the registered ones. */
public final class FontFactory {
    private FontFactory() {
    }

    public static Font getFont(String fontname, String encoding, boolean embedded, float size, int style, BaseColor color) {
        return new Font(com.lowagie.text.FontFactory.getFont(fontname, encoding, embedded, size, style, color));
    }

    public static boolean isRegistered(String fontname) {
        return com.lowagie.text.FontFactory.isRegistered(fontname);
    }

    public static int registerDirectories() {
        return com.lowagie.text.FontFactory.registerDirectories();
    }

    public static int registerDirectory(String dir, boolean scanSubdirectories) {
        return com.lowagie.text.FontFactory.registerDirectory(dir, scanSubdirectories);
    }
}
