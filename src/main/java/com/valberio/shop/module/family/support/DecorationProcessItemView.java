/*
 * Draws one step of a decoration timeline as a Tangram cell view. Every constructor inflates
 * item_decoration_implement into this FrameLayout and caches its children; cellInited then reads
 * the cell's "extra" JSON and binds in three passes: position picks the card background and
 * timeline state, type fills the text, result icon and image strip for that kind of step, and
 * status sets the tips label and action button. Later passes override earlier ones, so status 0
 * hides decorImage even after the type pass showed it. Any exception ends binding at that point
 * with nothing logged.
 */
package com.valberio.shop.module.family.support;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.valberio.shop.R;
import com.valberio.shop.app.AppConstants;
import com.valberio.shop.module.family.widget.TimeLineView;
import com.valberio.shop.utils.SpannableUtils;
import com.valberio.shop.utils.StringUtils;

import java.math.BigDecimal;

import org.json.JSONArray;
import org.json.JSONObject;

public class DecorationProcessItemView extends FrameLayout implements ITangramViewLifeCycle {

    /**
     * Used for string, colour and HTML styling lookups during binding.
     */
    private Context context;

    /**
     * Views are cached once by initViews; cellInited only changes their content and visibility.
     */
    private TextView tipsText, contentTop, notarizeText, contentBottom, notarizeButton, imageCount;
    private ImageView decorImage, firstImage, secondImage, thirdImage;
    private TimeLineView timeLine;
    private FlexboxLayout imageContainer;
    private RelativeLayout thirdImageLayout;
    private LinearLayout decorationLayout;
    private View bottomView;

    public DecorationProcessItemView(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public DecorationProcessItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public DecorationProcessItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Inflating with this as root puts the layout's views under this view, so the lookups
        // below find them.
        inflate(getContext(), R.layout.item_decoration_implement, this);

        tipsText = findViewById(R.id.itemTips);
        contentTop = findViewById(R.id.viewContentTop);
        notarizeText = findViewById(R.id.viewNotarize);
        contentBottom = findViewById(R.id.viewContentBottom);
        notarizeButton = findViewById(R.id.btnNotarize);
        imageCount = findViewById(R.id.tvImgNum);
        decorImage = findViewById(R.id.viewDecor);
        thirdImage = findViewById(R.id.ivImgThr);
        secondImage = findViewById(R.id.ivImgTwo);
        firstImage = findViewById(R.id.ivImgOne);
        timeLine = findViewById(R.id.tlView);
        imageContainer = findViewById(R.id.viewContentImage);
        thirdImageLayout = findViewById(R.id.relThr);
        bottomView = findViewById(R.id.viewBottom);
        decorationLayout = findViewById(R.id.viewDecoration);
    }

