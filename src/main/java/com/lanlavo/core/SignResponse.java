package com.lanlavo.core;

/** Sign-in module answer of the calendar API (JSON). */
public class SignResponse {
}
