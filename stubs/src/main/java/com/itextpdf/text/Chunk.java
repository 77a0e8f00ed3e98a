/*
 * Stand-in for iText 5's com.itextpdf.text.Chunk (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

import com.itextpdf.text.pdf.PdfAnnotation;

/** A piece of text or an image inline, with optional action or annotation. */
public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(String content) {
        super(content);
    }

    public Chunk(String content, Font font) {
        super(content, font);
    }

    public Chunk(Image image, float offsetX, float offsetY) {
        super(image.unwrap(), offsetX, offsetY);
    }

    public Chunk setAnnotation(PdfAnnotation annotation) {
        super.setAnnotation(annotation.unwrap());
        return this;
    }
}
