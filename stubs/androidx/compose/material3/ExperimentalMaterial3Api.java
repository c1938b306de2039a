// Stand-in for the Compose Material 3 opt-in marker under its real name (no Compose jar is on the class path).
package androidx.compose.material3;

import kotlin.RequiresOptIn;

@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public @interface ExperimentalMaterial3Api {
}
