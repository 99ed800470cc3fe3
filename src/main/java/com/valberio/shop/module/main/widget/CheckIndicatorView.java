/*
 * A custom view that draws a progress arc while selected and animates it filling up. init reads
 * the stroke width, color, progress and maximum from XML attributes. setSelected(true) starts a
 * ValueAnimator from 0 to 100 that writes progress and redraws on every frame. onDraw turns
 * progress / maxProgress into a sweep of up to 120 degrees. Deselecting flags the animator to stop
 * and redraws the arc in a transparent color, so nothing shows.
 */
package com.valberio.shop.module.main.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valberio.shop.R;

public class CheckIndicatorView extends View {

  private RectF arcBounds;

  /**
   * Pixel size used by onMeasure when the parent does not give an exact dimension.
   */
  private final int defaultWidth = 200;
  private final int defaultHeight = 200;
  private int progress;
  private int maxProgress;
  private float strokeWidth;
  private String label="";
  private int color;
  private int animDuration=1000;
  private Paint paint;
  private boolean cancelAnimation;
  private ValueAnimator progressAnimator;

  public CheckIndicatorView(Context context) {
    super(context, null);
    init(context, null);
  }

  public CheckIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public CheckIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public void init(Context context, AttributeSet attrs) {
    final TypedArray attributes =
        context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBar);
    // Values are read by attribute index, with defaults of 7 for stroke width, 40 for progress,
    // 100 for the maximum and a fixed color.
    this.strokeWidth =
        attributes.getDimension(4,
            7.0f);
    this.color =
        attributes.getColor(3, Color.parseColor("#FF4081"));
    this.progress =
        attributes.getInteger(5, 40);
    this.maxProgress =
        attributes.getInteger(2, 100);
    // Negative progress or maximum values are clamped to 0.
    if (this.progress < 0) {
      this.progress = 0;
    }
    if (this.maxProgress < 0) {
      this.maxProgress = 0;
    }
    attributes.recycle();
    paint = new Paint();
    arcBounds = new RectF();
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width;
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    // Only EXACTLY uses the parent's size; AT_MOST and UNSPECIFIED both fall back to 200 px.
    if (widthMode == MeasureSpec.EXACTLY) {
      width = widthSize;
    } else {
      width = this.defaultWidth;
    }
    int height;
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);
    if (heightMode == MeasureSpec.EXACTLY) {
      height = heightSize;
    } else {
      height = this.defaultHeight;
    }
    setMeasuredDimension(width, height);
  }

  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Half the width serves as both the center coordinate and the base radius, so the arc is
    // centered as if the view were square. With width 200 the center is (100, 100), the radius 90
    // and the bounds 10–190.
    int height = getWidth() / 2;

    float radius = height - 10;
    if (isSelected()){
      paint.setStrokeWidth(strokeWidth);
      paint.setColor(color);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setAntiAlias(true);
      arcBounds.left = height - radius;
      arcBounds.top = height - radius;
      arcBounds.right = height + radius;
      arcBounds.bottom = height + radius;
      paint.setStyle(Paint.Style.STROKE);
      // The sweep is negative, so the arc runs counterclockwise from −210°. Progress 50 of 100
      // gives −60°, and 100 of 100 gives −120°.
      float angle = (-(120f * this.progress / this.maxProgress));
      canvas.drawArc(arcBounds, -210f, angle, false, paint);
    }else {
      paint.setStrokeWidth(strokeWidth);
      // The unselected branch draws the same 120° arc in a transparent color, which leaves it
      // invisible.
      paint.setColor(Color.TRANSPARENT);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setAntiAlias(true);
      arcBounds.left = height - radius;
      arcBounds.top = height - radius;
      arcBounds.right = height + radius;
      arcBounds.bottom = height + radius;
      paint.setStyle(Paint.Style.STROKE);
      float angle = -(120f);
      canvas.drawArc(arcBounds, -210f, angle, false, paint);
    }

  }

  private void animateProgress(float oldValue, float newValue, int duration) {
    // Cancelling the previous animator keeps two animations from writing progress at once.
    if (progressAnimator != null) {
      progressAnimator.cancel();
    }
    final ValueAnimator valueAnimator = ValueAnimator.ofFloat(oldValue, newValue);
    progressAnimator = valueAnimator;
    valueAnimator.setDuration(duration);
    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        // The flag is checked on each frame, and the frame that sees it still sets progress and
        // invalidates before the animation stops.
        if (cancelAnimation){
          valueAnimator.cancel();
        }
        progress = (int) animatedValue;
        invalidate();
      }
    });
    valueAnimator.start();
  }

  @Override public void setSelected(boolean selected) {
    super.setSelected(selected);
    if (selected){
      cancelAnimation = false;
      // The target is always 100, which fills the whole 120° sweep only when maxProgress is 100.
      animateProgress(0,100,animDuration);
    }else {
      // The running animator is stopped through this flag on its next frame, not directly.
      cancelAnimation = true;
      invalidate();
    }
  }
}
