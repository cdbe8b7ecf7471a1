package com.prisator.calendar.weather.network.api;

/** Page layout answer of the config API (JSON). */
public class HomeLayoutResponse {
}
