package com.prisator.calendar.weather.network.api;

/** PC ad layout answer of the config API (JSON). */
public class PcAdLayoutResponse {
}
