/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfString (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** A PDF string object. */
public class PdfString extends com.lowagie.text.pdf.PdfString {
    public PdfString(String value) {
        super(value);
    }
}
