// Stand-in for com.itextpdf.text.PageSize (iText 5, which is under the AGPL and not to be used):
// OpenPDF's PageSize, whose A4 the code uses.
package com.itextpdf.text;

public class PageSize extends com.lowagie.text.PageSize {
}
