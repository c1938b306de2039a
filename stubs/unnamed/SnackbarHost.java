// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import androidx.compose.material3.SnackbarHostState;

public final class SnackbarHost {
    /** SnackbarHost: the host's current message on a dark bar, or nothing. */
    public static void host(SnackbarHostState state, ComposerCore composer) {
        String message = state.getCurrentMessage();
        composer.startReplaceGroup(message != null ? 1 : 0);
        if (message != null) {
            LayoutNode bar = composer.startNode(LayoutNode.SURFACE);
            bar.modifier = PaddingModifiers.paddingAll(SizeModifiers.fillMaxWidth(ModifierCompanion.INSTANCE, 1f), 12f);
            bar.color = 0xFF313033L;
            TextComposables.text(message, null, 0xFFF4EFF4L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
            composer.end(true);
        }
        composer.end(false);
    }
}
