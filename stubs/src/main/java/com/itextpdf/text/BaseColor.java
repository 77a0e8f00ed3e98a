/*
 * Stand-in for iText 5's com.itextpdf.text.BaseColor (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

/** A colour; it is an AWT colour so OpenPDF takes it as it is. */
public class BaseColor extends java.awt.Color {
    public BaseColor(int rgb) {
        super(rgb);
    }
}
