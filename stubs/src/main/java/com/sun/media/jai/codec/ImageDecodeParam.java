/*
 * Stand-in for the imaging codec library's decode parameters (package com.sun.media.jai.codec).
 */
package com.sun.media.jai.codec;

import java.io.Serializable;

/**
 * Marker for a decoder's parameters.
 */
public interface ImageDecodeParam extends Cloneable, Serializable
{
}
