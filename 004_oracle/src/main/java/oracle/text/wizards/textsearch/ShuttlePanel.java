/*
 * Wraps a two-list shuttle so the user can move items between an available list and an ordered
 * selected list, kept in step with a ShuttleValue. setValue splits the value's items across the
 * two JLists. The panel registers itself as the shuttle's listener, and each move, removal or
 * reorder copies the selected list back into the same ShuttleValue object before notifying
 * registered ActionListeners. Because _value is held by reference, whoever passed the ShuttleValue
 * in sees the updated selection. The constructor must call setValue before creating the shuttle,
 * since the picker builders need the JLists that setValue creates.
 */
package oracle.text.wizards.textsearch;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.EventListenerList;

import oracle.bali.ewt.shuttle.ListPicker;
import oracle.bali.ewt.shuttle.ReorderableListPicker;
import oracle.bali.ewt.shuttle.Shuttle;
import oracle.bali.ewt.shuttle.ShuttleEvent;
import oracle.bali.ewt.shuttle.ShuttleListener;

public class ShuttlePanel extends JPanel implements ShuttleListener {

	/**
	 * Lazily cached ActionListener class, used as the key for entries in _listenerList.
	 */
	static Class actionListenerClass;

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException exception) {
			throw new NoClassDefFoundError(exception.getMessage());
		}
	}

	/**
	 * EventListenerList stores flat pairs of listener class and listener, so the loop steps by two
	 * from the end and notifies in reverse registration order; a null event becomes an
	 * ACTION_PERFORMED (1001) event with command VALUE CHANGED.
	 */
	protected void fireActionPerformed(ActionEvent event) {
		Object listeners[] = _listenerList.getListenerList();
		if (event == null) {
			event = new ActionEvent(this, 1001, "VALUE CHANGED");
		}
		for (int i = listeners.length - 2; i >= 0; i -= 2) {
			if (listeners[i]==(actionListenerClass == null
					? (actionListenerClass = classForName("java.awt.event.ActionListener"))
							: actionListenerClass))
			{
				((ActionListener)listeners[i + 1]).actionPerformed(event);
			}
		}

	}

	/**
	 * Six values are handed to the shuttle as button mnemonics. setValue runs while _shuttle is
	 * still null, so here it only fills the lists and skips the rebuild.
	 */
	public ShuttlePanel(ShuttleValue value, String fromHeader, String toHeader, String topTitle) {
		_listenerList = new EventListenerList();
		_mnemonics = (new int[] { 77, 82, 65, 76, 67, 65 });
		setValue(value);
		_fromLabel = new JLabel(fromHeader);
		_toLabel = new JLabel(toHeader);
		_shuttle = new Shuttle();
		setTopTitle(topTitle);
		setLayout(new BorderLayout());
		_shuttle.addShuttleListener(this);
		_shuttle.setButtonMnemonics(_mnemonics);
		_buildShuttleFromList();
		_shuttle.add(_fromLabel, "FromHeader");
		_buildShuttleToList();
		_shuttle.add(_toLabel, "ToHeader");
		add("Center", _shuttle);
	}

	public void addActionListener(ActionListener listener) {
		_listenerList.add((actionListenerClass == null
				? (actionListenerClass = classForName("java.awt.event.ActionListener"))
						: actionListenerClass), listener);
	}

	public void removeActionListener(ActionListener listener) {
		_listenerList
		.remove((actionListenerClass == null
		? (actionListenerClass = classForName("java.awt.event.ActionListener"))
				: actionListenerClass), listener);
	}

	/**
	 * A null argument is replaced by an empty value. Items are matched with equals through
	 * ArrayList.contains; if the all-values array is null, both lists end up empty whatever is
	 * selected.
	 */
	public void setValue(ShuttleValue shuttleValue) {
		if (shuttleValue == null) {
			_value = new ShuttleValue(new Object[0], new Object[0]);
		} else {
			_value = shuttleValue;
		}
		ArrayList fromList = new ArrayList();
		ArrayList inToList = new ArrayList();
		ArrayList toList = new ArrayList();
		ArrayList selectedList = new ArrayList();
		Object selectedValues[] = _value.getSelectedValues();
		if (selectedValues != null) {
			for (int j = 0; j < selectedValues.length; j++) {
				selectedList.add(selectedValues[j]);
			}

		}
		Object allValues[] = _value.getAllValues();
		if (allValues != null) {
			for (int i = 0; i < allValues.length; i++) {
				if (selectedList.contains(allValues[i])) {
					inToList.add(allValues[i]);
				} else {
					fromList.add(allValues[i]);
				}
			}

			// keep the selected values in their selection order
			if (selectedValues != null) {
				// Example: all {A, B, C} and selected {C, A, X} give from {B} and to {C, A}; X is
				// dropped because it is not among all values.
				for (int k = 0; k < selectedValues.length; k++) {
					if (inToList.contains(selectedValues[k])) {
						toList.add(selectedValues[k]);
					}
				}

			}
		}
		// The first call creates the JLists; later calls only replace their data.
		if (_fromList == null) {
			_fromList = new JList(fromList.toArray());
			_toList = new JList(toList.toArray());
		} else {
			_fromList.setListData(fromList.toArray());
			_toList.setListData(toList.toArray());
		}
		// Only after construction: rebuilds both pickers over the refilled lists and re-adds the
		// shuttle, hidden meanwhile, so the panel shows the new content.
		if (_shuttle != null) {
			_buildShuttleFromList();
			_buildShuttleToList();
			_shuttle.setVisible(false);
			remove(_shuttle);
			add("Center", _shuttle);
			_shuttle.setVisible(true);
		}
	}

	public ShuttleValue getValue() {
		return _value;
	}

	public JLabel getFromLabel() {
		return _fromLabel;
	}

	public JLabel getToLabel() {
		return _toLabel;
	}

	public void setTopTitle(String topTitle) {
		if (topTitle == null) {
			setBorder(new EmptyBorder(0, 5, 0, 5));
		} else {
			setBorder(BorderFactory.createTitledBorder(BorderFactory
					.createEmptyBorder(), topTitle));
		}
	}

	public void setFromHeader(String fromHeader) {
		_fromLabel.setText(fromHeader);
	}

	public void setToHeader(String toHeader) {
		_toLabel.setText(toHeader);
	}

	private void _buildShuttleFromList() {
		// Mode 2 is ListSelectionModel.MULTIPLE_INTERVAL_SELECTION, so several items can be picked
		// at once.
		_fromList.setSelectionMode(2);
		ListPicker listPicker = new ListPicker(_fromList);
		listPicker.setItemsSorted(true);
		_shuttle.setFromPicker(listPicker);
	}

	/**
	 * The selected side uses a ReorderableListPicker, and _updateValue copies its order into the
	 * value; the available side is sorted instead.
	 */
	private void _buildShuttleToList() {
		_toList.setSelectionMode(2);
		ReorderableListPicker reorderableListPicker = new ReorderableListPicker(_toList);
		_shuttle.setToPicker(reorderableListPicker);
	}

	/**
	 * Copies the to-list model, in display order, into _value as its selected values; the
	 * all-values array is left as it was.
	 */
	protected void _updateValue() {
		ListModel toModel = _toList.getModel();
		int size = toModel.getSize();
		Object selectedValues[] = new Object[size];
		for (int j = 0; j < selectedValues.length; j++) {
			selectedValues[j] = toModel.getElementAt(j);
		}

		_value.setSelectedValues(selectedValues);
	}

	/**
	 * All three shuttle callbacks sync the value first and then notify, so a listener reading
	 * getValue sees the new selection.
	 */
	public void shuttleItemsMoved(ShuttleEvent event) {
		_updateValue();
		fireActionPerformed(null);
	}

	public void shuttleItemsRemoved(ShuttleEvent event) {
		_updateValue();
		fireActionPerformed(null);
	}

	public void shuttleItemsReordered(ShuttleEvent event) {
		_updateValue();
		fireActionPerformed(null);
	}

	EventListenerList _listenerList;

	private Shuttle _shuttle;

	private ShuttleValue _value;

	private JList _fromList;

	private JList _toList;

	private JLabel _fromLabel;

	private JLabel _toLabel;

	private int _mnemonics[];
}
