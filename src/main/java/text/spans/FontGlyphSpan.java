/*
 * Draws one glyph in place of a run of text, using a glyph typeface and the character pair held by
 * a GlyphRasterizer. getSize scales the glyph to the paint's font height. It stores that scale and
 * the scaled width in fields that draw later uses for the background rectangle. getSize therefore
 * has to run before draw for the background width to be right.
 */
package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import androidx.emoji2.text.EmojiCompat;

import glyphdata.GlyphRepository;
import metadata.MetadataTable;
import androidx.core.util.Preconditions;

public final class FontGlyphSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    public TextPaint cachedPaint;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    /**
     * glyphWidth stays -1 until getSize stores the scaled width.
     */
    public short glyphWidth = -1;
    public float scale = 1.0f;

    public FontGlyphSpan(GlyphRasterizer rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        short width;
        textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] styles = ((Spanned)text).getSpans(start, end, CharacterStyle.class);
            // Other character styles on the range are applied to a reused copy of the paint, so
            // the caller's paint is left as it was.
            if (styles.length != 0 && (styles.length != 1 || styles[0] != this)) {
                textPaint = this.cachedPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.cachedPaint = textPaint;
                }
                textPaint.set(paint);
                for(int i = 0; true; ++i) {
                    if (i >= styles.length) {
                        break;
                    }
                    styles[i].updateDrawState(textPaint);
                }
            }
            else if (paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            }
        }
        else if (paint instanceof TextPaint) {
            textPaint = (TextPaint)paint;
        }
        // A non-transparent background color is filled across the glyph's width. The paint's color
        // and style are then put back.
        if (textPaint != null && textPaint.bgColor != 0x00000000) {
            width = this.glyphWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, ((float)top), x + width, ((float)bottom), textPaint);
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        // The return value is unused; EmojiCompat.get throws if EmojiCompat was never initialized.
        EmojiCompat.get();
        float baseline = (float)y;
        Paint drawPaint = (textPaint == null ? paint : textPaint);
        GlyphRasterizer rasterizer = this.rasterizer;
        GlyphRepository repository = rasterizer.repository;
        Typeface glyphTypeface = repository.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        // Draw the glyph's two chars with the glyph typeface, then restore the paint
        drawPaint.setTypeface(glyphTypeface);
        // Each glyph takes two chars, so index 3 reads chars 6 and 7.
        int charIndex = rasterizer.index * 2;
        canvas.drawText(repository.chars, charIndex, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fmi = this.fontMetrics;
        paint.getFontMetricsInt(fmi);
        // The target height is the font's ascent-to-descent span; ascent -30 and descent 8 give
        // 38.
        float hintHeight = 1.0f * ((float)Math.abs(fmi.descent - fmi.ascent));
        GlyphRasterizer rasterizer = this.rasterizer;
        MetadataTable heightTable = rasterizer.getTable();
        int offset = heightTable.offset(14);
        // Metadata field 14 is the glyph's height, or 0 when absent; a height of 19 with target 38
        // gives a scale of 2.0.
        this.scale = hintHeight / (offset != 0 ? heightTable.buffer.getShort(offset + heightTable.position) : (short) 0);
        MetadataTable heightTable2 = rasterizer.getTable();
        int offset2 = heightTable2.offset(14);
        if (offset2 != 0) {
            heightTable2.buffer.getShort(offset2 + heightTable2.position);
        }
        MetadataTable widthTable = rasterizer.getTable();
        int widthOffset = widthTable.offset(12);
        // Field 12's width is multiplied by the scale and truncated to a short; 20 at scale 2.0
        // gives 40.
        short width = this.glyphWidth = (short) ((widthOffset != 0 ? widthTable.buffer.getShort(widthOffset + widthTable.position) : (short) 0) * this.scale);
        // The paint's own metrics are copied out, so the line keeps the font's height rather than
        // the glyph's.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fmi.ascent;
            fontMetricsInt.descent = fmi.descent;
            fontMetricsInt.top = fmi.top;
            fontMetricsInt.bottom = fmi.bottom;
        }
        return width;
    }
}
