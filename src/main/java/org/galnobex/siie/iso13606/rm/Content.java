package org.galnobex.siie.iso13606.rm;

/**
 * EN 13606: contenido de una composición o sección.
 */
public abstract class Content extends RecordComponent {
}
