// Stand-in for the PremiumHelper ad, billing and rating service, which no registry serves and
// which is not rebuilt here: only the members that app.util.PremiumHelperSetup calls.
package za;

import java.util.LinkedHashMap;
import java.util.Map;

import oa.b_2.f_2;

/**
 * The rating dialog's settings, each under the name of the builder method that set it.
 */
public final class i_2 {
    private final Map<String, Object> values;

    private i_2(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "rating " + values;
    }

    public static final class a_2 {
        private final Map<String, Object> values = new LinkedHashMap<>();

        private a_2 set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public a_2 b(l_2.b_2 mode) { return set("b", mode); }
        public a_2 c(b_2 style) { return set("c", style); }
        public a_2 d(f_2 type) { return set("d", type); }
        public a_2 e(int value) { return set("e", value); }
        public a_2 f(String supportEmail) { return set("f", supportEmail); }
        public a_2 g(String supportVipEmail) { return set("g", supportVipEmail); }

        public i_2 a() {
            return new i_2(new LinkedHashMap<>(values));
        }
    }

    /** The dialog's colours. */
    public static final class b_2 {
        private final int colorResId;

        private b_2(int colorResId) {
            this.colorResId = colorResId;
        }

        @Override
        public String toString() {
            return "color " + colorResId;
        }

        public static final class a_2 {
            private int colorResId;

            public a_2 b(int colorResId) {
                this.colorResId = colorResId;
                return this;
            }

            public b_2 a() {
                return new b_2(colorResId);
            }
        }
    }
}
