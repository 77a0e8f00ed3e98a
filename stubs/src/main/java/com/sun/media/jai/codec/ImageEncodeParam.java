/*
 * Stand-in for the imaging codec library's encode parameters (package com.sun.media.jai.codec).
 */
package com.sun.media.jai.codec;

/**
 * Marker for an encoder's parameters.
 */
public interface ImageEncodeParam extends ImageDecodeParam
{
}
