/*
 * Stand-in for iText 5's com.itextpdf.text.Document (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

import com.itextpdf.text.pdf.PdfPTable;

/** A document: pages of content written through a PdfWriter. */
public class Document extends com.lowagie.text.Document {
    public Document() {
        super();
    }

    /** Adds a table. */
    public boolean add(PdfPTable table) {
        return super.add(table.unwrap());
    }
}
