package com.prisator.calendar.weather.network.api;

/** Holiday answer of the calendar API (JSON). */
public class HolidayResponse {
}
