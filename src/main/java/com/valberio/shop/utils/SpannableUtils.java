package com.valberio.shop.utils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;

/**
 * Styled text for the design and decoration cards: HTML fragments for Html.fromHtml and small
 * outlined tag labels.
 */
public class SpannableUtils {

    /**
     * Wraps text in a font tag. style is size * 10 + colour: size 0 is a bold title, 1 plain body
     * text; colour 0 is red, 1 black, 2 dark grey, 4 light grey (any other digit is dark grey).
     * For example style 12 gives grey body text and 2 a dark grey bold title. The text is HTML
     * escaped.
     */
    public static String toStyledHtml(Context context, String text, int style) {
        int colorRes;
        switch (style % 10) {
            case 0:
                colorRes = R.color.cr_d31925;
                break;
            case 1:
                colorRes = R.color.cr_333333;
                break;
            case 4:
                colorRes = R.color.cr_999999;
                break;
            default:
                colorRes = R.color.cr_666666;
                break;
        }
        String color = String.format("#%06X", 0xFFFFFF & ContextCompat.getColor(context, colorRes));
        String body = "<font color='" + color + "'>" + TextUtils.htmlEncode(text == null ? "" : text) + "</font>";
        return style / 10 == 0 ? "<b>" + body + "</b>" : body;
    }

    /**
     * A small grey label with a thin rounded outline and a 4 dp right margin, for a flow of tags.
     */
    public TextView createTagView(Context context) {
        TextView label = new TextView(context);
        int color = ContextCompat.getColor(context, R.color.cr_999999);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        label.setTextColor(color);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine();
        label.setPadding(ScreenUtils.dp2px(4), ScreenUtils.dp2px(1), ScreenUtils.dp2px(4), ScreenUtils.dp2px(1));
        GradientDrawable outline = new GradientDrawable();
        outline.setCornerRadius(ScreenUtils.dp2px(2));
        outline.setStroke(Math.max(1, ScreenUtils.dp2px(0.5F)), color);
        label.setBackground(outline);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtils.dp2px(4);
        label.setLayoutParams(params);
        return label;
    }
}
