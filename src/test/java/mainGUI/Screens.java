/*
 * Test helper that opens the real main window, runs test code on the event thread and reaches the
 * package-private screens and buttons the tests drive. All tests build and inspect Swing
 * components only through edt.
 */
package mainGUI;

import control.Control;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JButton;
import javax.swing.SwingUtilities;

/**
 * Test helper: opens the game as MainWindow.main does and reaches its screens.
 */
public class Screens {

	public interface Job {
		void run() throws Exception;
	}

	/** Runs the job on the Swing event thread, where the game's timers run too. */
	public static void edt(Job job) throws Exception {
		// The lambda cannot throw a checked exception, so it stores one here and it is rethrown
		// after invokeAndWait returns.
		Exception[] thrown = new Exception[1];
		try {
			SwingUtilities.invokeAndWait(() -> {
				try {
					job.run();
				} catch (Exception e) {
					thrown[0] = e;
				}
			});
		} catch (InvocationTargetException e) {
			// Assertion failures are Errors and reach the test as themselves; checked exceptions
			// were already stored in thrown.
			throw (Error) e.getCause();
		}
		if (thrown[0] != null)
			throw thrown[0];
	}

	public static MainCardLayout open() throws Exception {
		MainWindow[] window = new MainWindow[1];
		// The window is built on the event thread; its first content component is the card
		// container.
		edt(() -> window[0] = new MainWindow());
		return (MainCardLayout) window[0].getContentPane().getComponent(0);
	}

	public static void close(MainCardLayout cards) throws Exception {
		// The card container's parent is the window, which is disposed to stop its screens.
		edt(() -> ((java.awt.Window) cards.parent).dispose());
	}

	/** The card the player sees. */
	public static Component shown(MainCardLayout cards) {
		// Only the current card of the layout is visible.
		for (Component c : cards.getComponents())
			if (c.isVisible())
				return c;
		return null;
	}

	public static MainPanel game(MainCardLayout cards) {
		return cards.game;
	}

	public static Control control(MainPanel game) {
		return game.control;
	}

	public static JButton forwardButton(MainPanel game) {
		return game.controlPanel.forwardButton;
	}

	/** The first component of that type under root, depth first. */
	public static <T> T find(Container root, Class<T> type) {
		// Searches depth first and returns null when nothing matches.
		for (Component c : root.getComponents()) {
			if (type.isInstance(c))
				return type.cast(c);
			if (c instanceof Container) {
				T found = find((Container) c, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}
}
