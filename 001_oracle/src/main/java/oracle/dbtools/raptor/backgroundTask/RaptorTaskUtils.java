/*
 * Turns a task failure into text or a dialog, peeling TaskException and ExecutionException
 * wrappers to reach the underlying cause. getErrorMessage returns a short string, and
 * showErrorMessage picks a dialog by the type of the cause; the three-argument overload always
 * shows cancellations.
 */
package oracle.dbtools.raptor.backgroundTask;

import java.awt.Component;
import java.sql.SQLException;
import java.text.DateFormat;
import java.util.Date;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import oracle.dbtools.raptor.dialogs.SQLErrorDialog;
import oracle.javatools.dialogs.ExceptionDialog;
import oracle.javatools.dialogs.MessageDialog;

public class RaptorTaskUtils
{
	public static String getErrorMessage(Throwable throwable)
	{
		String errMsg = null;
		// Unwrapping is recursive, so any nesting of TaskException and ExecutionException is
		// followed. A null, a non-Exception Throwable or an unrecognised exception type yields an
		// empty string, never null.
		if(throwable != null && throwable instanceof Exception)
		{
			Exception e = (Exception)throwable;
			if(e instanceof TaskException)
			{
				TaskException t = (TaskException)e;
				return getErrorMessage(t.getCause());
			}
			if(e instanceof ExecutionException)
			{
				ExecutionException ee = (ExecutionException)e;
				return getErrorMessage(ee.getCause());
			}
			else if(e instanceof CancellationException)
			{
				return oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.TaskCancelled");
			}
			else if(e instanceof SQLException)
			{
				return ((SQLException)e).getMessage();
			}
		}
		return errMsg != null ? errMsg : "";
	}

	public static void showErrorMessage(String cname, Component parent, RaptorTaskDescriptor desc,
			boolean skipCancellationException)
	{
		// Unlike getErrorMessage, only one wrapper level is removed here, so an ExecutionException
		// inside a TaskException reaches the last branch.
		Throwable excp = desc.getThrowable();
		if(excp instanceof TaskException)
			excp = ((TaskException)excp).getCause();
		else if(excp instanceof ExecutionException)
			excp = ((ExecutionException)excp).getCause();
		if(excp instanceof CancellationException)
		{
			if(skipCancellationException == false)
			{
				String msg = oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.TaskCancelled")
						+ desc.getMessage();
				MessageDialog.error(parent, msg,
						oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.Title"), null);

			}
		}
		else if(excp instanceof SQLException)
		{
			SQLErrorDialog.showErrorDialog(cname, parent, oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.Title"),
					(SQLException)excp);
		}
		else
		{
			// The descriptor's message is used when there is no cause; an empty or null message
			// falls back to the message of the descriptor's own throwable.
			String msg = excp == null ? desc.getMessage() : excp.getMessage();
			if(msg == null || msg.equals(""))
				msg = desc.getThrowable() != null ? desc.getThrowable().getMessage() : "";

			// Start and last-progress times use SHORT date and time formats in the default locale
			// and are laid out as a two-row HTML table under the message.
			DateFormat dateTimeInstance = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT);
			String sTime = dateTimeInstance.format(new Date(desc.getStartTime()));
			String fTime = dateTimeInstance.format(new Date(desc.getLastProgressTime()));

			String timeStr = new StringBuilder().append("<table border=\"0\"> <tr> <td>")
					.append(oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.StartTime")).append("</td>")
					.append("<td>").append(sTime).append("</td></tr><tr><td>")
					.append(oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.EndTime")).append("</td><td>")
					.append(fTime).append("</td></tr></table>").toString();

			msg = "<html>" + msg + "<br> " + timeStr + "</html>";
			ExceptionDialog.showExceptionDialog(parent, excp, oracle.dbtools.raptor.backgroundTask.ui.Messages.getString("TaskProgressViewer.Title"), msg,
					null);
		}
	}

	public static void showErrorMessage(String cname, Component parent, RaptorTaskDescriptor desc)
	{
		RaptorTaskUtils.showErrorMessage(cname, parent, desc, false);	
	}
}
