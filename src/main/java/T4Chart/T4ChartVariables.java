/*
 * Shared object handed to the main window and the dialogs; it holds a private text area.
 */
package T4Chart;

import javax.swing.JTextArea;

public class T4ChartVariables {
    private JTextArea jTextArea;
    
    public T4ChartVariables()
	{}
    
}
