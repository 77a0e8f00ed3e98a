/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.BaseFont (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import java.io.IOException;

/** A font program a Font is made from. */
public class BaseFont {
    private final com.lowagie.text.pdf.BaseFont _bf;

    BaseFont(com.lowagie.text.pdf.BaseFont bf) {
        _bf = bf;
    }

    public static BaseFont createFont(String name, String encoding, boolean embedded) throws IOException {
        return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
    }

    /** @return the OpenPDF base font */
    public com.lowagie.text.pdf.BaseFont unwrap() {
        return _bf;
    }
}
