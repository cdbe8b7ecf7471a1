package com.lanlavo.core;

/** The `base` part of a Cloudrate answer (JSON). */
public class CloudrateBaseInfo {
}
