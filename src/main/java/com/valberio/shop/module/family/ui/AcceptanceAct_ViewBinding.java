/*
 * Connects AcceptanceAct's annotated fields to the views in its layout and wires the commit view
 * to the activity's onClick. The constructor looks up each id in the source tree and casts it to
 * the field's type. A lookup throws if the id is missing or the view has another type, so the
 * layout must contain every one of these ids. unbind reverses all of this: it clears the target,
 * nulls each field and detaches the listener, and it can succeed only once per binding.
 */
package com.valberio.shop.module.family.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hedgehog.ratingbar.RatingBar;
import com.valberio.shop.R;

public class AcceptanceAct_ViewBinding implements Unbinder {
    /**
     * Held until unbind, and null marks the binding as cleared.
     */
    private AcceptanceAct target;

    /**
     * The activity has no field for the commit view, so this reference is the only way unbind can
     * reach it to remove the listener.
     */
    private View tvCommitView;

    @UiThread
    public AcceptanceAct_ViewBinding(AcceptanceAct target, View source) {
        this.target = target;

        // Each lookup passes a description naming the field, so a failure message points at the
        // field that could not be bound.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tvProjectName, "field 'tvProjectName'", TextView.class);
        target.viewTop = Utils.findRequiredViewAsType(source, R.id.viewTop, "field 'viewTop'", LinearLayout.class);
        target.tvProjectPrice = Utils.findRequiredViewAsType(source, R.id.tvProjectPrice, "field 'tvProjectPrice'", TextView.class);
        target.tvProjectUnit = Utils.findRequiredViewAsType(source, R.id.tvProjectUnit, "field 'tvProjectUnit'", TextView.class);
        target.tvInstallmentFlag = Utils.findRequiredViewAsType(source, R.id.tvInstallmentFlag, "field 'tvInstallmentFlag'", TextView.class);
        target.tvProjectProper = Utils.findRequiredViewAsType(source, R.id.tvProjectProper, "field 'tvProjectProper'", TextView.class);
        target.tvCurrentProcess = Utils.findRequiredViewAsType(source, R.id.tvCurrentProcess, "field 'tvCurrentProcess'", TextView.class);
        target.tvCompletionRate = Utils.findRequiredViewAsType(source, R.id.tvCompletionRate, "field 'tvCompletionRate'", TextView.class);
        target.tvProjectPeriod = Utils.findRequiredViewAsType(source, R.id.tvProjectPeriod, "field 'tvProjectPeriod'", TextView.class);
        target.tvBegin = Utils.findRequiredViewAsType(source, R.id.tvBegin, "field 'tvBegin'", TextView.class);
        target.tvResidue = Utils.findRequiredViewAsType(source, R.id.tvResidue, "field 'tvResidue'", TextView.class);
        target.viewInfoFlag = Utils.findRequiredViewAsType(source, R.id.viewInfoFlag, "field 'viewInfoFlag'", TextView.class);
        target.rbScore = Utils.findRequiredViewAsType(source, R.id.rbScore, "field 'rbScore'", RatingBar.class);
        target.etInput = Utils.findRequiredViewAsType(source, R.id.etInput, "field 'etInput'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
        target.rvImage = Utils.findRequiredViewAsType(source, R.id.rvImage, "field 'rvImage'", RecyclerView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'tvTips'", TextView.class);
        target.progressView = Utils.findRequiredViewAsType(source, R.id.progressView, "field 'progressView'", ProgressBar.class);

        // Looked up only for its click. No cast is needed because the listener works on any View.
        tvCommitView = Utils.findRequiredView(source, R.id.tvCommit, "method 'onClick'");
        // The debouncing listener drops a tap that arrives before the previous one has been
        // handled, so a quick double tap on commit reaches onClick once.
        tvCommitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target is captured from the constructor parameter, so this listener would still
                // call the activity after this.target is nulled. That is why unbind also removes
                // it.
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target has been set to null.
        AcceptanceAct target = this.target;
        // A second unbind finds null here and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the old view tree from the activity.
        target.mToolbar = null;
        target.tvProjectName = null;
        target.viewTop = null;
        target.tvProjectPrice = null;
        target.tvProjectUnit = null;
        target.tvInstallmentFlag = null;
        target.tvProjectProper = null;
        target.tvCurrentProcess = null;
        target.tvCompletionRate = null;
        target.tvProjectPeriod = null;
        target.tvBegin = null;
        target.tvResidue = null;
        target.viewInfoFlag = null;
        target.rbScore = null;
        target.etInput = null;
        target.tvNum = null;
        target.rvImage = null;
        target.tvTips = null;
        target.progressView = null;

        // Detaching the listener drops the reference from the commit view back to the activity.
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
