package util;

/** String helper: a builder that starts with the given text. */
public final class StringBuilders {
    public static StringBuilder startWith(String text) {
        return new StringBuilder(text);
    }
}
