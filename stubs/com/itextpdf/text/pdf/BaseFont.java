// Stand-in for com.itextpdf.text.pdf.BaseFont (iText 5, which is under the AGPL and not to be
// used): holds the font OpenPDF loads.
package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

import java.io.IOException;

public class BaseFont {

    public static final boolean EMBEDDED = true;

    public final com.lowagie.text.pdf.BaseFont openPdfFont;

    private BaseFont(com.lowagie.text.pdf.BaseFont openPdfFont) {
        this.openPdfFont = openPdfFont;
    }

    /**
     * OpenPDF reads name as a file path, relative ones against the working directory, and failing
     * that as a class-path resource.
     */
    public static BaseFont createFont(String name, String encoding, boolean embedded)
        throws DocumentException, IOException {
        try {
            return new BaseFont(com.lowagie.text.pdf.BaseFont.createFont(name, encoding, embedded));
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
