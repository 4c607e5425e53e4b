package com.kizitonwose.calendarview.model;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Objects;

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): one day cell, its date and the month
 * it belongs to (days of the months before and after fill the first and last week).
 */
public final class CalendarDay implements Serializable {
    private final LocalDate date;
    private final DayOwner owner;

    public CalendarDay(LocalDate date, DayOwner owner) {
        this.date = date;
        this.owner = owner;
    }

    public LocalDate getDate() {
        return date;
    }

    public DayOwner getOwner() {
        return owner;
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CalendarDay)) return false;
        CalendarDay day = (CalendarDay) other;
        return date.equals(day.date) && owner == day.owner;
    }

    @Override
    public int hashCode() {
        return Objects.hash(date, owner);
    }

    @Override
    public String toString() {
        return "CalendarDay { date = " + date + ", owner = " + owner + " }";
    }
}
