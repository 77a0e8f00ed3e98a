/*
 * Stand-in for iText 5's com.itextpdf.text.PageSize (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

/** Standard page sizes. */
public final class PageSize {
    public static final Rectangle LETTER = new Rectangle(com.lowagie.text.PageSize.LETTER);
    public static final Rectangle LEGAL = new Rectangle(com.lowagie.text.PageSize.LEGAL);

    private PageSize() {
    }
}
