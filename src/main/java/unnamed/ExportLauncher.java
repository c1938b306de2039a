package unnamed;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs an export: the block writes the file (CSV or ZIP) in the app's Exports folder off the main
 * thread, and the result cell then holds the file, or the error's message.
 */
public final class ExportLauncher {
    private ExportLauncher() {
    }

    public static void setFlag(MutableStateCell cell, boolean value) {
        cell.setValue(value);
    }

    public static void export(CoroutineScopeHandle scope, Context context, MutableStateCell result, String mimeType, ExportBlock block) {
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        File dir = new File(externalDir == null ? context.getFilesDir() : externalDir, "Exports");
        String name = block.project.getName().replaceAll("[^A-Za-z0-9._-]+", "_") + "_"
                + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date())
                + (mimeType.equals("application/zip") ? ".zip" : ".csv");
        File file = new File(dir, name);
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
            try {
                dir.mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    block.write(out);
                }
                result.setValue(file);
            } catch (Exception error) {
                file.delete();
                result.setValue(error.getMessage());
            }
            return kotlin.Unit.INSTANCE;
        });
    }
}
