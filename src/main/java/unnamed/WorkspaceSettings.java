/*
 * Immutable set of company profile fields, each assigned once in the constructor. To change one
 * field, a caller builds a new instance that copies the other six, as the logo-clearing action
 * does when it passes an empty logoPath.
 */
package unnamed;

/** The company profile that heads reports. */
public final class WorkspaceSettings {
    public final String companyName;
    public final String reportTitle;
    public final String phone;
    public final String email;
    public final String license;
    public final String accentColor;
    public final String logoPath;

    public WorkspaceSettings(String companyName, String reportTitle, String phone, String email, String license, String accentColor, String logoPath) {
        this.companyName = companyName;
        this.reportTitle = reportTitle;
        this.phone = phone;
        this.email = email;
        this.license = license;
        this.accentColor = accentColor;
        this.logoPath = logoPath;
    }
}
