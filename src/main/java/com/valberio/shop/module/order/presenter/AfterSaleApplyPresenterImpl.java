/*
 * Drives the after-sale application form. init reads the order id from the intent and keeps a live
 * character count under the description field, and submit validates the form before sending it.
 * Validation stops at the first failing field, shows a message and sends nothing. Any value
 * emitted by a successful request opens the completion screen and closes this one.
 */
package com.valberio.shop.module.order.presenter;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AfterSaleApplyReqBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.order.contract.AfterSaleApplyContract;
import com.valberio.shop.module.order.ui.AfterSaleApplyCompletedAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

public class AfterSaleApplyPresenterImpl extends BasePresenter<AfterSaleApplyContract.AfterSaleApplyView> implements AfterSaleApplyContract.AfterSaleApplyPresenter {

    public ApiService model;

    private BaseActivity activity;

    private Long orderId;

    public AfterSaleApplyPresenterImpl(ApiService model) {
        this.model = model;
    }

    /**
     * Must run after the view is attached, since it reads the host activity and the fields from
     * it; a missing extra_id leaves orderId at -1.
     */
    public void init(Intent intent){
        activity = view.getHostActivity();
        orderId = intent.getLongExtra("extra_id", -1L);
        view.getCountText().setText(activity.getString(R.string.after_sale_content_size, 0));
        view.getContentEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int size = s.length();
                view.getCountText().setText(activity.getString(R.string.after_sale_content_size, size));
                // At 140 or more characters the count turns cr_f4003e, while at 139 it stays
                // cr_999999; the check reruns on every edit, so deleting text switches it back.
                if (size >= 140){
                    view.getCountText().setTextColor(activity.getResources().getColor(R.color.cr_f4003e));
                }else {
                    view.getCountText().setTextColor(activity.getResources().getColor(R.color.cr_999999));
                }
            }
        });
    }

    /**
     * Builds the request bean field by field and returns early on the first invalid input, so
     * submitApply only ever receives a fully filled bean.
     */
    public void submit(){
        AfterSaleApplyReqBean bean = new AfterSaleApplyReqBean();
        bean.setOrderId(orderId);

        // Fields are checked in form order: description, then contact name, then phone.
        if (view.getContentEdit().length() > 0){
            bean.setDescription(view.getContentEdit().getText().toString());
        }else {
            activity.showMessage(R.string.alert_invalid_after_sale_content);
            return;
        }

        if (view.getLinkmanEdit().length() > 0){
            bean.setLinkman(view.getLinkmanEdit().getText().toString());
        }else {
            activity.showMessage(R.string.alert_invalid_after_sale_name);
            return;
        }

        // The length test runs first, so StringUtils.isMobile only sees 11-character input; a
        // 10-digit entry, for example, fails without calling it.
        if (view.getTelEdit().length() != 11 || !StringUtils.isMobile(view.getTelEdit().getText().toString())){
            activity.showMessage(R.string.alert_error_mobile);
            return;
        }else {
            bean.setTel(view.getTelEdit().getText().toString());
        }
        submitApply(bean);
    }

    /**
     * The response data itself is ignored; any emitted value counts as success and replaces this
     * screen with the completion screen.
     */
    public void submitApply(AfterSaleApplyReqBean bean){
        addDisposable(model.applyAfterSale(bean)
            .compose(RxTransformers.applySchedulers())
            .compose(RxTransformers.extractData())
            .subscribeWith(new ErrorSubscriber<Object>(view) {
                @Override
                public void onNext(Object data) {
                    activity.startActivity(new Intent(activity, AfterSaleApplyCompletedAct.class));
                    activity.finish();
                }
            }));
    }
}
