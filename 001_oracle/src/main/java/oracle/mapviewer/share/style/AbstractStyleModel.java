/*
 * Shared state of the style models: the numeric type code set by each subclass, the style name
 * and a shallow clone.
 */
package oracle.mapviewer.share.style;

/**
 * Base class of the concrete style models.
 */
public abstract class AbstractStyleModel implements StyleModel
{
  static final long serialVersionUID = 1L;
  /** Type code of the style, set by subclass constructors. */
  protected int type = 0;
  protected String name;

  public int getType() { return type; }
  public String getName() { return name; }
  public void setName(String name) { this.name = name; }

  /** No dependency unless a subclass names one. */
  public String[] getStyleDependency() { return null; }

  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      throw new InternalError(ex.toString());
    }
  }
}
