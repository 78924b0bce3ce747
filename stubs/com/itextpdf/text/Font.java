// Stand-in for com.itextpdf.text.Font (iText 5, which is under the AGPL and not to be used):
// OpenPDF's Font, with its NORMAL and BOLD styles.
package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

public class Font extends com.lowagie.text.Font {

    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        super(baseFont.openPdfFont, size, style, color);
    }
}
