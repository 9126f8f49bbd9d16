/*
 * Builds a two-tab Swing window in which the user picks database series and opens a chart window
 * for them. On the first tab, seven rows each pair a checkbox with host, table and column combos.
 * The constructor gathers those widgets into index-aligned arrays so that shared handlers can
 * reach a row by its number. Choosing a host fills that row's tables, choosing a table fills its
 * columns, and the first column choice in row 0 loads a date range. The second tab takes one host
 * and a multi-select list of columns drawn from all of that host's tables. Both Draw buttons turn
 * the selection into parallel arrays of titles and SqlIterator results from Database.getInstance()
 * and pass them to a new T4ChartChart.
 */
package T4Chart;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Timestamp;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jfree.ui.ApplicationFrame;
import org.jfree.ui.RefineryUtilities;

/**
 * Main frame. The unqualified constants K_windowsClassName, K_macClassName, K_motifClassName and
 * K_metalClassName used by ToggleUIListener are not declared in this class and resolve through its
 * supertypes.
 */
public class T4Chart_2 extends ApplicationFrame implements T4ChartConstants {
	/**
	 * Shared settings object, passed as is to the connection and About dialogs; this class never
	 * reads it itself.
	 */
	private T4ChartVariables	commonVariables;
	/**
	 * Number of item rows on the first tab. The array sizes derive from it: cmb_hosts gets one
	 * extra slot (index 7) for the second tab's host combo, and the timestamp arrays get 7 - 5 = 2
	 * slots because only rows 0 and 1 carry date fields.
	 */
	public static final int MAX_ITEMS = 7;
	/**
	 * Name of the active look and feel. ToggleUIListener overwrites it on each switch and stores
	 * "Metal" when the Java item is chosen.
	 */
	private String _currentUI = UIManager.getLookAndFeel().getName();
	private JRadioButtonMenuItem _macMenuItem;
	private JRadioButtonMenuItem _metalMenuItem;
	private JRadioButtonMenuItem _motifMenuItem;
	private JRadioButtonMenuItem _windowsMenuItem;
	/**
	 * Row checkboxes, where index i matches row i. Slot 0 is checked and disabled in
	 * initComponents, so row 0 is part of every first-tab chart.
	 */
	private JCheckBox [] jcb_items = new JCheckBox[MAX_ITEMS];
	/**
	 * Host combos. Slots 0 to 6 are the first tab's rows and slot MAX_ITEMS (7) is cmb_hosts0T2,
	 * which is why the host loops in DoConnect run to MAX_ITEMS + 1 while the table and column
	 * loops stop at MAX_ITEMS.
	 */
	private JComboBox [] cmb_hosts = new JComboBox[MAX_ITEMS+1];
	private JComboBox [] cmb_tables = new JComboBox[MAX_ITEMS];
	private JComboBox [] cmb_columns = new JComboBox[MAX_ITEMS];
	/**
	 * Slot 0 holds the date range that every row uses in Lines and Areas-stacked modes; slot 1 is
	 * row 1's own range, editable only in Difference mode. Rows 2 to 6 have no date fields.
	 */
	private JTextField [] jt_timestampStart = new JTextField[MAX_ITEMS-5];
	private JTextField [] jt_timestampEnd = new JTextField[MAX_ITEMS-5];
	/**
	 * One listener instance, shared by the four look-and-feel menu items.
	 */
	private ToggleUIListener toggleUIListener = new ToggleUIListener();
	/**
	 * Set to true whenever row 0's host changes. The next column selection in row 0 loads that
	 * table's date range into slot 0 and clears the flag, so later column changes in row 0 leave
	 * the shown dates alone.
	 */
	private boolean evalMinMax = true;
	private boolean evalMinMaxT2 = true;
	@SuppressWarnings("rawtypes")
	private Vector allTables;

