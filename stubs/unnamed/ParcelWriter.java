// Stand-in for the safe-parcel writer (fields as id/size headers); only the members IntListParcelable calls.
package unnamed;

import android.os.Parcel;

import java.util.List;

public final class ParcelWriter {
    /** Writes a header with the size to follow; returns where the body starts. */
    public static int beginHeader(Parcel dest, int id) {
        dest.writeInt(0xFFFF0000 | id);
        dest.writeInt(0);
        return dest.dataPosition();
    }

    /** Fills in the size of the body begun at start. */
    public static void finishHeader(Parcel dest, int start) {
        int end = dest.dataPosition();
        dest.setDataPosition(start - 4);
        dest.writeInt(end - start);
        dest.setDataPosition(end);
    }

    public static void writeFieldHeader(Parcel dest, int id, int size) {
        if (size >= 0xFFFF) {
            dest.writeInt(0xFFFF0000 | id);
            dest.writeInt(size);
        } else {
            dest.writeInt((size << 16) | id);
        }
    }

    public static void writeList(Parcel dest, int id, List list) {
        int start = beginHeader(dest, id);
        dest.writeList(list);
        finishHeader(dest, start);
    }
}
