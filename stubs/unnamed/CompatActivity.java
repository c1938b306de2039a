// Stand-in for androidx.activity / AppCompat (activity, edge-to-edge, view-tree owners) under the names the code uses.
package unnamed;

import androidx.activity.ComponentActivity;

/** AppCompatActivity as the code uses it: the real ComponentActivity gives it everything it calls. */
public class CompatActivity extends ComponentActivity {
}
