package androidx.recyclerview.widget;

/** The program's string helper: the message followed by the number. */
public final class r_2 {
    public static String m(int number, String message) {
        return message + number;
    }
}
