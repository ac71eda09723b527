package dravolix.util.strings.converter;

import java.util.Map;

/**
 * A directed String Converter, This Converter converts from the first language
 * specified to the Second Language in its charTable.
 *
 */
public abstract class LanguageConverter implements StringConverter {

    /**
     * Convert the String from first Language to Second using the conversionTable
     * @param inputString input String to convert.
     * @return the new input.
     */
    @Override
    public String convertString(String inputString) {
        // Output can be longer than the input, because a mapped value is a String and not a single
        // char.
        StringBuffer buffer = new StringBuffer();

        // Input is handled one UTF-16 char at a time, so a surrogate pair is looked up as two
        // separate halves.
        char[] chars = inputString.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            String temp = getConvertedChar(chars[i]);
            // An empty mapping is treated as missing, so a character can never be converted into
            // nothing.
            if (temp == null || temp.equals("")) {
                buffer.append(chars[i]);
            } else {
                buffer.append(temp);
            }
        }
        return buffer.toString();
    }

    /**
     * Gets the correspondent character in the other language, if the char is not found,
     * it returns null.
     * @param inputCharWithFirstLanguage  input Char from first language
     * @return the correspondent Character that represents first char or null if did not exist.
     */
    public String getConvertedChar(char inputCharWithFirstLanguage) {
        // The Character key is boxed automatically; a map returned as null here would throw
        // instead of returning null.
        return getCharMap().get(inputCharWithFirstLanguage);
    }

    @Override
    public String toString(){
        return getName();
    }

    /**
     * Return the name of the converter,
     * e.g. Default English To Arabic Keyboard.
     * @return the name of the converter, should be used to represent the converter
     */
    public abstract String getName();

    /**
     * Returns the name of the first Language, e.g. English.
     * @return first language this converter will use as input.
     */
    public abstract String getFirstLanguage();
    /**
     * Returns the name of the Second Language, e.g. Arabic
     * @return Second Language this converter will convert to.
     */
    public abstract String getSecondLanguage();

    /**
     * What is this converted about? e.g. who etc..
     * @return About this Converter.
     */
    public abstract String getAbout();

    /**
     * Returns the character Map that will be used to convert the characters
     * between the two languages.
     * @return Map specially designed for this language.
     */
    public abstract Map<Character, String> getCharMap();
}
