/*
 * Callback fed repeatedly by a pressed ImageButton with the offset that centers it on the cursor.
 */
package oracle.apps.iam.am.stretchviewer.stretch;

public interface ButtonTracker {

    String RCS_ID = "$Header: ButtonTracker.java 115.1 2000/09/12 00:29:39 builduser noship $";
    public void track(ImageButton button, int locx, int locy);

}
