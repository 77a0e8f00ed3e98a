/*
 * Stand-in for iText 5's com.itextpdf.text.Font (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

/** A font: family or base font, size, style and colour. */
public class Font extends com.lowagie.text.Font {
    public Font(com.lowagie.text.Font font) {
        super(font);
    }

    public Font(BaseFont bf) {
        super(bf.unwrap());
    }

    public Font(BaseFont bf, float size) {
        super(bf.unwrap(), size);
    }
}
