/*
 * Builds each month page as a grid of inflated day cells bound through the day binder, and tells
 * the month scroll listener which month it has settled on. Unlike the library, which also reads
 * header, orientation, scroll mode and in- and out-date attributes, this stub reads only
 * cv_dayViewResource from XML. It always pages horizontally, one month per page, with no month
 * headers or footers.
 */
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.ViewContainer;

// The attributes and the cell tag id are compiled into the app's resources (stubs/res).
import com.kizitonwose.calendarview.R;

import java.time.DayOfWeek;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the month calendar view of kizitonwose CalendarView 1.x (not served): a
 * horizontally paged list with one page per month from startMonth to endMonth, each page a grid
 * of weeks whose day cells are inflated from cv_dayViewResource and filled by the day binder.
 * The month scroll listener hears of the month shown after setup and after every scroll.
 * Only the members this project's callers use.
 */
public class CalendarView extends RecyclerView {

    private int dayViewResource;
    private DayBinder<?> dayBinder;
    private Function1<? super CalendarMonth, Unit> monthScrollListener;
    private YearMonth startMonth;
    private YearMonth endMonth;
    private DayOfWeek firstDayOfWeek;
    private final List<CalendarMonth> months = new ArrayList<>();
    private CalendarMonth lastNotifiedMonth;

    public CalendarView(Context context) {
        super(context);
        init(null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);
            dayViewResource = a.getResourceId(R.styleable.CalendarView_cv_dayViewResource, 0);
            a.recycle();
        }
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyMonthScrollListenerIfNeeded();
                }
            }
        });
    }

    public int getDayViewResource() {
        return dayViewResource;
    }

    public void setDayViewResource(int dayViewResource) {
        this.dayViewResource = dayViewResource;
        refreshMonths();
    }

    public DayBinder<?> getDayBinder() {
        return dayBinder;
    }

    public void setDayBinder(DayBinder<?> dayBinder) {
        this.dayBinder = dayBinder;
        refreshMonths();
    }

    public Function1<? super CalendarMonth, Unit> getMonthScrollListener() {
        return monthScrollListener;
    }

    public void setMonthScrollListener(Function1<? super CalendarMonth, Unit> monthScrollListener) {
        this.monthScrollListener = monthScrollListener;
    }

    public YearMonth getStartMonth() {
        return startMonth;
    }

    public YearMonth getEndMonth() {
        return endMonth;
    }

    public DayOfWeek getFirstDayOfWeek() {
        return firstDayOfWeek;
    }

    /**
     * Stores the range and builds its months. The library does the building in the background;
     * a few months are built here at once, and the listener hears of the first month once the
     * view has been laid out, as in the library.
     */
    public void setupAsync(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        this.startMonth = startMonth;
        this.endMonth = endMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        months.clear();
        for (YearMonth month = startMonth; !month.isAfter(endMonth); month = month.plusMonths(1)) {
            months.add(new CalendarMonth(month, firstDayOfWeek));
        }
        lastNotifiedMonth = null;
        setAdapter(new MonthAdapter());
        post(this::notifyMonthScrollListenerIfNeeded);
    }

    /** Shows the given month's page at once; the listener then hears of it. */
    public void scrollToMonth(YearMonth month) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).getYearMonth().equals(month)) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(i, 0);
                notifyMonth(months.get(i));
                return;
            }
        }
    }

    private void notifyMonthScrollListenerIfNeeded() {
        LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
        int position = manager.findFirstCompletelyVisibleItemPosition();
        if (position == NO_POSITION) position = manager.findFirstVisibleItemPosition();
        if (position == NO_POSITION) position = 0;
        if (position < months.size()) {
            notifyMonth(months.get(position));
        }
    }

    private void notifyMonth(CalendarMonth month) {
        if (month.equals(lastNotifiedMonth)) return;
        lastNotifiedMonth = month;
        if (monthScrollListener != null) {
            monthScrollListener.invoke(month);
        }
    }

    private void refreshMonths() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bindDay(View cell, CalendarDay day) {
        if (dayBinder == null) return;
        ViewContainer container = (ViewContainer) cell.getTag(R.id.cv_day_container);
        if (container == null) {
            container = dayBinder.create(cell);
            cell.setTag(R.id.cv_day_container, container);
        }
        ((DayBinder) dayBinder).bind(container, day);
    }

    private final class MonthAdapter extends RecyclerView.Adapter<MonthHolder> {
        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new RecyclerView.LayoutParams(
                    parent.getWidth() > 0 ? parent.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new MonthHolder(page);
        }

        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            LinearLayout page = (LinearLayout) holder.itemView;
            page.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(page.getContext());
            for (List<CalendarDay> week : months.get(position).getWeekDays()) {
                LinearLayout row = new LinearLayout(page.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (CalendarDay day : week) {
                    View cell = dayViewResource != 0
                            ? inflater.inflate(dayViewResource, row, false)
                            : new View(page.getContext());
                    row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                    if (dayViewResource != 0) {
                        bindDay(cell, day);
                    }
                }
                page.addView(row, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }

        @Override
        public int getItemCount() {
            return months.size();
        }
    }

    private static final class MonthHolder extends RecyclerView.ViewHolder {
        MonthHolder(View itemView) {
            super(itemView);
        }
    }
}
