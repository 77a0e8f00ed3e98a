/*
 * One labeling rule of a theme, as a feature descriptor holds it.
 */
package oracle.mapviewer.share;

import java.io.Serializable;

/**
 * A labeling rule of a feature descriptor.
 */
public class LabelingRule implements Serializable
{
  static final long serialVersionUID = 1L;
}
