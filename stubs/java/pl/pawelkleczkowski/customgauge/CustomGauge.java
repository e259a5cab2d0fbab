// Stand-in for pl.pawelkleczkowski CustomGauge (not served here): a gauge drawn as a 270-degree
// track arc with the value's part drawn over it from the start. The app's values are percentages,
// so the range is 0 to 100.
package pl.pawelkleczkowski.customgauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CustomGauge extends View {
    private static final int START_VALUE = 0;
    private static final int END_VALUE = 100;
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int value = START_VALUE;

    /**
     * The attributes are ignored, so the start angle, the sweep, the 0 to 100 range, the colours
     * and the stroke are fixed. The library's gauge reads these from its XML attributes.
     */
    public CustomGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int value) {
        this.value = value;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = 10f * getResources().getDisplayMetrics().density;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) - stroke;
        if (size <= 0) return;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arc.set(left, top, left + size, top + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE, false, paint);
        float fraction = (float) (Math.max(START_VALUE, Math.min(END_VALUE, value)) - START_VALUE) / (END_VALUE - START_VALUE);
        if (fraction > 0f) {
            paint.setColor(Color.rgb(0x2E, 0xC4, 0xB6));
            canvas.drawArc(arc, START_ANGLE, SWEEP_ANGLE * fraction, false, paint);
        }
    }
}
