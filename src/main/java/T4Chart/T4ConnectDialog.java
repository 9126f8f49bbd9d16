/*
 * Asks for a host, user name, password and database name, then opens the shared Database
 * connection with them. The fields start with a local host, the root user and database t4.
 * Pressing Connect calls Database.open with a MySQL driver class. The dialog closes only if open
 * succeeds, so after a failure it stays up with the entries kept for another try.
 */
package T4Chart;

import org.jfree.ui.RefineryUtilities;

public class T4ConnectDialog extends javax.swing.JDialog {

    private T4ChartVariables commonVariables;
	
    private javax.swing.JButton jButton1;
    private javax.swing.JTextField jDatabaseNameField;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JLabel jLabel3;
    private javax.swing.JLabel jLabel4;
    private javax.swing.JTextField jNodeNameField;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPasswordField jPasswordField;
    private javax.swing.JTextField jUserNameField;
    
    /** Creates new form ConnectDialog */
    public T4ConnectDialog(java.awt.Frame parent, boolean modal, T4ChartVariables tcv) {
        
    	super(parent, modal);

        initComponents();
        

		RefineryUtilities.centerFrameOnScreen(this);

	    commonVariables = tcv;
       
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new javax.swing.JPanel();
        jLabel3 = new javax.swing.JLabel();
        jNodeNameField = new javax.swing.JTextField();
        jLabel1 = new javax.swing.JLabel();
        jUserNameField = new javax.swing.JTextField();
        jLabel2 = new javax.swing.JLabel();
        jPasswordField = new javax.swing.JPasswordField();
        jLabel4 = new javax.swing.JLabel();
        jDatabaseNameField = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jButton1 = new javax.swing.JButton();

        // One column with as many rows as components: the field grid on top and the button panel
        // below it.
        getContentPane().setLayout(new java.awt.GridLayout(0, 1));

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        // Both this listener and DISPOSE_ON_CLOSE hide and dispose the dialog when the title-bar
        // close is used.
        addWindowListener(new java.awt.event.WindowAdapter()
        {
            public void windowClosing(java.awt.event.WindowEvent evt)
            {
                closeDialog(evt);
            }
        });

        // Two columns, so each label sits beside its field in the order they are added.
        jPanel1.setLayout(new java.awt.GridLayout(0, 2));

        // Labelled Node, but its text is passed to open as the host name.
        jLabel3.setText("Node");
        jPanel1.add(jLabel3);

        jNodeNameField.setColumns(20);
        jNodeNameField.setText("localhost");
        jPanel1.add(jNodeNameField);

        jLabel1.setText("Username");
        jPanel1.add(jLabel1);

        jUserNameField.setColumns(20);
        jUserNameField.setText("root");
        jPanel1.add(jUserNameField);

        jLabel2.setText("Password");
        jPanel1.add(jLabel2);

        jPasswordField.setColumns(20);
        jPasswordField.setPreferredSize(new java.awt.Dimension(151, 12));
        jPanel1.add(jPasswordField);

        jLabel4.setText("Database");
        jPanel1.add(jLabel4);

        jDatabaseNameField.setText("t4");
        jPanel1.add(jDatabaseNameField);

        getContentPane().add(jPanel1);

        // Centered flow layout with a 5-pixel horizontal gap and a 30-pixel vertical gap around
        // the button.
        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.CENTER, 5, 30));

        jButton1.setText("Connect");
        jButton1.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(java.awt.event.ActionEvent evt)
            {
                jButton1ActionPerformed(evt);
            }
        });

        jPanel3.add(jButton1);

        getContentPane().add(jPanel3);

        pack();
    }//GEN-END:initComponents



    private void jButton1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jButton1ActionPerformed
        String host = jNodeNameField.getText();
        String user = jUserNameField.getText();
        // getPassword returns a char array, which open turns into the connection password.
        char[] pwd = jPasswordField.getPassword();
        String db = jDatabaseNameField.getText();


        // The jdbc:mysql URL and port 3306 come from open. A false return leaves the dialog open,
        // since open has already printed the error.
        if (!Database.getInstance().open("org.gjt.mm.mysql.Driver", host, user, pwd, db))
            return;

        setVisible(false);
        dispose();
    }//GEN-LAST:event_jButton1ActionPerformed

    /** Closes the dialog */
    final void closeDialog(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_closeDialog
        setVisible(false);
        dispose();
    }//GEN-LAST:event_closeDialog

}
