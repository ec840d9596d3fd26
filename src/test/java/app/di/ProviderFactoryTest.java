/*
 * Checks that ProviderFactory asks its provider again on every get and so returns a new service
 * each time.
 */
package app.di;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import org.junit.Test;

public class ProviderFactoryTest {

    @Test
    public void eachGetBuildsANewServiceFromTheProvider() {
        // A one-element array so the lambda can change the count.
        int[] asked = {0};
        ProviderFactory factory = ProviderFactory.create(() -> {
            asked[0]++;
            return new ServiceDependency();
        });
        assertNotSame(factory.get(), factory.get());
        assertEquals(2, asked[0]);
    }
}
