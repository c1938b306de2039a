package unnamed;

/** The user's role, handed to the evidence list (MediaAssetContent case 0). */
public final class RoleHolder {
    public final UserRole role;

    public RoleHolder(UserRole role) {
        this.role = role;
    }
}
