package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Lays a report out on A4 pages (595 × 842 points, 40-point margins): a cursor that moves down
 * the page, paragraphs that wrap, and a new page whenever the next block would not fit.
 */
public final class PdfPageWriter {
    public static final float PAGE_WIDTH = 595.0F;
    public static final float PAGE_HEIGHT = 842.0F;
    public static final float MARGIN = 40.0F;
    /** The default text colour (slate 900). */
    public static final int TEXT_COLOR = -15786190;

    public final ReportGenerator generator;
    public final PdfDocument document;
    public final ReportData report;
    public final float contentWidth = PAGE_WIDTH - 2 * MARGIN;
    public final int accentColor;
    public PdfDocument.Page currentPage;
    public int pageCount;
    public float cursorY;

    public PdfPageWriter(ReportGenerator generator, PdfDocument document, ReportData report) {
        this.generator = generator;
        this.document = document;
        this.report = report;
        int accent;
        try {
            accent = Color.parseColor(report.workspace.accentColor);
        } catch (RuntimeException e) {
            // A blank or unreadable accent falls back to the default teal.
            accent = -15763858;
        }
        this.accentColor = accent;
    }

    /** Finishes the open page, if any, and starts the next one with the cursor at the top margin. */
    public void startPage() {
        if (currentPage != null) {
            document.finishPage(currentPage);
        }
        pageCount++;
        currentPage = document.startPage(new PdfDocument.PageInfo.Builder((int) PAGE_WIDTH, (int) PAGE_HEIGHT, pageCount).create());
        cursorY = MARGIN;
    }

    public Canvas canvas() {
        return currentPage.getCanvas();
    }

    /** Starts a new page unless height more points fit above the bottom margin. */
    public void ensureSpace(float height) {
        if (currentPage == null || cursorY + height > PAGE_HEIGHT - MARGIN) {
            startPage();
        }
    }

    public StaticLayout layout(String text, TextPaint paint, float width, Layout.Alignment alignment) {
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(1, (int) width)).setAlignment(alignment).build();
    }

    /** Draws wrapped text at (x, y) without moving the cursor; returns its height. */
    public float drawParagraphAt(String text, TextPaint paint, float x, float y, float width, Layout.Alignment alignment) {
        StaticLayout layout = layout(text, paint, width, alignment);
        Canvas canvas = canvas();
        canvas.save();
        canvas.translate(x, y);
        layout.draw(canvas);
        canvas.restore();
        return layout.getHeight();
    }

    /** Draws wrapped text at the cursor, on a new page when it does not fit, and moves the cursor below it. */
    public void drawParagraph(String text, TextPaint paint, float x, float width) {
        ensureSpace(layout(text, paint, width, Layout.Alignment.ALIGN_NORMAL).getHeight());
        cursorY += drawParagraphAt(text, paint, x, cursorY, width, Layout.Alignment.ALIGN_NORMAL);
    }

    /** A section title in the accent colour over a thin rule. */
    public void sectionHeading(String title) {
        ensureSpace(60.0F);
        cursorY += 12.0F;
        drawParagraph(title, headingPaint(14.0F, accentColor, true), MARGIN, contentWidth);
        cursorY += 3.0F;
        canvas().drawRect(MARGIN, cursorY, MARGIN + contentWidth, cursorY + 0.75F, fillPaint(-2039584));
        cursorY += 9.0F;
    }

    /** Draws the bitmap centred in the box, keeping its aspect ratio. */
    public void drawImage(Bitmap bitmap, RectF box) {
        float scale = Math.min(box.width() / bitmap.getWidth(), box.height() / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        RectF target = new RectF(box.centerX() - width / 2, box.centerY() - height / 2, box.centerX() + width / 2, box.centerY() + height / 2);
        canvas().drawBitmap(bitmap, null, target, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
    }

    /** A badge: white bold text on a filled box in color; returns the badge's width. */
    public float drawLabel(String text, int color, float x, float y) {
        TextPaint paint = headingPaint(7.5F, Color.WHITE, true);
        float width = paint.measureText(text) + 10.0F;
        canvas().drawRect(x, y, x + width, y + 13.0F, fillPaint(color));
        canvas().drawText(text, x + 5.0F, y + 9.5F, paint);
        return width;
    }

    /** One line of text (wrapped if it must) at (x, y), leaving the cursor where it is. */
    public static void drawText(PdfPageWriter writer, String text, TextPaint paint, float x, float y, float width) {
        writer.drawParagraphAt(text, paint, x, y, width, Layout.Alignment.ALIGN_NORMAL);
    }

    /** Body text: color 0 is the default text colour; flags without bit 2 make it bold. */
    public static TextPaint textPaint(int color, int flags, float size) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color == 0 ? TEXT_COLOR : color);
        paint.setTextSize(size);
        paint.setTypeface((flags & 2) == 0 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    public static TextPaint headingPaint(float size, int color, boolean bold) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        return paint;
    }

    public static Paint fillPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        return paint;
    }

    public static Paint strokePaint(PdfPageWriter writer, int color) {
        Paint paint = fillPaint(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(0.75F);
        return paint;
    }
}
