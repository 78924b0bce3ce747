// Stand-in for com.itextpdf.text.Phrase (iText 5, which is under the AGPL and not to be used):
// OpenPDF's Phrase.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase implements Element {

    public Phrase(String string) {
        super(string);
    }
}
