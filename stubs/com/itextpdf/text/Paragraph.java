// Stand-in for com.itextpdf.text.Paragraph (iText 5, which is under the AGPL and not to be used):
// OpenPDF's Paragraph, with its setAlignment and ALIGN_ constants.
package com.itextpdf.text;

public class Paragraph extends com.lowagie.text.Paragraph implements Element {

    public Paragraph(String string) {
        super(string);
    }

    public Paragraph(Chunk chunk) {
        super(chunk);
    }
}
