/*
 * When its animation ends, hides the activity's instruction text with GONE, so the text also stops
 * taking layout space. The start, cancel and repeat callbacks do nothing.
 */
package app.main.listeners;

import android.animation.Animator;
import android.view.View;

import com.galbedex.appcountry.MainActivity;

public class HideInstructionAnimatorListener implements Animator.AnimatorListener {
    public final MainActivity.LoadAppsTask parent;

    public HideInstructionAnimatorListener(MainActivity.LoadAppsTask parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        //No Op
    }

    /**
     * parent.context is cast to MainActivity, so the LoadAppsTask must hold that activity as its
     * context or the cast fails.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        ((MainActivity) parent.context).clickInstructionText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        //No-Op
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        //No-Op
    }
}
