// Stand-in for com.itextpdf.text.Chunk (iText 5, which is under the AGPL and not to be used):
// OpenPDF's Chunk.
package com.itextpdf.text;

import com.lowagie.text.pdf.draw.DrawInterface;

public class Chunk extends com.lowagie.text.Chunk implements Element {

    public Chunk(String content, Font font) {
        super(content, font);
    }

    /**
     * A chunk that draws separator (a LineSeparator) across the line.
     */
    public Chunk(DrawInterface separator) {
        super(separator);
    }
}
