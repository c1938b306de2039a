/*
 * Value holder pairing a back-press callback with an optional owner, with equality, hash and text
 * all built from both fields.
 */
package unnamed;

public final class BackPressedCallbackInfo extends CallbackEntry {
    public final BackCallback callback;
    public final CallbackOwner owner;

    public BackPressedCallbackInfo(BackCallback callback, CallbackOwner owner) {
        super();
        // getClass() makes a null callback fail with NullPointerException at construction; owner
        // is not checked and may be null.
        callback.getClass();
        this.callback = callback;
        this.owner = owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BackPressedCallbackInfo)) {
            return false;
        }
        BackPressedCallbackInfo that = (BackPressedCallbackInfo) other;
        if (!ObjectEquality.areEqual(this.callback, that.callback)) {
            return false;
        }
        if (!ObjectEquality.areEqual(this.owner, that.owner)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is the callback hash times 31 plus the owner hash, using 0 for a null owner;
        // e.g. hashes 7 and 2 give 219.
        int result = this.callback.hashCode();
        result = result * 31;
        CallbackOwner localOwner = this.owner;
        int ownerHash = 0;
        if (localOwner != null) {
            ownerHash = localOwner.hashCode();
        }
        return result + ownerHash;
    }

    @Override
    public final String toString() {
        return "OnBackPressedCallbackInfo(callback=" + this.callback + ", owner=" + this.owner + ")";
    }
}
