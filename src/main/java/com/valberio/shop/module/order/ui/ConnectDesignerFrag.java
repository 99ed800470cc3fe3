/*
 * Fragment that offers three actions on one order: call the designer, or go back to the order's
 * detail page. The hosting activity supplies the phone and order id through the two setters before
 * any click. An empty phone hides the call button. Clicks on the other two buttons open
 * OrderDetailAct with the order id and close the host.
 */
package com.valberio.shop.module.order.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.functions.Consumer;

import com.valberio.shop.R;
import com.valberio.shop.module.base.BaseFragment;
import com.valberio.shop.utils.StringUtils;

public class ConnectDesignerFrag extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.connect_design)
    View mConnectDesignView;

    private String designerPhone;

    private String orderId;

    @OnClick({R.id.connect_design, R.id.wait_kf, R.id.connect_store})
    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.connect_design) {

            // This also covers the case where the setter was never called and the phone is still
            // null.
            if (StringUtils.isEmpty(designerPhone)) {
                return;
            }

            // The call starts only after the CALL_PHONE permission result arrives; a denial shows
            // a message instead of dialing.
            activity.rxPermissions.request(new String[]{Manifest.permission.CALL_PHONE})
                    .subscribe(new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            handlePermission((Boolean) o);
                        }

                        public void handlePermission(Boolean isGranted) {

                            if (isGranted) {

                                // go call designer

                                activity.startActivity(new Intent(Intent.ACTION_CALL).setData(Uri.parse("tel:" + designerPhone)));

                            } else {
                                activity.showMessage(R.string.alert_reject_permission);
                            }
                        }
                    });

        } else {

            // Reached for both R.id.wait_kf and R.id.connect_store; orderId is null if setOrderId
            // was never called.
            Intent intent = new Intent(context, OrderDetailAct.class);
            intent.putExtra("extra_id", orderId);
            context.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * The fragment's views must already be bound, because an empty number hides mConnectDesignView
     * right away; a non-empty number never makes it visible again.
     */
    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
        if (StringUtils.isEmpty(this.designerPhone)) {
            mConnectDesignView.setVisibility(View.GONE);
        }
    }


    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    protected void initInjector() {

    }

    @Override
    protected void initViews() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_connect_designer;
    }

    @Override
    protected void initData() {
    }

    public void onPageShow() {

    }

    public void onPageHide() {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
