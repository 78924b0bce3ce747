// Stand-in for com.itextpdf.text.Document (iText 5, which is under the AGPL and not to be used):
// OpenPDF's Document, whose open, close, setPageSize and addCreationDate the code calls.
package com.itextpdf.text;

public class Document extends com.lowagie.text.Document {

    public boolean add(Element element) throws DocumentException {
        try {
            return super.add(element);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
