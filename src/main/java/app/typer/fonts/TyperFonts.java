/*
 * Holds Kotlin property references for eight Roboto faces and a singleton instance, all built once
 * when the class loads. The static block first fills delegatedProperties, then creates INSTANCE,
 * then wraps FontLoader.REGULAR in a lazy holder. As a result, the regular face is fetched on the
 * first read of robotoRegular.
 */
package app.typer.fonts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class TyperFonts {
    /**
     * Slot order matches FontLoader's indexes, so slot 5 is ROBOTO_REGULAR and FontLoader.REGULAR
     * also holds 5.
     */
    public static final KProperty[] delegatedProperties;
    public static final TyperFonts INSTANCE;
    /**
     * Kotlin's lazy(initializer) runs FontLoader.REGULAR.invoke() on the first getValue() and
     * returns that same Typeface afterwards.
     */
    public static final Lazy robotoRegular;

    static {
        KProperty[] properties = new KProperty[8];
        // Each reference records the owner class, a property name and a getter signature returning
        // Typeface. The value returned by property1 is dropped, and the original reference is
        // stored.
        PropertyReference1Impl property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_BOLD", "ROBOTO_BOLD()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[0] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_BOLD_ITALIC", "ROBOTO_BOLD_ITALIC()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[1] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_ITALIC", "ROBOTO_ITALIC()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[2] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_LIGHT", "ROBOTO_LIGHT()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[3] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_LIGHT_ITALIC", "ROBOTO_LIGHT_ITALIC()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[4] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_REGULAR", "ROBOTO_REGULAR()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[5] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_THIN", "ROBOTO_THIN()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[6] = property;
        property = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(TyperFonts.class), "ROBOTO_THIN_ITALIC", "ROBOTO_THIN_ITALIC()Landroid/graphics/Typeface;");
        Reflection.property1(property);
        properties[7] = property;
        delegatedProperties = properties;

        // Created only after all eight slots are filled.
        INSTANCE = new TyperFonts();
        // Only the regular face is backed by a lazy initializer.
        robotoRegular = LazyKt.lazy(FontLoader.REGULAR);
    }
}
