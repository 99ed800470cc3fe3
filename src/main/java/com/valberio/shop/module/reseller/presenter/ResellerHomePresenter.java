/*
 * Drives the reseller home screen from a ResellerGeneralBean: init takes it from the launching
 * intent under "extra_source", and loadGeneralInfo replaces it with the server's copy, each time
 * rendering the amounts and level through showInfo. onItemClick turns taps into navigation,
 * handing generalInfo or its finance record on under the "extra_source" key that the draw-out and
 * invitation presenters read, or shows the invitation-code dialog. generalInfo is the shared
 * state, so init or a finished loadGeneralInfo must come before any click that reads it.
 */
package com.valberio.shop.module.reseller.presenter;

import android.content.Intent;

import com.valberio.shop.R;
import com.valberio.shop.model.ApiService;
import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.model.entity.ResellerInfoBean;
import com.valberio.shop.model.entity.UserBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.base.ErrorSubscriber;
import com.valberio.shop.module.other.ui.WebViewAct;
import com.valberio.shop.module.reseller.contract.ResellerDetailContract;
import com.valberio.shop.module.reseller.ui.ResellerBankAct;
import com.valberio.shop.module.reseller.ui.ResellerBankBindAct;
import com.valberio.shop.module.reseller.ui.ResellerCommissionAct;
import com.valberio.shop.module.reseller.ui.ResellerDrawOutAct;
import com.valberio.shop.module.reseller.ui.ResellerInvitationAct;
import com.valberio.shop.module.reseller.ui.ResellerOrderAct;
import com.valberio.shop.module.reseller.widget.ResellerQRCodeDialog;
import com.valberio.shop.utils.RxTransformers;
import com.valberio.shop.utils.StringUtils;

public class ResellerHomePresenter extends BasePresenter<ResellerDetailContract.View> implements ResellerDetailContract.Presenter {

    /**
     * Null until init reads the intent or loadGeneralInfo succeeds; the bank, invitation, code and
     * draw-out clicks dereference it.
     */
    private ResellerGeneralBean generalInfo;
    private BaseActivity activity;
    private ApiService api;

    public ResellerHomePresenter(ApiService api) {
        this.api = api;
    }

    public void init(Intent intent) {
        activity = view.getActivity();
        generalInfo = intent.getParcelableExtra("extra_source");

        // A missing extra skips rendering and leaves the views blank until loadGeneralInfo
        // delivers data.
        if (generalInfo != null) {
            showInfo();
        }
    }

    public void showInfo() {
        // All three amounts go through StringUtils.formatAmount and then the same price_float
        // format string.
        view.getAvailableAmountView().setText(activity.getString(R.string.price_float, StringUtils.formatAmount(generalInfo.getAvailableAmount())));
        view.getWaitingAmountView().setText(activity.getString(R.string.price_float, StringUtils.formatAmount(generalInfo.getWaitingAmount())));
        view.getTotalIncomeView().setText(activity.getString(R.string.price_float, StringUtils.formatAmount(generalInfo.getTotalIncome())));
        ResellerInfoBean commonInfo = generalInfo.getDistributor();
        // Without a distributor record the level view keeps its previous text; level 1 shows the
        // first-level label and any other value the second-level one.
        if (commonInfo != null) {
            view.getLevelView().setText(StringUtils.isEqual(commonInfo.getLevel(), 1) ? R.string.reseller_level_first : R.string.reseller_level_second);
        }
    }

    public void onItemClick(int id) {
        Intent intent = null;
        switch (id) {
            case R.id.tvHelp:
                intent = new Intent(activity, WebViewAct.class);
                intent.putExtra("extra_key", "http://www.shop.example/reseller_help.html");
                intent.putExtra("extra_string", activity.getString(R.string.reseller_help_title));
                break;
            // With no finance record the user goes to the bind screen; otherwise ResellerBankAct
            // receives the bound record under "extra_source".
            case R.id.reseller_bank:
                if (generalInfo.getDistributorFinance() == null) {
                    intent = new Intent(activity, ResellerBankBindAct.class);
                    intent.putExtra("extra_source", generalInfo.getDistributorFinance());
                } else {
                    intent = new Intent(activity, ResellerBankAct.class);
                    intent.putExtra("extra_source", generalInfo.getDistributorFinance());
                }
                break;
            case R.id.reseller_invitation:
                // ResellerInvitationPresenter reads this bean back under "extra_source" to build
                // its empty-list message.
                intent = new Intent(activity, ResellerInvitationAct.class).putExtra("extra_source", generalInfo);
                break;
            case R.id.reseller_order:
                intent = new Intent(activity, ResellerOrderAct.class);
                break;
            case R.id.reseller_commission:
                intent = new Intent(activity, ResellerCommissionAct.class);
                break;
            // No intent is built here, so the null check below skips startActivity and only the
            // dialog appears.
            case R.id.reseller_code:
                showCode();
                break;
            case R.id.draw_out:
                // ResellerDrawOutPresenter.init reads this bean from "extra_source" and uses its
                // finance record and available amount.
                intent = new Intent(activity, ResellerDrawOutAct.class);
                intent.putExtra("extra_source", generalInfo);
            default:
                break;
        }

        if (intent != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * Shows the reseller's own invitation code, with the distributor's QR image, in the code dialog.
     */
    public void showCode() {
        UserBean user = new UserBean();
        user.setInvitationCode(generalInfo.getInvitationCode());
        // The QR image is set to null when the distributor record is missing, so the dialog still
        // receives the code.
        user.setInvitationQrCode(generalInfo.getDistributor() == null ? null : generalInfo.getDistributor().getQrCode());
        new ResellerQRCodeDialog(activity, user).show();
    }

    public void loadGeneralInfo() {
        addDisposable(api.getResellerIndex()
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.extractData())
                .subscribeWith(new ErrorSubscriber(view) {
                    @Override
                    public void onNext(Object o) {
                        onInfo((ResellerGeneralBean) o);
                    }

                    public void onInfo(ResellerGeneralBean data) {
                        // The server copy replaces whatever init read, so later clicks pass the
                        // fresh data on to the next screens.
                        generalInfo = data;
                        showInfo();
                    }
                }));
    }

}
