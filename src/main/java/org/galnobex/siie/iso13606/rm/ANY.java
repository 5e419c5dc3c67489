package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606: tipo de dato base.
 */
public abstract class ANY {
}
