/*
 * Runs the help page's own main, then waits with KatebTest's polling helper for its loaded frame.
 */
package net.nortalor.kateb;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The help page started alone.
 */
public class MyHelpFileTest {

    @Test
    public void mainOpensTheHelpPage() throws Exception {
        MyHelpFile.main(new String[0]);
        assertTrue(KatebTest.helpPageShown());
    }
}
