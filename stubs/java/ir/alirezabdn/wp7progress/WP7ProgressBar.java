// Stand-in for the WP7 progress bar library, which no registry here serves: an indeterminate
// progress view of five dots running across it while shown.
package ir.alirezabdn.wp7progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

public class WP7ProgressBar extends View {
    private static final long CYCLE = 2000;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long shownAt = -1;

    public WP7ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void showProgressBar() {
        shownAt = SystemClock.uptimeMillis();
        setVisibility(VISIBLE);
        invalidate();
    }

    public void hideProgressBar() {
        shownAt = -1;
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (shownAt < 0) return;
        float time = (SystemClock.uptimeMillis() - shownAt) % CYCLE / (float) CYCLE;
        for (int dot = 0; dot < 5; dot++) {
            float phase = (time + 1 - dot * 0.08f) % 1;
            // Fast at the edges, slow in the middle.
            float x = (float) (0.5 + Math.pow(2 * phase - 1, 3) / 2) * getWidth();
            canvas.drawCircle(x, getHeight() / 2f, getHeight() / 4f, paint);
        }
        postInvalidateOnAnimation();
    }
}
