/*
 * Feeds language files to LanguageReader as UTF-8 byte streams and checks the header lines, which
 * pairs it keeps and how it fails on a short stream. The last test runs LanguageReader.main, waits
 * for its Monitor window and reads the printed pairs from the window's text, putting the standard
 * streams back afterwards.
 */
package dravolix.util.strings.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Frame;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.PrintStream;

import javax.swing.JTextArea;

import net.nortalor.kateb.SwingFinder;

import org.junit.Test;

/**
 * Parsing language files, and the language-file check with its monitor window.
 */
public class LanguageReaderTest {

    /**
     * UTF-8 keeps the Arabic characters in the test text intact as they reach the reader.
     */
    private static InputStream stream(String text) throws Exception {
        return new ByteArrayInputStream(text.getBytes("UTF-8"));
    }

    @Test
    public void readsHeaderAndPairsUntilAMalformedLine() throws Exception {
        // The first three lines are the name, the about text and the tab-separated pair of
        // language names, and pairs follow. "broken" has no tab.
        LanguageReader reader = new LanguageReader(stream(
                "Test Keyboard\nA test.\nEnglish\tArabic\nh\t\u0627\nab\tx\nbroken\nc\ty\n"));
        assertEquals("Test Keyboard", reader.getName());
        assertEquals("A test.", reader.getAbout());
        assertEquals("English", reader.getFirstLanguage());
        assertEquals("Arabic", reader.getSecondLanguage());
        // h gives its Arabic letter and a gives x, from the line whose left side is ab.
        assertEquals("\u0627x", reader.convertString("ha"));
        // The pair after "broken" is never read, so c has no mapping.
        assertNull(reader.getConvertedChar('c'));
    }

    @Test
    public void streamOfFewerThanThreeLinesThrows() throws Exception {
        // The failure expected is an unchecked NullPointerException, not a checked one.
        try {
            new LanguageReader(stream("Test Keyboard\nA test.\n"));
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void mainShowsTheParsedPairsInTheMonitorWindow() throws Exception {
        // Saved because main may replace the standard streams; restoring them in finally keeps
        // later tests printing to the console.
        PrintStream out = System.out;
        PrintStream err = System.err;
        try {
            LanguageReader.main(new String[0]);
            // Gives the event thread time to append the printed text before the windows are
            // searched.
            Thread.sleep(500);
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        for (Frame f : Frame.getFrames()) {
            if ("Monitor".equals(f.getTitle()) && f.isShowing()) {
                String text = SwingFinder.find(f, JTextArea.class, null).getText();
                f.dispose();
                // Each pair appears as key=value followed by a space, as for h and for the digit
                // 0.
                assertTrue(text, text.contains("h=\u0627 ") && text.contains("0=\u0660 "));
                return;
            }
        }
        fail("no Monitor window");
    }
}
