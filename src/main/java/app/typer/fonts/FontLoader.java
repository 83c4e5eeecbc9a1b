package app.typer.fonts;

import android.graphics.Typeface;

import com.rhexgomez.typer.common.TyperProvider;

import g.g.a.a_2;
import g.g.b.d_2;
import g.g.b.e_2;

/**
 * One shared instance per Roboto face. The index picks the face in a(), and its order matches the
 * consecutive FontResources ids.
 */
public final class FontLoader extends e_2 implements a_2<Typeface> {
    public static final FontLoader BOLD = new FontLoader(0);
    public static final FontLoader BOLD_ITALIC = new FontLoader(1);
    public static final FontLoader ITALIC = new FontLoader(2);
    public static final FontLoader LIGHT = new FontLoader(3);
    public static final FontLoader LIGHT_ITALIC = new FontLoader(4);
    public static final FontLoader REGULAR = new FontLoader(5);
    public static final FontLoader THIN = new FontLoader(6);
    public static final FontLoader THIN_ITALIC = new FontLoader(7);
    public final int index;

    // Loads the Roboto face selected by this instance's index.
    @Override
    public final Object a() {
        Typeface typeface;
        // No case returns null. On a null load, d_2.b() runs first and then throw null raises a
        // NullPointerException.
        switch (index) {
            case 0:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_bold);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 1:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_bold_italic);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 2:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_italic);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 3:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_light);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 4:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_light_italic);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 5:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_regular);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 6:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_thin);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            case 7:
                typeface = b.a.a.a.a_2.u(TyperProvider.a(), FontResources.typer_roboto_thin_italic);
                if (typeface != null) {
                    return typeface;
                }
                d_2.b();
                throw null;
            // An index outside 0 to 7 also ends in a NullPointerException.
            default:
                throw null;
        }
    }

    /**
     * The index is not checked here. A bad value only fails once a() is called.
     */
    public FontLoader(int index) {
        super(0);
        this.index = index;
    }
}
