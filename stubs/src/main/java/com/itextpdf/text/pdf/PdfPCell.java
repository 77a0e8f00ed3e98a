/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfPCell (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Image;

/** A cell of a PdfPTable. */
public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell(Image image) {
        super(image.unwrap());
    }

    public PdfPCell(com.lowagie.text.pdf.PdfPCell cell) {
        super(cell);
    }
}
