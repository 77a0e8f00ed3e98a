/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfAnnotation (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import java.io.IOException;

import com.itextpdf.text.Rectangle;

/** An annotation, such as an attached file. */
public class PdfAnnotation {
    private final com.lowagie.text.pdf.PdfAnnotation _annot;

    private PdfAnnotation(com.lowagie.text.pdf.PdfAnnotation annot) {
        _annot = annot;
    }

    public static PdfAnnotation createFileAttachment(PdfWriter writer, Rectangle rect, String description, byte[] fileStore,
                                                     String file, String fileDisplay) throws IOException {
        return new PdfAnnotation(com.lowagie.text.pdf.PdfAnnotation.createFileAttachment(writer.unwrap(), rect, description,
                                                                                        fileStore, file, fileDisplay));
    }

    public void setTitle(String title) {
        _annot.setTitle(title);
    }

    public void put(PdfName key, com.lowagie.text.pdf.PdfObject value) {
        _annot.put(key, value);
    }

    /** @return the OpenPDF annotation */
    public com.lowagie.text.pdf.PdfAnnotation unwrap() {
        return _annot;
    }
}
