// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package ma;

/**
 * Layout ids of the service's own screens; the stand-in has none, so each is 0.
 */
public final class m_2 {
    public static int b;
    public static int c;
    public static int f;
}
