/*
 * Stand-in for iText 5's com.itextpdf.text.Rectangle (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

/** A rectangle: page sizes, backgrounds and borders. */
public class Rectangle extends com.lowagie.text.Rectangle {
    public Rectangle(float llx, float lly, float urx, float ury) {
        super(llx, lly, urx, ury);
    }

    public Rectangle(com.lowagie.text.Rectangle rect) {
        super(rect);
    }

    /** @return this rectangle turned a quarter, as landscape for a page size */
    @Override
    public Rectangle rotate() {
        return new Rectangle(super.rotate());
    }
}
