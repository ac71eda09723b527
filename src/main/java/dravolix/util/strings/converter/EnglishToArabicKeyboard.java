/*
 * Builds a fixed key table that LanguageConverter.convertString walks one character at a time,
 * swapping each character that has an entry for its mapped string and leaving any other character
 * unchanged. The table is built once per instance, as a field initializer, and getCharMap returns
 * that same map object on every call. The other getters return constant text, and getName is also
 * what toString shows when converters are listed, as in the fallback main adds when no language
 * files load.
 */
package dravolix.util.strings.converter;

import java.util.HashMap;
import java.util.Map;

public class EnglishToArabicKeyboard extends LanguageConverter {

    /**
     * The field initializer runs before any constructor body, so the map is ready before any code
     * can call convertString, and each instance builds its own HashMap.
     */
    Map<Character, String> charTable = prepareCharMap();

    @Override
    public Map<Character, String> getCharMap() {
        return charTable;
    }

    @Override
    public String getAbout() {
        return "This is a QWERTY English-Arabic Keyboard. This is the deafult mirror for this program. Developped By Samir-Haddad.";
    }

    /**
     * LanguageConverter.toString returns this value, so it is the label printed when main prints
     * its converter list.
     */
    @Override
    public String getName() {
        return "English To Arabic Default QWERTY Keyboard";
    }

    @Override
    public String getFirstLanguage() {
        return "English";
    }

    @Override
    public String getSecondLanguage() {
        return "Arabic";
    }

    /**
     * Every key here is distinct and every value is a one-character string. Trace:
     * convertString("h=1") looks up 'h' and '1', which both have entries, while '=' has none and
     * is copied unchanged, so the result has three characters.
     */
    private Map<Character, String> prepareCharMap() {
        Map<Character, String> characterTable = new HashMap<Character, String>();
        characterTable.put('z', "\u0626");
        // Some shifted keys map to plain ASCII punctuation. convertString looks up each input
        // character only once, so the "~" produced for 'Z' is not looked up again under its own
        // '~' entry.
        characterTable.put('Z', "~");
        characterTable.put('x', "\u0621");
        characterTable.put('X', "\u0652");
        characterTable.put('c', "\u0624");
        characterTable.put('C', "}");
        characterTable.put('v', "\u0631");
        characterTable.put('V', "{");
        characterTable.put('b', "\uFEFB");
        characterTable.put('B', "\uFEF5");
        characterTable.put('n', "\u0649");
        characterTable.put('N', "\u0622");
        characterTable.put('m', "\u0629");
        characterTable.put('M', "'");
        characterTable.put(',', "\u0648");
        characterTable.put('<', ",");
        characterTable.put('.', "\u0632");
        characterTable.put('>', ".");
        characterTable.put('/', "\u0638");
        characterTable.put('?', "\u061F");
        characterTable.put('a', "\u0634");
        characterTable.put('A', "\u0650");
        characterTable.put('s', "\u0633");
        characterTable.put('S', "\u064D");
        characterTable.put('d', "\u064A");
        characterTable.put('D', "[");
        characterTable.put('f', "\u0628");
        characterTable.put('F', "]");
        characterTable.put('g', "\u0644");
        characterTable.put('G', "\uFEF7");
        characterTable.put('h', "\u0627");
        characterTable.put('H', "\u0623");
        characterTable.put('j', "\u062A");
        characterTable.put('J', "\u0640");
        characterTable.put('k', "\u0646");
        characterTable.put('K', "\u060C");
        characterTable.put('l', "\u0645");
        characterTable.put('L', "/");
        characterTable.put(';', "\u0643");
        characterTable.put(':', ":");
        characterTable.put('\'', "\u0637");
        characterTable.put('"', "\"");
        characterTable.put('q', "\u0636");
        characterTable.put('Q', "\u064E");
        characterTable.put('w', "\u0635");
        characterTable.put('W', "\u064B");
        characterTable.put('e', "\u062B");
        characterTable.put('E', "\u064F");
        characterTable.put('r', "\u0642");
        characterTable.put('R', "\u064C");
        characterTable.put('t', "\u0641");
        characterTable.put('T', "\uFEF9");
        characterTable.put('y', "\u063A");
        characterTable.put('Y', "\u0625");
        characterTable.put('u', "\u0639");
        characterTable.put('U', "`");
        characterTable.put('i', "\u0647");
        characterTable.put('I', "\u00F7");
        characterTable.put('o', "\u062E");
        characterTable.put('O', "\u00D7");
        characterTable.put('p', "\u062D");
        characterTable.put('P', "\u061B");
        characterTable.put('[', "\u062C");
        characterTable.put('{', "<");
        characterTable.put(']', "\u062F");
        characterTable.put('}', ">");
        // Backslash and pipe map to themselves, which gives the same result as leaving them out of
        // the table.
        characterTable.put('\\', "\\");
        characterTable.put('|', "|");
        characterTable.put('`', "\u0630");
        characterTable.put('~', "\u0651");

        // Digit entries follow keyboard-row order, '1' through '9' and then '0', and each maps to
        // one escaped character.
        characterTable.put('1', "\u0661");
        characterTable.put('2', "\u0662");
        characterTable.put('3', "\u0663");
        characterTable.put('4', "\u0664");
        characterTable.put('5', "\u0665");
        characterTable.put('6', "\u0666");
        characterTable.put('7', "\u0667");
        characterTable.put('8', "\u0668");
        characterTable.put('9', "\u0669");
        characterTable.put('0', "\u0660");

        return characterTable;
    }
}
