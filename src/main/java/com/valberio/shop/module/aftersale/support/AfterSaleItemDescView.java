/*
 * Shows the status and reason line of one after-sale order entry in a Tangram list and, on tap,
 * opens either the apply screen or the detail screen for it. postBindView stores the bound cell
 * and fills the views from its extras, parsed as an AfterSaleBean. onClick parses the same extras
 * again and picks the target activity from the bean's total type.
 */
package com.valberio.shop.module.aftersale.support;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.aftersale.AfterSaleBean;
import com.valberio.shop.module.aftersale.ui.ApplyAfterSaleAct;
import com.valberio.shop.module.aftersale.ui.ApplyDetailAct;
import com.valberio.shop.support.data.TBaseSimpleData;

public class AfterSaleItemDescView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
    private TextView descView;
    private TextView statusView;
    private BaseCell cell;
    protected Gson gson;

    public AfterSaleItemDescView(Context context) {
        super(context);
        initView();
    }

    public AfterSaleItemDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AfterSaleItemDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Uses the same layout and child ids as the history desc view. Every constructor calls this
     * before any binding.
     */
    private void initView() {
        inflate(getContext(), R.layout.view_tangram_aftersale_list_item_desc, this);
        descView = (TextView) findViewById(R.id.desc);
        statusView = (TextView) findViewById(R.id.status);
        gson = new Gson();
    }

    @Override
    public void cellInited(BaseCell cell) {
        setOnClickListener(this);
    }

    @Override
    public void postBindView(BaseCell item) {
        cell = item;
        try {
            // extras is turned back into JSON text and parsed through TBaseSimpleData. Any failure
            // here or below is caught and printed, so the views keep their earlier text.
            AfterSaleBean bean = TBaseSimpleData.fromJson(item.extras.toString(), AfterSaleBean.class).getValue();
            int status = bean.getState();
            // For example, state 92 shows R.string.finished. A state without a case sets nothing,
            // so a reused view keeps its previous status label.
            switch (status){
                case 10:
                    statusView.setText(R.string.create);
                    break;
                case 11:
                    statusView.setText(R.string.submited);
                    break;
                case 20:
                    statusView.setText(R.string.unspproved);
                    break;
                case 30:
                    statusView.setText(R.string.unexamined);
                    break;
                case 40:
                    statusView.setText(R.string.refunding);
                    break;
                case 50:
                    statusView.setText(R.string.exchanging);
                    break;
                case 90:
                    statusView.setText(R.string.approve_refused);
                    break;
                case 91:
                    statusView.setText(R.string.user_canceled);
                    break;
                case 92:
                    statusView.setText(R.string.finished);
                    break;
                case 93:
                    statusView.setText(R.string.examine_refused);
                    break;
                case 100:
                    statusView.setText(R.string.closed);
                    break;
            }
            // The reason text goes to descView, so statusView keeps the mapped status.
            descView.setText(bean.getReason());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The bean is parsed again from the stored cell, so postBindView must have run before a
        // tap.
        AfterSaleBean bean = TBaseSimpleData.fromJson(cell.extras.toString(), AfterSaleBean.class).getValue();
        Intent intent=null;
        // Total type 0 opens ApplyAfterSaleAct and total type 1 opens ApplyDetailAct. Both receive
        // the entry id under extra_id.
        if(bean.getTotalType()==0){
            intent = new Intent(getContext(), ApplyAfterSaleAct.class);
        }else if(bean.getTotalType()==1){
            intent = new Intent(getContext(), ApplyDetailAct.class);
        }
        intent.putExtra("extra_id", bean.getId());
        getContext().startActivity(intent);
    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
