/*
 * Shows the checkout coupons as one vlayout linear section whose list mixes Integer header rows,
 * which carry a coupon count, with CouponVerifyItemBean rows. Rows are drawn in bindCouponHolder,
 * reached through onBindViewHolderWithOffset, while bindHolder stays empty. A tap on a coupon must
 * first pass checkCouponConflict. It then toggles that coupon, unselects the one tracked by
 * selectedPosition, and rewrites selectedCoupons to hold the new choice or nothing. setData
 * replaces the list and finds selectedPosition again from the beans' own select flags, leaving
 * selectedCoupons as it was.
 */
package com.valberio.shop.module.cart.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.model.entity.CouponVerifyItemBean;
import com.valberio.shop.model.entity.bus.RxBusMessage;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DateUtils;
import com.valberio.shop.utils.ImageLoader;
import com.valberio.shop.utils.RxBus;

import java.util.ArrayList;
import java.util.List;

public class CouponVerifyAdapter extends DelegateAdapter.Adapter {

    private Context mContext;

    /**
     * Integer entries become header rows and any other entry is treated as a coupon; setData
     * refills this same list object.
     */
    private List<Object> mData;

    private LinearLayoutHelper mLayoutHelper;

    private final int HEADER_TYPE = 0;

    private final int ITEM_TYPE = 1;

    /**
     * Set only by setData, so it is false and no conflict is checked until setData has run.
     */
    private boolean conflictCheck;

    //保存当前选中的优惠券
    private List<CouponVerifyItemBean> selectedCoupons = new ArrayList<>();

