package com.prisator.calendar.weather.network.api;

/** Weather answer of the weather API (JSON). */
public class WeatherResponse {
}
