/*
 * Stand-in for the monitor library, which no registry serves and so can't be had here.
 * It holds only the member that Kateb calls: a "Monitor" window that shows what the
 * program prints.
 */
package monitor;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * Opens the monitor window and points the standard streams at it.
 */
public class MonitorManager {

    /**
     * Opens a window titled "Monitor" and sends System.out and System.err to its text area,
     * decoded as UTF-8. Closing the window ends the program.
     * @throws UnsupportedEncodingException never, UTF-8 is always there.
     */
    public static void setMonitorAsDefaultIO() throws UnsupportedEncodingException {
        final JTextArea area = new JTextArea();
        area.setEditable(false);
        area.setLineWrap(true);
        JFrame frame = new JFrame("Monitor");
        frame.add(new JScrollPane(area));
        frame.setSize(600, 400);
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);

        OutputStream toArea = new OutputStream() {
            public void write(int b) {
                write(new byte[] {(byte) b}, 0, 1);
            }

            public void write(byte[] b, int off, int len) {
                final String text = new String(b, off, len, Charset.forName("UTF-8"));
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        area.append(text);
                    }
                });
            }
        };
        PrintStream stream = new PrintStream(toArea, true, "UTF-8");
        System.setOut(stream);
        System.setErr(stream);
    }
}
