/*
 * Drives the address edit screen for both new and existing addresses. readIntent must run first:
 * it takes the host activity from the view, loads any passed AddressBean into the form and reads
 * the caller's address count, and the other methods rely on the activity and address it stores.
 * save validates the inputs in order, copies them onto that bean and sends an add or update
 * request. Success of a save or delete posts bus code 1014 so the list reloads, then closes the
 * screen.
 */
package com.valberio.shop.module.mine.presenter;

import android.content.Intent;
import android.text.InputType;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.AddressBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.mine.contract.AddressEditContract;
import com.valberio.shop.utils.RxBus;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;
import com.valberio.shop.widget.CustomDialog;

public class AddressEditPresenter extends BasePresenter<AddressEditContract.View2> implements AddressEditContract.Presenter {

    private BaseActivity activity;
    private ApiService api;
    private AddressBean address;
    // number of addresses the user already has
    private Integer extraKey;

    public AddressEditPresenter(ApiService api) {
        this.api = api;
    }

    public void readIntent(Intent intent) {

        activity = view.getActivity();
        // A non-null extra means editing; otherwise an empty bean is created, whose null address
        // id makes saveAddress call addAddress.
        address = intent.getParcelableExtra("extra_source");
        // Defaults to 0 when absent; save refuses once it reaches 5. The list's edit intent sets
        // no extra_key, so edits read 0.
        extraKey = intent.getIntExtra("extra_key", 0);
        if (address != null) {
            fillForm(address);
            view.getDeleteButton().setVisibility(View.VISIBLE);
        } else {
            address = new AddressBean();
        }
        view.getMobileInput().setInputType(InputType.TYPE_CLASS_PHONE);
    }

    public void save() {
        if (StringUtils.isEmpty(view.getNameInput().getInputValue())) {
            view.showMessage(R.string.address_alert_empty_name);
            return;
        }
        // Each value is copied onto the bean as soon as it passes, so fields from earlier checks
        // stay set when a later check returns.
        address.setConsignee(view.getNameInput().getInputValue());

        if (StringUtils.isEmpty(view.getMobileInput().getInputValue())) {
            view.showMessage(R.string.address_alert_empty_mobile);
            return;
        }

        // Only the length is checked here: any 11-character value passes, while a 10-character one
        // shows the mobile error.
        if (view.getMobileInput().getInputValue().length() != 11) {
            view.showMessage(R.string.alert_error_mobile);
            return;
        }

        address.setPhone(view.getMobileInput().getInputValue());

        if (StringUtils.isEmpty(view.getDetailInput().getInputValue())) {
            view.showMessage(R.string.address_alert_empty_detail_location);
            return;
        }

        address.setDetail(view.getDetailInput().getInputValue());
        // 1 = default address, 2 = not default
        address.setDefaultFlag(view.getDefaultCheckBox().isChecked() ? 1 : 2);
        // Province and city are fixed values; the form has no inputs for them.
        address.setProvince("四川省");
        address.setCity("成都市");

        // Example: opened from a list holding 5 addresses, extraKey is 5 and the failure toast
        // shows instead of a request.
        if (extraKey >= 5) {
            ToastUtils.showFailure(R.string.address_tips);
        } else {
            saveAddress(address);
        }
    }

    public void saveAddress(final AddressBean addressBean) {
        // The null address id decides both the request, add or update, and the completion message
        // in onNext.
        addDisposable((addressBean.getAddressId() == null
                ? api.addAddress(addressBean)
                : api.updateAddress(addressBean))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        if (addressBean.getAddressId() == null) {
                            showMessageAndFinish(R.string.add_completed);
                        } else {
                            showMessageAndFinish(R.string.update_completed);
                        }
                    }
                }));
    }

    public void deleteAddress() {
        addDisposable(api.deleteAddress(address.getAddressId())
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        showMessageAndFinish(R.string.delete_completed);
                    }
                }));
    }

    public void fillForm(AddressBean address) {
        view.getNameInput().setInputValue(address.getConsignee());
        view.getMobileInput().setInputValue(address.getPhone());
        view.getDetailInput().setInputValue(address.getDetail());
        view.getDefaultCheckBox().setChecked(StringUtils.isEqual(address.getDefaultFlag(), 1));
    }

    public void showMessageAndFinish(int resId) {
        view.showMessage(resId);
        // tells the address list to reload
        RxBus.getInstance().post(new RxBusMessage(1014));
        // The check box only serves as a view to post on; the finish runs 500 ms after the message
        // is shown.
        view.getDefaultCheckBox().postDelayed(new Runnable() {
            @Override
            public void run() {
                activity.finish();
            }
        }, 500);
    }

    /**
     * The confirm button dismisses the dialog and then finishes the activity, dropping unsaved
     * input.
     */
    public void confirmCancel() {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setConfirmButton(R.string.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.finish();
            }
        });
        dialog.showTitleRes(R.string.alert_address_edit_cancel);
    }

    /**
     * deleteAddress sends the stored address's id, which fits the editing case, where readIntent
     * shows the delete button.
     */
    public void confirmDelete() {
        final CustomDialog dialog = new CustomDialog(activity);
        dialog.setConfirmButton(R.string.notarize, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteAddress();
            }
        });
        dialog.showTitleAndTipsRes(R.string.alert_delete_address, R.string.alert_delete_address_tip);
    }
}
