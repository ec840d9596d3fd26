// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package za;

public final class l_2 {

    /** How the rating request is checked. */
    public enum b_2 { VALIDATE_INTENT }
}
