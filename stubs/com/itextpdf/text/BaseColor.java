// Stand-in for com.itextpdf.text.BaseColor (iText 5, which is under the AGPL and not to be used):
// the java.awt.Color that OpenPDF takes for colours.
package com.itextpdf.text;

public class BaseColor extends java.awt.Color {

    public static final BaseColor BLACK = new BaseColor(0, 0, 0, 255);

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
