/*
 * Marker interface extending SettingsBase that adds no members of its own.
 */
package unnamed;

public interface SettingsScope extends SettingsBase {
}
