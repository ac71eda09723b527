package dravolix.program.katib.applet;

import dravolix.program.katib.MainKatibProgram;
import dravolix.util.strings.converter.EnglishToArabicKeyboard;
import dravolix.util.strings.converter.LanguageReader;

import java.util.List;

import javax.swing.JApplet;

import net.nortalor.kateb.Kateb;

/**
 * Applet showing Kateb with the languages found in the jar.
 * Falls back to the default English to Arabic keyboard if they could not be loaded.
 */
public class KatebApplet extends JApplet {

    public KatebApplet() {
    }

    /**
     * Any failure while loading drops every language from the jar, and only the built-in keyboard
     * is added.
     */
    public void init(){
        Kateb keyboard = new Kateb();
        try {
            List<LanguageReader> languages = MainKatibProgram.getAvailableLanguagesInJarFileReadingFromDefaultFile();
            keyboard.addStringConverters(languages);
            if (languages.size() == 0) {
                keyboard.addStringConverter(new EnglishToArabicKeyboard());
            }
        } catch (Exception e) {
            e.printStackTrace();
            keyboard.addStringConverter(new EnglishToArabicKeyboard());
        }
        add(keyboard);
    }
}
