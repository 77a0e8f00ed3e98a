/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.FontMapper (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** Maps AWT fonts to PDF base fonts. */
public interface FontMapper {
    BaseFont awtToPdf(java.awt.Font font);
}
