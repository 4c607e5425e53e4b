package com.kizitonwose.calendarview.model;

/**
 * Stand-in for kizitonwose CalendarView 1.x (not served): which month a day cell belongs to.
 */
public enum DayOwner {
    PREVIOUS_MONTH,
    THIS_MONTH,
    NEXT_MONTH
}
