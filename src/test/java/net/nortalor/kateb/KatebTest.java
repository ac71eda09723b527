/*
 * Builds a Kateb panel holding the jar's keyboards plus a one-pair "Second" keyboard, then drives
 * it through its check boxes, combo box, buttons and popup menu. The tests check the text area,
 * the clipboard, the keyboard image and the windows the buttons open. Text goes in through
 * replaceSelection on the event thread, the same path keys take, so the area's filter converts it.
 * Opened windows are found by polling the window list and disposed, so they don't leak into other
 * tests; MyHelpFileTest reuses helpPageShown.
 */
package net.nortalor.kateb;

import static net.nortalor.kateb.SwingFinder.dialogMessage;
import static net.nortalor.kateb.SwingFinder.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import dravolix.program.katib.MainKatibProgram;
import dravolix.util.strings.converter.LanguageReader;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.io.ByteArrayInputStream;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The Kateb panel holding the bundled keyboard, then a small second one.
 */
public class KatebTest {

    private Kateb kateb;
    private JTextArea area;
    /**
     * Kept so the About Dictionary text can be compared with the first keyboard's about text.
     */
    private List<LanguageReader> bundled;

    @Before
    public void setUp() throws Exception {
        bundled = MainKatibProgram.getAvailableLanguagesInJarFileReadingFromDefaultFile();
        kateb = new Kateb();
        kateb.addStringConverters(bundled);
        // Maps only a to x. It follows the jar's keyboards in the combo box, and the test that
        // selects index 1 relies on the jar holding exactly one keyboard.
        kateb.addStringConverter(new LanguageReader(new ByteArrayInputStream(
                "Second\nSecond keyboard.\nEnglish\tOther\na\tx\n".getBytes("UTF-8"))));
        area = find(kateb, JTextArea.class, null);
    }

    /**
     * Types the text as the keys do, on the event thread.
     */
    private void type(final String text) throws Exception {
        // invokeAndWait makes the text land on the event thread, as real typing does, and be in
        // place before any assertion runs.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                area.replaceSelection(text);
            }
        });
    }

    @Test
    public void typingGivesArabicAndUnmappedKeysPass() throws Exception {
        // Space and # have no pair, so they come through unchanged.
        type("hgsghl #");
        assertEquals("\u0627\u0644\u0633\u0644\u0627\u0645 #", area.getText());
    }

    @Test
    public void choosingAKeyboardConvertsWithItAndTicksFilterAgain() throws Exception {
        JCheckBox filter = find(kateb, JCheckBox.class, "Filter");
        // Unticking Filter first shows that choosing a keyboard ticks it again.
        filter.doClick();
        find(kateb, JComboBox.class, null).setSelectedIndex(1);
        assertTrue(filter.isSelected());
        type("ha");
        // The second keyboard has no pair for h, so h stays as it is while a becomes x.
        assertEquals("hx", area.getText());
    }

    @Test
    public void untickedFilterStoresTextAsTyped() throws Exception {
        JCheckBox filter = find(kateb, JCheckBox.class, "Filter");
        // With Filter off the first "hg" is stored as typed; once it is ticked again the same keys
        // convert, giving "hg" followed by two Arabic characters.
        filter.doClick();
        type("hg");
        filter.doClick();
        type("hg");
        assertEquals("hg\u0627\u0644", area.getText());
    }

    @Test
    public void showKeyboardAddsAndRemovesTheImage() {
        BorderLayout layout = (BorderLayout) kateb.getLayout();
        JCheckBox show = find(kateb, JCheckBox.class, "Show Keyboard");
        // The image lives in the SOUTH region of the BorderLayout only while Show Keyboard is
        // ticked.
        assertNull(layout.getLayoutComponent(BorderLayout.SOUTH));
        show.doClick();
        JLabel label = (JLabel) layout.getLayoutComponent(BorderLayout.SOUTH);
        assertEquals(700, label.getIcon().getIconWidth());
        show.doClick();
        assertNull(layout.getLayoutComponent(BorderLayout.SOUTH));
    }

    @Test
    public void helpShowsTheHelpPage() throws Exception {
        find(kateb, JButton.class, "Help").doClick();
        assertTrue(helpPageShown());
    }

    @Test
    public void aboutDialogsShowTheProgramAndKeyboardTexts() throws Exception {
        // About shows the panel's toString text, and About Dictionary shows the about text of the
        // first bundled keyboard, which the combo box selects by default.
        assertEquals(kateb.toString(), dialogMessage(find(kateb, JButton.class, "About")));
        assertEquals(bundled.get(0).getAbout(), dialogMessage(find(kateb, JButton.class, "About Dictionary")));
    }

    @Test
    public void popupCutCopyAndPasteGoThroughTheFilter() throws Exception {
        JPopupMenu pop = kateb.getComponentPopupMenu();
        Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
        JCheckBox filter = find(kateb, JCheckBox.class, "Filter");
        // Puts plain "hg" in the area with Filter off, then ticks it again so the popup actions
        // run with the filter active.
        filter.doClick();
        type("hg");
        filter.doClick();
        area.selectAll();
        find(pop, JMenuItem.class, "Copy").doClick();
        // Copy and Cut leave the text as it is and put it plain on the system clipboard, while
        // Paste brings it back converted, so only pasting goes through the filter.
        assertEquals("hg", area.getText());
        find(pop, JMenuItem.class, "Cut").doClick();
        assertEquals("", area.getText());
        assertEquals("hg", clipboard.getData(DataFlavor.stringFlavor));
        find(pop, JMenuItem.class, "Paste").doClick();
        assertEquals("\u0627\u0644", area.getText());
    }

    /**
     * Waits for a showing help frame whose page has loaded, then closes it.
     */
    static boolean helpPageShown() throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, because the frame opens and loads
        // its page after the click returns.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Frame f : Frame.getFrames()) {
                if (f instanceof MyHelpFile && f.isShowing()) {
                    JEditorPane editor = find((MyHelpFile) f, JEditorPane.class, null);
                    // A document longer than 100 characters counts as the page having loaded.
                    if (editor.getDocument().getLength() > 100) {
                        f.dispose();
                        return true;
                    }
                }
            }
        }
        // The frame never showed a loaded page within the time allowed.
        return false;
    }
}