    @Override
    public void cellInited(BaseCell cell) {
        try {
            JSONObject jsonObject = cell.extras.getJSONObject("extra");
            // The first cell (pos 0) gets the top-rounded background and passes 0 to the timeline
            // along with its status; every later cell gets the middle background and passes 2.
            // bottomView is shown in both branches.
            if (cell.pos == 0) {
                bottomView.setVisibility(VISIBLE);
                decorationLayout.setBackgroundResource(R.drawable.shape_border_f5f5f5_r4_top_bg);
                timeLine.updateState(jsonObject.getInt("status"), 0);
            } else {
                bottomView.setVisibility(VISIBLE);
                decorationLayout.setBackgroundResource(R.drawable.shape_border_f5f5f5_center_bg);
                timeLine.updateState(jsonObject.getInt("status"), 2);
            }

            // Only types 0, 1, 3, 4, 5 and 6 are handled. Any other value, 2 included, only hides
            // decorImage and goes straight to the status step.
            decorImage.setVisibility(GONE);
            // A missing type key throws here, leaving the text views as they were before this
            // bind.
            switch (jsonObject.getInt("type")) {
                case 0://订单信息
                    // Each piece is built by SpannableUtils.toStyledHtml, whose last argument is
                    // passed through as its style choice; the pieces are joined with <br> and
                    // parsed once by Html.fromHtml, where the double break leaves a blank line
                    // under the title.
                    String title_0 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 2);
                    String orderId = SpannableUtils.toStyledHtml(context, "订单编号：" + jsonObject.getString("orderId"), 12);
                    String orderTime = SpannableUtils.toStyledHtml(context, "下单时间：" + jsonObject.getString("orderTime"), 12);
                    // payMoney is parsed as BigDecimal and formatted after the price_flag symbol;
                    // non-numeric text throws and ends binding.
                    String payMoney = SpannableUtils.toStyledHtml(context, "支付金额：" + context.getString(R.string.price_flag) +
                            StringUtils.formatPrice(new BigDecimal(jsonObject.getString("payMoney"))), 12);
                    tipsText.setText("查看订单");
                    contentTop.setText(Html.fromHtml(title_0 + "<br><br>" +
                            orderId + "<br>" + orderTime + "<br>" + payMoney));
                    //隐藏图片及订单状态
                    imageContainer.setVisibility(GONE);
                    contentBottom.setVisibility(GONE);

                    break;
                case 1://服务门店信息
                    String title_1 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 2);
                    // The (24小时内) note is appended right after the title, so both share the first
                    // line.
                    String title_2 = SpannableUtils.toStyledHtml(context, "(24小时内)", 4);
                    String storeName = SpannableUtils.toStyledHtml(context, "服务门店：" + jsonObject.getString("storeName"), 12);
                    String storePhone = SpannableUtils.toStyledHtml(context, "联系电话：" + jsonObject.getString("storePhone"), 12);
                    tipsText.setText("查看门店");
                    contentTop.setText(Html.fromHtml(title_1 + title_2 + "<br><br>" +
                            storeName + "<br>" + storePhone));
                    //隐藏图片及订单状态
                    imageContainer.setVisibility(GONE);
                    contentBottom.setVisibility(GONE);

                    break;
                case 3://装修预算
                    String title_3 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 2);
                    // The project name line reads the storeName key and the start time line reads
                    // updateTime.
                    String projectName = SpannableUtils.toStyledHtml(context, "项目名称：" + jsonObject.getString("storeName"), 12);
                    String time = SpannableUtils.toStyledHtml(context, "开始时间：" + jsonObject.getString("updateTime"), 12);
                    String days = SpannableUtils.toStyledHtml(context, "项目工时：" + jsonObject.getString("days") + "天", 12);
                    String allMoney = SpannableUtils.toStyledHtml(context, "装修预算：" + context.getString(R.string.price_flag) +
                            StringUtils.formatPrice(new BigDecimal(jsonObject.getString("payMoney"))), 12);
                    tipsText.setText("查看清单");
                    contentTop.setText(Html.fromHtml(title_3 + "<br><br>" +
                            projectName + "<br>" + time + "<br>" + days + "<br>" + allMoney));
                    //隐藏图片及订单状态
                    imageContainer.setVisibility(GONE);
                    contentBottom.setVisibility(GONE);

