package dravolix.program.katib;

import dravolix.util.strings.converter.EnglishToArabicKeyboard;
import dravolix.util.strings.converter.LanguageReader;
import dravolix.util.strings.converter.StringConverter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import net.nortalor.kateb.Kateb;

/**
 * Loads keyboard mappings from classpath resources and shows them in a window; languages come
 * first from the listed names, then from numbered Language files.
 */
public class MainKatibProgram {
    public static final String separator = "/";
    
    public static final String LANGUAGE_FOLDER = "Languages" + separator;
    public static final String LANGUAGE_FILE = "LanguageFileNames.txt";

    /**
     * Returns a list of all langauges available in the default language
     * Folder. It read the file names from LanguageFileNames.txt then attempt
     * to read more languages using files names Language*; reading will stop if
     * it did not find a file within these file name.
     * @return list of available languages.
     * @throws IOException if the list of language file names could not be read.
     */
    public static List<LanguageReader> getAvailableLanguagesInJarFileReadingFromDefaultFile() throws IOException {
        List<LanguageReader> languageToUse = new Vector<LanguageReader>();
        System.out.println("Reading: " + LANGUAGE_FOLDER + LANGUAGE_FILE);
        // Passing through a HashSet drops duplicate names in the list file, but it also loses
        // their order, so languages listed there appear in no fixed sequence.
        Set<String> hashedLanguageFileNames = new HashSet<String>(readLanguageFileNamesFromFile(LANGUAGE_FOLDER + LANGUAGE_FILE));
        List<String> languageFileNames = new Vector<String>(hashedLanguageFileNames);
        
        System.out.println("Searching For Files in File " + LANGUAGE_FILE);
        // Listed files come before the numbered ones, so both sources add to the same list and a
        // file named in both is loaded twice.
        languageToUse
                .addAll(getLanguageReaders(getInputStreams(languageFileNames)));

        List<String> defaultLanguageFileNames = getDefaultLanguageFileNamesWithPrefex(LANGUAGE_FOLDER);
        System.out.println("Searching for files named: Language[Number 1 To 100]");
        // The numbered search stops at the first gap: with Language1 and Language3 present but no
        // Language2, only Language1 is loaded.
        languageToUse.addAll(getLanguageReaders(searchInputStreams(defaultLanguageFileNames)));
        return languageToUse;
    }

    static List<InputStream> getInputStreams(List<String> names) throws IOException {
        List<InputStream> inputStreams = new Vector<InputStream>();
        for (String name : names) {
            // Names are made absolute with a leading separator so lookup starts at the classpath
            // root instead of this class's package.
            InputStream in = MainKatibProgram.class.getResourceAsStream(separator + name);
            // A missing resource is skipped and the remaining names are still tried.
            if (in == null) {
                System.out.println(name + " not found.");
            } else {
                System.out.println(name);
                inputStreams.add(in);
            }
        }
        return inputStreams;
    }

    /**
     * Unlike getInputStreams, this stops at the first missing name, because the numbered names are
     * only probed in order.
     */
    static List<InputStream> searchInputStreams(List<String> names) throws IOException {
        List<InputStream> inputStreams = new Vector<InputStream>();
        for (String name : names) {
            InputStream in = MainKatibProgram.class.getResourceAsStream(separator + name);
            if (in == null) {
                System.out.println(name + " not found.");
                System.out.println("Stopping search for more files");
                break;
            } else {
                System.out.println(name);
                inputStreams.add(in);
            }
        }
        return inputStreams;
    }

    /**
     * A stream that fails to parse with an IOException is reported and dropped, so one bad file
     * does not stop the others from loading.
     */
    static List<LanguageReader> getLanguageReaders(List<InputStream> streams) {
        List<LanguageReader> languages = new Vector<LanguageReader>();
        for (InputStream inp : streams) {
            try {
                languages.add(new LanguageReader(inp));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return languages;
    }

    /**
     * Used to generate the default files names:
     * Language1.txt
     * Language2.txt
     * Language3.txt
     * ...
     * up to 100;
     * @param folder prefix put in front of each file name.
     * @return the generated file names.
     */
    public static List<String> getDefaultLanguageFileNamesWithPrefex(String folder) {
        // Numbered files beyond Language100 are never looked for.
        final int maxLanguages = 100;
        List<String> fileNames = new Vector<String>();
        for (int i = 1; i <= maxLanguages; i++) {
            // With folder "Languages/" the first name is "Languages/Language1.txt".
            fileNames.add(folder + "Language" + i + ".txt");
        }
        return fileNames;
    }

    /**
     * Reads from a file that contains the path of all the Languages available
	 * and returns a list of all these file names.
	 * 
     * @param fileName
	 *            the file to read from.
	 * @return all the file names that contains a language to use.
	 * @throws IOException
	 */
    public static List<String> readLanguageFileNamesFromFile(String fileName)
            throws IOException {
        Vector<String> fileNames = new Vector<String>();
        // The prefix is added here and the folder prefix is added to each line below, so each line
        // in the list file holds only a name relative to the language folder.
        fileName = separator + fileName;
        InputStream in = MainKatibProgram.class.getResourceAsStream(fileName);

        if (in != null) {
            System.out.println(fileName + " loaded.");
            // No charset is given, so the list file is read in the platform default encoding,
            // unlike the language files themselves, which are read as UTF-8.
            BufferedReader allLanguageFileNamesReader = new BufferedReader(
                    new InputStreamReader(in));
            try {
                String s = allLanguageFileNamesReader.readLine();
                while (s != null) {
                    // Every line is kept as read, so a blank line becomes a name equal to the folder
                    // alone, and that name is then reported as not found.
                    fileNames.add(LANGUAGE_FOLDER + s);
                    s = allLanguageFileNamesReader.readLine();
                }
            } finally {
                allLanguageFileNamesReader.close();
            }
        } else {
            System.out.println(fileName + " not Found.");
        }
        return fileNames;
    }

    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // A look-and-feel failure is only reported; the window still opens with the default
            // look.
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }

        List<StringConverter> converters = new Vector<StringConverter>();

        try {
            converters.addAll(getAvailableLanguagesInJarFileReadingFromDefaultFile());
        } catch (Exception e) {
            System.out.println("Error loading Jar!");
            e.printStackTrace();
        }

        try {
            // The built-in keyboard is used only when no language file could be loaded.
            if (converters.size() == 0) {
                converters.add(new EnglishToArabicKeyboard());
            }
            Kateb keyboard = new Kateb();
            System.out.println(converters);
            keyboard.addStringConverters(converters);
            JFrame f = new JFrame("Arabic Keyboard");
            f.setIconImage(keyboard.getIconImage());
            f.add(keyboard);
            f.pack();
            f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
            f.setVisible(true);
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
            e.printStackTrace();
        }
    }
}
