/*
 * Coupon row built from a CouponItemBean. The four-argument constructor inflates view_coupon_item
 * and fills it. In apply mode, an available coupon gets an apply button, while an unavailable one
 * shows a tag and hides the right-hand part. Otherwise a check mark is shown, the whole row is
 * clickable, and setChecked swaps the check mark's icon.
 */
package com.valberio.shop.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.model.entity.coupon.CouponItemBean;
import com.valberio.shop.utils.ImageLoader2;
import com.valberio.shop.utils.StringUtils;

public class CustomCouponView extends LinearLayout {
    private ImageView couponImage;
    private ImageView tagImage;
    private ImageView checkButton;
    private TextView nameView;
    private TextView dateView;
    private TextView applyButton;
    private View.OnClickListener clickListener;
    private boolean applyMode;

    public CustomCouponView(Context context) {
        // This constructor inflates nothing; the child views exist only after bindData runs, so
        // setChecked needs the four-argument constructor.
        super(context);
    }


    public CustomCouponView(Context context, CouponItemBean bean, View.OnClickListener clickListener, boolean applyMode) {
        this(context);
        this.clickListener = clickListener;
        this.applyMode = applyMode;
        bindData(bean);
    }

    private void bindData(CouponItemBean bean) {
        // With attachToRoot true, inflate returns this view, so the listener set on view below
        // covers the whole row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_coupon_item, this, true);
        couponImage = findViewById(R.id.coupon_img);
        nameView = findViewById(R.id.coupon_name);
        dateView = findViewById(R.id.coupon_date);
        checkButton = findViewById(R.id.check_btn);
        applyButton = findViewById(R.id.apply_btn);
        tagImage = findViewById(R.id.tag);

        // An empty banner keeps the image the layout defines.
        if (!StringUtils.isEmpty(bean.getBanner())) {
            ImageLoader2.load(couponImage, bean.getBanner());
        }
        nameView.setText(bean.getName());
        dateView.setText(getResources().getString(R.string.order_confirm_coupon_valid_tip, bean.getValidDate()));
        if (applyMode) {
            if (StringUtils.isEqual(AppConstants.FlagValues.AVAILABLE, bean.getDrawStatus())) {
                applyButton.setVisibility(VISIBLE);
                applyButton.setOnClickListener(clickListener);
            } else {
                tagImage.setVisibility(VISIBLE);
                findViewById(R.id.right_layout).setVisibility(GONE);
            }
        } else {
            checkButton.setVisibility(VISIBLE);
            view.setOnClickListener(clickListener);
        }
    }

    public void setChecked(boolean checked) {
        // This only matters outside apply mode, where the check button is shown.
        checkButton.setImageResource(checked? R.drawable.icon_select: R.drawable.icon_select_un);
    }
}
