package app.typer.fonts;

import android.graphics.Typeface;

import g.c_2;
import g.d_2;
import g.g.b.f_2;
import g.g.b.h_2;
import g.h.e_2;

/**
 * Holds the Roboto face property descriptors and the single INSTANCE, both set up in the static
 * initializer.
 */
public final class TyperFonts {
    public static final e_2[] delegatedProperties;
    public static final TyperFonts INSTANCE;
    public static final c_2 robotoRegular;

    static {
        // Slots 0 to 7 follow the FontLoader index order, from BOLD at 0 to THIN_ITALIC at 7. Keep
        // both orders in step.
        e_2[] properties = new e_2[8];
        f_2 property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_BOLD", "ROBOTO_BOLD()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[0] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_BOLD_ITALIC", "ROBOTO_BOLD_ITALIC()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[1] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_ITALIC", "ROBOTO_ITALIC()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[2] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_LIGHT", "ROBOTO_LIGHT()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[3] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_LIGHT_ITALIC", "ROBOTO_LIGHT_ITALIC()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[4] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_REGULAR", "ROBOTO_REGULAR()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[5] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_THIN", "ROBOTO_THIN()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[6] = property;
        property = new f_2(h_2.a(TyperFonts.class), "ROBOTO_THIN_ITALIC", "ROBOTO_THIN_ITALIC()Landroid/graphics/Typeface;");
        h_2.b(property);
        properties[7] = property;
        delegatedProperties = properties;

        TyperFonts typerFonts = new TyperFonts();
        INSTANCE = typerFonts;
        // robotoRegular wraps whatever loader holds when it is built, so that line must stay right
        // after the REGULAR assignment.
        g.g.a.a_2<Typeface> loader = FontLoader.BOLD;
        loader = FontLoader.BOLD_ITALIC;
        loader = FontLoader.ITALIC;
        loader = FontLoader.LIGHT;
        loader = FontLoader.LIGHT_ITALIC;
        loader = FontLoader.REGULAR;
        // Only the regular face is backed by a lazy initializer.
        robotoRegular = new d_2<>(loader, null, 2);
        loader = FontLoader.THIN;
        loader = FontLoader.THIN_ITALIC;
    }
}
