/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfTemplate (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import java.awt.Graphics2D;

/** A reusable drawing that can become an image. */
public class PdfTemplate extends PdfContentByte {
    private final com.lowagie.text.pdf.PdfTemplate _tpl;

    PdfTemplate(com.lowagie.text.pdf.PdfTemplate tpl) {
        super(tpl);
        _tpl = tpl;
    }

    /** @return a Java 2D surface drawing into the template, fonts mapped by fontMapper */
    public Graphics2D createGraphics(float width, float height, DefaultFontMapper fontMapper) {
        return _tpl.createGraphics(width, height, fontMapper.unwrap());
    }

    @Override
    public com.lowagie.text.pdf.PdfTemplate unwrap() {
        return _tpl;
    }
}
