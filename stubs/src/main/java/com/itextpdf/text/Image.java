/*
 * Stand-in for iText 5's com.itextpdf.text.Image (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

import java.io.IOException;

import com.itextpdf.text.pdf.PdfTemplate;

/** An image to place in a document. */
public class Image {
    public static final int MIDDLE = com.lowagie.text.Image.MIDDLE;

    private final com.lowagie.text.Image _img;

    private Image(com.lowagie.text.Image img) {
        _img = img;
    }

    public static Image getInstance(java.awt.Image image, java.awt.Color color) throws IOException {
        return new Image(com.lowagie.text.Image.getInstance(image, color));
    }

    public static Image getInstance(PdfTemplate template) {
        return new Image(com.lowagie.text.Image.getInstance(template.unwrap()));
    }

    public void scaleToFit(float fitWidth, float fitHeight) {
        _img.scaleToFit(fitWidth, fitHeight);
    }

    public void setAlignment(int alignment) {
        _img.setAlignment(alignment);
    }

    /** @return the OpenPDF image */
    public com.lowagie.text.Image unwrap() {
        return _img;
    }
}
