/*
 * Contract for the application status screen, whose view exposes its host activity, a
 * pending-status view, a container for audit notes and the notes text view; the presenter adds
 * nothing.
 */
package com.valberio.shop.module.reseller.contract;

import android.widget.TextView;

import com.valberio.shop.module.base.BaseActivity;
import com.valberio.shop.module.base.BaseView;

public class ResellerStatusContract {

    public interface View extends BaseView {
        BaseActivity getActivity();

        android.view.View getPendingStatusView();

        android.view.View getAuditNotesContainer();

        TextView getAuditNotesView();
    }

    public interface Presenter extends com.valberio.shop.module.base.Presenter<View> {

    }

}
