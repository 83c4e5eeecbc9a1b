/*
 * Supplies the bundled Roboto typefaces as no-argument Kotlin functions: each constant, when
 * invoked, asks ResourcesCompat.getFont for one font resource, passing the value from
 * TyperProvider.a(). Nothing is loaded when the constants are created. TyperFonts hands REGULAR to
 * a lazy holder, so that face is loaded on first use.
 */
package app.typer.fonts;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.rhexgomez.typer.common.TyperProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * One shared instance per Roboto face. The index picks the face in invoke(), and its order matches the
 * consecutive FontResources ids.
 */
public final class FontLoader extends Lambda<Typeface> implements Function0<Typeface> {
    /**
     * Indexes 0 to 7 follow FontResources' declaration order, so BOLD maps to typer_roboto_bold
     * and THIN_ITALIC maps to typer_roboto_thin_italic.
     */
    public static final FontLoader BOLD = new FontLoader(0);
    public static final FontLoader BOLD_ITALIC = new FontLoader(1);
    public static final FontLoader ITALIC = new FontLoader(2);
    public static final FontLoader LIGHT = new FontLoader(3);
    public static final FontLoader LIGHT_ITALIC = new FontLoader(4);
    public static final FontLoader REGULAR = new FontLoader(5);
    public static final FontLoader THIN = new FontLoader(6);
    public static final FontLoader THIN_ITALIC = new FontLoader(7);
    /**
     * Set once in the constructor and read on every invoke(). No loaded Typeface is kept here, so
     * each call fetches again.
     */
    public final int index;

    // Loads the Roboto face selected by this instance's index.
    @Override
    public final Typeface invoke() {
        Typeface typeface;
        // No case returns null. On a null load, Intrinsics.throwNpe() runs first and then throw null raises a
        // NullPointerException.
        switch (index) {
            // Example: REGULAR holds 5, so it skips cases 0 to 4 and loads typer_roboto_regular in
            // case 5. Every case repeats this shape with its own resource id.
            case 0:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_bold);
                if (typeface != null) {
                    return typeface;
                }
                // Reached only when getFont returned null, and the caller gets an exception
                // instead of a Typeface.
                Intrinsics.throwNpe();
                throw null;
            case 1:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_bold_italic);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 2:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_italic);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 3:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_light);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 4:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_light_italic);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 5:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_regular);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 6:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_thin);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            case 7:
                typeface = ResourcesCompat.getFont(TyperProvider.a(), FontResources.typer_roboto_thin_italic);
                if (typeface != null) {
                    return typeface;
                }
                Intrinsics.throwNpe();
                throw null;
            // Indexes outside 0 to 7 land here and throw a plain NullPointerException, without
            // calling Intrinsics or touching any resource.
            default:
                throw null;
        }
    }

    /**
     * The index is not checked here. A bad value only fails once invoke() is called.
     */
    public FontLoader(int index) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments, which matches
        // Function0.
        super(0);
        this.index = index;
    }
}
