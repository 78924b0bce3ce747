// Stand-in for com.itextpdf.text.pdf.PdfPCell (iText 5, which is under the AGPL and not to be
// used): OpenPDF's PdfPCell, with its setPadding, setHorizontalAlignment, setBorder and ALIGN_
// constants.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }
}
