/*
 * Writes an int and a list to an Android Parcel as numbered fields inside one header; the static
 * CREATOR reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntListParcelable extends AbstractParcelable {
    public static final Parcelable.Creator<IntListParcelable> CREATOR = new ParcelCreator(8);
    public final List values;
    public final int value;

    public IntListParcelable(int value, ArrayList values) {
        this.value = value;
        this.values = values;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // finishHeader needs the position that beginHeader returns, so it must come after every
        // field is written. Field 1 carries value and field 2 carries values.
        int headerStart = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.value);
        ParcelWriter.writeList(dest, 2, this.values);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
