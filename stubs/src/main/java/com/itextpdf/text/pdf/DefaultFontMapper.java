/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.DefaultFontMapper (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** Maps AWT fonts to the fonts found in registered directories. */
public class DefaultFontMapper implements FontMapper {
    private final com.lowagie.text.pdf.DefaultFontMapper _mapper = new com.lowagie.text.pdf.DefaultFontMapper();

    public BaseFont awtToPdf(java.awt.Font font) {
        return new BaseFont(_mapper.awtToPdf(font));
    }

    public int insertDirectory(String dir) {
        return _mapper.insertDirectory(dir);
    }

    /** @return the OpenPDF mapper */
    public com.lowagie.text.pdf.DefaultFontMapper unwrap() {
        return _mapper;
    }
}
