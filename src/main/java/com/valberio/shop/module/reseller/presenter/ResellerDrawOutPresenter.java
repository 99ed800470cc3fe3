package com.valberio.shop.module.reseller.presenter;

import android.content.Intent;
import android.view.View;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.CommonAmountBean;
import com.valberio.shop.model.entity.CommonStatusBean;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.reseller.contract.ResellerHomeContract;
import com.valberio.shop.module.reseller.ui.ResellerBankBindAct;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

/**
 * Presenter for the draw-out screen. It works from the ResellerGeneralBean passed under
 * "extra_source" and shows one of four layouts: empty bank card, checking, failed or draw-out.
 */
public class ResellerDrawOutPresenter extends BasePresenter<ResellerHomeContract.View> implements ResellerHomeContract.Presenter {

    private ResellerGeneralBean generalInfo;
    private BaseActivity activity;
    private ApiService api;

    public ResellerDrawOutPresenter(ApiService api) {
        this.api = api;
    }

    /**
     * A null finance record means no bank is bound, so only the empty-bank-card layout is shown.
     * Neither the status request nor showBankInfo runs, since showBankInfo reads the finance
     * record.
     */
    public void init(Intent intent) {
        activity = view.getActivity();
        generalInfo = intent.getParcelableExtra("extra_source");

        if (generalInfo.getDistributorFinance() == null) {
            view.getBankCardEmptyLayout().setVisibility(View.VISIBLE);
        } else {
            loadDrawOutStatus();
            showBankInfo();
        }
    }

    public void showBankInfo() {
        view.getAmountView().setText(
                activity.getString(R.string.price, StringUtils.formatAmount(generalInfo.getAvailableAmount())));
        view.getBankNameView().setText(generalInfo.getDistributorFinance().getBankName());
        String account = generalInfo.getDistributorFinance().getBankAccount();
        // Only the last four characters of the account are shown, e.g. "6222001234" gives "1234".
        // The account must have at least four characters or substring throws.
        String lastFour = account.substring(account.length() - 4, account.length());
        view.getBankAccountView().setText(activity.getString(R.string.reseller_draw_out_bank_account_tip, lastFour));
    }

    public void loadDrawOutStatus() {
        addDisposable(api.getWithdrawStatus()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        handleStatus((CommonStatusBean) o);
                    }

                    // Status 11 shows the checking layout, 31 shows the failed layout, and any
                    // other value shows the draw-out layout.
                    public void handleStatus(CommonStatusBean data) {
                        if (StringUtils.isEqual(data.getStatus(), 11)) {
                            view.getDrawOutCheckingLayout().setVisibility(View.VISIBLE);
                        } else if (StringUtils.isEqual(data.getStatus(), 31)) {
                            view.getDrawOutFailedLayout().setVisibility(View.VISIBLE);
                        } else {
                            view.getDrawOutLayout().setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    public void onActionClick(int id) {
        switch (id) {
            case R.id.draw_out:
                drawOut();
                break;
            // Swaps the failed layout for the draw-out layout, the same layout an unmatched
            // status shows.
            case R.id.draw_out_again:
                view.getDrawOutFailedLayout().setVisibility(View.GONE);
                view.getDrawOutLayout().setVisibility(View.VISIBLE);
                break;
            // Finishing here means going back from the bind screen does not return to this screen
            // with its unbound data.
            case R.id.go_bind:
                activity.startActivity(new Intent(activity, ResellerBankBindAct.class));
                activity.finish();
            default:
                break;
        }
    }

    public void drawOut() {
        //可提现金额不得低于100
        if (generalInfo.getAvailableAmount() == null || generalInfo.getAvailableAmount() < 100) {
            view.showMessage(R.string.alert_reseller_draw_out_amount_error);
            return;
        }
        // The whole available amount is requested; no partial amount is ever sent.
        CommonAmountBean amountBean = new CommonAmountBean();
        amountBean.setAmount(generalInfo.getAvailableAmount());

        addDisposable(api.applyWithdraw(amountBean)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber<Object>(view) {
                    @Override
                    public void onNext(Object o) {
                        // On success the draw-out layout is swapped for the checking layout, the
                        // same layout that status 11 shows.
                        view.getDrawOutLayout().setVisibility(View.GONE);
                        view.getDrawOutCheckingLayout().setVisibility(View.VISIBLE);
                    }
                }));
    }

}
