package com.prisator.weather.home.data.model;

/** Daily weather answer of the weather API (JSON). */
public class DailyWeatherResponse {
}
