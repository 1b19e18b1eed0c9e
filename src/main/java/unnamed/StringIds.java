/*
 * Collects string resource ids as static int constants that callers pass wherever an Android
 * string resource id is expected.
 */
package unnamed;

public final class StringIds
{

    /**
     * Android string resource ids; the value must match the generated resources.
     */
    public static final int about = 0x7f06000b;
    /**
     * The fields are not in numeric order. Each string is identified by its value, not by where
     * its field stands, and these compile-time constants are copied into every class that reads
     * them.
     */
    public static final int calendarStyle = 0x7f060003;
    public static final int goToDate = 0x7f060001;
    public static final int moreApps = 0x7f060005;
    public static final int selectDate = 0x7f060002;
    public static final int share = 0x7f060004;
    public static final int shareSubject = 0x7f060006;
    public static final int shareText = 0x7f060007;
    public static final int styleNew = 0x7f060009;
    public static final int styleOld = 0x7f060008;
    public static final int today = 0x7f06000a;

    public StringIds()
    {
    }
}
