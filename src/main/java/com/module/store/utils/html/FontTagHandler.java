/*
 * Turns font tags into size and colour spans over the text they enclose, as the handler given to
 * HtmlParser.buildSpannedText. An opening tag leaves a zero-width Font marker at the current end
 * of the output, carrying the raw size and color strings. The closing tag takes the last marker,
 * removes it, and spans from the marker's offset to the current end. Returning true for font tags
 * keeps Html's own font handling from running.
 */
package com.module.store.utils.html;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import org.xml.sax.Attributes;

/**
 * Handles &lt;font size="14" color="#ff0000"&gt;: the size is in sp (HtmlFont strips "pt"), the
 * colour any form Color.parseColor accepts. Other tags are left to Html.
 */
public class FontTagHandler implements HtmlParser.TagHandler {

    /**
     * Used for the display metrics that turn an sp size into pixels.
     */
    private final Context context;

    public FontTagHandler(Context context) {
        this.context = context;
    }

    @Override
    public boolean handleTag(boolean opening, String tag, Editable output, Attributes attributes) {
        // Every other tag returns false, so HtmlParser hands it on to Html.
        if (!"font".equalsIgnoreCase(tag)) return false;
        if (opening) {
            Font font = new Font(attributes.getValue("size"), attributes.getValue("color"));
            // A zero-length SPAN_MARK_MARK marker stays at the offset where the tag opened while
            // the enclosed text is appended after it, so getSpanStart later gives the start of
            // that text.
            output.setSpan(font, output.length(), output.length(), Spanned.SPAN_MARK_MARK);
        } else {
            Font font = getLast(output);
            if (font != null) {
                int start = output.getSpanStart(font);
                int end = output.length();
                output.removeSpan(font);
                // An empty element such as <font color="#f00"></font> gives start == end and gets
                // no spans.
                if (start != end) {
                    applySize(output, font.size, start, end);
                    applyColor(output, font.color, start, end);
                }
            }
        }
        return true;
    }

    private void applySize(Editable output, String size, int start, int end) {
        if (TextUtils.isEmpty(size)) return;
        try {
            // The size is read as sp and scaled by the display metrics, e.g. "14" with a scale of
            // 3 gives 42 px; a null or empty size returned early above.
            float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, Float.parseFloat(size.trim()),
                    context.getResources().getDisplayMetrics());
            output.setSpan(new AbsoluteSizeSpan(Math.round(px)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (NumberFormatException e) {
            // an unreadable size keeps the view's own text size
        }
    }

    private void applyColor(Editable output, String color, int start, int end) {
        if (TextUtils.isEmpty(color)) return;
        try {
            // Color.parseColor takes forms like #RRGGBB, #AARRGGBB or a colour name, and throws
            // IllegalArgumentException for anything else.
            output.setSpan(new ForegroundColorSpan(Color.parseColor(color.trim())), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (IllegalArgumentException e) {
            // an unknown colour keeps the view's own text colour
        }
    }

    /**
     * The innermost font still open.
     */
    private Font getLast(Editable output) {
        Font[] fonts = output.getSpans(0, output.length(), Font.class);
        return fonts.length == 0 ? null : fonts[fonts.length - 1];
    }

    /**
     * Holds the raw attribute strings, either of which is null when the tag lacks it; parsing
     * waits until the tag closes.
     */
    private static class Font {
        final String size;
        final String color;

        Font(String size, String color) {
            this.size = size;
            this.color = color;
        }
    }
}
