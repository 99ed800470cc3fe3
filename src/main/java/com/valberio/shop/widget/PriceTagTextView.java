package com.valberio.shop.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.util.AttributeSet;

import com.valberio.shop.R;

import java.util.Collections;
import java.util.List;

/**
 * A product name led by small red tag labels. Tag -3 marks a group product, -2 a customized one
 * and 8 a promotion; a null tag, or a code with no label, adds nothing. For example the name
 * "Sofa" with tags [-3, 8] shows the group label, the promotion label, then "Sofa".
 */
public class PriceTagTextView extends AppCompatTextView {

    public PriceTagTextView(Context context) {
        super(context);
    }

    public PriceTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithTag(String text, Integer tag) {
        setTextWithTags(text, Collections.singletonList(tag));
    }

    public void setNameWithTag(String name, Integer tag) {
        setTextWithTag(name, tag);
    }

    public void setNameAndTag(String name, Integer tag) {
        setTextWithTag(name, tag);
    }

    public void setTitleWithTag(String title, int tag) {
        setTextWithTag(title, tag);
    }

    /**
     * The labels go first, in list order, then the text. A null list shows the text alone.
     */
    public void setTextWithTags(String text, List<Integer> tags) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (tags != null) {
            for (Integer tag : tags) {
                int labelRes = labelOf(tag);
                if (labelRes == 0) {
                    continue;
                }
                int start = builder.length();
                builder.append(getContext().getString(labelRes));
                builder.setSpan(new TagSpan(), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        if (text != null) {
            builder.append(text);
        }
        setText(builder);
    }

    private static int labelOf(Integer tag) {
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case -3:
                return R.string.price_tag_group;
            case -2:
                return R.string.price_tag_customize;
            case 8:
                return R.string.price_tag_promotion;
            default:
                return 0;
        }
    }

    /**
     * Draws its text in white, at 80 % of the line's text size, on a rounded red box, followed by
     * a 4 dp gap.
     */
    private class TagSpan extends ReplacementSpan {

        private final float density = getResources().getDisplayMetrics().density;
        private final float padding = 3 * density;
        private final float gap = 4 * density;

        private Paint tagPaint(Paint paint) {
            Paint tagPaint = new Paint(paint);
            tagPaint.setTextSize(paint.getTextSize() * 0.8F);
            return tagPaint;
        }

        @Override
        public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
            return Math.round(tagPaint(paint).measureText(text, start, end) + 2 * padding + gap);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                         int bottom, Paint paint) {
            Paint tagPaint = tagPaint(paint);
            Paint.FontMetrics lineMetrics = paint.getFontMetrics();
            Paint.FontMetrics tagMetrics = tagPaint.getFontMetrics();
            float centerY = y + (lineMetrics.ascent + lineMetrics.descent) / 2;
            float halfHeight = (tagMetrics.descent - tagMetrics.ascent) / 2 + density;
            float width = tagPaint.measureText(text, start, end) + 2 * padding;

            tagPaint.setColor(ContextCompat.getColor(getContext(), R.color.cr_d31925));
            canvas.drawRoundRect(new RectF(x, centerY - halfHeight, x + width, centerY + halfHeight),
                    2 * density, 2 * density, tagPaint);
            tagPaint.setColor(ContextCompat.getColor(getContext(), R.color.cr_ffffff));
            canvas.drawText(text, start, end, x + padding,
                    centerY - (tagMetrics.ascent + tagMetrics.descent) / 2, tagPaint);
        }
    }
}
