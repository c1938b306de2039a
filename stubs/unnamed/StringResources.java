// Stand-in for the Compose runtime/UI/Material layer under the names the code uses.
package unnamed;

import com.selnora.vdrscope.client.R;

/**
 * stringResource(id), and the app's label lambdas that the settings forms read from here: each
 * shows its string from strings_settings.xml.
 */
public final class StringResources {
    public static final ComposableContent profileNameLabel = label(R.string.settings_profile_name);
    public static final ComposableContent firstProfileFieldLabel = label(R.string.settings_height);
    public static final ComposableContent secondProfileFieldLabel = label(R.string.settings_width);
    public static final ComposableContent thirdProfileFieldLabel = label(R.string.settings_length);
    public static final ComposableContent fourthProfileFieldLabel = label(R.string.settings_weight);
    public static final ComposableContent fifthProfileFieldLabel = label(R.string.settings_max_speed);
    public static final ComposableContent policyNameLabel = label(R.string.settings_policy_name);
    public static final ComposableContent policyDescriptionLabel = label(R.string.settings_policy_description);
    public static final ComposableContent addVehicle = label(R.string.settings_add_vehicle);
    public static final ComposableContent addPolicy = label(R.string.settings_add_policy);
    public static final ComposableContent label = label(R.string.settings_trip_retention);

    public static String get(int id, ComposerCore composer) {
        return composer.context().getResources().getString(id);
    }

    private static ComposableContent label(int id) {
        return new ComposableContent() {
            // The changed flags are ignored here, so this stub emits the label's text on every
            // call, whereas a composable lambda compiled by Compose uses them to skip its body
            // when nothing has changed.
            @Override
            public Object invoke(Object composer, Object changed) {
                TextComposables.text(get(id, (ComposerCore) composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                        (ComposerCore) composer, 0, 0, 131070);
                return UnitValue.INSTANCE;
            }
        };
    }
}
