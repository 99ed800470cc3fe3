/*
 * Shows a year/month/day wheel picker docked at the bottom, allowing dates from four days after
 * today to one year after today. setupViews builds the three wheels from that range once, in the
 * constructor. Whenever a wheel settles on a new row, the year and month listeners rebuild the
 * month and day lists through updateDayAdapter. Confirm checks that the picked day is not before
 * the earliest day. It then hands a display string from getDisplayDate and a dash-separated string
 * from getSelectedDate to the listener. Both getters turn wheel rows back into numbers using
 * minYear, minMonth, minDay and the shared selectedYear.
 */
package com.valberio.shop.module.order.widget;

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
import com.valberio.shop.module.order.listener.DateSelectListener;
import com.valberio.shop.utils.ScreenUtils;
import com.valberio.shop.utils.ToastUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 日期选择器
 */

public class DeliveryDateDialog extends Dialog {


    @BindView(R.id.wv_year)
    WheelView wv_year;
    @BindView(R.id.wv_month)
    WheelView wv_month;
    @BindView(R.id.wv_day)
    WheelView wv_day;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;

    /**
     * Receives the confirmed date. It may stay null, in which case confirm only closes the dialog.
     */
    private DateSelectListener dateListener;


    /**
     * minMonth stays 1 throughout this code, so month row i always means month i + 1. setupViews
     * sets maxMonth to the 1-based month one year from today.
     */
    private int minMonth = 1;
    private int maxMonth = 12;

    /**
     * Year currently shown on the year wheel, kept up to date by its listener. The month listener
     * and both getters read it instead of the year wheel's row.
     */
    private int selectedYear;
    /**
     * Range values filled in setupViews. minYear is the year of the earliest date and maxYear the
     * year one year ahead. minDay and currentDay are the earliest day of the month, maxDay the day
     * one year ahead, and currentMonth the earliest month counted from 0.
     */
    int minYear;
    int maxYear;
    int minDay;
    int maxDay;
    int currentDay;
    int currentYear;
    int currentMonth;

    public DeliveryDateDialog(@NonNull Context context) {
        this(context, R.style.DialogTheme);
    }

