/*
 * Checks that the factory's get returns the very holder it was built with, and that it throws a
 * NullPointerException with a fixed message when built with null.
 */
package web.bridge.parcel;

import static org.junit.Assert.*;

import org.junit.Test;

public class HolderFactoryTest {

    @Test
    public void getReturnsTheHolderAndRejectsNull() {
        Holder holder = new Holder() { };
        assertSame(holder, HolderFactory.of(holder).get());
        try {
            HolderFactory.of(null).get();
            // Reached only if get returned normally for a null holder, which fails the test.
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }
    }
}
