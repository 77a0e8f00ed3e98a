/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfPageEventHelper (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

/** Page events to override: document opened, page ended, document closed. */
public class PdfPageEventHelper {
    public void onOpenDocument(PdfWriter writer, Document document) {
    }

    public void onEndPage(PdfWriter writer, Document document) {
    }

    public void onCloseDocument(PdfWriter writer, Document document) {
    }
}
