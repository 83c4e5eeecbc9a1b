// Stand-in for the animated pie chart library: the chart render (slice layout, drawing and taps).
package a.h.a.a.f;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.razerdp.widget.animatedpieview.AnimatedPieView;

import java.util.ArrayList;
import java.util.List;

public class d_2 {
    /** The view this render draws into. */
    public AnimatedPieView b;
    /** Set once the start task has run. */
    public boolean d;
    /** The drawn slices, one per config entry. */
    public List<g_2> e = new ArrayList<>();
    /** Spare slice list; reset by the app, not used for drawing. */
    public List<g_2> f = new ArrayList<>();
    /** The pie bounds, recomputed from the view size before drawing or hit testing. */
    public RectF j = new RectF();
    public float k;
    public boolean m;
    public Object n;
    public d_3 p = new d_3();
    public Object q;
    public boolean r;

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF selectedBounds = new RectF();
    private boolean downInside;

    /** Animation state; kept so the app can reset it. */
    public static class d_3 {
        public float b;
        public float c;
        public RectF d = new RectF();
        public Object e;
        public ValueAnimator f;
        public float g;
        public Object h;
        public ValueAnimator i;
        public float k = -1f;
        public float l = -1f;
        public boolean n;
        public Object o;
    }

    public d_2(AnimatedPieView view) {
        this.b = view;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Rebuilds the slices from the view's config: sweeps are value / total, starting at -90. */
    public void build() {
        // Here every slice is laid out and drawn at once, with no animation; the library animates
        // the slices in as it draws.
        if (e == null) {
            e = new ArrayList<>();
        }
        e.clear();
        a.h.a.a.a_2 config = b.b;
        if (config == null) {
            return;
        }
        double total = 0;
        for (a.h.a.a.d.a_2 info : config.slices()) {
            total += Math.max(0d, info.a());
        }
        if (total <= 0) {
            return;
        }
        float start = -90f;
        for (a.h.a.a.d.a_2 info : config.slices()) {
            float sweep = (float) (Math.max(0d, info.a()) / total * 360d);
            e.add(new g_2(info, start, sweep));
            start += sweep;
        }
    }

    /** Builds the slices if nothing was started yet but the config has entries. */
    private void ensureSlices() {
        if ((e == null || e.isEmpty()) && b.b != null && !b.b.slices().isEmpty()) {
            build();
        }
    }

    private float padding() {
        return Math.min(b.getWidth(), b.getHeight()) * 0.05f;
    }

    /** The pie radius: half the smaller side minus a small padding. */
    public float radius() {
        return Math.max(0f, Math.min(b.getWidth(), b.getHeight()) / 2f - padding());
    }

    private float selectedRadius() {
        return radius() + padding() * 0.8f;
    }

    private void updateBounds() {
        float cx = b.getWidth() / 2f;
        float cy = b.getHeight() / 2f;
        float r = radius();
        j.set(cx - r, cy - r, cx + r, cy + r);
        float sr = selectedRadius();
        selectedBounds.set(cx - sr, cy - sr, cx + sr, cy + sr);
    }

    public void draw(Canvas canvas) {
        ensureSlices();
        if (e == null || e.isEmpty() || radius() <= 0f) {
            return;
        }
        updateBounds();
        a.h.a.a.a_2 config = b.b;
        boolean stroke = config != null && config.C;
        slicePaint.setStyle(stroke ? Paint.Style.STROKE : Paint.Style.FILL);
        slicePaint.setStrokeWidth(stroke ? Math.max(2f, padding() / 2f) : 0f);
        for (g_2 slice : e) {
            if (slice.sweepAngle <= 0f) {
                continue;
            }
            slicePaint.setColor(slice.info.c());
            canvas.drawArc(slice.selected ? selectedBounds : j, slice.startAngle, slice.sweepAngle,
                    true, slicePaint);
        }
        if (config != null && config.n) {
            textPaint.setTextSize(config.m);
            float cx = j.centerX();
            float cy = j.centerY();
            for (g_2 slice : e) {
                String label = slice.info.b();
                if (label == null || slice.sweepAngle <= 0f) {
                    continue;
                }
                double angle = Math.toRadians(slice.midAngle());
                float r = (slice.selected ? selectedRadius() : radius()) * 0.65f;
                float x = cx + (float) (r * Math.cos(angle));
                float y = cy + (float) (r * Math.sin(angle));
                textPaint.setColor(stroke ? slice.info.c() : contrastColor(slice.info.c()));
                // Centre the text vertically on the point.
                y -= (textPaint.descent() + textPaint.ascent()) / 2f;
                canvas.drawText(label, x, y, textPaint);
            }
        }
    }

    private static int contrastColor(int color) {
        double luminance = 0.299 * Color.red(color) + 0.587 * Color.green(color)
                + 0.114 * Color.blue(color);
        return luminance > 150 ? Color.BLACK : Color.WHITE;
    }

    /** The slice under the point (view coordinates), or null. */
    public g_2 sliceAt(float x, float y) {
        ensureSlices();
        if (e == null || e.isEmpty() || radius() <= 0f) {
            return null;
        }
        float dx = x - b.getWidth() / 2f;
        float dy = y - b.getHeight() / 2f;
        float distance = (float) Math.hypot(dx, dy);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        for (g_2 slice : e) {
            if (slice.contains(angle)) {
                float limit = slice.selected ? selectedRadius() : radius();
                return distance <= limit ? slice : null;
            }
        }
        return null;
    }

    /** Handles a touch; a tap (UP, with or without a DOWN before it) on a slice toggles it. */
    public boolean onTouch(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downInside = sliceAt(event.getX(), event.getY()) != null;
                return downInside;
            case MotionEvent.ACTION_UP:
                downInside = false;
                g_2 slice = sliceAt(event.getX(), event.getY());
                if (slice == null) {
                    return false;
                }
                toggle(slice);
                return true;
            case MotionEvent.ACTION_CANCEL:
                downInside = false;
                return false;
            default:
                return downInside;
        }
    }

    private void toggle(g_2 slice) {
        boolean select = !slice.selected;
        for (g_2 other : e) {
            other.selected = false;
        }
        slice.selected = select;
        a.h.a.a.a_2 config = b.b;
        if (config != null && config.s != null) {
            config.s.a(slice.info, select);
        }
        b.invalidate();
    }
}
