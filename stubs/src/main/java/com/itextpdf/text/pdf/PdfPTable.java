/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfPTable (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import java.util.ArrayList;

import com.itextpdf.text.Phrase;

/** A table laid out across pages. */
public class PdfPTable {
    public static final int ALIGN_LEFT = com.lowagie.text.Element.ALIGN_LEFT;
    public static final int ALIGN_CENTER = com.lowagie.text.Element.ALIGN_CENTER;
    public static final int ALIGN_RIGHT = com.lowagie.text.Element.ALIGN_RIGHT;
    public static final int BASECANVAS = com.lowagie.text.pdf.PdfPTable.BASECANVAS;

    private final com.lowagie.text.pdf.PdfPTable _table;

    public PdfPTable(int numColumns) {
        _table = new com.lowagie.text.pdf.PdfPTable(numColumns);
    }

    public com.lowagie.text.pdf.PdfPCell addCell(String text) {
        return _table.addCell(text);
    }

    public com.lowagie.text.pdf.PdfPCell addCell(Phrase phrase) {
        return _table.addCell(phrase);
    }

    public com.lowagie.text.pdf.PdfPCell addCell(com.lowagie.text.pdf.PdfPCell cell) {
        return _table.addCell(cell);
    }

    public com.lowagie.text.pdf.PdfPCell getDefaultCell() {
        return _table.getDefaultCell();
    }

    public void completeRow() {
        _table.completeRow();
    }

    public void deleteBodyRows() {
        _table.deleteBodyRows();
    }

    public boolean deleteLastRow() {
        return _table.deleteLastRow();
    }

    public float[] getAbsoluteWidths() {
        return _table.getAbsoluteWidths();
    }

    public float getFooterHeight() {
        return _table.getFooterHeight();
    }

    public float getHeaderHeight() {
        return _table.getHeaderHeight();
    }

    public int getHeaderRows() {
        return _table.getHeaderRows();
    }

    public int getFooterRows() {
        return _table.getFooterRows();
    }

    public void setHeaderRows(int rows) {
        _table.setHeaderRows(rows);
    }

    public void setFooterRows(int rows) {
        _table.setFooterRows(rows);
    }

    /** @return the table's own row at idx */
    public PdfPRow getRow(int idx) {
        // Each call makes a new wrapper, so two calls for one row give objects that are not ==,
        // unlike iText 5, though both act on the same OpenPDF row.
        return new PdfPRow(_table.getRow(idx), true);
    }

    /** @return the table's own rows */
    public ArrayList<PdfPRow> getRows() {
        // The list is new on each call, so adding to it or removing from it leaves the table's
        // rows alone, unlike iText 5, whose getRows hands back the table's own list.
        ArrayList<PdfPRow> rows = new ArrayList<PdfPRow>();
        for (com.lowagie.text.pdf.PdfPRow r : _table.getRows()) {
            rows.add(new PdfPRow(r, true));
        }
        return rows;
    }

    public float getRowHeight(int idx) {
        return _table.getRowHeight(idx);
    }

    public float getTotalHeight() {
        return _table.getTotalHeight();
    }

    public float getTotalWidth() {
        return _table.getTotalWidth();
    }

    public void setTotalWidth(float width) {
        _table.setTotalWidth(width);
    }

    public void setTotalWidth(float[] widths) {
        _table.setTotalWidth(widths);
    }

    public void setWidths(float[] widths) {
        _table.setWidths(widths);
    }

    public void setLockedWidth(boolean locked) {
        _table.setLockedWidth(locked);
    }

    public void setHorizontalAlignment(int alignment) {
        _table.setHorizontalAlignment(alignment);
    }

    public void setSpacingBefore(float spacing) {
        _table.setSpacingBefore(spacing);
    }

    public void setSpacingAfter(float spacing) {
        _table.setSpacingAfter(spacing);
    }

    /** The event is told with this table and wrapped canvases. */
    public void setTableEvent(final PdfPTableEvent event) {
        _table.setTableEvent(event == null ? null : new com.lowagie.text.pdf.PdfPTableEvent() {
            public void tableLayout(com.lowagie.text.pdf.PdfPTable table, float[][] widths, float[] heights,
                                    int headerRows, int rowStart, com.lowagie.text.pdf.PdfContentByte[] canvases) {
                PdfContentByte[] wrapped = new PdfContentByte[canvases.length];
                for (int i = 0; i < canvases.length; i++) {
                    wrapped[i] = new PdfContentByte(canvases[i]);
                }
                event.tableLayout(PdfPTable.this, widths, heights, headerRows, rowStart, wrapped);
            }
        });
    }

    public float writeSelectedRows(int rowStart, int rowEnd, float xPos, float yPos, PdfContentByte canvas) {
        return _table.writeSelectedRows(rowStart, rowEnd, xPos, yPos, canvas.unwrap());
    }

    public float writeSelectedRows(int colStart, int colEnd, int rowStart, int rowEnd, float xPos, float yPos,
                                   PdfContentByte canvas) {
        return _table.writeSelectedRows(colStart, colEnd, rowStart, rowEnd, xPos, yPos, canvas.unwrap());
    }

    /** @return the OpenPDF table */
    public com.lowagie.text.pdf.PdfPTable unwrap() {
        return _table;
    }
}
