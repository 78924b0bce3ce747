// Stand-in for com.itextpdf.text.DocumentException (iText 5, which is under the AGPL and not to be
// used). Checked, as iText's is; it carries OpenPDF's unchecked DocumentException.
package com.itextpdf.text;

public class DocumentException extends Exception {

    public DocumentException(Exception ex) {
        super(ex);
    }
}
