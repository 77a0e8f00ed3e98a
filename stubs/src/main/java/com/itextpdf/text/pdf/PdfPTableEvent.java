/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfPTableEvent (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** Told when a table has been laid out, to draw on its canvases. */
public interface PdfPTableEvent {
    void tableLayout(PdfPTable table, float[][] widths, float[] heights, int headerRows, int rowStart,
                     PdfContentByte[] canvases);
}
