package unnamed;

import org.json.JSONArray;
import org.json.JSONException;

/** Writes points and coordinates of the layer spec as JSON; CoordParser reads them back. */
public final class CoordinateCodec {
    private CoordinateCodec() {
    }

    /** JSON numbers can't be NaN or infinite; those are written as 0. */
    public static double floatToJson(float value) {
        return Float.isNaN(value) || Float.isInfinite(value) ? 0.0 : (double) value;
    }

    /** A packed point as the array [x, y]. */
    public static JSONArray packedToJson(long packed) throws JSONException {
        return new JSONArray().put(floatToJson(Float.intBitsToFloat((int) (packed >> 32)))).put(floatToJson(Float.intBitsToFloat((int) (packed & 0xffffffffL))));
    }
}
