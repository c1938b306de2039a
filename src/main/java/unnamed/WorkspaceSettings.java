package unnamed;

/** The company profile that heads reports. */
public final class WorkspaceSettings {
    public final String companyName;
    public final String subtitle;
    public final String phone;
    public final String email;
    public final String license;
    public final String color;
    public final String logoPath;
    /** The same values under the names the report generator reads them by. */
    public final String accentColor;
    public final String reportTitle;
    public final String contactOne;
    public final String contactTwo;

    public WorkspaceSettings(String companyName, String subtitle, String phone, String email, String license, String color, String logoPath) {
        this.companyName = companyName;
        this.subtitle = subtitle;
        this.phone = phone;
        this.email = email;
        this.license = license;
        this.color = color;
        this.logoPath = logoPath;
        this.accentColor = color;
        this.reportTitle = subtitle;
        this.contactOne = phone;
        this.contactTwo = email;
    }
}
