// Stand-in for an R8-merged constant holder that app/customtabs/CustomTabsServiceConnection reads to
// initialise its class.
package app.aidl;

public final class Constants {
    public static final int VALUE = 0;

    private Constants() {
    }
}
