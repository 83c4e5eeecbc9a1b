/*
 * Positions in the SpinKitView id array: the color id sits at 0 and the style id at 1.
 */
package app.spinkit;

public final class SpinKitViewStyleable {
    public static final int[] SpinKitView = {2130968577, 2130968578};
    public static final int SpinKitView_SpinKit_Color = 0;
    public static final int SpinKitView_SpinKit_Style = 1;
}
