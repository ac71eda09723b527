package net.nortalor.kateb;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper: finds components in a window the way a user sees them.
 */
public class SwingFinder {

    /**
     * Returns the first component of the given type inside a container, or null.
     * @param text when not null, the text a button must show.
     */
    public static <T extends Component> T find(Container container, Class<T> type, String text) {
        for (Component c : container.getComponents()) {
            // When text is given, every component of the given type must be an AbstractButton, or
            // this cast fails; the search is depth first, in component order.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T found = find((Container) c, type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the button, waits for the message dialog it opens, closes it and returns its message.
     */
    public static String dialogMessage(final AbstractButton button) throws InterruptedException {
        // The click is queued on the event thread, because a modal dialog would block a direct
        // caller until it closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
        // Polls about 5 seconds and takes the first showing dialog, so a dialog left open
        // elsewhere would be read instead; returns null on timeout.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing()) {
                    String message = String.valueOf(find((JDialog) w, JOptionPane.class, null).getMessage());
                    w.dispose();
                    return message;
                }
            }
        }
        return null;
    }
}
