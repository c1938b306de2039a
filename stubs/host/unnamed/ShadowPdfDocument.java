// Stand-in for the platform's PDF writer (android.graphics.pdf.PdfDocument), whose native engine
// Robolectric lacks. Registered for every run in robolectric.properties. Each page's canvas draws
// onto a bitmap (two pixels a point); writeTo writes a small valid PDF with one image per page.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * Robolectric shadow for the platform PDF writer that rasterizes pages instead of recording them:
 * startPage gives a canvas over a white bitmap, finishPage files it with its page info, and
 * writeTo builds a PDF 1.4 file by hand. In that file each page holds a Flate-compressed RGB image
 * stretched over its media box. A page must be finished before the next starts. Output is an image
 * per page, unlike the platform writer, whose pages keep text and shapes as vector content.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private static final int SCALE = 2;
    private final List<Bitmap> pageBitmaps = new ArrayList<>();
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private PdfDocument.Page currentPage;
    private Bitmap currentBitmap;
    private boolean closed;

    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        if (currentPage != null) {
            throw new IllegalStateException("Previous page not finished!");
        }
        currentBitmap = Bitmap.createBitmap(info.getPageWidth() * SCALE, info.getPageHeight() * SCALE, Bitmap.Config.ARGB_8888);
        currentBitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(currentBitmap);
        // Drawing is done in points on a bitmap twice that size, so a 100-point-wide page gives a
        // 200-pixel-wide image.
        canvas.scale(SCALE, SCALE);
        currentPage = ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
        return currentPage;
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (page != currentPage) {
            throw new IllegalStateException("invalid page");
        }
        pages.add(page.getInfo());
        pageBitmaps.add(currentBitmap);
        currentPage = null;
        currentBitmap = null;
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pages);
    }

    @Implementation
    protected void close() {
        closed = true;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) {
            throw new IllegalStateException("document is closed!");
        }
        PdfOut pdf = new PdfOut();
        int count = pages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < count; i++) {
            kids.append(3 + i * 3).append(" 0 R ");
        }
        pdf.object(1, "<< /Type /Catalog /Pages 2 0 R >>");
        pdf.object(2, "<< /Type /Pages /Kids [" + kids + "] /Count " + count + " >>");
        for (int i = 0; i < count; i++) {
            PdfDocument.PageInfo info = pages.get(i);
            Bitmap bitmap = pageBitmaps.get(i);
            int page = 3 + i * 3;
            pdf.object(page, "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + info.getPageWidth() + " " + info.getPageHeight()
                    + "] /Resources << /XObject << /Im0 " + (page + 2) + " 0 R >> >> /Contents " + (page + 1) + " 0 R >>");
            pdf.stream(page + 1, "", ("q " + info.getPageWidth() + " 0 0 " + info.getPageHeight() + " 0 0 cm /Im0 Do Q")
                    .getBytes(StandardCharsets.US_ASCII));
            pdf.stream(page + 2, "/Type /XObject /Subtype /Image /Width " + bitmap.getWidth() + " /Height " + bitmap.getHeight()
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode ", rgb(bitmap));
        }
        out.write(pdf.finish(2 + count * 3));
    }

    private static byte[] rgb(Bitmap bitmap) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflater = new DeflaterOutputStream(bytes)) {
            int[] row = new int[bitmap.getWidth()];
            byte[] line = new byte[row.length * 3];
            for (int y = 0; y < bitmap.getHeight(); y++) {
                bitmap.getPixels(row, 0, row.length, 0, y, row.length, 1);
                for (int x = 0; x < row.length; x++) {
                    line[x * 3] = (byte) (row[x] >> 16);
                    line[x * 3 + 1] = (byte) (row[x] >> 8);
                    line[x * 3 + 2] = (byte) row[x];
                }
                deflater.write(line);
            }
        }
        return bytes.toByteArray();
    }

    /** The file's bytes with each object's offset recorded for the cross-reference table. */
    private static final class PdfOut {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private final List<Integer> offsets = new ArrayList<>();

        PdfOut() {
            ascii("%PDF-1.4\n");
        }

        void object(int number, String body) {
            offsets.add(bytes.size());
            ascii(number + " 0 obj\n" + body + "\nendobj\n");
        }

        void stream(int number, String dictionary, byte[] data) {
            offsets.add(bytes.size());
            ascii(number + " 0 obj\n<< " + dictionary + "/Length " + data.length + " >>\nstream\n");
            bytes.write(data, 0, data.length);
            ascii("\nendstream\nendobj\n");
        }

        byte[] finish(int objects) {
            int xref = bytes.size();
            StringBuilder table = new StringBuilder("xref\n0 " + (objects + 1) + "\n0000000000 65535 f \n");
            for (int offset : offsets) {
                table.append(String.format("%010d 00000 n \n", offset));
            }
            ascii(table + "trailer\n<< /Size " + (objects + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
            return bytes.toByteArray();
        }

        private void ascii(String text) {
            byte[] data = text.getBytes(StandardCharsets.US_ASCII);
            bytes.write(data, 0, data.length);
        }
    }
}
