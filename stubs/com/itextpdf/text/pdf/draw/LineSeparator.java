// Stand-in for com.itextpdf.text.pdf.draw.LineSeparator (iText 5, which is under the AGPL and not
// to be used): OpenPDF's LineSeparator, with its setLineColor.
package com.itextpdf.text.pdf.draw;

public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {
}
