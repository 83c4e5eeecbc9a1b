// Stand-in for the flag image library's view: a plain placeholder per country code.
package com.haipq.android.flagkit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class FlagImageView extends ImageView {

    public FlagImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows one solid colour made from the two-letter code, so that countries tell apart.
     */
    public void setCountryCode(String countryCode) {
        if (countryCode == null || countryCode.length() != 2) {
            throw new IllegalArgumentException("no flag for " + countryCode);
        }
        // This stub shows a solid colour where the library shows the flag.
        int hash = countryCode.toUpperCase().hashCode() * 0x9E3779B1;
        setImageDrawable(new ColorDrawable(Color.rgb(hash >>> 24, (hash >>> 16) & 0xFF, (hash >>> 8) & 0xFF)));
        setContentDescription(countryCode);
    }
}
