/*
 * Shows the about screen. It inflates the layout, fades the background image to 40% opacity over
 * five seconds, fills in the version label, and hides MainActivity's app bar while the view
 * exists. The close button leaves through the host activity's back handling.
 */
package app.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galbedex.appcountry.MainActivity;
import com.galbedex.appcountry.R;

public class AboutAppFragment extends Fragment
{
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_about_app, container, false);
        ImageView bg = view.findViewById(R.id.iv_aboutApp_background);
        ImageView closeButton = view.findViewById(R.id.iv_aboutApp_close);
        TextView version = view.findViewById(R.id.tv_aboutApp_appVersion);

        // The fade runs down to 0.4 from whatever alpha the layout sets, on a decelerating curve.
        bg.animate()
                .alpha(0.4f)
                .setDuration(5000)
                .setInterpolator(new DecelerateInterpolator())
                .start();
        version.setText("Version: 2.5.1");

        closeButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Goes through the activity's back handling, so the fragment is removed the same
                // way as with the system back key.
                getActivity().onBackPressed();
            }
        });

        // The app bar is hidden here and shown again in onDestroyView(), so both must stay paired.
        MainActivity.appBar.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView()
    {
        MainActivity.appBar.setVisibility(View.VISIBLE);
        super.onDestroyView();
    }
}
