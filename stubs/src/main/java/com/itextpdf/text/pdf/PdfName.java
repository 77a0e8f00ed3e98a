/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfName (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** A PDF name object. */
public class PdfName extends com.lowagie.text.pdf.PdfName {
    public static final PdfName NAME = new PdfName("Name");

    public PdfName(String name) {
        super(name);
    }
}
