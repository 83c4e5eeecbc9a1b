package app.main.listeners;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;

public class SpyImageSizer extends a.d.b.b.a.c_2 {
    public final MainActivity activity;

    public SpyImageSizer(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void f() {
        ImageView spyImageView = activity.findViewById(R.id.iv_home_spy_image);
        int height = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 150f, activity.getResources().getDisplayMetrics()));
        ViewGroup.LayoutParams params = spyImageView.getLayoutParams();
        params.height = height;
        spyImageView.setLayoutParams(params);
    }

}
