// Stand-in for com.itextpdf.text.pdf.PdfWriter (iText 5, which is under the AGPL and not to be
// used): attaches OpenPDF's writer to the document.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;

import java.io.OutputStream;

public class PdfWriter {

    private final com.lowagie.text.pdf.PdfWriter openPdfWriter;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter openPdfWriter) {
        this.openPdfWriter = openPdfWriter;
    }

    /**
     * From document.open() on, what is added to document is written to os as PDF.
     */
    public static PdfWriter getInstance(Document document, OutputStream os) throws DocumentException {
        try {
            return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, os));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
