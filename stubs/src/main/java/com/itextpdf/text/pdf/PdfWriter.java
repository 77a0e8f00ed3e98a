/*
 * Stand-in for iText 5's com.itextpdf.text.pdf.PdfWriter (the real library's licence rules it out here), handing on to
 * OpenPDF's com.lowagie.text counterpart, which does the work.
 */
package com.itextpdf.text.pdf;

import java.io.OutputStream;

import com.itextpdf.text.Document;

/** Writes a document as PDF to a stream. */
public class PdfWriter {
    public static final char VERSION_1_5 = com.lowagie.text.pdf.PdfWriter.VERSION_1_5;
    public static final char VERSION_1_6 = com.lowagie.text.pdf.PdfWriter.VERSION_1_6;
    public static final char VERSION_1_7 = com.lowagie.text.pdf.PdfWriter.VERSION_1_7;
    public static final int ENCRYPTION_AES_128 = com.lowagie.text.pdf.PdfWriter.ENCRYPTION_AES_128;
    public static final int DO_NOT_ENCRYPT_METADATA = com.lowagie.text.pdf.PdfWriter.DO_NOT_ENCRYPT_METADATA;
    public static final int ALLOW_PRINTING = com.lowagie.text.pdf.PdfWriter.ALLOW_PRINTING;
    public static final int ALLOW_DEGRADED_PRINTING = com.lowagie.text.pdf.PdfWriter.ALLOW_DEGRADED_PRINTING;
    public static final int ALLOW_COPY = com.lowagie.text.pdf.PdfWriter.ALLOW_COPY;
    public static final int ALLOW_ASSEMBLY = com.lowagie.text.pdf.PdfWriter.ALLOW_ASSEMBLY;
    public static final int ALLOW_MODIFY_CONTENTS = com.lowagie.text.pdf.PdfWriter.ALLOW_MODIFY_CONTENTS;
    public static final int ALLOW_SCREENREADERS = com.lowagie.text.pdf.PdfWriter.ALLOW_SCREENREADERS;

    private final com.lowagie.text.pdf.PdfWriter _writer;
    private final Document _document;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer, Document document) {
        _writer = writer;
        _document = document;
    }

    /**
     * Declares no DocumentException, unlike iText 5's getInstance.
     */
    public static PdfWriter getInstance(Document document, OutputStream os) {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os), document);
    }

    public PdfContentByte getDirectContent() {
        // A new wrapper on each call, where iText 5 hands back the same object; drawing still goes
        // to the one OpenPDF surface.
        return new PdfContentByte(_writer.getDirectContent());
    }

    public int getPageNumber() {
        return _writer.getPageNumber();
    }

    public void setPdfVersion(char version) {
        _writer.setPdfVersion(version);
    }

    public void setCompressionLevel(int level) {
        _writer.setCompressionLevel(level);
    }

    public void setFullCompression() {
        _writer.setFullCompression();
    }

    /**
     * Declares no DocumentException, unlike iText 5's setEncryption.
     */
    public void setEncryption(byte[] userPassword, byte[] ownerPassword, int permissions, int encryptionType) {
        _writer.setEncryption(userPassword, ownerPassword, permissions, encryptionType);
    }

    /** The helper is told with this writer and the document it was made for. */
    public void setPageEvent(final PdfPageEventHelper event) {
        _writer.setPageEvent(new com.lowagie.text.pdf.PdfPageEventHelper() {
            @Override
            public void onOpenDocument(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
                event.onOpenDocument(PdfWriter.this, _document);
            }

            @Override
            public void onEndPage(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
                event.onEndPage(PdfWriter.this, _document);
            }

            @Override
            public void onCloseDocument(com.lowagie.text.pdf.PdfWriter writer, com.lowagie.text.Document document) {
                event.onCloseDocument(PdfWriter.this, _document);
            }
        });
    }

    /** @return the OpenPDF writer */
    public com.lowagie.text.pdf.PdfWriter unwrap() {
        return _writer;
    }
}
