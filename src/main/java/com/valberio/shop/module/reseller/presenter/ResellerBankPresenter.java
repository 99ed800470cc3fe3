/*
 * Backs the bank details form, and handleIntent must run first: it makes the account input numeric
 * and either takes a passed ResellerBankBean, prefilling the form and switching to edit mode, or
 * creates an empty bean. submit requires all four inputs to be filled, copies them into the bean
 * and hands off to saveBankInfo. saveBankInfo updates in edit mode and adds otherwise, then
 * reopens the bank screen with the saved bean.
 */
package com.valberio.shop.module.reseller.presenter;

import android.content.Intent;
import android.text.InputType;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerBankBean;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.reseller.contract.ResellerBankContract;
import com.valberio.shop.module.reseller.ui.ResellerBankAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;
import com.valberio.shop.utils.ToastUtils;

public class ResellerBankPresenter extends BasePresenter<ResellerBankContract.View>
        implements ResellerBankContract.Presenter {

    private ApiService repository;
    /**
     * True only when a bean arrived through the intent; saveBankInfo uses it to choose
     * updateResellerBank over addResellerBank.
     */
    private boolean editMode = false;
    /**
     * The bean sent to the server; it comes from the intent or is created empty, so it is never
     * null after handleIntent.
     */
    private ResellerBankBean bankInfo;

    public ResellerBankPresenter(ApiService repository) {
        this.repository = repository;
    }

    public void handleIntent(Intent intent) {
        view.getBankAccountInput().setInputType(InputType.TYPE_CLASS_NUMBER);
        bankInfo = intent.getParcelableExtra("extra_source");
        if (bankInfo != null) {
            fillForm();
            editMode = true;
        } else {
            bankInfo = new ResellerBankBean();
        }
    }

    public void fillForm() {
        view.getBankNameInput().setInputValue(bankInfo.getBankName());
        view.getBankAddressInput().setInputValue(bankInfo.getBankAddress());
        view.getBankCardholderInput().setInputValue(bankInfo.getBankCardholder());
        view.getBankAccountInput().setInputValue(bankInfo.getBankAccount());
    }

    /**
     * A single empty input stops with the generic message and nothing is sent; the bean is changed
     * only once every input is filled.
     */
    public void submit() {
        if (StringUtils.isEmpty(view.getBankNameInput().getInputValue())
                || StringUtils.isEmpty(view.getBankAddressInput().getInputValue())
                || StringUtils.isEmpty(view.getBankCardholderInput().getInputValue())
                || StringUtils.isEmpty(view.getBankAccountInput().getInputValue())) {
            view.showMessage(R.string.alert_fill_all_required_data);
        } else {
            // set information
            bankInfo.setBankName(view.getBankNameInput().getInputValue());
            bankInfo.setBankAddress(view.getBankAddressInput().getInputValue());
            bankInfo.setBankCardholder(view.getBankCardholderInput().getInputValue());
            bankInfo.setBankAccount(view.getBankAccountInput().getInputValue());
            saveBankInfo();
        }
    }

    public void saveBankInfo() {
        addDisposable((editMode ? repository.updateResellerBank(bankInfo)
                : repository.addResellerBank(bankInfo))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // The success message depends on the bean's distributor id rather than
                        // editMode: a null id shows the bind message, any other shows the upgrade
                        // message.
                        if (bankInfo.getDistributorId() == null) {
                            ToastUtils.showSuccess(R.string.bind_success);
                        } else {
                            ToastUtils.showSuccess(R.string.upgrade_success);
                        }
                        // The current screen is finished and a new ResellerBankAct is started with
                        // the saved bean under extra_source, the same key handleIntent reads.
                        view.getActivity().finish();
                        Intent intent = new Intent(view.getActivity(), ResellerBankAct.class);
                        intent.putExtra("extra_source", bankInfo);
                        view.getActivity().startActivity(intent);
                    }
                }));
    }

}
