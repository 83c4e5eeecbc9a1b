// Stand-in for the animated pie chart library: the pie chart view.
package com.razerdp.widget.animatedpieview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class AnimatedPieView extends View {
    /** The chart config. */
    public a.h.a.a.a_2 b = new a.h.a.a.a_2();
    /** The render that lays out, draws and hit tests the slices. */
    public a.h.a.a.f.d_2 c;

    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        c = new a.h.a.a.f.d_2(this);
    }

    public View getPieView() {
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        c.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return c.onTouch(event) || super.onTouchEvent(event);
    }
}
