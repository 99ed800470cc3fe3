/*
 * Shows a full-width dialog at the bottom of the screen with year, month and day wheels for
 * picking a delivery date, starting four days from today and ending about one year ahead. setup
 * reads both limits from Calendar, fills the three wheels and attaches year and month listeners.
 * Those listeners rebuild the narrower wheels through updateDays. selectedYear is the shared
 * state: the year listener writes it, and the month listener and both getters read it. On confirm
 * the pick is checked against the earliest date, then passed as a labelled date string and a
 * timestamp string to the listener from setListener, and the dialog closes.
 */
package com.valberio.shop.module.cart.widget;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.NumericWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.valberio.shop.R;
import com.valberio.shop.module.cart.callback.DeliveryTimeSelectListener;
import com.valberio.shop.utils.DensityUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class CartTimerDialog extends Dialog {
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    @BindView(R.id.year)
    WheelView wv_year;
    @BindView(R.id.month)
    WheelView wv_month;
    @BindView(R.id.date)
    WheelView wv_day;
    /**
     * currentMonth is zero-based, as Calendar returns it, while the month wheel shows one-based
     * numbers. So wheel index currentMonth is the same month as currentMonth + 1 on screen.
     */
    int currentYear, currentMonth, currentDay;
    /**
     * minYear is the year of the earliest allowed date and maxYear the year one year from now;
     * they are equal only when today plus four days already falls in the next year.
     */
    int minYear, maxYear;
    /**
     * minMonth stays 1 in this class, so adding it to a month wheel index gives the one-based
     * month number.
     */
    private int minMonth = 1, maxMonth = 12;
    /**
     * startDay is the day of the month of the earliest allowed date; endDay is the day of the
     * month one year from now and caps the day wheel in the last allowed month.
     */
    int startDay, endDay;
    private Context context;
    /**
     * Kept in a field because the month listener and the getters need the year, and only the year
     * listener knows when it changes.
     */
    private int selectedYear;

    /**
     * setup runs inside the delegated constructor and uses its own context parameter, because this
     * field is assigned only after that call returns.
     */
    public CartTimerDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
        this.context = context;
    }

    public CartTimerDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setup(context);
    }

    private void setup(Context context) {
        setContentView(R.layout.dia_time_picker);
        ButterKnife.bind(this);
        Window window = getWindow();
        if (null != window) {
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            //设置对话框的宽度为手机屏幕的宽度
            int screenWidth = DensityUtils.getScreenWidth(context);
            layoutParams.width = screenWidth;
            window.setAttributes(layoutParams);
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wheel index plus minYear equal to minYear means the first year is selected. A
                // month index below currentMonth is then a month before the earliest date. For
                // example, with the earliest date in month index 5, picking index 4 shows a
                // failure toast and keeps the dialog open.
                if (wv_year.getCurrentItem() + minYear == minYear && wv_month.getCurrentItem() < currentMonth) {
                    ToastUtils.showFailure(R.string.send_time_erro);
                    return;
                }
                // Within the earliest month, a day index below startDay - 1 is a day before the
                // earliest date on a wheel that starts at 1. Example: startDay 14 rejects index 12
                // (day 13). Month index 0 is left out because in January the day wheel already
                // starts at startDay.
                if (wv_year.getCurrentItem() + minYear == minYear && wv_month.getCurrentItem() == currentMonth
                        && wv_month.getCurrentItem() + minMonth != minMonth && wv_day.getCurrentItem() < startDay - 1) {
                    ToastUtils.showFailure(R.string.send_time_erro);
                    return;
                }
                if (listener != null) {
                    // The listener receives two forms of the same pick, both built from the
                    // current wheel indexes.
                    listener.onTimeSelected(getSelectedDate(), getSelectedDateTime());
                }
                dismiss();
            }
        });
        // Adding 4 to DATE rolls over into the next month or year as needed, so the earliest date
        // is always a valid calendar day.
        Calendar c = Calendar.getInstance();
        Calendar calendar = Calendar.getInstance();
        c.add(Calendar.DATE, 4);
        calendar.add(Calendar.DATE, 4);
        // The upper limit is exactly one year after today. Its month and day of the month become
        // maxMonth and endDay.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.add(Calendar.YEAR, 1);
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        startDay = calendar.get(Calendar.DAY_OF_MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        endDay = calendar1.get(Calendar.DAY_OF_MONTH);
        minYear = currentYear;
        // Calendar months are zero-based, so 1 is added to match the one-based numbers on the
        // wheel.
        maxMonth = calendar1.get(Calendar.MONTH) + 1;
        maxYear = calendar1.get(Calendar.YEAR);
        // Month lengths are looked up by comparing String.valueOf of a one-based month number
        // against these lists. Any month in neither list is February.
        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};
        final List<String> list_big = Arrays.asList(months_big);
        final List<String> list_little = Arrays.asList(months_little);
        selectedYear = currentYear;

        // The year wheel covers minYear to maxYear, so a wheel index plus minYear gives the year.
        wv_year.setAdapter(new NumericWheelAdapter(currentYear, calendar1.get(Calendar.YEAR)));
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(0);
        // When both limits fall in the same year, the month wheel stops at maxMonth. Since the
        // wheel starts at month 1, index currentMonth selects the earliest month.
        if (calendar.get(Calendar.YEAR) == calendar1.get(Calendar.YEAR)) {
            wv_month.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
            wv_month.setCurrentItem(currentMonth + 1 - minMonth);
        } else {
            if (currentYear == currentYear) {
                wv_month.setAdapter(new NumericWheelAdapter(minMonth, 12));
                wv_month.setCurrentItem(currentMonth + 1 - minMonth);
            } else if (currentYear == calendar1.get(Calendar.YEAR)) {
                wv_month.setAdapter(new NumericWheelAdapter(1, maxMonth));
                wv_month.setCurrentItem(currentMonth);
            } else {
                wv_month.setAdapter(new NumericWheelAdapter(1, 12));
                wv_month.setCurrentItem(currentMonth);
            }
        }
        // Picks the starting range of the day wheel from where the earliest date sits within the
        // limits. Each branch caps the last day at the month's length: 31 for months in the long
        // list, 30 for the short list, 29 or 28 for February.
        if (currentYear == calendar1.get(Calendar.YEAR) && minMonth == maxMonth) {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else {
                // Gregorian leap-year rule: a year divisible by 4 but not by 100 gives 29, a year
                // divisible by 100 but not by 400 gives 28, and one divisible by 400 gives 29.
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
                }
            }
            // This wheel starts at startDay, so index 0 already is the earliest day.
            wv_day.setCurrentItem(0);
        } else if (currentYear == currentYear && currentMonth + 1 == minMonth) {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                wv_day.setAdapter(new NumericWheelAdapter(startDay, 31));
            } else if (list_little.contains(String.valueOf(currentMonth + 1))) {
                wv_day.setAdapter(new NumericWheelAdapter(startDay, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    wv_day.setAdapter(new NumericWheelAdapter(startDay, 29));
                } else {
                    wv_day.setAdapter(new NumericWheelAdapter(startDay, 28));
                }
            }
            wv_day.setCurrentItem(0);
        } else if (currentYear == maxYear && currentMonth + 1 == maxMonth) {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 31) {
                    endDay = 31;
                }
                wv_day.setAdapter(new NumericWheelAdapter(1, endDay));
            } else if (list_little
                    .contains(String.valueOf(currentMonth + 1))) {
                if (endDay > 30) {
                    endDay = 30;
                }
                wv_day.setAdapter(new NumericWheelAdapter(1, endDay));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                        || currentYear % 400 == 0) {
                    if (endDay > 29) {
                        endDay = 29;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(1, endDay));
                } else {
                    if (endDay > 28) {
                        endDay = 28;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(1, endDay));
                }
            }
            // This wheel starts at 1, so index currentDay - 1 selects the earliest day; the
            // confirm check stops picks before it.
            wv_day.setCurrentItem(currentDay - 1);
        } else {
            if (list_big.contains(String.valueOf(currentMonth + 1))) {
                wv_day.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (list_little
                    .contains(String.valueOf(currentMonth + 1))) {
                wv_day.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0)
                        || currentYear % 400 == 0) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            wv_day.setCurrentItem(currentDay - 1);
        }

        // When the year changes, the month range is rebuilt for that year, the month index is
        // carried over and clamped, and the day range is then rebuilt for the resulting month.
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                int year_num = index + minYear;
                selectedYear = year_num;
                // Holds the month index from before the adapter is replaced, so the same position
                // can be restored or clamped.
                int maxItem = wv_month.getCurrentItem();
                if (minYear == maxYear) {
                    wv_month.setAdapter(new NumericWheelAdapter(minMonth,
                            maxMonth));
                    // If the new month range is shorter, the index moves to its last item. For
                    // example, index 10 with a range of 1 to 3 becomes index 2.
                    if (maxItem > wv_month.getAdapter().getItemsCount() - 1) {
                        maxItem = wv_month.getAdapter().getItemsCount() - 1;
                        wv_month.setCurrentItem(maxItem);
                    }
                    int month_num = maxItem + minMonth;
                    if (minMonth == maxMonth) {
                        updateDays(year_num, month_num, startDay, endDay, list_big, list_little);
                    }else{
                        if (month_num == minMonth) {
                            updateDays(year_num, month_num, startDay, 31, list_big, list_little);
                        }else {
                            if (month_num == maxMonth) {
                                updateDays(year_num, month_num, 1, endDay, list_big, list_little);
                            }else {
                                updateDays(year_num, month_num, 1, 31, list_big, list_little);
                            }
                        }
                    }
                } else {
                    if (year_num == minYear) {
                        wv_month.setAdapter(new NumericWheelAdapter(minMonth, 12));
                        if (maxItem > wv_month.getAdapter().getItemsCount() - 1) {
                            maxItem = wv_month.getAdapter().getItemsCount() - 1;
                            wv_month.setCurrentItem(maxItem);
                        }
                        int month_num = maxItem + minMonth;
                        if (month_num == minMonth) {
                            updateDays(year_num, month_num, startDay, 31, list_big, list_little);
                        }else{
                            updateDays(year_num, month_num, 1, 31, list_big, list_little);
                        }
                    } else {
                        if (year_num == maxYear) {
                            wv_month.setAdapter(new NumericWheelAdapter(1, maxMonth));
                            if (maxItem > wv_month.getAdapter().getItemsCount() - 1) {
                                maxItem = wv_month.getAdapter().getItemsCount() - 1;
                                wv_month.setCurrentItem(maxItem);
                            }
                            // This wheel starts at month 1, so the month number is the index plus
                            // 1.
                            int month_num = maxItem + 1;
                            if (month_num == maxMonth) {
                                updateDays(year_num, month_num, 1, endDay, list_big, list_little);
                            }else{
                                updateDays(year_num, month_num, 1, 31, list_big, list_little);
                            }
                        } else {
                            // A year strictly between the limits allows every month and every day,
                            // so only the month lengths limit the day wheel.
                            wv_month.setAdapter(new NumericWheelAdapter(1, 12));
                            int month_num = wv_month.getCurrentItem() + 1;
                            updateDays(year_num, month_num, 1, 31, list_big, list_little);
                        }
                    }
                }

            }
        });
        // When the month changes, the day wheel is rebuilt. It starts at startDay in the earliest
        // month and ends at endDay in the last month, using selectedYear for the February length.
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(int index) {
                int month_num = index + 1;
                if (minYear == maxYear) {
                    // Turns the one-based wheel position into a month number. With minMonth 1 this
                    // equals month_num.
                    int monthStartWith1 = month_num + minMonth - 1;
                    if (minMonth == maxMonth) {
                        updateDays(selectedYear, monthStartWith1, startDay, endDay, list_big, list_little);
                    }else {
                        if (minMonth == monthStartWith1) {
                            updateDays(selectedYear, monthStartWith1, startDay, 31, list_big, list_little);
                        }else{
                            if(maxMonth==monthStartWith1){
                                updateDays(selectedYear, monthStartWith1, 1, endDay, list_big, list_little);
                            }else {
                                updateDays(selectedYear, monthStartWith1, 1, 31, list_big, list_little);
                            }
                        }
                    }
                } else {
                    if (selectedYear == minYear) {
                        int monthStartWith1 = month_num + minMonth - 1;
                        if (monthStartWith1 == minMonth) {
                            updateDays(selectedYear, monthStartWith1, startDay, 31, list_big, list_little);
                        }else{
                            updateDays(selectedYear, monthStartWith1, 1, 31, list_big, list_little);
                        }
                    } else {
                        if (selectedYear == maxYear) {
                            if (month_num == maxMonth) {
                                // Reads the index from the wheel again; since that wheel starts at
                                // 1 this gives the same month as month_num.
                                updateDays(selectedYear, wv_month.getCurrentItem() + 1, 1, endDay, list_big, list_little);
                            }else{
                                updateDays(selectedYear, wv_month.getCurrentItem() + 1, 1, 31, list_big, list_little);
                            }
                        } else {
                            updateDays(selectedYear, month_num, 1, 31, list_big, list_little);
                        }
                    }
                }
            }
        });
        wv_year.setLabel("年");
        wv_month.setLabel("月");
        wv_day.setLabel("日");
        wv_year.isCenterLabel(false);
        wv_month.isCenterLabel(false);
        wv_day.isCenterLabel(false);
        wv_day.setTextSize(15);
        wv_month.setTextSize(15);
        wv_year.setTextSize(15);
    }

    /**
     * Closes the dialog when the clicked view is the cancel text.
     */
    @OnClick
    public void onClick(View v) {
        if (v.getId() == R.id.tvCancel) {
            dismiss();
        }
    }

    /**
     * Stays null until setListener is called; confirm then only closes the dialog.
     */
    private DeliveryTimeSelectListener listener;

    public void setListener(DeliveryTimeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Rebuilds the day wheel as startDay to the smaller of endDay and the length of the given
     * month. The day index is carried over, so the shown day can change when startDay differs.
     * Example: index 5 is day 6 on a wheel from 1 but day 19 on a wheel from 14.
     */
    private void updateDays(int year, int month, int startDay, int endDay, List<String> listBig, List<String> listLittle) {
        // Read before setAdapter so the earlier index can be compared with the new item count.
        int max = wv_day.getCurrentItem();
        if (listBig.contains(String.valueOf(month))) {
            if (endDay > 31) {
                endDay = 31;
            }
            wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else if (listLittle.contains(String.valueOf(month))) {
            if (endDay > 30) {
                endDay = 30;
            }
            wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
        } else {
            if ((year % 4 == 0 && year % 100 != 0)
                    || year % 400 == 0) {
                if (endDay > 29) {
                    endDay = 29;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            } else {
                if (endDay > 28) {
                    endDay = 28;
                }
                wv_day.setAdapter(new NumericWheelAdapter(startDay, endDay));
            }
        }
        // Clamps to the last item if the new month is shorter. For example, index 30 (day 31)
        // moving to a 30-day month becomes index 29.
        if (max > wv_day.getAdapter().getItemsCount() - 1) {
            max = wv_day.getAdapter()
                    .getItemsCount() - 1;
            wv_day.setCurrentItem(max);
        }
    }

    /**
     * Builds a date such as 2年3月5日 style text, year then month then day, each followed by its
     * Chinese unit. The day is index plus startDay only in the first year's January, where the day
     * wheel starts at startDay, and index plus 1 otherwise.
     */
    public String getSelectedDate() {
        StringBuilder builder = new StringBuilder();
        if (selectedYear == minYear) {
            if (wv_month.getCurrentItem() + minMonth == minMonth) {
                builder.append((wv_year.getCurrentItem() + minYear)).append("年")
                        .append((wv_month.getCurrentItem() + minMonth)).append("月")
                        .append((wv_day.getCurrentItem() + startDay)).append("日");
            } else {
                builder.append((wv_year.getCurrentItem() + minYear)).append("年")
                        .append((wv_month.getCurrentItem() + minMonth)).append("月")
                        .append((wv_day.getCurrentItem() + 1)).append("日");
            }
        } else {
            builder.append((wv_year.getCurrentItem() + minYear)).append("年")
                    .append((wv_month.getCurrentItem() + 1)).append("月")
                    .append((wv_day.getCurrentItem() + 1)).append("日");
        }
        return builder.toString();
    }

    /**
     * Builds the same pick as year-month-day plus " 00:00:00", with month and day padded to two
     * digits. The day offsets follow the same rules as getSelectedDate.
     */
    public String getSelectedDateTime() {
        StringBuilder builder = new StringBuilder();
        if (selectedYear == minYear) {
            if (wv_month.getCurrentItem() + minMonth == minMonth) {
                // Numbers below 10 get a leading "0", so month 3 and day 5 become "03" and "05".
                String month = (wv_month.getCurrentItem() + minMonth) < 10
                        ? "0" + (wv_month.getCurrentItem() + minMonth)
                        : String.valueOf((wv_month.getCurrentItem() + minMonth));
                String day = (wv_day.getCurrentItem() + startDay) < 10
                        ? "0" + (wv_day.getCurrentItem() + startDay)
                        : String.valueOf(wv_day.getCurrentItem() + startDay);
                builder.append((wv_year.getCurrentItem() + minYear)).append("-")
                        .append(month).append("-")
                        .append(day).append(" 00:00:00");
            } else {
                String month = (wv_month.getCurrentItem() + minMonth) < 10
                        ? "0" + (wv_month.getCurrentItem() + minMonth)
                        : String.valueOf((wv_month.getCurrentItem() + minMonth));
                String day = (wv_day.getCurrentItem() + 1) < 10
                        ? "0" + (wv_day.getCurrentItem() + 1)
                        : String.valueOf(wv_day.getCurrentItem() + 1);
                builder.append((wv_year.getCurrentItem() + minYear)).append("-")
                        .append(month).append("-")
                        .append(day).append(" 00:00:00");
            }
        } else {
            String month = (wv_month.getCurrentItem() + 1) < 10
                    ? "0" + (wv_month.getCurrentItem() + 1)
                    : String.valueOf((wv_month.getCurrentItem() + 1));
            String day = (wv_day.getCurrentItem() + 1) < 10
                    ? "0" + (wv_day.getCurrentItem() + 1)
                    : String.valueOf(wv_day.getCurrentItem() + 1);
            builder.append((wv_year.getCurrentItem() + minYear)).append("-")
                    .append(month).append("-")
                    .append(day).append(" 00:00:00");
        }
        return builder.toString();
    }
}
