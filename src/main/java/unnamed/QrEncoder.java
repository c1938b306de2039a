/*
 * Turns text into a QR code with ZXing's QRCodeWriter and copies its BitMatrix row by row into a
 * QrMatrix of packed 32-bit words.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Map;

/** Encodes text as a 360 × 360 QR code through ZXing. */
public final class QrEncoder {
    public static final int SIZE = 360;

    private QrEncoder() {
    }

    public static QrMatrix encode(String content, Map hints) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, SIZE, SIZE, (Map<EncodeHintType, ?>) hints);
        int rowSize = matrix.getRowSize();
        // rowSize counts 32-bit words a row: 360 columns need (360 + 31) / 32 = 12, so 360 rows
        // fill 4320 ints.
        int[] bits = new int[rowSize * matrix.getHeight()];
        BitArray row = new BitArray(matrix.getWidth());
        for (int y = 0; y < matrix.getHeight(); y++) {
            // One BitArray is refilled for each row, and its words land at offset y * rowSize.
            System.arraycopy(matrix.getRow(y, row).getBitArray(), 0, bits, y * rowSize, rowSize);
        }
        return new QrMatrix(rowSize, bits);
    }
}
