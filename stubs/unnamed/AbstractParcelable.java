// Stand-in for the safe-parcelable base class; only what IntListParcelable needs.
package unnamed;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
