// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package oa;

public final class b_2 {

    /** The look of the rating dialog. */
    public enum f_2 { STARS }
}
