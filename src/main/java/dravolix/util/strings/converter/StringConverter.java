package dravolix.util.strings.converter;

/**
 * A Class that represents a Directed StringConverter,
 * this means that it converts the inputString to a Language (or Character Set) that
 * corresponds to whatever Mirror or converter.
 */
public interface StringConverter {
    
    public String convertString(String inputString);
    
}