    /** Creates new form T4Chart_2 */
    public T4Chart_2(T4ChartVariables tcv) {
    	// Window title passed to ApplicationFrame; initComponents sets the same title again.
    	super("T4Chart");
		this.commonVariables = tcv;
        // Must come first: every widget field is null until initComponents creates it, and both
        // the array filling and DoConnect below read those fields.
        initComponents ();
        // Copy the per-row fields into arrays so the shared handlers can reach a row by index; the
        // slot order must match the row order built in initComponents.
        jcb_items[0] = jcb_items0;
        jcb_items[1] = jcb_items1;
        jcb_items[2] = jcb_items2;
        jcb_items[3] = jcb_items3;
        jcb_items[4] = jcb_items4;
        jcb_items[5] = jcb_items5;
        jcb_items[6] = jcb_items6;
        cmb_hosts[0] = cmb_hosts0;
        cmb_hosts[1] = cmb_hosts1;
        cmb_hosts[2] = cmb_hosts2;
        cmb_hosts[3] = cmb_hosts3;
        cmb_hosts[4] = cmb_hosts4;
        cmb_hosts[5] = cmb_hosts5;
        cmb_hosts[6] = cmb_hosts6;
        // The second tab's host combo sits after the seven row combos, at index 7.
        cmb_hosts[MAX_ITEMS] = cmb_hosts0T2;
        cmb_tables[0] = cmb_tables0;
        cmb_tables[1] = cmb_tables1;
        cmb_tables[2] = cmb_tables2;
        cmb_tables[3] = cmb_tables3;
        cmb_tables[4] = cmb_tables4;
        cmb_tables[5] = cmb_tables5;
        cmb_tables[6] = cmb_tables6;
        cmb_columns[0] = cmb_columns0;
        cmb_columns[1] = cmb_columns1;
        cmb_columns[2] = cmb_columns2;
        cmb_columns[3] = cmb_columns3;
        cmb_columns[4] = cmb_columns4;
        cmb_columns[5] = cmb_columns5;
        cmb_columns[6] = cmb_columns6;
        jt_timestampStart[0] = jt_timestampStart0;
        jt_timestampStart[1] = jt_timestampStart1;
        jt_timestampEnd[0] = jt_timestampEnd0;
        jt_timestampEnd[1] = jt_timestampEnd1;
        // The groups make the chart-type radios mutually exclusive; the second tab has its own
        // group, so its choice is independent of the first tab's.
        bg_graphType.add(jrb_graphTypeLines);
        bg_graphType.add(jrb_graphTypeAreasStacked);
        bg_graphType.add(jrb_graphTypeDifference);
        bg_graphTypeT2.add(jrb_graphTypeLinesT2);
        bg_graphTypeT2.add(jrb_graphTypeAreasStackedT2);


        // Mark the menu item that matches the running look and feel. Listeners are added only
        // after setSelected, so these initial selections do not trigger a switch. If no name
        // matches, jrb_java is cleared here even though initComponents selected it.
        jrb_java.setSelected(UIManager.getLookAndFeel().getName().equals("Metal"));
        jrb_java.addItemListener(toggleUIListener);
        jrb_macintosh.setSelected(UIManager.getLookAndFeel().getName().equals("Macintosh"));
        jrb_macintosh.addItemListener(toggleUIListener);
        jrb_motif.setSelected(UIManager.getLookAndFeel().getName().equals("Motif"));
        jrb_motif.addItemListener(toggleUIListener);
        jrb_windows.setSelected(UIManager.getLookAndFeel().getName().equals("Windows"));
        jrb_windows.addItemListener(toggleUIListener);
        // Grouping happens after the selections above; at most one of the four names can match, so
        // the group starts with at most one selected item.
        bg_LookAndFeel.add(jrb_java);
        bg_LookAndFeel.add(jrb_macintosh);
        bg_LookAndFeel.add(jrb_motif);
        bg_LookAndFeel.add(jrb_windows);

		// Shows the connection dialog and fills every host combo. Through the combo listeners,
		// this also fills tables, columns and date fields before the constructor returns.
		DoConnect();
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:initComponents
    private void initComponents() {//GEN-BEGIN:initComponents

        js_timestampMin = new javax.swing.JSlider();
        jft_timestampMin = new javax.swing.JFormattedTextField();
        // Button groups are created empty here; the constructor adds their members after
        // initComponents returns.
        bg_graphType = new javax.swing.ButtonGroup();
        bg_LookAndFeel = new javax.swing.ButtonGroup();
        bg_graphTypeT2 = new javax.swing.ButtonGroup();
        jTabbedPane1 = new javax.swing.JTabbedPane();
        jPanel9 = new javax.swing.JPanel();
        jPanel10 = new javax.swing.JPanel();
        jLabel1 = new javax.swing.JLabel();
        jPanel11 = new javax.swing.JPanel();
        jrb_graphTypeLines = new javax.swing.JRadioButton();
        jrb_graphTypeAreasStacked = new javax.swing.JRadioButton();
        jrb_graphTypeDifference = new javax.swing.JRadioButton();
        jSeparator1 = new javax.swing.JSeparator();
        jPanel2 = new javax.swing.JPanel();
        jcb_items0 = new javax.swing.JCheckBox();
        cmb_hosts0 = new javax.swing.JComboBox();
        cmb_tables0 = new javax.swing.JComboBox();
        cmb_columns0 = new javax.swing.JComboBox();
        jt_timestampStart0 = new javax.swing.JTextField();
        jt_timestampEnd0 = new javax.swing.JTextField();
        jPanel3 = new javax.swing.JPanel();
        jcb_items1 = new javax.swing.JCheckBox();
        cmb_hosts1 = new javax.swing.JComboBox();
        cmb_tables1 = new javax.swing.JComboBox();
        cmb_columns1 = new javax.swing.JComboBox();
        jt_timestampStart1 = new javax.swing.JTextField();
        jt_timestampEnd1 = new javax.swing.JTextField();
        jPanel4 = new javax.swing.JPanel();
        jcb_items2 = new javax.swing.JCheckBox();
        cmb_hosts2 = new javax.swing.JComboBox();
        cmb_tables2 = new javax.swing.JComboBox();
        cmb_columns2 = new javax.swing.JComboBox();
        jPanel5 = new javax.swing.JPanel();
        jcb_items3 = new javax.swing.JCheckBox();
        cmb_hosts3 = new javax.swing.JComboBox();
        cmb_tables3 = new javax.swing.JComboBox();
        cmb_columns3 = new javax.swing.JComboBox();
        jPanel6 = new javax.swing.JPanel();
        jcb_items4 = new javax.swing.JCheckBox();
        cmb_hosts4 = new javax.swing.JComboBox();
        cmb_tables4 = new javax.swing.JComboBox();
        cmb_columns4 = new javax.swing.JComboBox();
        jPanel7 = new javax.swing.JPanel();
        jcb_items5 = new javax.swing.JCheckBox();
        cmb_hosts5 = new javax.swing.JComboBox();
        cmb_tables5 = new javax.swing.JComboBox();
        cmb_columns5 = new javax.swing.JComboBox();
        jPanel8 = new javax.swing.JPanel();
        jcb_items6 = new javax.swing.JCheckBox();
        cmb_hosts6 = new javax.swing.JComboBox();
        cmb_tables6 = new javax.swing.JComboBox();
        cmb_columns6 = new javax.swing.JComboBox();
        jPanel1 = new javax.swing.JPanel();
        jb_draw = new javax.swing.JButton();
        jPanel12 = new javax.swing.JPanel();
        jPanel13 = new javax.swing.JPanel();
        jLabel2 = new javax.swing.JLabel();
        jPanel14 = new javax.swing.JPanel();
        jrb_graphTypeLinesT2 = new javax.swing.JRadioButton();
        jrb_graphTypeAreasStackedT2 = new javax.swing.JRadioButton();
        jSeparator2 = new javax.swing.JSeparator();
        jPanel15 = new javax.swing.JPanel();
        jcb_items1T2 = new javax.swing.JCheckBox();
        cmb_hosts0T2 = new javax.swing.JComboBox();
        jScrollPane1 = new javax.swing.JScrollPane();
        jl_columns0T2 = new javax.swing.JList();
        jt_timestampStart0T2 = new javax.swing.JTextField();
        jt_timestampEnd0T2 = new javax.swing.JTextField();
        jPanel16 = new javax.swing.JPanel();
        jb_drawT2 = new javax.swing.JButton();
        jMenuBar1 = new javax.swing.JMenuBar();
        FileMenu = new javax.swing.JMenu();
        ConnectMenuItem = new javax.swing.JMenuItem();
        ExitMenuItem = new javax.swing.JMenuItem();
        OptionsMenu = new javax.swing.JMenu();
        LookAndFeel = new javax.swing.JMenu();
        jrb_java = new javax.swing.JRadioButtonMenuItem();
        jrb_macintosh = new javax.swing.JRadioButtonMenuItem();
        jrb_motif = new javax.swing.JRadioButtonMenuItem();
        jrb_windows = new javax.swing.JRadioButtonMenuItem();
        HelpMenu = new javax.swing.JMenu();
        AboutMenuItem = new javax.swing.JMenuItem();

        jft_timestampMin.setText("jFormattedTextField1");

        // The content pane holds only the tabbed pane, which is added near the end of this method.
        getContentPane().setLayout(new java.awt.FlowLayout());

        setTitle("T4Chart");
        addWindowListener(new T4Chart2Closure(this));

        // First tab: a vertical stack of the chart-type row, a separator, the seven item rows
        // (jPanel2 to jPanel8 for rows 0 to 6) and the Draw button panel.
        jPanel9.setLayout(new javax.swing.BoxLayout(jPanel9, javax.swing.BoxLayout.Y_AXIS));

        jPanel9.setMinimumSize(new java.awt.Dimension(771, 320));
        jPanel9.setPreferredSize(new java.awt.Dimension(780, 330));
        jLabel1.setText("Chart Type");
        jPanel10.add(jLabel1);

        jPanel11.setLayout(new javax.swing.BoxLayout(jPanel11, javax.swing.BoxLayout.X_AXIS));

        // Lines is the starting mode, which matches the disabled row-1 date fields set further
        // down; Difference mode is entered only through graphTypeSetEnabled(true).
        jrb_graphTypeLines.setSelected(true);
        jrb_graphTypeLines.setText("Lines");
        jrb_graphTypeLines.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrb_graphTypeLinesActionPerformed(evt);
            }
        });

        jPanel11.add(jrb_graphTypeLines);

        jrb_graphTypeAreasStacked.setText("Areas stacked");
        jrb_graphTypeAreasStacked.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrb_graphTypeAreasStackedActionPerformed(evt);
            }
        });

        jPanel11.add(jrb_graphTypeAreasStacked);

        jrb_graphTypeDifference.setText("Difference");
        jrb_graphTypeDifference.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrb_graphTypeDifferenceActionPerformed(evt);
            }
        });

        jPanel11.add(jrb_graphTypeDifference);

        jPanel10.add(jPanel11);

        jPanel9.add(jPanel10);

        jSeparator1.setPreferredSize(new java.awt.Dimension(0, 10));
        jPanel9.add(jSeparator1);

        jPanel2.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jPanel2.setPreferredSize(new java.awt.Dimension(750, 30));
        // Row 0 cannot be unchecked, so jDrawActionPerformed always has at least one line on this
        // tab.
        jcb_items0.setSelected(true);
        jcb_items0.setEnabled(false);
        jPanel2.add(jcb_items0);

        cmb_hosts0.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts0.setPreferredSize(new java.awt.Dimension(90, 19));
        // A JComboBox fires actionPerformed when its selection changes, including when the first
        // item goes into an empty box and when removeAllItems clears it. The host, table and
        // column handlers therefore cascade on programmatic refills, and each one returns early on
        // a null selection.
        cmb_hosts0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts0ActionPerformed(evt);
            }
        });

        jPanel2.add(cmb_hosts0);

        cmb_tables0.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables0.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables0ActionPerformed(evt);
            }
        });

        jPanel2.add(cmb_tables0);

        cmb_columns0.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns0.setPreferredSize(new java.awt.Dimension(250, 19));
        // Only rows 0, 5 and 6 register a column listener, and cmb_columnsActionPerformed acts
        // only for row 0.
        cmb_columns0.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_columns0ActionPerformed(evt);
            }
        });

        jPanel2.add(cmb_columns0);

        // Outside Difference mode, row 0's date fields hold the range for the whole tab. They
        // start empty and are filled from the database when row 0's column is first chosen.
        jt_timestampStart0.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampStart0.setPreferredSize(new java.awt.Dimension(140, 20));
        jPanel2.add(jt_timestampStart0);

        jt_timestampEnd0.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampEnd0.setPreferredSize(new java.awt.Dimension(140, 20));
        jPanel2.add(jt_timestampEnd0);

        jPanel9.add(jPanel2);

        jPanel3.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Checkbox handlers for rows 1 to 6 check the rows above when a row is checked and, for
        // some rows, uncheck the rows below when it is cleared.
        jcb_items1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items1ActionPerformed(evt);
            }
        });

        jPanel3.add(jcb_items1);

        cmb_hosts1.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts1.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts1ActionPerformed(evt);
            }
        });

        jPanel3.add(cmb_hosts1);

        cmb_tables1.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables1.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables1.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables1ActionPerformed(evt);
            }
        });

        jPanel3.add(cmb_tables1);

        cmb_columns1.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns1.setPreferredSize(new java.awt.Dimension(250, 19));
        jPanel3.add(cmb_columns1);

        // Row 1's date fields start disabled and read-only; graphTypeSetEnabled(true) turns them
        // on for Difference mode.
        jt_timestampStart1.setEditable(false);
        jt_timestampStart1.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampStart1.setPreferredSize(new java.awt.Dimension(140, 20));
        jt_timestampStart1.setEnabled(false);
        jPanel3.add(jt_timestampStart1);

        jt_timestampEnd1.setEditable(false);
        jt_timestampEnd1.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampEnd1.setPreferredSize(new java.awt.Dimension(140, 20));
        jt_timestampEnd1.setEnabled(false);
        jPanel3.add(jt_timestampEnd1);

        jPanel9.add(jPanel3);

        jPanel4.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        // Rows 2 to 6 have no date fields; jDrawActionPerformed reads per-row dates only in
        // Difference mode, when these rows are unchecked.
        jcb_items2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items2ActionPerformed(evt);
            }
        });

        jPanel4.add(jcb_items2);

        cmb_hosts2.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts2.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts2ActionPerformed(evt);
            }
        });

        jPanel4.add(cmb_hosts2);

        cmb_tables2.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables2.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables2ActionPerformed(evt);
            }
        });

        jPanel4.add(cmb_tables2);

        cmb_columns2.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns2.setPreferredSize(new java.awt.Dimension(250, 19));
        jPanel4.add(cmb_columns2);

        jPanel9.add(jPanel4);

        jPanel5.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jcb_items3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items3ActionPerformed(evt);
            }
        });

        jPanel5.add(jcb_items3);

        cmb_hosts3.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts3.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts3ActionPerformed(evt);
            }
        });

        jPanel5.add(cmb_hosts3);

        cmb_tables3.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables3.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables3.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables3ActionPerformed(evt);
            }
        });

        jPanel5.add(cmb_tables3);

        cmb_columns3.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns3.setPreferredSize(new java.awt.Dimension(250, 19));
        jPanel5.add(cmb_columns3);

        jPanel9.add(jPanel5);

        jPanel6.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jcb_items4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items4ActionPerformed(evt);
            }
        });

        jPanel6.add(jcb_items4);

        cmb_hosts4.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts4.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts4ActionPerformed(evt);
            }
        });

        jPanel6.add(cmb_hosts4);

        cmb_tables4.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables4.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables4.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables4ActionPerformed(evt);
            }
        });

        jPanel6.add(cmb_tables4);

        cmb_columns4.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns4.setPreferredSize(new java.awt.Dimension(250, 19));
        jPanel6.add(cmb_columns4);

        jPanel9.add(jPanel6);

        jPanel7.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jcb_items5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items5ActionPerformed(evt);
            }
        });

        jPanel7.add(jcb_items5);

        cmb_hosts5.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts5.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts5ActionPerformed(evt);
            }
        });

        jPanel7.add(cmb_hosts5);

        cmb_tables5.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables5.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables5ActionPerformed(evt);
            }
        });

        jPanel7.add(cmb_tables5);

        cmb_columns5.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns5.setPreferredSize(new java.awt.Dimension(250, 19));
        cmb_columns5.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_columns5ActionPerformed(evt);
            }
        });

        jPanel7.add(cmb_columns5);

        jPanel9.add(jPanel7);

        jPanel8.setLayout(new java.awt.FlowLayout(java.awt.FlowLayout.LEFT));

        jcb_items6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jcb_items6ActionPerformed(evt);
            }
        });

        jPanel8.add(jcb_items6);

        cmb_hosts6.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts6.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts6ActionPerformed(evt);
            }
        });

        jPanel8.add(cmb_hosts6);

        cmb_tables6.setMinimumSize(new java.awt.Dimension(100, 19));
        cmb_tables6.setPreferredSize(new java.awt.Dimension(100, 19));
        cmb_tables6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_tables6ActionPerformed(evt);
            }
        });

        jPanel8.add(cmb_tables6);

        cmb_columns6.setMinimumSize(new java.awt.Dimension(250, 19));
        cmb_columns6.setPreferredSize(new java.awt.Dimension(250, 19));
        cmb_columns6.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_columns6ActionPerformed(evt);
            }
        });

        jPanel8.add(cmb_columns6);

        jPanel9.add(jPanel8);

        // GridBagLayout with default constraints centres the Draw button in its 60-pixel-high
        // panel.
        jPanel1.setLayout(new java.awt.GridBagLayout());

        jPanel1.setPreferredSize(new java.awt.Dimension(69, 60));
        jb_draw.setText("Draw");
        jb_draw.setMaximumSize(new java.awt.Dimension(59, 50));
        jb_draw.setPreferredSize(new java.awt.Dimension(70, 23));
        jb_draw.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jDrawActionPerformed(evt);
            }
        });

        jPanel1.add(jb_draw, new java.awt.GridBagConstraints());

        jPanel9.add(jPanel1);

        jTabbedPane1.addTab("tab1", jPanel9);

        // Second tab: a chart-type row and a separator, then one panel with a host combo, a column
        // list and the date range, then its own Draw button.
        jPanel12.setLayout(new javax.swing.BoxLayout(jPanel12, javax.swing.BoxLayout.Y_AXIS));

        jLabel2.setText("Chart Type");
        jPanel13.add(jLabel2);

        jPanel14.setLayout(new javax.swing.BoxLayout(jPanel14, javax.swing.BoxLayout.X_AXIS));

        jrb_graphTypeLinesT2.setSelected(true);
        jrb_graphTypeLinesT2.setText("Lines");
        jrb_graphTypeLinesT2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrb_graphTypeLinesT2ActionPerformed(evt);
            }
        });

        jPanel14.add(jrb_graphTypeLinesT2);

        jrb_graphTypeAreasStackedT2.setText("Areas stacked");
        jrb_graphTypeAreasStackedT2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jrb_graphTypeAreasStackedT2ActionPerformed(evt);
            }
        });

        jPanel14.add(jrb_graphTypeAreasStackedT2);

        jPanel13.add(jPanel14);

        jPanel12.add(jPanel13);

        jSeparator2.setPreferredSize(new java.awt.Dimension(0, 10));
        jPanel12.add(jSeparator2);

        // This checkbox is checked and locked in the same way as row 0 on the first tab.
        jPanel15.setPreferredSize(new java.awt.Dimension(750, 220));
        jcb_items1T2.setSelected(true);
        jcb_items1T2.setEnabled(false);
        jPanel15.add(jcb_items1T2);

        cmb_hosts0T2.setMinimumSize(new java.awt.Dimension(85, 19));
        cmb_hosts0T2.setPreferredSize(new java.awt.Dimension(90, 19));
        cmb_hosts0T2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cmb_hosts0T2ActionPerformed(evt);
            }
        });

        jPanel15.add(cmb_hosts0T2);

        // The column list scrolls inside a 258 by 200 viewport. JList allows multiple selection by
        // default, which jb_drawT2ActionPerformed relies on to draw several columns at once.
        jScrollPane1.setPreferredSize(new java.awt.Dimension(258, 200));
        jScrollPane1.setViewportView(jl_columns0T2);

        jPanel15.add(jScrollPane1);

        jt_timestampStart0T2.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampStart0T2.setPreferredSize(new java.awt.Dimension(140, 20));
        jPanel15.add(jt_timestampStart0T2);

        jt_timestampEnd0T2.setMinimumSize(new java.awt.Dimension(140, 20));
        jt_timestampEnd0T2.setPreferredSize(new java.awt.Dimension(140, 20));
        jPanel15.add(jt_timestampEnd0T2);

        jPanel12.add(jPanel15);

        jPanel16.setLayout(new java.awt.GridBagLayout());

        jPanel16.setPreferredSize(new java.awt.Dimension(69, 60));
        jb_drawT2.setText("Draw");
        jb_drawT2.setMaximumSize(new java.awt.Dimension(59, 50));
        jb_drawT2.setPreferredSize(new java.awt.Dimension(70, 23));
        jb_drawT2.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jb_drawT2ActionPerformed(evt);
            }
        });

        jPanel16.add(jb_drawT2, new java.awt.GridBagConstraints());

        jPanel12.add(jPanel16);

        jTabbedPane1.addTab("tab2", jPanel12);

        getContentPane().add(jTabbedPane1);

        FileMenu.setText("File");
        ConnectMenuItem.setText("Connect");
        ConnectMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ConnectMenuItemActionPerformed(evt);
            }
        });

        FileMenu.add(ConnectMenuItem);

        ExitMenuItem.setText("Exit");
        ExitMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                ExitMenuItemActionPerformed(evt);
            }
        });

        FileMenu.add(ExitMenuItem);

        jMenuBar1.add(FileMenu);

        OptionsMenu.setText("Options");
        LookAndFeel.setText("Look and Feel Style");
        // Starting selection only; the constructor re-sets each item from the look and feel
        // actually in use.
        jrb_java.setSelected(true);
        jrb_java.setText("Java");
        LookAndFeel.add(jrb_java);

        jrb_macintosh.setText("Macintosh");
        LookAndFeel.add(jrb_macintosh);

        jrb_motif.setText("Motif");
        LookAndFeel.add(jrb_motif);

        jrb_windows.setText("Windows");
        LookAndFeel.add(jrb_windows);

        OptionsMenu.add(LookAndFeel);

        jMenuBar1.add(OptionsMenu);

        HelpMenu.setText("Help");
        AboutMenuItem.setText("About");
        AboutMenuItem.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                AboutMenuItemActionPerformed(evt);
            }
        });

        HelpMenu.add(AboutMenuItem);

        jMenuBar1.add(HelpMenu);

        setJMenuBar(jMenuBar1);

        // Sizes the frame from the preferred sizes set above, such as jPanel9's 780 by 330.
        pack();
    }//GEN-END:initComponents

    /**
     * Draws one series per selected column on the second tab, all from the host in
     * cmb_hosts[MAX_ITEMS], over the range in the tab's two date fields. Stacking follows the
     * Areas-stacked radio, and the difference flag is always false here. With nothing selected,
     * the arrays are empty and T4ChartChart receives zero series.
     */
    private void jb_drawT2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jb_drawT2ActionPerformed
		String startDate = jt_timestampStart0T2.getText();
		String endDate = jt_timestampEnd0T2.getText();
		boolean isStacked = jrb_graphTypeAreasStackedT2.isSelected();
		boolean isDifference = false;
		// getSelectedValues returns the chosen entries in list order, so the series follow the
		// list's order rather than the order of clicks.
		Object [] selected = jl_columns0T2.getSelectedValues();
		int nbLines = selected.length;
        String [] lineTitles = new String[nbLines];
        SqlIterator [] iter = new SqlIterator[nbLines];
		String nodeName;
		String tableName;
		String columnName;
		// j advances with i on every pass, so the arrays fill in lockstep.
		int j = 0;
        for(int i=0;i<nbLines;i++){
	        nodeName = (String)cmb_hosts[MAX_ITEMS].getSelectedItem();
	        columnName = (String) selected[i];
	        // The table name is taken from the entry text between index 1 and the first ']', so
	        // each entry is expected to open with one bracket character. An entry without ']'
	        // makes substring throw StringIndexOutOfBoundsException.
	        tableName = columnName.substring(1,columnName.indexOf(']'));
            // Add '_' in place of '.'
			tableName = tableName.replace('.','_');
            // A trailing ':' is dropped and the name is lower-cased. For example, "[Mon.Syst:]
            // CPU" gives "Mon.Syst:", then "Mon_Syst:", then "Mon_Syst" and finally "mon_syst".
            if (tableName.charAt(tableName.length() - 1) == ':') {
                tableName = tableName.substring(0,tableName.length() - 1);
            }
			tableName = tableName.toLowerCase();
			// The full entry text, bracket prefix included, is passed as the column name, with
			// "Sample Time" as the time column and the date strings exactly as typed.
			iter[j] = Database.getInstance().getItemValues(nodeName, tableName, columnName, "Sample Time", startDate, endDate);
			lineTitles[j] = nodeName + ": " + columnName;
			j++;
        }
        // Each click opens a separate chart window; earlier charts stay open.
        T4ChartChart chart = new T4ChartChart(lineTitles, iter, isStacked, isDifference);

		chart.pack();
		RefineryUtilities.centerFrameOnScreen(chart);
		chart.setVisible(true);
    }//GEN-LAST:event_jb_drawT2ActionPerformed

    /**
     * No work on click: the stacked choice is read from this radio when jb_drawT2ActionPerformed
     * runs.
     */
    private void jrb_graphTypeAreasStackedT2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrb_graphTypeAreasStackedT2ActionPerformed
    }//GEN-LAST:event_jrb_graphTypeAreasStackedT2ActionPerformed

    /**
     * Same as the stacked radio: the draw handler reads the group's state when it runs.
     */
    private void jrb_graphTypeLinesT2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrb_graphTypeLinesT2ActionPerformed
    }//GEN-LAST:event_jrb_graphTypeLinesT2ActionPerformed

    /**
     * Refills the second tab when its host changes. The list gets every column of every table
     * returned for the host, in table order. The date fields get the range from the "mon_syst"
     * table, whatever columns are later picked. A null selection, as happens during DoConnect's
     * removeAllItems, returns at once.
     */
    private void cmb_hosts0T2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts0T2ActionPerformed
		Vector resn;
		Vector resc;
        String nodeName = (String)cmb_hosts[MAX_ITEMS].getSelectedItem();
        if (nodeName == null) return;
        resn = Database.getInstance().getTables(nodeName);
		jl_columns0T2.removeAll();
		Vector allColumns = new Vector();
		for(int j=0;j<resn.size();j++){
			String tableName = (String)resn.get(j);
	        // Columns are looked up by table name alone; the host is not passed.
	        resc = Database.getInstance().getColumns(tableName);
	        allColumns.addAll(resc);
		}
		// Copy into a String array for setListData, which replaces the whole list contents.
		String [] cname = new String[allColumns.size()];
		for(int j=0;j<allColumns.size();j++){
			String colName = (String)allColumns.get(j);
			cname[j] = colName;
		}
        jl_columns0T2.setListData(cname);

        // The result vector is reused for the range. Element 0 is taken as the start and element 1
        // as the end, and Timestamp.toString writes them as yyyy-mm-dd hh:mm:ss.fffffffff.
        resn = Database.getInstance().getDatesRange(nodeName, "mon_syst", "Sample Time");
        Timestamp tsStart = (Timestamp)resn.get(0);
        Timestamp tsEnd = (Timestamp)resn.get(1);
        jt_timestampStart0T2.setText(tsStart.toString());
        jt_timestampEnd0T2.setText(tsEnd.toString());
    }//GEN-LAST:event_cmb_hosts0T2ActionPerformed

    /**
     * The row checkbox handlers keep checks running down from row 0. Checking row k checks rows 1
     * to k-1, and clearing a row clears the rows below it where a loop is present. setSelected
     * does not fire ActionListeners, so these updates do not re-enter the handlers. Clearing row 1
     * unchecks rows 2 to 6; checking it needs no change because row 0 is fixed on.
     */
    private void jcb_items1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items1ActionPerformed
		if (jcb_items[1].isSelected()){
		}else{
			for(int i=2;i<MAX_ITEMS;i++){
				jcb_items[i].setSelected(false);
			}
		}
    }//GEN-LAST:event_jcb_items1ActionPerformed

    /**
     * Checking row 2 checks row 1 (the loop runs once, with i = 1); clearing it unchecks rows 3 to
     * 6.
     */
    private void jcb_items2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items2ActionPerformed
		if (jcb_items[2].isSelected()){
			for(int i=1;i<2;i++){
				jcb_items[i].setSelected(true);
			}
		}else{
			for(int i=3;i<MAX_ITEMS;i++){
				jcb_items[i].setSelected(false);
			}
		}
    }//GEN-LAST:event_jcb_items2ActionPerformed

    /**
     * Checking row 3 checks rows 1 and 2; clearing it unchecks rows 4 to 6.
     */
    private void jcb_items3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items3ActionPerformed
		if (jcb_items[3].isSelected()){
			for(int i=1;i<3;i++){
				jcb_items[i].setSelected(true);
			}
		}else{
			for(int i=4;i<MAX_ITEMS;i++){
				jcb_items[i].setSelected(false);
			}
		}
    }//GEN-LAST:event_jcb_items3ActionPerformed

    /**
     * Checking row 4 checks rows 1 to 3; clearing it changes no other row.
     */
    private void jcb_items4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items4ActionPerformed
		if (jcb_items[4].isSelected()){
			for(int i=1;i<4;i++){
				jcb_items[i].setSelected(true);
			}
		}else{
		}
    }//GEN-LAST:event_jcb_items4ActionPerformed

    /**
     * Checking row 5 checks rows 1 to 4. Clearing it runs from i = 5, so row 5 (already clear) and
     * row 6 are unchecked.
     */
    private void jcb_items5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items5ActionPerformed
		if (jcb_items[5].isSelected()){
			for(int i=1;i<5;i++){
				jcb_items[i].setSelected(true);
			}
		}else{
			for(int i=5;i<MAX_ITEMS;i++){
				jcb_items[i].setSelected(false);
			}
		}
    }//GEN-LAST:event_jcb_items5ActionPerformed

    /**
     * Checking row 6 checks rows 1 to 5; clearing it changes nothing else.
     */
    private void jcb_items6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jcb_items6ActionPerformed
		if (jcb_items[6].isSelected()){
			for(int i=1;i<6;i++){
				jcb_items[i].setSelected(true);
			}
		}else{
		}
    }//GEN-LAST:event_jcb_items6ActionPerformed

    /**
     * Opens the About dialog with a fresh JFrame as owner and the shared settings object.
     */
    private void AboutMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_AboutMenuItemActionPerformed
		(new T4ChartAboutDialog(
				new JFrame(), true, commonVariables
				)).show();
    }//GEN-LAST:event_AboutMenuItemActionPerformed

    /**
     * Lines and Areas stacked both leave Difference mode and restore the normal row layout.
     */
    private void jrb_graphTypeLinesActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrb_graphTypeLinesActionPerformed
		graphTypeSetEnabled(false);
    }//GEN-LAST:event_jrb_graphTypeLinesActionPerformed

    private void jrb_graphTypeAreasStackedActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrb_graphTypeAreasStackedActionPerformed
		graphTypeSetEnabled(false);
    }//GEN-LAST:event_jrb_graphTypeAreasStackedActionPerformed

    /**
     * Difference mode plots row 0 against row 1, each over its own date range.
     */
    private void jrb_graphTypeDifferenceActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jrb_graphTypeDifferenceActionPerformed
		graphTypeSetEnabled(true);
    }//GEN-LAST:event_jrb_graphTypeDifferenceActionPerformed

	/**
	 * Switches the first tab between the normal and Difference layouts. Entering Difference copies
	 * row 0's range into row 1 as a starting value, forces row 1 on and locks it, and unchecks and
	 * disables rows 2 to 6 with their combos. That keeps jDrawActionPerformed from reading date
	 * fields that rows 2 to 6 do not have. Leaving it blanks row 1's dates and re-enables
	 * everything, but rows 2 to 6 stay unchecked and row 1 keeps its checked state.
	 */
	private void graphTypeSetEnabled(boolean isDifference){
		if(isDifference){
			jt_timestampStart[1].setText(jt_timestampStart[0].getText());
			jt_timestampEnd[1].setText(jt_timestampEnd[0].getText());
		}else{
			// This branch also runs when switching between Lines and Areas stacked, so row 1's
			// dates are cleared then too.
			jt_timestampStart[1].setText("");
			jt_timestampEnd[1].setText("");
		}
		if(isDifference){
			jcb_items[1].setSelected(isDifference);
		}
		jcb_items[1].setEnabled(!isDifference);
		jt_timestampStart[1].setEnabled(isDifference);
		jt_timestampStart[1].setEditable(isDifference);
		jt_timestampEnd[1].setEnabled(isDifference);
		jt_timestampEnd[1].setEditable(isDifference);
		// Rows 2 to 6 are unchecked before being disabled, because a disabled checkbox keeps its
		// checked state and would still be counted when drawing.
		for(int i=2;i<MAX_ITEMS;i++){
			if(isDifference){
				jcb_items[i].setSelected(false);
			}
			jcb_items[i].setEnabled(!isDifference);
			cmb_hosts[i].setEnabled(!isDifference);
			cmb_tables[i].setEnabled(!isDifference);
			cmb_columns[i].setEnabled(!isDifference);
		}
	}
    /**
     * Per-row combo handlers only forward their row number to the shared cmb_hostsActionPerformed,
     * cmb_tablesActionPerformed and cmb_columnsActionPerformed; the number selects the matching
     * slots in cmb_hosts, cmb_tables and cmb_columns.
     */
    private void cmb_columns6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_columns6ActionPerformed
		cmb_columnsActionPerformed(6, evt);
    }//GEN-LAST:event_cmb_columns6ActionPerformed

    private void cmb_tables6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables6ActionPerformed
		cmb_tablesActionPerformed(6, evt);
    }//GEN-LAST:event_cmb_tables6ActionPerformed

    private void cmb_hosts6ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts6ActionPerformed
		cmb_hostsActionPerformed(6, evt);
    }//GEN-LAST:event_cmb_hosts6ActionPerformed

    private void cmb_columns5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_columns5ActionPerformed
		cmb_columnsActionPerformed(5, evt);
    }//GEN-LAST:event_cmb_columns5ActionPerformed

    private void cmb_tables5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables5ActionPerformed
		cmb_tablesActionPerformed(5, evt);
    }//GEN-LAST:event_cmb_tables5ActionPerformed

    private void cmb_hosts5ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts5ActionPerformed
		cmb_hostsActionPerformed(5, evt);
    }//GEN-LAST:event_cmb_hosts5ActionPerformed

    private void cmb_tables4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables4ActionPerformed
		cmb_tablesActionPerformed(4, evt);
    }//GEN-LAST:event_cmb_tables4ActionPerformed

    private void cmb_tables3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables3ActionPerformed
		cmb_tablesActionPerformed(3, evt);
    }//GEN-LAST:event_cmb_tables3ActionPerformed

    private void cmb_tables2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables2ActionPerformed
		cmb_tablesActionPerformed(2, evt);
    }//GEN-LAST:event_cmb_tables2ActionPerformed

    private void cmb_tables1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables1ActionPerformed
		cmb_tablesActionPerformed(1, evt);
    }//GEN-LAST:event_cmb_tables1ActionPerformed

    private void cmb_hosts4ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts4ActionPerformed
		cmb_hostsActionPerformed(4, evt);
    }//GEN-LAST:event_cmb_hosts4ActionPerformed

    private void cmb_hosts3ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts3ActionPerformed
		cmb_hostsActionPerformed(3, evt);
    }//GEN-LAST:event_cmb_hosts3ActionPerformed

    private void cmb_hosts2ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts2ActionPerformed
		cmb_hostsActionPerformed(2, evt);
    }//GEN-LAST:event_cmb_hosts2ActionPerformed

    private void cmb_hosts1ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts1ActionPerformed
		cmb_hostsActionPerformed(1, evt);
    }//GEN-LAST:event_cmb_hosts1ActionPerformed

    /**
     * Row 0's column handler is the one that loads the shared date range.
     */
    private void cmb_columns0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_columns0ActionPerformed
		cmb_columnsActionPerformed(0, evt);
    }//GEN-LAST:event_cmb_columns0ActionPerformed

	/**
	 * Loads the first tab's shared date range when row 0 gets a column after a host change. A null
	 * host, table or column ends the call, which covers the moments when the combos are emptied.
	 * Only i == 0 with evalMinMax true reaches the query, so for rows 5 and 6 this does nothing.
	 */
	private void cmb_columnsActionPerformed(int i, ActionEvent evt){
		Vector res;
		Timestamp tsStart, tsEnd; 

		String nodeName = (String)cmb_hosts[i].getSelectedItem();
        String tableName = (String)cmb_tables[i].getSelectedItem();
        String colName = (String)cmb_columns[i].getSelectedItem();
        if ((nodeName == null) ||
			(tableName == null) ||
			(colName == null)) return;
		// Example: picking a new host in row 0 sets evalMinMax, the cascade fills tables and
		// columns, and the first column's selection lands here. The dates load and the flag
		// clears. Choosing another column or table in row 0 afterwards keeps those dates until the
		// host changes again.
		if ((i == 0) && (evalMinMax)){
			evalMinMax = false;
			// The range query uses the selected table and its "Sample Time" column; the chosen
			// column does not affect it.
			res = Database.getInstance().getDatesRange(nodeName, tableName, "Sample Time");
			tsStart = (Timestamp)res.get(0);
			tsEnd = (Timestamp)res.get(1);
			jt_timestampStart[0].setText(tsStart.toString());
			jt_timestampEnd[0].setText(tsEnd.toString());
		}
	}

    private void cmb_tables0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_tables0ActionPerformed
		cmb_tablesActionPerformed(0, evt);
    }//GEN-LAST:event_cmb_tables0ActionPerformed

	/**
	 * Refills a row's column combo for the chosen table. Clearing first fires the column handler
	 * (on rows that have one) with a null selection, which returns. Adding the first column
	 * selects it and fires that handler again, which for row 0 may load the date range.
	 */
	private void cmb_tablesActionPerformed(int i, ActionEvent evt){
		Vector res;
        String str = (String)cmb_tables[i].getSelectedItem();
        if (str == null) return;
        cmb_columns[i].removeAllItems();
        res = Database.getInstance().getColumns(str);
        for(int j=0;j<res.size();j++){
        	String colName = (String)res.get(j);
            cmb_columns[i].addItem(colName);
        }
	}

    private void cmb_hosts0ActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_cmb_hosts0ActionPerformed
		cmb_hostsActionPerformed(0, evt);
    }//GEN-LAST:event_cmb_hosts0ActionPerformed

	/**
	 * Refills a row's table combo for the chosen host, leaving out any table named "node". For row
	 * 0, the flag is set before the combo is refilled, because the refill cascades through
	 * cmb_tablesActionPerformed into cmb_columnsActionPerformed, which reads the flag.
	 */
	private void cmb_hostsActionPerformed(int i, ActionEvent evt){
		Vector res;
        String nodeName = (String)cmb_hosts[i].getSelectedItem();
        if (nodeName == null) return;
        if (i == 0) evalMinMax = true;
        res = Database.getInstance().getTables(nodeName);
        cmb_tables[i].removeAllItems();
        for(int j=0;j<res.size();j++){
        	String tableName = (String)res.get(j);
        	// The constant-first equals also tolerates a null entry in the result.
        	if (!"node".equals(tableName)){
	            cmb_tables[i].addItem(tableName);
        	}
        }
	}

    /**
     * Builds one series per checked row on the first tab. A first pass counts the checked rows to
     * size the arrays and a second fills them in row order, with j compacting the rows. For
     * example, checking row 3 in Lines mode also checks rows 1 and 2, so rows 0 to 3 give four
     * series at indices 0 to 3.
     */
    private void jDrawActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jDrawActionPerformed
		String startDate = jt_timestampStart[0].getText();
		String endDate = jt_timestampEnd[0].getText();
		boolean isStacked = jrb_graphTypeAreasStacked.isSelected();
		boolean isDifference = jrb_graphTypeDifference.isSelected();
		int nbLines = 0;
		for(int i=0;i<MAX_ITEMS;i++){
			if(jcb_items[i].isSelected()){
				nbLines++;
			}
		}
		String [] lineTitles = new String[nbLines];
		SqlIterator [] iter = new SqlIterator[nbLines];
		int j = 0;
		for(int i=0;i<MAX_ITEMS;i++){
			if (jcb_items[i].isSelected()){
				String nodeName = (String)cmb_hosts[i].getSelectedItem();
				String tableName = (String)cmb_tables[i].getSelectedItem();
				String columnName = (String)cmb_columns[i].getSelectedItem();
				// In Difference mode each row uses its own range. This is reached only for rows 0
				// and 1, because graphTypeSetEnabled unchecks and disables rows 2 to 6, and
				// jt_timestampStart has just two slots.
				if(isDifference){
					startDate = jt_timestampStart[i].getText();
					endDate = jt_timestampEnd[i].getText();
				}
				iter[j] = Database.getInstance().getItemValues(nodeName, tableName, columnName, "Sample Time", startDate, endDate);
				// The series title is host and column; the table name is not part of it, so two
				// rows with the same host and column in different tables get identical titles.
				lineTitles[j] = nodeName + ": " + columnName;
				j++;
			}
		}
		// The chart gets titles and iterators in matching order plus the two mode flags. Stacked
		// and difference come from radios in one group, so at most one of them is true.
		T4ChartChart chart = new T4ChartChart(lineTitles, iter, isStacked, isDifference);
		chart.pack();
		RefineryUtilities.centerFrameOnScreen(chart);
		chart.setVisible(true);
    }//GEN-LAST:event_jDrawActionPerformed

    /**
     * Reconnecting reruns the full refill and resets every row's host, table and column
     * selections.
     */
    private void ConnectMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ConnectMenuItemActionPerformed
		DoConnect();
	}//GEN-LAST:event_ConnectMenuItemActionPerformed

	/**
	 * Shows the connection dialog, then rebuilds all host lists from Database.getNodes(). Emptying
	 * the combos fires their handlers with null selections, which return early. Adding the first
	 * node to each empty host combo selects it, so each row's tables and columns, plus the date
	 * fields for row 0 and the second tab, are refilled at that point. Later nodes are appended
	 * without changing the selection.
	 */
	@SuppressWarnings("unchecked")
	private void DoConnect(){
		Vector res;
		(new T4ConnectDialog(
				new JFrame(), true, commonVariables
				)).show();

		// clear all combo boxes
		for(int j=0;j<MAX_ITEMS+1;j++){
			cmb_hosts[j].removeAllItems();
		}
		for(int j=0;j<MAX_ITEMS;j++){
			cmb_tables[j].removeAllItems();
		}
		for(int j=0;j<MAX_ITEMS;j++){
			cmb_columns[j].removeAllItems();
		}
		jl_columns0T2.removeAll();

		// The outer loop runs over nodes and the inner loop over all eight host combos, so every
		// combo ends with the same node list in the order getNodes returns. With no nodes, every
		// combo stays empty and no tables are loaded.
		res = Database.getInstance().getNodes();
		for(int i=0;i<res.size();i++){
			String nodeName = (String)res.get(i);
			for(int j=0;j<MAX_ITEMS+1;j++){
				cmb_hosts[j].addItem(nodeName);
			}
		}

	}

    /**
     * Ends the JVM with status 0, which also closes any chart windows this frame opened.
     */
    private void ExitMenuItemActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_ExitMenuItemActionPerformed
		System.exit(0);
	}//GEN-LAST:event_ExitMenuItemActionPerformed

    /** Exit the Application */
    final void exitForm(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_exitForm
        // Same exit as the File menu's Exit item.
        System.exit(0);
    }//GEN-LAST:event_exitForm

	/**
	 * Delegates unchanged to the superclass; initComponents installs jMenuBar1 through it.
	 */
	public void setJMenuBar(JMenuBar jMenuBar) {
		super.setJMenuBar(jMenuBar);
	}

	/**
	 * Delegates unchanged to the superclass.
	 */
	public javax.swing.JRootPane getRootPane() {
		return super.getRootPane();
	}

  /**
   * Returns the frame itself. ToggleUIListener uses it as the component whose cursor changes and
   * whose tree is refreshed after a switch.
   */
  public Container getRootComponent() {
    return this;
  }

	/**
	 * Applies the look and feel named by the selected menu item's text, mapping "Java" to the
	 * Metal class and recording the name in _currentUI. Radio items in a group also fire
	 * itemStateChanged for the item being cleared; those events match none of the branches,
	 * because each branch requires isSelected(). After setLookAndFeel, updateComponentTreeUI
	 * refreshes this frame's components only, not other windows such as open charts.
	 */
	class ToggleUIListener implements ItemListener  {
		public void itemStateChanged(ItemEvent e) {
			Component root = getRootComponent();
			// The wait cursor covers the switch and is reset at the end of the method.
			root.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
			JRadioButtonMenuItem rb =(JRadioButtonMenuItem)e.getSource();
			try {
			if (rb.isSelected() && rb.getText().equals("Windows")) {
				_currentUI = "Windows";
				UIManager.setLookAndFeel(K_windowsClassName);
				SwingUtilities.updateComponentTreeUI(getRootComponent());
			} else if(rb.isSelected() && rb.getText().equals("Macintosh")) {
				_currentUI = "Macintosh";
				UIManager.setLookAndFeel(K_macClassName);
				SwingUtilities.updateComponentTreeUI(getRootComponent());
		  } else if(rb.isSelected() && rb.getText().equals("Motif")) {
				_currentUI = "Motif";
				UIManager.setLookAndFeel(K_motifClassName);
				SwingUtilities.updateComponentTreeUI(getRootComponent());
		  } else if(rb.isSelected() && rb.getText().equals("Java") ) {
				_currentUI = "Metal";
				UIManager.setLookAndFeel(K_metalClassName);
				SwingUtilities.updateComponentTreeUI(getRootComponent());
		  }
		} catch (UnsupportedLookAndFeelException exc) {
			// An unsupported look and feel disables its item so it cannot be chosen again, then
			// falls back to the cross-platform look and feel.
			rb.setEnabled(false);
			System.err.println("Unsupported LookAndFeel: " + rb.getText());
			try {
				_currentUI = "Metal";
				// Unless the failed item is jrb_java itself, selecting it here fires this listener
				// again before the next line runs. The class from K_metalClassName is therefore
				// applied first and the cross-platform class after it.
				jrb_java.setSelected(true);
				UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
				SwingUtilities.updateComponentTreeUI(getRootComponent());
			} catch (Exception exc2) {
				System.err.println("Could not load LookAndFeel: " + exc2);
				exc2.printStackTrace();
			}
		} catch (Exception exc) {
				// Any other failure, such as a class that cannot be loaded, disables the item and
				// prints the trace. No fallback is made, and the radio group still shows the
				// failed item as selected.
				rb.setEnabled(false);
				System.err.println("Could not load LookAndFeel: " + rb.getText());
				exc.printStackTrace();
			}
			// Reached on every path that ends in an Exception, because both catch blocks handle
			// their exceptions.
			root.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		}
	}
    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JMenuItem AboutMenuItem;
    private javax.swing.JMenuItem ConnectMenuItem;
    private javax.swing.JMenuItem ExitMenuItem;
    private javax.swing.JMenu FileMenu;
    private javax.swing.JMenu HelpMenu;
    private javax.swing.JMenu LookAndFeel;
    private javax.swing.JMenu OptionsMenu;
    private javax.swing.ButtonGroup bg_LookAndFeel;
    private javax.swing.ButtonGroup bg_graphType;
    private javax.swing.ButtonGroup bg_graphTypeT2;
    private javax.swing.JComboBox cmb_columns0;
    private javax.swing.JComboBox cmb_columns1;
    private javax.swing.JComboBox cmb_columns2;
    private javax.swing.JComboBox cmb_columns3;
    private javax.swing.JComboBox cmb_columns4;
    private javax.swing.JComboBox cmb_columns5;
    private javax.swing.JComboBox cmb_columns6;
    private javax.swing.JComboBox cmb_hosts0;
    /**
     * Also reached as cmb_hosts[MAX_ITEMS]; the second tab's handlers read the host through the
     * array.
     */
    private javax.swing.JComboBox cmb_hosts0T2;
    private javax.swing.JComboBox cmb_hosts1;
    private javax.swing.JComboBox cmb_hosts2;
    private javax.swing.JComboBox cmb_hosts3;
    private javax.swing.JComboBox cmb_hosts4;
    private javax.swing.JComboBox cmb_hosts5;
    private javax.swing.JComboBox cmb_hosts6;
    private javax.swing.JComboBox cmb_tables0;
    private javax.swing.JComboBox cmb_tables1;
    private javax.swing.JComboBox cmb_tables2;
    private javax.swing.JComboBox cmb_tables3;
    private javax.swing.JComboBox cmb_tables4;
    private javax.swing.JComboBox cmb_tables5;
    private javax.swing.JComboBox cmb_tables6;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabel2;
    private javax.swing.JMenuBar jMenuBar1;
    private javax.swing.JPanel jPanel1;
    private javax.swing.JPanel jPanel10;
    private javax.swing.JPanel jPanel11;
    private javax.swing.JPanel jPanel12;
    private javax.swing.JPanel jPanel13;
    private javax.swing.JPanel jPanel14;
    private javax.swing.JPanel jPanel15;
    private javax.swing.JPanel jPanel16;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JPanel jPanel4;
    private javax.swing.JPanel jPanel5;
    private javax.swing.JPanel jPanel6;
    private javax.swing.JPanel jPanel7;
    private javax.swing.JPanel jPanel8;
    private javax.swing.JPanel jPanel9;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JTabbedPane jTabbedPane1;
    private javax.swing.JButton jb_draw;
    private javax.swing.JButton jb_drawT2;
    private javax.swing.JCheckBox jcb_items0;
    private javax.swing.JCheckBox jcb_items1;
    private javax.swing.JCheckBox jcb_items1T2;
    private javax.swing.JCheckBox jcb_items2;
    private javax.swing.JCheckBox jcb_items3;
    private javax.swing.JCheckBox jcb_items4;
    private javax.swing.JCheckBox jcb_items5;
    private javax.swing.JCheckBox jcb_items6;
    private javax.swing.JFormattedTextField jft_timestampMin;
    /**
     * When drawing from the second tab, each entry's text up to the first ']' supplies the table
     * name.
     */
    private javax.swing.JList jl_columns0T2;
    private javax.swing.JRadioButton jrb_graphTypeAreasStacked;
    private javax.swing.JRadioButton jrb_graphTypeAreasStackedT2;
    private javax.swing.JRadioButton jrb_graphTypeDifference;
    private javax.swing.JRadioButton jrb_graphTypeLines;
    private javax.swing.JRadioButton jrb_graphTypeLinesT2;
    private javax.swing.JRadioButtonMenuItem jrb_java;
    private javax.swing.JRadioButtonMenuItem jrb_macintosh;
    private javax.swing.JRadioButtonMenuItem jrb_motif;
    private javax.swing.JRadioButtonMenuItem jrb_windows;
    private javax.swing.JSlider js_timestampMin;
    private javax.swing.JTextField jt_timestampEnd0;
    private javax.swing.JTextField jt_timestampEnd0T2;
    private javax.swing.JTextField jt_timestampEnd1;
    private javax.swing.JTextField jt_timestampStart0;
    private javax.swing.JTextField jt_timestampStart0T2;
    /**
     * Slot 1 of jt_timestampStart; editable only in Difference mode.
     */
    private javax.swing.JTextField jt_timestampStart1;
    // End of variables declaration//GEN-END:variables

}
