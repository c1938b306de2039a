package unnamed;

import androidx.room.RoomOpenDelegate;

/**
 * Room's open delegate under the name AppDatabase_Impl returns: it creates, checks and opens the
 * schema of one version.
 */
public abstract class OpenDelegate extends RoomOpenDelegate {
    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }
}
