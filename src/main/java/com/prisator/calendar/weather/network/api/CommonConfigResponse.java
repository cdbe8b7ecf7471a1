package com.prisator.calendar.weather.network.api;

/** Common config answer of the config API (JSON). */
public class CommonConfigResponse {
}
