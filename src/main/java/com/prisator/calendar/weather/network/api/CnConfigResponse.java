package com.prisator.calendar.weather.network.api;

/** CN config answer (JSON). */
public class CnConfigResponse {
}
