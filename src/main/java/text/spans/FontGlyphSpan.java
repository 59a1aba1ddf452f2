package text.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

import glyphdata.GlyphRepository;
import metadata.MetadataTable;
import androidx.core.util.Preconditions;

/**
 * Draws one glyph as two chars taken from the repository's char array, sized from stored metadata
 * scaled to the paint's line height.
 */
public final class FontGlyphSpan extends ReplacementSpan {
    public final GlyphRasterizer rasterizer;
    public TextPaint cachedPaint;
    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();
    public short glyphWidth = -1;
    public float scale = 1.0f;

    public FontGlyphSpan(GlyphRasterizer rasterizer) {
        Preconditions.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.rasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        TextPaint textPaint;
        short s;
        textPaint = null;
        if (text instanceof Spanned) {
            CharacterStyle[] arr_characterStyle = (CharacterStyle[])((Spanned)text).getSpans(start, end, CharacterStyle.class);
            // A private copy of the paint is built only when character styles other than this span
            // cover the range, so their draw state never alters the caller's paint.
            if (arr_characterStyle.length != 0 && (arr_characterStyle.length != 1 || arr_characterStyle[0] != this)) {
                // The cached paint is reused across draws; set() overwrites it fully each time.
                textPaint = this.cachedPaint;
                if (textPaint == null) {
                    textPaint = new TextPaint();
                    this.cachedPaint = textPaint;
                }
                textPaint.set(paint);
                for(int i = 0; true; ++i) {
                    if (i >= arr_characterStyle.length) {
                        break;
                    }
                    arr_characterStyle[i].updateDrawState(textPaint);
                }
            }
            else if (paint instanceof TextPaint) {
                textPaint = (TextPaint)paint;
            }
        }
        else if (paint instanceof TextPaint) {
            textPaint = (TextPaint)paint;
        }
        // The background uses glyphWidth from the most recent getSize call, so getSize must run
        // before draw.
        if (textPaint != null && textPaint.bgColor != 0x00000000) {
            s = this.glyphWidth;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(((float)x), ((float)top), x + s, ((float)bottom), textPaint);
            // Restore style and color so the glyph is drawn with the foreground settings, not the
            // background fill.
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        RenderTrace.get();
        float baseline = (float)y;
        Paint drawPaint = (textPaint == null ? paint : textPaint);
        GlyphRasterizer rasterizer = this.rasterizer;
        GlyphRepository repository = rasterizer.repository;
        Typeface glyphTypeface = (Typeface) repository.typeface;
        Typeface previousTypeface = drawPaint.getTypeface();
        // Draw the glyph's two chars with the glyph typeface, then restore the paint
        drawPaint.setTypeface(glyphTypeface);
        // Each glyph takes two consecutive chars, so index 3 starts at char 6.
        int charIndex = rasterizer.index * 2;
        canvas.drawText((char[]) repository.chars, charIndex, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previousTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fontMetricsInt) {
        Paint.FontMetricsInt fmi = this.fontMetrics;
        paint.getFontMetricsInt(fmi);
        // Line height from the paint, e.g. ascent -28 and descent 7 give 35.
        float hintHeight = 1.0f * ((float)Math.abs(fmi.descent - fmi.ascent));
        GlyphRasterizer rasterizer = this.rasterizer;
        MetadataTable accessor = rasterizer.getTable();
        int offset = accessor.offset(14);
        // The scale maps stored units to pixels, e.g. a line height of 35 over a stored height of
        // 70 gives 0.5.
        this.scale = hintHeight / (offset != 0 ? ((ByteBuffer) accessor.buffer).getShort(offset + accessor.position) : (short) 0);
        MetadataTable handle = rasterizer.getTable();
        int offset2 = handle.offset(14);
        if (offset2 != 0) {
            ((ByteBuffer) handle.buffer).getShort(offset2 + handle.position);
        }
        MetadataTable widthTable = rasterizer.getTable();
        int offsetField = widthTable.offset(12);
        // The stored width times the scale, truncated and cached for draw, e.g. 101 * 0.5 gives
        // 50.
        short width = this.glyphWidth = (short) (int) ((offsetField != 0 ? ((ByteBuffer) widthTable.buffer).getShort(offsetField + widthTable.position) : (short) 0) * this.scale);
        // Report the paint's vertical metrics so the line reserves full height for the glyph.
        if (fontMetricsInt != null) {
            fontMetricsInt.ascent = fmi.ascent;
            fontMetricsInt.descent = fmi.descent;
            fontMetricsInt.top = fmi.top;
            fontMetricsInt.bottom = fmi.bottom;
        }
        return width;
    }
}
