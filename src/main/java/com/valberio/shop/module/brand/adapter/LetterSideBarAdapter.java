/*
 * Places the letter index bar as one fixed row that stays in place while the list content scrolls.
 * A FixLayoutHelper with a colored background holds the single item. At bind time a SideBarView
 * receives the letter list and the touch listener passed to the constructor, so letter touches
 * reach that listener. The row's width and height come from screen density and screen height.
 */
package com.valberio.shop.module.brand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.FixLayoutHelper;
import com.valberio.shop.R;
import com.valberio.shop.module.base.CommonViewHolder;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.widget.SideBarView;

import java.util.List;

public class LetterSideBarAdapter extends DelegateAdapter.Adapter {


    private final String TAG = LetterHeaderAdapter.class.getSimpleName();

    private Context context;

    private FixLayoutHelper layoutHelper;
    private VirtualLayoutManager.LayoutParams layoutParams;
    /**
     * Handed to the SideBarView on each bind. BrandHomePresenterImpl passes itself here.
     */
    private SideBarView.OnTouchingLetterChangedListener listener;

    /**
     * Kept as given, not copied. Each bind passes this same list to the bar.
     */
    private List<String> letters;

    public LetterSideBarAdapter(Context context, List<String> letters,
                                SideBarView.OnTouchingLetterChangedListener listener) {
        this.context = context;
        this.letters = letters;
        this.listener = listener;

        int padLeft = DensityUtils.dpToPx(15.0F);
        int sideBarWidth = DensityUtils.dpToPx(230.0F);
        // Example at density 3 on a 1920 px tall screen: 230 dp is 690 px, so the row is 75 px
        // wide and 1230 px tall. The result must stay positive, because negative values mean
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) to LayoutParams.
        int rowHeight = DensityUtils.getScreenHeight(context) - sideBarWidth;
        layoutParams = new VirtualLayoutManager.LayoutParams(
                DensityUtils.dpToPx(25.0F),
                rowHeight
        );

        int hHeight = DensityUtils.dpToPx(5.0F);
        int hWidth = DensityUtils.dpToPx(150.0F);
        // Arguments are the align type, then x and y offsets: hHeight (5 dp) is the x offset and
        // hWidth (150 dp) the y offset, despite their names.
        layoutHelper = new FixLayoutHelper(1, hHeight, hWidth);
        // One item, matching getItemCount.
        layoutHelper.setItemCount(1);
        // Background color of the fixed area, read from a color resource.
        layoutHelper.setBgColor(this.context.getResources().getColor(R.color.cr_f4003e));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSideBarHolder(parent, viewType);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Applies the 25 dp wide, screen-derived height params computed in the constructor.
        bindLayoutParams((CommonViewHolder) holder, position);
    }


    @Override
    protected void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder,
                                              int position, int offsetTotal) {
        bindSideBar((CommonViewHolder) holder, position, offsetTotal);
    }


    public CommonViewHolder createSideBarHolder(ViewGroup parent, int viewType) {
        return new CommonViewHolder(context, LayoutInflater.from(context)
                .inflate(R.layout.item_first_letter_group, parent, false));
    }

    public void bindLayoutParams(CommonViewHolder holder, int position) {
        holder.itemView.setLayoutParams(layoutParams);
    }

    protected void bindSideBar(CommonViewHolder holder, int position,
                               int offsetTotal) {
        SideBarView bar = (SideBarView) holder.getView(R.id.bar);
        // Letters and listener are set on every bind, so a recycled holder always carries this
        // adapter's list and listener.
        bar.setLetters(letters);
        bar.setOnTouchingLetterChangedListener(listener);
    }
}
