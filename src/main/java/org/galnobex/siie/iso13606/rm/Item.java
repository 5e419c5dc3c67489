package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606: elemento de una entrada o clúster.
 */
public abstract class Item extends RecordComponent {
}
