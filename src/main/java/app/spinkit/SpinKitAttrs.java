/*
 * Attribute ids; the color and style ids reappear in SpinKitViewStyleable's array.
 */
package app.spinkit;

public final class SpinKitAttrs {
    public static final int SpinKitViewStyle = 2130968576;
    public static final int SpinKit_Color = 2130968577;
    public static final int SpinKit_Style = 2130968578;
}