    public CouponVerifyAdapter(Context context, List<Object> data) {
        mContext = context;
        mLayoutHelper = new LinearLayoutHelper();

        // A null list becomes a fresh empty one; otherwise the caller's list is kept by reference,
        // so later setData calls clear and refill it.
        mData = null == data ? new ArrayList<Object>() : data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public CommonViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        CommonViewHolder holder;
        // Type 0 inflates the header line layout; every other type gets the coupon layout.
        if (viewType == HEADER_TYPE) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_verify_dia_line, parent, false);
            holder = new VerifyLineViewHolder(mContext, itemView);
        } else {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_coupon, parent, false);
            holder = new CouponViewHolder(mContext, itemView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mData.get(position);
        // Any entry that is not an Integer, not only a CouponVerifyItemBean, reports ITEM_TYPE.
        if (object instanceof Integer) {
            return HEADER_TYPE;
        } else if (object instanceof CouponVerifyItemBean) {
            return ITEM_TYPE;
        }
        return ITEM_TYPE;
    }


    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        bindHolder((CommonViewHolder) holder, position);
    }

    /**
     * Left empty; row content is bound in bindCouponHolder.
     */
    public void bindHolder(@NonNull CommonViewHolder holder, final int position) {

    }

    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, final int position, int offsetTotal) {
        bindCouponHolder((CommonViewHolder) holder, position, offsetTotal);
    }


    protected void bindCouponHolder(CommonViewHolder holder, final int position, int offsetTotal) {
        // The holder's class decides the cast: header holders read the entry as Integer, coupon
        // holders as CouponVerifyItemBean.
        final Object object = mData.get(position);
        if (holder instanceof VerifyLineViewHolder) {
            ((VerifyLineViewHolder) holder).bindCount((Integer) object);
        } else if (holder instanceof CouponViewHolder) {
            ((CouponViewHolder) holder).bindCoupon((CouponVerifyItemBean) object, position);
        }
    }

    //选中item的index
    private int selectedPosition = -1;

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list is replaced in place, and conflictCheck decides whether later taps are checked for
     * conflicts. selectedCoupons keeps its earlier value, and selectedPosition points at the
     * selected coupon in the new list, or -1 if none.
     */
    public void setData(List<Object> datas, boolean conflictCheck) {
        this.conflictCheck = conflictCheck;
        if (!mData.isEmpty()) {
            mData.clear();
        }
        mData.addAll(datas);
        // Reset before the scan so a list without a selected coupon ends with -1.
        selectedPosition = -1;
        // Only the first selected coupon counts; for [3, couponA, couponB(selected)] the scan
        // stops at index 2.
        for (int i = 0; i < mData.size(); i++) {
            Object item = mData.get(i);
            if (item instanceof CouponVerifyItemBean && ((CouponVerifyItemBean) item).isSelect()) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    class VerifyLineViewHolder extends CommonViewHolder {

        public VerifyLineViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        //正数为可用优惠券数量，否则取绝对值作为不可用优惠券数量
        public void bindCount(Integer count) {
            // A count of 3 shows the usable text with 3; 0 or -2 show the unavailable text with 0
            // or 2.
            if (count > 0) {
                setText(R.id.tvCouponType, String.format(mContext.getString(R.string.coupon_verify_use), "" + count));
            } else {
                setText(R.id.tvCouponType, String.format(mContext.getString(R.string.coupon_verify_unavailable), "" + Math.abs(count)));
            }

        }
    }

    /**
     * Returns the live list, not a copy; taps leave it holding the one newly selected coupon or
     * nothing.
     */
    public List<CouponVerifyItemBean> getSelectedCoupons() {
        return selectedCoupons;
    }

    class CouponViewHolder extends CommonViewHolder {

        public CouponViewHolder(Context context, View itemView) {
            super(context, itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindCoupon(CouponVerifyItemBean coupon, final int position) {
            setText(R.id.couponTitle, coupon.getName());
            setText(R.id.couponTime, coupon.getEndTime().toString("YYYY-MM-dd") + mContext.getString(R.string.dated));
            setText(R.id.tvCouponDes, mContext.getString(R.string.coupon_condition) + coupon.getUseConditionDescribe());
            String endTime = coupon.getEndTime().toString("YYYY-MM-dd");
            String currentTime = coupon.getCurrentTime().toString("YYYY-MM-dd");
            // The remaining-days label shows whenever the result is at most 10, including zero and
            // negative values, and is hidden otherwise.
            long days = DateUtils.daysBetween(endTime, currentTime);
            if (days <= 10) {
                setVisible(R.id.tvSurplus, true);
                setText(R.id.tvSurplus, String.format(mContext.getString(R.string.coupon_day), days + ""));
            } else {
                setVisible(R.id.tvSurplus, false);
            }
            ImageLoader.loadUrl((ImageView) getView(R.id.ivCoupon), coupon.getImage());

            if (coupon.isSelect()) {
                setVisible(R.id.ivSelect, true);
            } else {
                setVisible(R.id.ivSelect, false);
            }

            // The listener keeps the position from this bind; every change calls
            // notifyDataSetChanged, which rebinds the rows and replaces the listener.
            setOnClickListener(R.id.viewParent, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CouponVerifyItemBean newData = (CouponVerifyItemBean) mData.get(position);


                    // A rejected coupon changes nothing: selection, selectedPosition and
                    // selectedCoupons stay as they were.
                    if(!checkCouponConflict(newData)){
                        return;
                    }

                    //选中和非选中状态切换
                    newData.setSelect(!newData.isSelect());
                    mData.set(position, newData);


                    //若有其他已选中的，取消选中
                    if (-1 != selectedPosition && selectedPosition != position) {
                        CouponVerifyItemBean oldBean = (CouponVerifyItemBean) mData.get(selectedPosition);
                        oldBean.setSelect(!oldBean.isSelect());
                        mData.set(selectedPosition, oldBean);
                    }

                    //保存当前选中的优惠券
                    if(!selectedCoupons.isEmpty()){
                        selectedCoupons.clear();
                    }
                    if (newData.isSelect()) {
                        selectedPosition = position;
                        selectedCoupons.add(newData);
                    } else {
                        selectedPosition = -1;
                    }

                    //选中
                    notifyDataSetChanged();
                }
            });

            if (coupon.isCanUse()) {
                // The cover is shown over coupons that cannot be used; the click listener above is
                // set either way.
                setVisible(R.id.viewCover, false);
            } else {
                setVisible(R.id.viewCover, true);
            }
        }
    }

    /**
     * 检查优惠券是否互斥，互斥时发送冲突消息并返回 false
     */
    private boolean checkCouponConflict(CouponVerifyItemBean newData){
        // A conflict is reported only when checking is on, multiPreferential is non-null and
        // contains "1", and preferentialCal equals 2; a null multiPreferential always passes.
        if(conflictCheck
                && newData.getMultiPreferential() != null
                && newData.getMultiPreferential().contains("1")
                && newData.getPreferentialCal() == 2){
           // Posts message 1032 on the RxBus for another component to handle, and returning false
           // makes the tap do nothing else.
           RxBusMessage msg = new RxBusMessage(1032);
           RxBus.getInstance().post(msg);
           return false;
        }
        return true;
    }

}
