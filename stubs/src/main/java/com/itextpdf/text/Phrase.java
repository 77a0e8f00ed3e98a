/*
 * Stand-in for iText 5's com.itextpdf.text.Phrase (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text;

/** Text in one font, made of chunks. */
public class Phrase extends com.lowagie.text.Phrase {
    public Phrase() {
        super();
    }

    public Phrase(String text, Font font) {
        super(text, font);
    }
}
