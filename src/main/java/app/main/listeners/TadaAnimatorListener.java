/*
 * When its animation ends, starts a looping Tada effect on the activity's scanButtonLayout. The
 * start, cancel and repeat callbacks are ignored.
 */
package app.main.listeners;

import android.animation.Animator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.galbedex.appcountry.MainActivity;

public class TadaAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity activity;

    public TadaAnimatorListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        //NO OP
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // After a 1000 ms delay, each cycle lasts 3000 ms and repeats indefinitely. Nothing in
        // this listener stops it, so it keeps running on the layout.
        YoYo.with(Techniques.Tada).duration(3000).delay(1000)
                .repeat(YoYo.INFINITE).playOn(activity.scanButtonLayout);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        //NO OP
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        //NO OP
    }
}
