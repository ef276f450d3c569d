package common.text.builder.util;

/**
 * Starts a text that the caller goes on appending to.
 */
public class ActionLogger {

    public static StringBuilder startBuilder(String first, String second) {
        // A null first throws NullPointerException; a null second is appended as the text "null".
        return new StringBuilder(first).append(second);
    }
}
