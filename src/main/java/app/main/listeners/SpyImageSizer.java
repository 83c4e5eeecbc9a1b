/*
 * Once an ad has loaded, sets the home spy image's layout height to 150 dp converted to pixels.
 */
package app.main.listeners;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;
import com.google.android.gms.ads.AdListener;

public class SpyImageSizer extends AdListener {
    public final MainActivity activity;

    public SpyImageSizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        ImageView spyImageView = activity.findViewById(R.id.iv_home_spy_image);
        // applyDimension multiplies 150 dp by the display density. At density 2.0 this gives 300
        // px; at 2.75 it gives 412.5, which rounds to 413.
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, activity.getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams params = spyImageView.getLayoutParams();
        params.height = height;
        spyImageView.setLayoutParams(params);
    }

}
