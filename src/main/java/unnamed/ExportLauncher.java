/*
 * Builds the file name offered to the user, registers a one-shot create-document callback with the
 * activity's result registry under a fixed key, and launches it at once. The callback first
 * unregisters itself. It then writes the block on the IO dispatcher inside the given scope. result
 * receives a message string on cancel or failure, or the document Uri on success. context must be
 * a ComponentActivity, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Runs an export through the system's create-document flow: the user picks where the file (CSV or
 * ZIP) goes, the block writes it there off the main thread, and the result cell then holds the
 * document's Uri, or a message when the user cancels or the write fails.
 */
public final class ExportLauncher {
    private ExportLauncher() {
    }

    public static void setFlag(MutableStateCell cell, boolean value) {
        cell.setValue(value);
    }

    public static void export(CoroutineScopeHandle scope, Context context, MutableStateCell result, String mimeType, ExportBlock block) {
        // Each run of characters outside letters, digits, dot, underscore and hyphen becomes one
        // underscore. For example, "North Site #2" gives North_Site_2_ followed by the local
        // timestamp and .zip or .csv.
        String name = block.project.getName().replaceAll("[^A-Za-z0-9._-]+", "_") + "_"
                + new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(new Date())
                + (mimeType.equals("application/zip") ? ".zip" : ".csv");
        // The one-element array lets the callback reach its own launcher, which is only assigned
        // after register returns.
        ActivityResultLauncher[] launcher = new ActivityResultLauncher[1];
        launcher[0] = ((ComponentActivity) context).getActivityResultRegistry().register("reports.export",
                new ActivityResultContracts.CreateDocument(mimeType), (Uri uri) -> {
                    // Unregistering first frees the fixed "reports.export" key for the next
                    // export, whatever this one's outcome.
                    launcher[0].unregister();
                    // A null Uri means the user dismissed the document picker.
                    if (uri == null) {
                        result.setValue("Export cancelled.");
                        return;
                    }
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (coroutineScope, continuation) -> {
                        // openOutputStream can return null; that case is turned into an
                        // IOException so it takes the same failure path. try-with-resources closes
                        // the stream after the write.
                        try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                            if (out == null) {
                                throw new IOException("The document could not be opened: " + uri);
                            }
                            block.write(out);
                            // The Uri is set from the IO thread, and only after write returned
                            // without throwing.
                            result.setValue(uri);
                        } catch (Exception error) {
                            result.setValue("Export failed: " + error.getMessage());
                        }
                        return kotlin.Unit.INSTANCE;
                    });
                });
        launcher[0].launch(name);
    }
}
