/*
 * Shows a list of MajorAttributeBean entries in a dialog pinned to the bottom of the screen at
 * full screen width. The constructor inflates the layout, binds the views and styles the window.
 * It also attaches a DelegateAdapter holding one AttributeAdapter that starts empty.
 * showAttributes later fills that same adapter and shows the dialog, and tapping ivCancel
 * dismisses it. The view setup happens once per instance, so one dialog can serve repeated
 * showAttributes calls.
 */
package com.valberio.shop.module.product.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.MajorAttributeBean;
import com.valberio.shop.module.product.adapter.AttributeAdapter;
import com.valberio.shop.utils.DensityUtils;

import java.util.LinkedList;
import java.util.List;

public class AttributeDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ivCancel)
    ImageView ivCancel;
    @BindView(R.id.rvDiaAttr)
    RecyclerView rvDiaAttr;
    private AttributeAdapter adapter;
    private Context mContext;

    /**
     * Delegates with the DialogTheme style, so the setup in the two-argument constructor runs for
     * both constructors.
     */
    public AttributeDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        mContext = context;
    }

    public AttributeDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.dia_attribute);
        // Binding has to follow setContentView, because ivCancel and rvDiaAttr are looked up as
        // required views and the lookup fails if the layout is not yet inflated.
        ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Screen width in pixels combined with bottom gravity makes the dialog span the full
            // width along the bottom edge.
            lp.width = DensityUtils.getScreenWidth(context);
            window.setAttributes(lp);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(mContext);
        rvDiaAttr.setLayoutManager(virtualLayoutManager);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        // Starts with null data; keeping it in a field lets showAttributes feed new lists without
        // rebuilding the RecyclerView setup.
        adapter = new AttributeAdapter(mContext, null);
        adapters.add(adapter);
        delegateAdapter.addAdapters(adapters);
        rvDiaAttr.setAdapter(delegateAdapter);
    }

    public void showAttributes(List<MajorAttributeBean> list) {
        // A null or empty list returns without showing the dialog and leaves any earlier
        // attributes in the adapter.
        if (list == null || list.isEmpty()) return;
        adapter.setAttributes(list);
        show();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.ivCancel) {
            dismiss();
        }
    }
}
