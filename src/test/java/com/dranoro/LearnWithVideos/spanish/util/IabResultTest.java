/*
 * Checks how IabResult fills its message: a blank or null message takes the response code's
 * description, an unknown code gets a generic text, and IabException adds the description in
 * parentheses after a given message.
 */
package com.dranoro.LearnWithVideos.spanish.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IabResultTest {

    @Test
    public void blankMessageTakesTheCodesDescription() {
        assertEquals("Item already owned", new IabResult(7, "  ").getMessage());
        // Code 42 has no description, so its number goes into the text.
        assertEquals("Unknown response code 42", new IabResult(42, null).getMessage());
        assertTrue(new IabResult(7, null).isFailure());
    }

    @Test
    public void givenMessageKeepsTheDescriptionBeside() {
        IabException e = new IabException(1, "Purchase stopped");
        assertEquals("Purchase stopped (response: User canceled)", e.getMessage());
        assertEquals(1, e.getResult().getResponse());
    }
}