    /**
     * The views and range are built in the constructor, so the range is the one computed when the
     * dialog was created.
     */
    public DeliveryDateDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        setupViews(context);
    }


    private void setupViews(Context context) {

        // The layout must be set before ButterKnife.bind, which looks up the wheels and buttons in
        // it.
        setContentView(R.layout.dia_time_picker);
        ButterKnife.bind(this);

        Window window = getWindow();
        if (window != null) {
            // Docks the dialog at the bottom, at full screen width, with the SelectPhotoDialogAnim
            // animation style.
            window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            window.setWindowAnimations(R.style.SelectPhotoDialogAnim);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ScreenUtils.getScreenWidth(context);
            window.setAttributes(wl);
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
                // The first part is true only at year index 0. The month wheel starts at 1, so an
                // index below the 0-based currentMonth is a month before the earliest one. For
                // example, with the earliest month June (5), index 3 (April) is rejected.
                // In the earliest month the day list starts at 1 unless that month is the first
                // row, so a day index below currentDay - 1 is a day before the earliest one.
                if ((wv_year.getCurrentItem() + minYear == minYear) && (wv_month.getCurrentItem() < currentMonth
                        || (wv_month.getCurrentItem() == currentMonth && currentMonth > 0
                        && wv_day.getCurrentItem() < currentDay - 1))) {
                    // A rejected date leaves the dialog open so the user can pick again.
                    ToastUtils.showToast(R.string.order_delivery_date_error);
                } else {
                    if (dateListener != null) {
                        dateListener.onDateSelected(getDisplayDate(), getSelectedDate());
                    }
                    dismiss();
                }
            }
        });

        // earliest date is four days from today, latest is one year from today
        Calendar calendarDay = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        calendarDay.add(Calendar.DATE, 4);
        now.add(Calendar.DATE, 4);
        // calendar holds the latest allowed date, one year from today rather than from the
        // earliest date.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 1);

        currentYear = now.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so currentMonth is one below the month shown on the wheel.
        // The code adds 1 wherever it compares it with wheel values.
        currentMonth = now.get(Calendar.MONTH);
        minDay = now.get(Calendar.DAY_OF_MONTH);
        currentDay = now.get(Calendar.DAY_OF_MONTH);
        // Day of month one year ahead; it bounds the day list of the last allowed month.
        maxDay = calendar.get(Calendar.DAY_OF_MONTH);

        // A day below 28 is raised to 31, and the month branches then cut it to that month's
        // length. For example, a limit day of 5 in April becomes 31 and then 30, so April offers
        // all its days.
        if (maxDay < 28) {
            maxDay = 31;
        }

        minYear = currentYear;
        maxMonth = calendar.get(Calendar.MONTH) + 1;
        maxYear = calendar.get(Calendar.YEAR);

        // month_29 lists the months with 31 days and month_30 those with 30. A month in neither
        // list is February, which gets 29 days in a leap year and 28 otherwise. Months are matched
        // as strings, so each number goes through String.valueOf before a lookup.
        String[] month_29 = {"1", "3", "5", "7", "8", "10", "12"};
        String[] month_30 = {"4", "6", "9", "11"};

        List<String> month29 = Arrays.asList(month_29);
        List<String> month30 = Arrays.asList(month_30);

        selectedYear = currentYear;

        // Year rows run from the earliest year to the year one year ahead. That gives one or two
        // rows, and row i is year minYear + i.
        wv_year.setAdapter(new NumericWheelAdapter(currentYear, calendar.get(Calendar.YEAR)));
        wv_year.setCyclic(false);
        wv_year.setCurrentItem(0);
        // The earliest and latest dates share a year only when today is one of the last four days
        // of a year. In that case the months stop at maxMonth; otherwise all twelve are offered.
        // Since minMonth is 1, the selected row equals currentMonth, for example row 5 for June.
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            wv_month.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
            wv_month.setCurrentItem((currentMonth + 1) - minMonth);
        } else {
            wv_month.setAdapter(new NumericWheelAdapter(minMonth, 12));
            wv_month.setCurrentItem((currentMonth + 1) - minMonth);
        }


        // Four cases pick the first day list: the last allowed month is 1 in the same year, the
        // earliest month is January, the earliest month is the last allowed month, or any other
        // month. The first two start the days at minDay and select row 0, which is then the
        // earliest day.
        if (currentYear == calendar.get(Calendar.YEAR) && (minMonth == maxMonth)) {
            if (month29.contains(String.valueOf((currentMonth + 1)))) {
                if (maxDay > 31) {
                    maxDay = 31;
                }
                wv_day.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else if (month30.contains(String.valueOf((currentMonth + 1)))) {
                if (maxDay > 30) {
                    maxDay = 30;
                }
                wv_day.setAdapter(new NumericWheelAdapter(minDay, maxDay));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (maxDay > 29) {
                        maxDay = 29;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(minDay, maxDay));
                } else {
                    if (maxDay > 28) {
                        maxDay = 28;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(minDay, maxDay));
                }
            }
            wv_day.setCurrentItem(0);
        } else if ((currentMonth + 1) == minMonth) {
            if (month29.contains(String.valueOf((currentMonth + 1)))) {
                wv_day.setAdapter(new NumericWheelAdapter(minDay, 31));
            } else if (month30.contains(String.valueOf((currentMonth + 1)))) {
                wv_day.setAdapter(new NumericWheelAdapter(minDay, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    wv_day.setAdapter(new NumericWheelAdapter(minDay, 29));
                } else {
                    wv_day.setAdapter(new NumericWheelAdapter(minDay, 28));
                }
            }
            wv_day.setCurrentItem(0);
        } else if (((currentYear == calendar.get(Calendar.YEAR)) && (currentMonth + 1) == maxMonth)) {
            if (month29.contains(String.valueOf((currentMonth + 1)))) {
                if (maxDay > 31) {
                    maxDay = 31;
                }
                wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
            } else if (month30.contains(String.valueOf((currentMonth + 1)))) {
                if (maxDay > 30) {
                    maxDay = 30;
                }
                wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    if (maxDay > 29) {
                        maxDay = 29;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                } else {
                    if (maxDay > 28) {
                        maxDay = 28;
                    }
                    wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
                }
            }
            wv_day.setCurrentItem(currentDay - 1);
        } else {
            // Other months list every day from 1 and select row currentDay - 1, which shows the
            // earliest day; for example, row 24 shows day 25.
            if (month29.contains(String.valueOf((currentMonth + 1)))) {
                wv_day.setAdapter(new NumericWheelAdapter(1, 31));
            } else if (month30.contains(String.valueOf((currentMonth + 1)))) {
                wv_day.setAdapter(new NumericWheelAdapter(1, 30));
            } else {
                if ((currentYear % 4 == 0 && currentYear % 100 != 0) || currentYear % 400 == 0) {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 29));
                } else {
                    wv_day.setAdapter(new NumericWheelAdapter(1, 28));
                }
            }
            wv_day.setCurrentItem(currentDay - 1);
        }


        // Runs when the year wheel settles. It records the year and rebuilds the month list for
        // it. If the new list is shorter, it moves the month row onto the last row. It then
        // rebuilds the days with updateDayAdapter, using minDay for the earliest month and maxDay
        // for the last.
        wv_year.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                int year_num = index + minYear;
                selectedYear = year_num;
                int currentItem = wv_month.getCurrentItem();
                // Single-year range: months are limited to 1 through maxMonth, and both day limits
                // may apply.
                if (minYear == maxYear) {
                    wv_month.setAdapter(new NumericWheelAdapter(minMonth, maxMonth));
                    // Example: row 11 (December) with a new list ending at maxMonth 4 moves to row
                    // 3, April.
                    if (currentItem > wv_month.getAdapter().getItemsCount() - 1) {
                        currentItem = wv_month.getAdapter().getItemsCount() - 1;
                        wv_month.setCurrentItem(currentItem);
                    }
                    int month_num = currentItem + minMonth;
                    if (minMonth == maxMonth) {//月份最小值与最大值相同
                        updateDayAdapter(year_num, month_num, minDay, maxDay, month29, month30);
                    } else if (month_num == minMonth) {
                        updateDayAdapter(year_num, month_num, minDay, 31, month29, month30);
                    } else if (month_num == maxMonth) {
                        updateDayAdapter(year_num, month_num, 1, maxDay, month29, month30);
                    } else {
                        updateDayAdapter(year_num, month_num, 1, 31, month29, month30);
                    }
                } else if (year_num == minYear) {
                    wv_month.setAdapter(new NumericWheelAdapter(minMonth, 12));
                    if (currentItem > wv_month.getAdapter().getItemsCount() - 1) {
                        currentItem = wv_month.getAdapter().getItemsCount() - 1;
                        wv_month.setCurrentItem(currentItem);
                    }
                    int month_num = currentItem + minMonth;
                    if (month_num == minMonth) {
                        updateDayAdapter(year_num, month_num, minDay, 31, month29, month30);
                    } else {
                        updateDayAdapter(year_num, month_num, 1, 31, month29, month30);
                    }
                } else if (year_num == maxYear) {
                    wv_month.setAdapter(new NumericWheelAdapter(1, maxMonth));
                    if (currentItem > wv_month.getAdapter().getItemsCount() - 1) {
                        currentItem = wv_month.getAdapter().getItemsCount() - 1;
                        wv_month.setCurrentItem(currentItem);
                    }
                    int month_num = 1 + currentItem;
                    if (month_num == maxMonth) {
                        updateDayAdapter(year_num, month_num, 1, maxDay, month29, month30);
                    } else {
                        updateDayAdapter(year_num, month_num, 1, 31, month29, month30);
                    }
                } else {
                    wv_month.setAdapter(new NumericWheelAdapter(1, 12));
                    updateDayAdapter(year_num, 1 + wv_month.getCurrentItem(), 1, 31, month29, month30);
                }
            }
        });
        // Runs when the month wheel settles. Row index + 1 is the month because the list starts at
        // 1. Day limits follow the same rules as the year listener, with selectedYear deciding the
        // year and February's length.
        wv_month.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {//回调接口，获得选中月份
                int month_num = index + 1;
                if (minYear == maxYear) {
                    int monthNUm = month_num + minMonth - 1;
                    if (minMonth == maxMonth) {//月份最小值与最大值相同
                        updateDayAdapter(selectedYear, monthNUm, minDay, maxDay, month29, month30);
                    } else if (minMonth == monthNUm) {
                        updateDayAdapter(selectedYear, monthNUm, minDay, 31, month29, month30);
                    } else if (maxMonth == monthNUm) {
                        updateDayAdapter(selectedYear, monthNUm, 1, maxDay, month29, month30);
                    } else {
                        updateDayAdapter(selectedYear, monthNUm, 1, 31, month29, month30);
                    }
                } else if (selectedYear == minYear) {
                    int monthNUm = month_num + minMonth - 1;
                    if (monthNUm == minMonth) {
                        updateDayAdapter(selectedYear, monthNUm, minDay, 31, month29, month30);
                    } else {
                        updateDayAdapter(selectedYear, monthNUm, 1, 31, month29, month30);
                    }
                } else if (selectedYear == maxYear) {
                    if (month_num == maxMonth) {
                        updateDayAdapter(selectedYear, wv_month.getCurrentItem() + 1, 1, maxDay, month29, month30);
                    } else {
                        updateDayAdapter(selectedYear, wv_month.getCurrentItem() + 1, 1, 31, month29, month30);
                    }
                } else {
                    updateDayAdapter(selectedYear, month_num, 1, 31, month29, month30);
                }
            }
        });
        wv_year.setLabel("年");
        wv_month.setLabel("月");
        wv_day.setLabel("日");

        wv_year.isCenterLabel(false);
        wv_month.isCenterLabel(false);
        wv_day.isCenterLabel(false);

        wv_day.setTextSize(15f);
        wv_month.setTextSize(15f);
        wv_year.setTextSize(15f);
    }

    @OnClick({R.id.tvCancel,})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    /**
     * 设置日期监听器
     */
    public void setDateListener(DateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * 更新日期
     */
    private void updateDayAdapter(int yearNum, int monthNum, int minDay, int maxDay, List<String> month29, List<String> month30) {
        // minDay and maxDay here are the parameters, not the fields. The day list runs from minDay
        // to maxDay cut to the month's length. The old row is kept unless the new list is shorter.
        // For example, row 30 (the 31st of January) becomes row 29, the 30th, when switching to
        // April.
        int selectedDay = wv_day.getCurrentItem();
        if (month29.contains(String.valueOf(monthNum))) {
            int tempMaxDay = maxDay;
            if (maxDay > 31) {
                tempMaxDay = 31;
            }
            wv_day.setAdapter(new NumericWheelAdapter(minDay, tempMaxDay));
        } else if (month30.contains(String.valueOf(monthNum))) {
            int tempMaxDay = maxDay;
            if (maxDay > 30) {
                tempMaxDay = 30;
            }
            wv_day.setAdapter(new NumericWheelAdapter(minDay, tempMaxDay));
        } else {
            // February: leap years (divisible by 4 but not by 100, or divisible by 400) get 29
            // days.
            if ((yearNum % 4 == 0 && yearNum % 100 != 0) || yearNum % 400 == 0) {
                int tempMaxDay = maxDay;
                if (maxDay > 29) {
                    tempMaxDay = 29;
                }
                wv_day.setAdapter(new NumericWheelAdapter(minDay, tempMaxDay));
            } else {
                int tempMaxDay = maxDay;
                if (maxDay > 28) {
                    tempMaxDay = 28;
                }
                wv_day.setAdapter(new NumericWheelAdapter(minDay, tempMaxDay));
            }
        }
        // Only a row past the new end is moved, onto the last row.
        if (selectedDay > wv_day.getAdapter().getItemsCount() - 1) {
            selectedDay = wv_day.getAdapter().getItemsCount() - 1;
            wv_day.setCurrentItem(selectedDay);
        }
    }


    /**
     * Builds year年month月day日 from the wheel rows, with the year as minYear plus the year row. The
     * day is row + minDay only when the earliest year and row 0 (January) are showing, matching
     * the day list that starts at minDay. Otherwise the day is row + 1.
     */
    public String getDisplayDate() {
        StringBuilder builder = new StringBuilder();
        if (selectedYear == minYear) {
            if ((minMonth + wv_month.getCurrentItem()) == minMonth) {
                builder
                        .append(minYear + wv_year.getCurrentItem())
                        .append("年")
                        .append(wv_month.getCurrentItem() + minMonth)
                        .append("月")
                        .append(wv_day.getCurrentItem() + minDay)
                        .append("日");
            } else {
                builder
                        .append(minYear + wv_year.getCurrentItem())
                        .append("年")
                        .append(wv_month.getCurrentItem() + minMonth)
                        .append("月")
                        .append(wv_day.getCurrentItem() + 1)
                        .append("日");
            }
        } else {
            builder
                    .append(minYear + wv_year.getCurrentItem())
                    .append("年")
                    .append(wv_month.getCurrentItem() + 1)
                    .append("月")
                    .append(wv_day.getCurrentItem() + 1)
                    .append("日");
        }
        return builder.toString();
    }

    /**
     * Uses the same rules as getDisplayDate but writes year-MM-dd, padding month and day to two
     * digits. For example, with minDay 5 and day row 3 in January, the day is 8, written 08.
     */
    public String getSelectedDate() {
        StringBuilder builder = new StringBuilder();
        if (selectedYear == minYear) {
            if ((minMonth + wv_month.getCurrentItem()) == minMonth) {
                String month = (minMonth + wv_month.getCurrentItem()) < 10 ? "0" + (minMonth + wv_month.getCurrentItem()) : String.valueOf((minMonth + wv_month.getCurrentItem()));
                String day = (minDay + wv_day.getCurrentItem()) < 10 ? "0" + (minDay + wv_day.getCurrentItem()) : String.valueOf((minDay + wv_day.getCurrentItem()));
                builder.append(minYear + wv_year.getCurrentItem())
                        .append("-")
                        .append(month)
                        .append("-")
                        .append(day);
            } else {
                String month = (minMonth + wv_month.getCurrentItem()) < 10 ? "0" + (minMonth + wv_month.getCurrentItem()) : String.valueOf((minMonth + wv_month.getCurrentItem()));
                String day = (wv_day.getCurrentItem() + 1) < 10 ? "0" + (wv_day.getCurrentItem() + 1) : String.valueOf((wv_day.getCurrentItem() + 1));
                builder.append(minYear + wv_year.getCurrentItem())
                        .append("-")
                        .append(month)
                        .append("-")
                        .append(day);
            }
        } else {
            String month = (wv_month.getCurrentItem() + 1) < 10 ? "0" + (wv_month.getCurrentItem() + 1) : String.valueOf((wv_month.getCurrentItem() + 1));
            String day = (wv_day.getCurrentItem() + 1) < 10 ? "0" + (wv_day.getCurrentItem() + 1) : String.valueOf((wv_day.getCurrentItem() + 1));
            builder.append(minYear + wv_year.getCurrentItem())
                    .append("-")
                    .append(month)
                    .append("-")
                    .append(day);
        }
        return builder.toString();
    }

}
