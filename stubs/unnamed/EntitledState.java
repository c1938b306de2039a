// Stand-in for Google Play Billing's answer for a paid purchase; the stand-in never gives it.
package unnamed;

/** The billing state of a user who has paid. */
public final class EntitledState {
}
