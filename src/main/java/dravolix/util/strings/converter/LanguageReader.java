package dravolix.util.strings.converter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import monitor.MonitorManager;

/**
 * Reads from a given stream to a buffer then associate each char to a string.
 * Throws an IOException if occurred while reading.
 */
public class LanguageReader extends LanguageConverter {

    InputStream stream;

    String name;
    String about;
    String firstLanguage;
    String secondLanguage;

    Map<Character, String> charTable;

    /**
     * The stream is consumed and closed here, so the caller must not reuse it.
     */
    public LanguageReader(InputStream inputStream)
            throws IOException {
        if (inputStream == null) {
            throw new NullPointerException("inputStream should not be null!");
        }
        stream = inputStream;
        try {
            charTable = prepareCharTable();
        } finally {
            stream.close();
        }
    }

    private Map<Character, String> prepareCharTable() throws IOException {
        Map<Character, String> map = new HashMap<Character, String>();
        BufferedReader buffer = new BufferedReader(new InputStreamReader(stream, "UTF-8"));

        // File layout: the name on line one, the about text on line two, then a line giving the
        // first and second language separated by a tab, then one pair per line.
        name = buffer.readLine();
        about = buffer.readLine();

        // A file shorter than three lines makes this throw; the constructor still closes the stream.
        StringTokenizer tokenizer = new StringTokenizer(buffer.readLine(), "\t");

        firstLanguage = tokenizer.nextToken();
        secondLanguage = tokenizer.nextToken();

        System.out.println(firstLanguage);
        System.out.println(secondLanguage);
        // reads tab separated pairs until the end of the stream or a malformed line
        while (true) {
            try {
                tokenizer = new StringTokenizer(buffer.readLine(), "\t");
                String key = tokenizer.nextToken();
                System.out.print(key);
                String value = tokenizer.nextToken();
                System.out.print("=" + value + " ");

                // Only the first char of the key token is used, so "ab<TAB>x" maps 'a' to "x". A
                // repeated key keeps its last value.
                map.put(key.charAt(0), value);
            } catch (IOException e) {
                // A read error is passed on, so no partial table is returned.
                // End of stream gives a null line, which makes the tokenizer throw and ends the
                // loop, just as a line with fewer than two tokens does. Pairs after such a line
                // are never read.
                throw e;
            } catch (Exception e) {
                break;
            }
        }
        return map;
    }

    public static void main(String[] args) throws IOException {
        MonitorManager.setMonitorAsDefaultIO();

        new LanguageReader(LanguageConverter.class.getResourceAsStream("/Languages/English To Arabic Keyboard.txt"));
    }

    @Override
    public Map<Character, String> getCharMap() {
        return charTable;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAbout() {
        return about;
    }

    @Override
    public String getFirstLanguage() {
        return firstLanguage;
    }

    @Override
    public String getSecondLanguage() {
        return secondLanguage;
    }
}
