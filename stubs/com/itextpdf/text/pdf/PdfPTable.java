// Stand-in for com.itextpdf.text.pdf.PdfPTable (iText 5, which is under the AGPL and not to be
// used): OpenPDF's PdfPTable, with its addCell and setWidthPercentage.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Element;

public class PdfPTable extends com.lowagie.text.pdf.PdfPTable implements Element {

    public PdfPTable(int numColumns) {
        super(numColumns);
    }
}
