/*
 * Checks that InAppBid.create(null) throws NullPointerException with a non-null-parameter message.
 */
package com.smaato.sdk.iahb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class InAppBidTest {
    @Test
    public void createRejectsNull() {
        NullPointerException e = assertThrows(NullPointerException.class, () -> InAppBid.create(null));
        assertEquals("'json' specified as non-null is null", e.getMessage());
    }
}
