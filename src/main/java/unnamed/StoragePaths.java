package unnamed;

import android.content.Context;

import java.io.File;

/** Where captures are written: the project's media folder, made when missing. */
public final class StoragePaths {
    public static File projectDirectory(Context context, String projectId) {
        File dir = MediaFilesKt.mediaAssetDir(context, projectId);
        dir.mkdirs();
        return dir;
    }
}
