/*
 * Window listener that forwards a window-closing event to the exitForm method of the given
 * T4Chart_2 frame.
 */
package T4Chart;

/**
 * fermeture fenetre
 *
 */

class T4Chart2Closure extends java.awt.event.WindowAdapter
{
    private final T4Chart_2 outer;
    
    T4Chart2Closure(T4Chart_2 outer)
    {
	this.outer = outer;
    }
    
    public void windowClosing(java.awt.event.WindowEvent evt)
    {
	outer.exitForm(evt);
    }
}
