package unnamed;

/** A QR code's modules as packed bits: rowSize 32-bit words a row, bit x % 32 of word x / 32 for column x. */
public final class QrMatrix {
    public final int rowSize;
    public final int[] bits;

    public QrMatrix(int rowSize, int[] bits) {
        this.rowSize = rowSize;
        this.bits = bits;
    }
}
