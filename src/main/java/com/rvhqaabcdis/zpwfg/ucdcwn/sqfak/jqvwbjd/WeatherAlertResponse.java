package com.rvhqaabcdis.zpwfg.ucdcwn.sqfak.jqvwbjd;

/** Weather alert answer of the weather API (JSON). */
public class WeatherAlertResponse {
}
