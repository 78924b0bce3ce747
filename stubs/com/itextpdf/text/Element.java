// Stand-in for com.itextpdf.text.Element (iText 5, which is under the AGPL and not to be used).
// It is OpenPDF's Element, whose ALIGN_ constants have iText's values.
package com.itextpdf.text;

public interface Element extends com.lowagie.text.Element {
}
