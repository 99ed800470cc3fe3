/*
 * Replaces Toolbar's own title handling with a separately added single-line TextView, centred by
 * the overridden default layout params and created on the first non-empty setTitle. The title
 * appearance and colour are kept in fields, so values set before that view exists still apply when
 * it is built, and are forwarded directly once it does. The title appearance is read from the
 * toolbar style at construction. Setting a navigation icon posts a reflective pass that changes
 * the gravity of the navigation button and the menu view to centre.
 */
package com.valberio.shop.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.TintTypedArray;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.utils.Logger;
import com.valberio.shop.utils.StringUtils;

import java.lang.reflect.Field;

public class CustomToolbar extends Toolbar {

    private final String tag = CustomToolbar.class.getSimpleName();
    private int titleTextAppearance;
    private int titleTextColor = Color.BLACK;
    private TextView titleView;
    private CharSequence title;

    public CustomToolbar(Context context) {
        super(context);
        initAttributes(context, null, R.attr.toolbarStyle);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs, R.attr.toolbarStyle);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs, defStyleAttr);
    }

    @SuppressLint("RestrictedApi")
    private void initAttributes(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        Context context2 = getContext();
        // The one- and two-argument constructors pass R.attr.toolbarStyle as the default style;
        // the array is recycled once the title appearance has been read.
        TintTypedArray array = TintTypedArray.obtainStyledAttributes(context2, attrs, android.support.v7.appcompat.R.styleable.Toolbar,
                defStyleAttr, 0);
        int titleTextAppearance = array.getResourceId(android.support.v7.appcompat.R.styleable.Toolbar_titleTextAppearance, 0);
        if (titleTextAppearance != 0) {
            // Goes through the overridden setter, so before any title view exists this only stores
            // the id for later use.
            setTitleTextAppearance(context2, titleTextAppearance);
        }

        array.recycle();
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public void setTitle(CharSequence title) {
        // A null or empty title creates nothing and changes no text, so the previous title stays
        // both shown and returned by getTitle.
        if (!TextUtils.isEmpty(title)) {
            if (titleView == null) {
                final Context context = getContext();
                titleView = new TextView(context);
                titleView.setSingleLine();
                titleView.setEllipsize(TextUtils.TruncateAt.END);
                if (titleTextAppearance != 0) {
                    titleView.setTextAppearance(context, titleTextAppearance);
                }
                // A colour of 0 is skipped; without a call to setTitleTextColor the field's
                // default of black is applied.
                if (titleTextColor != 0) {
                    titleView.setTextColor(titleTextColor);
                }
            }
            // The parent check stops repeated setTitle calls from adding the same view twice.
            if (titleView.getParent() != this) {
                addTitleView(titleView);
            }
        }
        if (titleView != null && !StringUtils.isEmpty(title)) {
            titleView.setText(title);
            CustomToolbar.this.title = title;
        }
        if (titleView != null) {
            // Runs on every call after any text appearance has been applied, so a size of 17 sp
            // and a 10-em limit win over the appearance's values.
            titleView.setTextSize(17);
            titleView.setMaxEms(10);
        }
        Logger.debug(tag, title + "");
    }

    /**
     * Converts whatever params the view has into Toolbar params; a freshly created TextView has
     * none, so it gets the centred wrap-content params from generateDefaultLayoutParams.
     */
    private void addTitleView(View v) {
        final ViewGroup.LayoutParams vlp = v.getLayoutParams();
        final LayoutParams lp;
        if (vlp == null) {
            lp = generateDefaultLayoutParams();
        } else if (!checkLayoutParams(vlp)) {
            lp = generateLayoutParams(vlp);
        } else {
            lp = (LayoutParams) vlp;
        }
        addView(v, lp);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        return lp;
    }

    @Override
    public void setTitleTextAppearance(Context context, @StyleRes int resId) {
        titleTextAppearance = resId;
        if (titleView != null) {
            titleView.setTextAppearance(context, resId);
        }
    }

    @Override
    public void setTitleTextColor(@ColorInt int color) {
        titleTextColor = color;
        if (titleView != null) {
            titleView.setTextColor(color);
        }
    }

    @Override
    public void setNavigationIcon(@Nullable Drawable icon) {
        super.setNavigationIcon(icon);
        centerNavigationViews();
    }

    /**
     * 用反射将ToolBar上导航按钮和菜单View的gravity设为居中
     */
    public void centerNavigationViews() {
        // Posting defers the lookup until after the current message, and the navigation and menu
        // fields are read when the Runnable runs.
        post(new Runnable() {
            @Override
            public void run() {
                setCenter("mNavButtonView");
                setCenter("mMenuView");
            }
        });
    }

    private void setCenter(String fieldName) {
        try {
            // Reads the private field declared on the direct superclass of the runtime class,
            // which for a CustomToolbar instance is Toolbar.
            Field field = getClass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);

            Object object = field.get(this);
            if (object == null)
                return;

            if (object instanceof View) {
                View view = (View) object;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Only ActionBar.LayoutParams, which Toolbar.LayoutParams extends, are changed; a
                // null field returns early, and a failed lookup is only printed.
                if (layoutParams instanceof ActionBar.LayoutParams) {
                    ((ActionBar.LayoutParams) layoutParams).gravity = Gravity.CENTER;
                    view.setLayoutParams(layoutParams);
                }
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
