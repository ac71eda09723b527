/*
 * Starts the applet as its host would, by calling init, and checks that typing converts keys to
 * Arabic. The first test finds the language files on the class path; the second hides them behind
 * its own class loader, so the built-in keyboard must be used.
 */
package dravolix.program.katib.applet;

import static org.junit.Assert.assertEquals;

import java.net.URL;
import java.net.URLClassLoader;

import javax.swing.JApplet;
import javax.swing.JComboBox;
import javax.swing.JTextArea;

import net.nortalor.kateb.Kateb;
import net.nortalor.kateb.SwingFinder;

import org.junit.Test;

/**
 * The applet as its host starts it.
 */
public class KatebAppletTest {

    @Test
    public void initShowsKatebWithTheBundledKeyboard() {
        KatebApplet applet = new KatebApplet();
        applet.init();
        Kateb kateb = SwingFinder.find(applet.getContentPane(), Kateb.class, null);
        JComboBox box = SwingFinder.find(kateb, JComboBox.class, null);
        assertEquals("English To Arabic Keyboard", box.getItemAt(0).toString());
        JTextArea area = SwingFinder.find(kateb, JTextArea.class, null);
        // replaceSelection takes the same path as typed keys, so the six keys give the six
        // characters asserted.
        area.replaceSelection("hgsghl");
        assertEquals("\u0627\u0644\u0633\u0644\u0627\u0645", area.getText());
    }

    /**
     * The applet's classes loaded anew, from a class path on which no language file is found.
     */
    @Test
    public void initWithNoLanguageFilesUsesTheBuiltInKeyboard() throws Exception {
        URL classes = KatebApplet.class.getProtectionDomain().getCodeSource().getLocation();
        // With a null parent, the applet's classes load only from KatebApplet's own location, on
        // top of the bootstrap loader, and any resource under Languages/ is reported as absent.
        ClassLoader loader = new URLClassLoader(new URL[] { classes }, null) {
            public URL getResource(String name) {
                return name.startsWith("Languages/") ? null : super.getResource(name);
            }
        };
        // Loaded through the new loader, this is a different class from the KatebApplet imported
        // here, so it can only be handled as a JApplet.
        JApplet applet = (JApplet) loader.loadClass(KatebApplet.class.getName()).newInstance();
        applet.init();
        JTextArea area = SwingFinder.find(applet.getContentPane(), JTextArea.class, null);
        area.replaceSelection("hgsghl");
        assertEquals("\u0627\u0644\u0633\u0644\u0627\u0645", area.getText());
    }
}
