package app.style.font.typeface;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.galbedex.appcountry.R;
import com.rhexgomez.typer.common.TyperProvider;

/**
 * The BodoniModa face of the collapsing title, loaded through the typer context.
 */
public final class BodoniModa {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Typeface getBodoniModaOSBlack() {
            // Nothing is kept in the Companion, so each call asks ResourcesCompat for the font
            // again.
            return ResourcesCompat.getFont(TyperProvider.a(), R.font.bodoni_moda_os_black);
        }
    }
}
