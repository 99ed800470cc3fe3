/*
 * Renders a single quantity-picker row: an EditText with plus and minus buttons, capped by a limit
 * given through setLimit. bindHolder stores the EditText in quantityView, which adjustCount and
 * getCountText read later. Until a bind has happened, both fall back to default values instead of
 * touching a view. Typed input is clamped by a TextWatcher to the range 1 to 200, while the
 * buttons keep the count between 1 and limit.
 */
package com.valberio.shop.module.product.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.alibaba.android.vlayout.LayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.StringUtils;

public class SkuBottomAdapter extends com.alibaba.android.vlayout.DelegateAdapter.Adapter {
    private Context context;
    private LinearLayoutHelper layoutHelper;
    /**
     * Upper bound for the plus and minus buttons. With the default of 0, adjustCount can never
     * change the count, and the fallbacks in getCountText return "0".
     */
    private long limit = 0;
    private EditText quantityView;

    public SkuBottomAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    @NonNull
    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context).inflate(R.layout.item_sku_bottom, parent, false));
    }

    public void bindHolder(@NonNull CommonViewHolder holder, int position) {
        // A positive limit resets the field to "1" on every bind, so rebinding discards any
        // quantity that was typed.
        if (limit > 0) {
            holder.setText(R.id.etBuyNum, "1");
        }
        holder.setOnClickListener(R.id.tvAdd, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustCount(true);
            }
        });
        holder.setOnClickListener(R.id.tvReduce, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjustCount(false);
            }
        });
        quantityView = (EditText) holder.getView(R.id.etBuyNum);
        // The tag marks an EditText that already has the watcher, so rebinding the same view does
        // not stack a second listener.
        if (quantityView != null && quantityView.getTag(R.id.etBuyNum) == null) {
            quantityView.setTag(R.id.etBuyNum, Boolean.TRUE);
            quantityView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // The length check runs before Long.valueOf, so a long digit string such as twenty
                // nines becomes "200" without being parsed and overflowing. "250" has length 3 but
                // exceeds 200, so it also becomes "200".
                @Override
                public void afterTextChanged(Editable s) {
                    //控制不能输入 "0" 和 不能输入大于200的数量
                    if (s.toString().startsWith("0")||s.toString().equals("") ) {
                        // setText runs this watcher again on "1", which matches neither branch, so
                        // the re-entry stops there; the same holds for "200".
                        quantityView.setText("1");
                        quantityView.setSelection(1);
                    } else if (TextUtils.isDigitsOnly(s) && (s.length() > 3 || 200 < Long.valueOf(s.toString()))) {
                        //大于200 然后清除剩下的重新赋值最大的200
                        quantityView.setText(String.valueOf(200));
                        quantityView.setSelection(String.valueOf(200).length());
                    }
                }
            });
        }

    }
    public void adjustCount(boolean isAdd) {
        // getCountText only returns text that parsed as an int, or "1"/"0", so this parse
        // succeeds. With limit 5 and text "5", adding gives 6, which is above the limit, so
        // nothing changes. Reducing from "1" gives 0, which is rejected too.
        int currentCount = Integer.valueOf(getCountText());
        if (isAdd) { //加1
            int updateCount = currentCount + 1;
            //不能超过上限
            if (updateCount <= limit && updateCount > 0)
                if (quantityView != null) quantityView.setText(updateCount + "");

        } else { //减1
            int updateCount = currentCount - 1;
            //不能超过上限，且必须大于0
            if (updateCount <= limit && updateCount > 0)
                if (quantityView != null) quantityView.setText(updateCount + "");
        }
    }

    public String getCountText() {
        //假如输入控件中的值是null时候。
        try {
            // Empty text, a null quantityView (its NullPointerException is caught below) or text
            // that does not parse as an int all yield "1" when a limit is set and "0" otherwise.
            if (StringUtils.isEmpty(quantityView.getText().toString())) return limit > 0 ? "1" : "0";
            else {
                //校验输入是否为数字
                Integer.valueOf(quantityView.getText().toString());
            }
        } catch (Exception e) {
            return limit > 0 ? "1" : "0";
        }

        if (quantityView != null) return quantityView.getText().toString();
        else return limit > 0 ? "1" : "0";
    }
    public void setLimit(long limit) {
        this.limit = limit;
    }

    @Override
    public int getItemCount() {
        // A single row, whatever the limit.
        return 1;
    }
}
