// Stand-in for the ad networks' load and show calls (one class where the code once loaded or
// showed an ad): no ad network is reached; the calls are only counted.
package tracking;

public class AdEventTracker {
    public static int calls;

    public static void onAdCall() {
        calls++;
    }
}
