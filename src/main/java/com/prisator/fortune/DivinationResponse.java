package com.prisator.fortune;

/** Zhouyi divination answer of the calendar API (JSON). */
public class DivinationResponse {
}
