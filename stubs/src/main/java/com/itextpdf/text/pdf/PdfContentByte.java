/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfContentByte (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Rectangle;

/** A drawing surface of a page. */
public class PdfContentByte {
    private final com.lowagie.text.pdf.PdfContentByte _cb;

    PdfContentByte(com.lowagie.text.pdf.PdfContentByte cb) {
        _cb = cb;
    }

    public void rectangle(Rectangle rect) {
        _cb.rectangle(rect);
    }

    public PdfTemplate createTemplate(float width, float height) {
        return new PdfTemplate(_cb.createTemplate(width, height));
    }

    /** @return the OpenPDF surface */
    public com.lowagie.text.pdf.PdfContentByte unwrap() {
        return _cb;
    }
}
