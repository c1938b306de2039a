// Stand-in for the settings marker interface that SettingsScope extends; it has no members.
package unnamed;

public interface SettingsBase {
}
