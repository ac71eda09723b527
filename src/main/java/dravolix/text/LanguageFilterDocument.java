package dravolix.text;

import dravolix.util.strings.converter.StringConverter;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * The LanguageFilterDocument class is used to filter the incoming text
 * to the text components. The conversion will only work if there is a StringConveter
 * and if isFiltering is true.
 *
 */
public class LanguageFilterDocument extends PlainDocument {

    boolean filter;
    StringConverter converter;

    public LanguageFilterDocument(StringConverter converter, boolean filter) {
        this.filter = filter;
        this.converter = converter;
    }

    /**
     * Overriden method from PlainDocument.
     * Inserts string in the given place after it is filtered.
     * @param offs   the starting offset >= 0
     * @param str    the string to insert
     * @param a      the attributes for the inserted content
     */
    @Override
    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
        String input = str;
        // The non-short-circuit & still evaluates both sides; the result matches && here because
        // both operands are plain booleans.
        if (filter & converter != null) {
            // Text is converted before it is stored, so pasted and typed text pass through the
            // same mapping.
            input = converter.convertString(str);
        }
        super.insertString(offs, input, a);
    }

    /**
     * Is the class currently filtering?
     * @return True if currently filtering, False otherwise.
     */
    public boolean isFilterring() {
        return filter;
    }

    /**
     * Setting this to null turns conversion off while the filter flag stays unchanged.
     */
    public void setConverter(StringConverter converter) {
        this.converter = converter;
    }

    public StringConverter getConverter() {
        return converter;
    }

    public void setFilter(boolean filter) {
        this.filter = filter;
    }

    @Override
    public String toString() {
        if (converter != null) {
            return converter.toString();
        } else {
            // An empty string is returned so that a display of this document never shows the text
            // "null".
            return "";
        }
    }
}
