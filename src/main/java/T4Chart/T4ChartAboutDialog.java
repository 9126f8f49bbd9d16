/*
 * Shows a small dialog with version, author and contact labels stacked vertically, plus a Close
 * button that hides and disposes it. The constructor first builds and packs the components, then
 * centers the dialog on screen using that packed size, and keeps the shared variables object.
 */
package T4Chart;

import org.jfree.ui.RefineryUtilities;

/**
 * Boite de aide
 * 
 */

public class T4ChartAboutDialog extends javax.swing.JDialog {

    private T4ChartVariables commonVariables;
	
    private javax.swing.JButton jButton1;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    
    /** Creates new form AboutDialog */
    public T4ChartAboutDialog(java.awt.Frame parent, boolean modal, T4ChartVariables tcv) {
        
    	super(parent, modal);

        initComponents();
        
       

		// Centering must come after initComponents, because its pack call gives the dialog the
		// size used to work out the screen position.
		RefineryUtilities.centerFrameOnScreen(this);

	    commonVariables = tcv;


    }

    private void initComponents()//GEN-BEGIN:initComponents
    {
        jLabel3 = new javax.swing.JLabel();
        jLabel1 = new javax.swing.JLabel();
        jLabel2 = new javax.swing.JLabel();
        jButton1 = new javax.swing.JButton();

        getContentPane().setLayout(new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        // Closing from the title bar disposes the dialog, which matches what the Close button
        // does.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        // Style 1 is bold, and all three labels get the same 18-point font.
        jLabel3.setFont(new java.awt.Font("MS Sans Serif", 1, 18));
        jLabel3.setText("Version: 0.2");
        getContentPane().add(jLabel3);

        jLabel1.setFont(new java.awt.Font("MS Sans Serif", 1, 18));
        jLabel1.setText("Author: Alex Sample");
        getContentPane().add(jLabel1);

        jLabel2.setFont(new java.awt.Font("MS Sans Serif", 1, 18));
        jLabel2.setText("alex.sample@mail.example");
        getContentPane().add(jLabel2);

        jButton1.setLabel("Close");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        getContentPane().add(jButton1);
        pack();
    }//GEN-END:initComponents

    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt)//GEN-FIRST:event_jButton1ActionPerformed
    {//GEN-HEADEREND:event_jButton1ActionPerformed
        // Hides the dialog, then releases its native resources with dispose.
        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

}