                    break;
                case 4://工地验收
                    String title_5 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 2);
                    // Here the label 验收内容： sits outside the styled span, so only the content
                    // itself is styled.
                    String receiveContent = "验收内容：" + SpannableUtils.toStyledHtml(context, jsonObject.getString("checkContent"), 12);
                    tipsText.setText("验收标准");
                    contentTop.setText(Html.fromHtml(title_5 + "<br><br>" + receiveContent + "<br>"));
                    // qualified is compared with AppConstants.FlagValues.YES once for this result
                    // label and again below for the icon; both read the same key, so label and
                    // icon always agree.
                    String time_5 = SpannableUtils.toStyledHtml(context, "验收状态：" +
                            (StringUtils.isEqual(jsonObject.getInt("qualified"), AppConstants.FlagValues.YES) ? "成功" : "失败"), 12);
                    String status_5 = SpannableUtils.toStyledHtml(context, "验收时间：" + jsonObject.getString("updateTime"), 12);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(time_5);
                    stringBuilder.append("<br>");
                    stringBuilder.append(status_5);
                    //失败时显示失败原因
                    if (StringUtils.isEqual(jsonObject.getInt("qualified"), AppConstants.FlagValues.YES)) {
                        decorImage.setImageResource(R.drawable.icon_check_success);
                        decorImage.setVisibility(VISIBLE);
                    } else {
                        decorImage.setImageResource(R.drawable.icon_check_failed);
                        decorImage.setVisibility(VISIBLE);
                        // On failure two breaks and the remark from recordData follow the time
                        // line; a missing recordData or remark throws and leaves contentBottom
                        // unset.
                        stringBuilder.append("<br>");
                        stringBuilder.append("<br>");
                        stringBuilder.append(SpannableUtils.toStyledHtml(context, "失败原因：" +
                                jsonObject.getJSONObject("recordData").getString("remark"), 12));

                    }
                    contentBottom.setText(Html.fromHtml(stringBuilder.toString()));
                    // contentBottom is made visible only in this case; every other handled case
                    // hides it.
                    contentBottom.setVisibility(VISIBLE);
                    //展示现场图片
                    JSONArray array = jsonObject.getJSONObject("recordData").getJSONArray("images");
                    if (array != null && array.length() != 0) {
                        imageContainer.setVisibility(VISIBLE);

                        // The first slot always shows for a non-empty array and up to three
                        // thumbnails load through the cell; e.g. with 5 images the first three
                        // load and imageCount reads +2现场图, while with 2 images the third slot and
                        // the count are hidden.
                        firstImage.setVisibility(VISIBLE);
                        cell.doLoadImageUrl(firstImage, array.getString(0));

                        if (array.length() > 1) {
                            secondImage.setVisibility(VISIBLE);
                            cell.doLoadImageUrl(secondImage, array.getString(1));
                        } else {
                            secondImage.setVisibility(GONE);
                        }

                        if (array.length() > 2) {
                            thirdImageLayout.setVisibility(VISIBLE);
                            cell.doLoadImageUrl(thirdImage, array.getString(2));

                            if (array.length() > 3) {
                                imageCount.setVisibility(VISIBLE);
                                imageCount.setText("+" + (array.length() - 3) + "现场图");
                            } else {
                                imageCount.setVisibility(GONE);
                            }
                        } else {
                            thirdImageLayout.setVisibility(GONE);
                            imageCount.setVisibility(GONE);
                        }
                    } else {
                        imageContainer.setVisibility(GONE);
                    }

                    break;
                case 5://工地交付
                    String title_6 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 1);
                    String receiver = SpannableUtils.toStyledHtml(context, "验收人：" + jsonObject.getString("storeName") + "  " +
                            jsonObject.getString("storePhone"), 11);
                    tipsText.setText("验收标准");
                    // Besides setting the label, this case shows the tips and the button directly;
                    // the status pass below may still hide or restyle them.
                    tipsText.setVisibility(VISIBLE);
                    contentTop.setText(Html.fromHtml(title_6 + "<br><br>" + receiver + "<br>"));
                    notarizeButton.setText("立即验收");
                    notarizeButton.setVisibility(VISIBLE);
                    //隐藏图片和状态
                    imageContainer.setVisibility(GONE);
                    contentBottom.setVisibility(GONE);

                    break;
                case 6://支付
                    // The payment step reads payMoney the same way as the order step, with its own
                    // style arguments.
                    String title_7 = SpannableUtils.toStyledHtml(context, jsonObject.getString("name"), 0);
                    String warite = SpannableUtils.toStyledHtml(context, "需支付金额：" + context.getString(R.string.price_flag) +
                            StringUtils.formatPrice(new BigDecimal(jsonObject.getString("payMoney"))), 10);
                    contentTop.setText(Html.fromHtml(title_7 + "<br><br>" + warite + "<br>"));

                    //隐藏图片和状态
                    imageContainer.setVisibility(GONE);
                    contentBottom.setVisibility(GONE);
                    // Only the label is set; whether the button shows is left to the status pass.
                    notarizeButton.setText("立即支付");
                    break;
            }
            //通过返回的status判断是否点亮
            if (jsonObject.getInt("status") == 2) {
                //点亮状态
                notarizeButton.setVisibility(GONE);
                // Statuses 0, 1 and 2 each get a branch; any other value keeps the visibility left
                // by the type pass.
                tipsText.setVisibility(VISIBLE);
                tipsText.setSelected(true);
            } else if (jsonObject.getInt("status") == 0) {
                //未点亮状态
                decorImage.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the label's space, so the row layout does not
                // shift.
                tipsText.setVisibility(INVISIBLE);
                // Status 0 gets the grey button with grey text and status 1 below the red button
                // with white text; both branches make it visible.
                notarizeButton.setBackgroundResource(R.drawable.shape_border_f1f1f1_r15);
                notarizeButton.setTextColor(context.getResources().getColor(R.color.cr_999999));
                notarizeButton.setVisibility(VISIBLE);
            } else if (jsonObject.getInt("status") == 1) {
                tipsText.setSelected(true);
                tipsText.setVisibility(VISIBLE);
                notarizeButton.setBackgroundResource(R.drawable.shape_border_d31925_r15);
                notarizeButton.setTextColor(context.getResources().getColor(R.color.cr_ffffff));
                notarizeButton.setVisibility(VISIBLE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Both post-bind callbacks are empty; all display state is set in cellInited.
     */
    @Override
    public void postBindView(BaseCell cell) {

    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }
}
