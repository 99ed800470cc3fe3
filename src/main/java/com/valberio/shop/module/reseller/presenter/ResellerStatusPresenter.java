/*
 * Shows the state of a reseller application from the ResellerGeneralBean in the intent and lets
 * the user reapply. Status 31 reveals the audit notes container with the notes, while any other
 * status, or a missing bean, shows the pending view. reapply opens the application form with the
 * bean's distributor and finishes this screen.
 */
package com.valberio.shop.module.reseller.presenter;

import android.content.Intent;
import android.view.View;

import com.valberio.shop.model.entity.ResellerGeneralBean;
import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BasePresenter;
import com.valberio.shop.module.reseller.contract.ResellerStatusContract;
import com.valberio.shop.module.reseller.ui.ResellerApplyAct;

public class ResellerStatusPresenter extends BasePresenter<ResellerStatusContract.View>
        implements ResellerStatusContract.Presenter {

    private BaseActivity activity;
    private ResellerGeneralBean generalInfo;

    public void handleIntent(Intent intent) {
        activity = view.getActivity();
        generalInfo = intent.getParcelableExtra("extra_source");
        if (generalInfo != null) {
            if (31 == generalInfo.getStatus()) {
                view.getAuditNotesContainer().setVisibility(View.VISIBLE);
                view.getAuditNotesView().setText(generalInfo.getAuditNotes());
            } else {
                view.getPendingStatusView().setVisibility(View.VISIBLE);
            }
        } else {
            view.getPendingStatusView().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Relies on handleIntent having run with a non-null bean, since it reads activity and
     * generalInfo. The distributor is passed under extra_source, the key
     * ResellerApplyPresenter.handleIntent reads to prefill the form.
     */
    public void reapply() {
        Intent intent = new Intent(activity, ResellerApplyAct.class);
        intent.putExtra("extra_source", generalInfo.getDistributor());
        activity.startActivity(intent);
        activity.finish();
    }

}
