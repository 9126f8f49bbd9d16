/*
 * Shared constants: the application version, a date-time pattern for formatting messages, and the
 * class names of four Swing look-and-feels, available to any class that implements this interface,
 * as T4Main does.
 */
package T4Chart;

/**
 * Valeurs final
 * 
 */

public interface T4ChartConstants {
	public static final String K_Version = "0.3.0";
	/**
	 * Same field layout as the date_format pattern used in the Database queries.
	 */
	public static final String K_msgDateFormat = "yyyy-MM-dd HH:mm:ss";

	public static final String K_macClassName = "com.sun.java.swing.plaf.mac.MacLookAndFeel";
	public static final String K_metalClassName = "javax.swing.plaf.metal.MetalLookAndFeel";
	public static final String K_motifClassName = "com.sun.java.swing.plaf.motif.MotifLookAndFeel";
	public static final String K_windowsClassName = "com.sun.java.swing.plaf.windows.WindowsLookAndFeel";

}
