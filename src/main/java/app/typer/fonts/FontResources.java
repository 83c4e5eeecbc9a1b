/*
 * Font resource ids for the eight Roboto faces. FontLoader's cases name them, and their
 * declaration order matches its indexes 0 to 7.
 */
package app.typer.fonts;

public final class FontResources {
    public static final int typer_roboto_bold = 2131296256;
    public static final int typer_roboto_bold_italic = 2131296257;
    public static final int typer_roboto_italic = 2131296258;
    public static final int typer_roboto_light = 2131296259;
    public static final int typer_roboto_light_italic = 2131296260;
    public static final int typer_roboto_regular = 2131296261;
    public static final int typer_roboto_thin = 2131296262;
    public static final int typer_roboto_thin_italic = 2131296263;
}
