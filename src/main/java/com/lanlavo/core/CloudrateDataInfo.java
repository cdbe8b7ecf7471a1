package com.lanlavo.core;

/** The `data` part of a Cloudrate answer (JSON). */
public class CloudrateDataInfo {
}
