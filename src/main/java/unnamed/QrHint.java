package unnamed;

import com.google.zxing.EncodeHintType;

/** The QR encoder's hints under the names the report code uses (ZXing's EncodeHintType). */
public final class QrHint {
    public static final EncodeHintType MARGIN = EncodeHintType.MARGIN;

    private QrHint() {
    }
}
