/*
 * Starts the application. main applies the cross-platform Swing look-and-feel, then schedules
 * creation of the T4Chart_2 main window on the event-dispatch thread, where the window is packed,
 * centered and shown; closing that window exits the JVM. The class also loads a resource bundle
 * named T4Chart.T4Chart for the default locale, which getResource reads.
 */
package T4Chart;

import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.UIManager;
import javax.swing.WindowConstants;

import org.jfree.ui.RefineryUtilities;

public class T4Main implements T4ChartConstants {

	private static JFrame frame;
	private static ResourceBundle resources = ResourceBundle
			.getBundle("T4Chart.T4Chart", Locale.getDefault());
	
	private static T4ChartVariables chartVariables = new T4ChartVariables();
	
	private static void createAndShowGUI() {

		//Create and set up the window.
		frame = new T4Chart_2 (chartVariables);
		frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

		//Display the window.
		frame.pack();

		RefineryUtilities.centerFrameOnScreen(frame);

		frame.setVisible(true);
	}

	static String getResource(String key) {
		// getString throws MissingResourceException for an unknown key rather than returning null.
		return (resources == null) ? null : resources.getString(key);
	}

	public static void main(String args[]) {

		try
		{
			// Set before any component is created, so every window uses this look-and-feel.
			UIManager.setLookAndFeel (UIManager.getCrossPlatformLookAndFeelClassName ());
		}
		catch (Exception e)
		{
			e.printStackTrace ();
		}
			
			//Schedule a job for the event-dispatching thread:
			//creating and showing this application's GUI.
		javax.swing.SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				createAndShowGUI ();
			}
		});
		
	}
}
