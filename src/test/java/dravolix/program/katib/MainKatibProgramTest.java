/*
 * Checks that the program's main opens a window with a title, an icon and a Kateb panel whose
 * keyboard list comes from the jar. It also compares two ways of loading language files from a
 * list of resource names. The window is found through the frame list and disposed, so later tests
 * in the same JVM don't meet it.
 */
package dravolix.program.katib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Frame;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;

import net.nortalor.kateb.Kateb;
import net.nortalor.kateb.SwingFinder;

import org.junit.Test;

/**
 * Loading the keyboards bundled in the jar, and the window that main opens.
 */
public class MainKatibProgramTest {

    /**
     * Used twice in the name list, so a missing name sits between two readable ones.
     */
    private static final String BUNDLED = "Languages/English To Arabic Keyboard.txt";

    @Test
    public void mainOpensTheWindowWithTheBundledKeyboard() {
        MainKatibProgram.main(new String[0]);
        JFrame frame = null;
        // Frame.getFrames lists every frame in this JVM, so the title and showing checks pick out
        // the window main just opened.
        for (Frame f : Frame.getFrames()) {
            if ("Arabic Keyboard".equals(f.getTitle()) && f.isShowing()) {
                frame = (JFrame) f;
            }
        }
        assertNotNull(frame);
        assertNotNull(frame.getIconImage());
        Kateb kateb = (Kateb) frame.getContentPane().getComponent(0);
        JComboBox box = SwingFinder.find(kateb, JComboBox.class, null);
        assertEquals(1, box.getItemCount());
        assertEquals("English To Arabic Keyboard", box.getItemAt(0).toString());
        frame.dispose();
    }

    @Test
    public void numberedSearchStopsAtTheFirstGapWhileListedNamesSkipIt() throws Exception {
        List<String> names = Arrays.asList(BUNDLED, "Languages/Missing.txt", BUNDLED);
        // For [bundled, missing, bundled], searchInputStreams returns one stream and so never
        // reaches the third name, while getInputStreams returns both readable ones.
        assertEquals(1, MainKatibProgram.searchInputStreams(names).size());
        assertEquals(2, MainKatibProgram.getInputStreams(names).size());
    }
}
