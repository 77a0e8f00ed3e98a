/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfAction (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

/** An action: here, launching a file. */
public class PdfAction extends com.lowagie.text.pdf.PdfAction {
    public PdfAction(String application, String parameters, String operation, String defaultDir) {
        super(application, parameters, operation, defaultDir);
    }
}
