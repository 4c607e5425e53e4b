package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): one month page, its weeks of seven
 * days starting on the calendar's first day of week; the first and last week are filled with the
 * days of the neighbouring months.
 */
public final class CalendarMonth implements Serializable {
    private final YearMonth yearMonth;
    private final List<List<CalendarDay>> weekDays;

    public CalendarMonth(YearMonth yearMonth, DayOfWeek firstDayOfWeek) {
        this.yearMonth = yearMonth;
        this.weekDays = new ArrayList<>();
        LocalDate first = yearMonth.atDay(1);
        int inDays = (first.getDayOfWeek().getValue() - firstDayOfWeek.getValue() + 7) % 7;
        LocalDate date = first.minusDays(inDays);
        LocalDate last = yearMonth.atEndOfMonth();
        while (!date.isAfter(last)) {
            List<CalendarDay> week = new ArrayList<>(7);
            for (int i = 0; i < 7; i++) {
                DayOwner owner = date.isBefore(first) ? DayOwner.PREVIOUS_MONTH
                        : date.isAfter(last) ? DayOwner.NEXT_MONTH : DayOwner.THIS_MONTH;
                week.add(new CalendarDay(date, owner));
                date = date.plusDays(1);
            }
            weekDays.add(week);
        }
    }

    public YearMonth getYearMonth() {
        return yearMonth;
    }

    public int getYear() {
        return yearMonth.getYear();
    }

    public int getMonth() {
        return yearMonth.getMonthValue();
    }

    public List<List<CalendarDay>> getWeekDays() {
        return weekDays;
    }
}
