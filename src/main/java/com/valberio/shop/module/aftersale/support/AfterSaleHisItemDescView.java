/*
 * Shows the status line of one after-sale history entry in a Tangram list and opens that entry's
 * detail screen on tap. Tangram calls cellInited to attach the click listener and postBindView
 * each time a cell is bound. postBindView keeps the cell so that onClick can read the same extras
 * JSON again, parse it into an AfterSaleHistoryBean and pass its id to ApplyDetailAct.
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
import com.valberio.shop.model.entity.aftersale.AfterSaleHistoryBean;
import com.valberio.shop.module.aftersale.ui.ApplyDetailAct;
import com.valberio.shop.support.data.TBaseSimpleData;

public class AfterSaleHisItemDescView extends LinearLayout implements View.OnClickListener, ITangramViewLifeCycle {
    private TextView descView;
    private TextView statusView;
    private BaseCell cell;
    protected Gson gson;

    public AfterSaleHisItemDescView(Context context) {
        super(context);
        initView();
    }

    public AfterSaleHisItemDescView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AfterSaleHisItemDescView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor ends here, so the inflated layout and both text views exist before Tangram
     * binds any cell.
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
        // Stored first so onClick always reads the most recently bound cell.
        cell = item;
        try {
            // extras is turned back into JSON text and parsed, and getValue yields the bean. Any
            // failure here or below is caught and printed, which leaves the views with their
            // previous text.
            AfterSaleHistoryBean bean = TBaseSimpleData.fromJson(item.extras.toString(), AfterSaleHistoryBean.class).getValue();
            int status = bean.getState();
            // Maps the numeric state to a label resource. For example, state 40 selects
            // R.string.refunding. A state with no case sets no text, so a reused view keeps the
            // label of the cell it showed before.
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
    // The bean is parsed again from the stored cell's extras instead of being kept from
    // postBindView.
    AfterSaleHistoryBean bean = TBaseSimpleData.fromJson(cell.extras.toString(), AfterSaleHistoryBean.class).getValue();
    Intent intent = new Intent(getContext(), ApplyDetailAct.class);
    // The id goes under the key extra_id, the same key the other after-sale views use.
    intent.putExtra("extra_id", bean.getId());
    getContext().startActivity(intent);
    }
    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
