/*
 * Mouse listener that requests keyboard focus for the component it is attached to on every mouse
 * press. attachFocusCorrector creates and registers it. detach unregisters it and clears the
 * component reference, so the instance must not be used afterward.
 */
package oracle.dbtools.raptor.controls;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Supply a correction for when a component contains a component that has the
 * focus and a parent component is selected. Use to bring the focus back to a
 * keyboard focusable component that is displayed as opposed to a selected
 * component that is not keyboard focusable.
 */
public final class FocusCorrector extends MouseAdapter {
	public static FocusCorrector attachFocusCorrector(Component comp) {
		FocusCorrector fc = new FocusCorrector(comp);
		comp.addMouseListener(fc);
		return fc;
	}

	private FocusCorrector(Component comp) {
		m_comp = comp;
	}

	public void detach() {
		m_comp.removeMouseListener(this);
		m_comp = null;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		m_comp.requestFocus();
	}

	private Component m_comp;
}
