/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfPRow (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** A row of a PdfPTable; changes go to the table's own row. */
public class PdfPRow {
    private final com.lowagie.text.pdf.PdfPRow _row;

    PdfPRow(com.lowagie.text.pdf.PdfPRow row, boolean wrap) {
        _row = row;
    }

    /** A copy of row. */
    public PdfPRow(PdfPRow row) {
        _row = new com.lowagie.text.pdf.PdfPRow(row._row);
    }

    public float getMaxHeights() {
        return _row.getMaxHeights();
    }

    /** Cuts this row to fit newHeight; @return the rest, or null when it did not split */
    public PdfPRow splitRow(PdfPTable table, int rowIndex, float newHeight) {
        com.lowagie.text.pdf.PdfPRow rest = _row.splitRow(table.unwrap(), rowIndex, newHeight);
        return rest == null ? null : new PdfPRow(rest, true);
    }

    /** @return copies of the cells; empty places stay null */
    public PdfPCell[] getCells() {
        com.lowagie.text.pdf.PdfPCell[] cells = _row.getCells();
        PdfPCell[] out = new PdfPCell[cells.length];
        for (int i = 0; i < cells.length; i++) {
            out[i] = cells[i] == null ? null : new PdfPCell(cells[i]);
        }
        return out;
    }
}
