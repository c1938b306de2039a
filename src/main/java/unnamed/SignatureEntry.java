package unnamed;

import android.graphics.Bitmap;

/** One sign-off slot: the role key ("inspector", "client" or free text), the name, the signature image, when signed. */
public final class SignatureEntry {
    public final String role;
    public final String name;
    public final Bitmap image;
    public final long signedAt;

    public SignatureEntry(String role, String name, Bitmap image, long signedAt) {
        this.role = role;
        this.name = name;
        this.image = image;
        this.signedAt = signedAt;
    }
}
