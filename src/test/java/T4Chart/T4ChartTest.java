/*
 * Drives the T4Chart desktop tool end to end. A one-time setup builds two scratch databases from
 * the shared schema script and fills them with a few sample rows. Each test then opens a main
 * window through its Connect dialog and works it as a user would. Swing access goes through edt,
 * which runs a callable on the event thread and waits for it; later instead queues a click and
 * returns at once. Private widgets are reached by field name through reflection, and windows are
 * found by polling for a showing instance of the wanted class. The Database singleton and the
 * UIManager look and feel are shared by every test in the run.
 */
package T4Chart;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StackedXYAreaRenderer2;
import org.jfree.chart.renderer.xy.XYDifferenceRenderer;
import org.jfree.data.xy.TableXYDataset;
import org.jfree.data.xy.XYDataset;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The jobs of T4Chart, run through a real T4Chart_2 against databases made from src/main/sql/t4.sql
 * on the MariaDB/MySQL server at localhost:3306 (user root, empty password).
 */
public class T4ChartTest {

    /**
     * DB holds the rows most tests read; DB2 holds one node with one sample, so after a reconnect
     * its lists are easy to tell apart.
     */
    static final String DB = "t4chart_test";
    static final String DB2 = "t4chart_test2";
    /**
     * These column names hold brackets, dots and spaces, so every SQL statement that names them
     * must wrap them in backticks.
     */
    static final String KERNEL = "[MON.SYST]Kernel Mode";
    static final String USER = "[MON.SYST]User Mode";
    static final String FAULTS = "[MON.PAGE]Fault Rate";

    @BeforeClass
    public static void createDatabases() throws Exception {
        String schema = new String(Files.readAllBytes(Paths.get("src/main/sql/t4.sql")), "UTF-8");
        try (Connection c = DriverManager.getConnection("jdbc:mysql://localhost:3306/?useSSL=false", "root", "");
             Statement s = c.createStatement()) {
            for (String db : new String[] {DB, DB2}) {
                s.execute("drop database if exists " + db);
                s.execute("create database " + db);
                s.execute("use " + db);
                // Removes "--" comments up to the end of each line before splitting on ";", so a
                // semicolon inside a comment cannot cut a statement in two; blank pieces, such as
                // the one after the final ";", are skipped.
                for (String sql : schema.replaceAll("--[^\n]*", "").split(";"))
                    if (!sql.trim().isEmpty()) s.execute(sql);
            }
            // The loop ended with DB2 as the current database; switching back makes the
            // unqualified inserts below land in DB.
            s.execute("use " + DB);
            s.execute("insert into node values (1, 'alpha'), (2, 'beta')");
            // Node alpha gets two runs of three samples, one hour apart: kernel 10, 12, 14 then
            // 20, 22, 18, and user 40, 42, 38 then 50, 48, 52. Node beta gets two samples with
            // kernel 30, 31 and user 20, 21.
            s.execute("insert into mon_syst (node_id, `Sample Time`, `" + KERNEL + "`, `" + USER + "`) values"
                    + " (1, '2026-12-01 10:00:00', 10, 40), (1, '2026-12-01 10:01:00', 12, 42), (1, '2026-12-01 10:02:00', 14, 38),"
                    + " (1, '2026-12-01 11:00:00', 20, 50), (1, '2026-12-01 11:01:00', 22, 48), (1, '2026-12-01 11:02:00', 18, 52),"
                    + " (2, '2026-12-02 08:00:00', 30, 20), (2, '2026-12-02 08:01:00', 31, 21)");
            // mon_page is created only in DB and only beta has rows in it, so beta lists two
            // tables while alpha lists one.
            s.execute("create table mon_page (node_id INT, `Sample Time` DATETIME, `" + FAULTS + "` DOUBLE)");
            s.execute("insert into mon_page values (2, '2026-12-02 08:00:00', 100), (2, '2026-12-02 08:01:00', 110)");
            // Qualified names put these rows into DB2 while DB stays the current database.
            s.execute("insert into " + DB2 + ".node values (3, 'gamma')");
            s.execute("insert into " + DB2 + ".mon_syst (node_id, `Sample Time`, `" + KERNEL + "`) values (3, '2026-12-03 09:00:00', 1)");
        }
    }

    // ---- helpers: the Swing thread, the form's private fields, windows ----

    static <T> T edt(Callable<T> call) throws Exception {
        // invokeAndWait runs the lambda on another thread, so the value comes back through this
        // holder. A checked exception is wrapped, and invokeAndWait then throws
        // InvocationTargetException, so the failure still reaches the test.
        AtomicReference<T> result = new AtomicReference<T>();
        SwingUtilities.invokeAndWait(() -> {
            try { result.set(call.call()); } catch (Exception e) { throw new RuntimeException(e); }
        });
        // Gives null when the callable returns null, as with edt(() -> null), which only waits for
        // events already queued.
        return result.get();
    }

    static void click(Object owner, String name) throws Exception {
        // Runs the click to completion on the event thread. The named field must be an
        // AbstractButton, or the cast fails there.
        edt(() -> { ((AbstractButton) get(owner, name)).doClick(); return null; });
    }

    static Object get(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the owner's own class, not its superclasses, so a widget
        // field must be declared directly in that class or NoSuchFieldException is thrown.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static <T extends Window> T waitFor(Class<T> type) throws Exception {
        // 200 polls of 50 ms give a window about ten seconds to appear before the test fails.
        for (int i = 0; i < 200; i++) {
            for (Window w : Window.getWindows())
                if (type.isInstance(w) && w.isShowing()) return type.cast(w);
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " showing");
    }

    /** Clicks as a user does: the click's own errors go to the Swing thread, not to the test. */
    static void later(Object owner, String name) {
        SwingUtilities.invokeLater(() -> {
            try { ((AbstractButton) get(owner, name)).doClick(); } catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    static void connect(T4ConnectDialog dialog, String db, String password) throws Exception {
        setText(dialog, "jDatabaseNameField", db);
        setText(dialog, "jPasswordField", password);
        // The click is queued rather than awaited. The empty edt call that follows runs only after
        // that queued click, so when connect returns the dialog has either closed or stayed open
        // after a failed try.
        later(dialog, "jButton1");
        edt(() -> null);
    }

    /** Makes a main window as T4Main does; it is set once its Connect dialog has connected. */
    static AtomicReference<T4Chart_2> start() {
        AtomicReference<T4Chart_2> frame = new AtomicReference<T4Chart_2>();
        // The frame is stored only after its constructor returns, so start returns at once and the
        // reference stays null until then.
        SwingUtilities.invokeLater(() -> frame.set(new T4Chart_2(new T4ChartVariables())));
        return frame;
    }

    static T4Chart_2 await(AtomicReference<T4Chart_2> frame) throws Exception {
        // Polls for up to about ten seconds and returns null on timeout, so a caller then fails on
        // the null frame.
        for (int i = 0; frame.get() == null && i < 200; i++) Thread.sleep(50);
        return frame.get();
    }

    /** A main window connected to db through its Connect dialog. */
    static T4Chart_2 open(String db) throws Exception {
        AtomicReference<T4Chart_2> frame = start();
        connect(waitFor(T4ConnectDialog.class), db, "");
        return await(frame);
    }

    static boolean enabled(Object owner, String name) throws Exception {
        return edt(() -> ((JComponent) get(owner, name)).isEnabled());
    }

    static List<Object> items(Object owner, String combo) throws Exception {
        return edt(() -> {
            // The items are copied on the event thread, so the returned list is a snapshot that
            // later model changes do not alter.
            JComboBox c = (JComboBox) get(owner, combo);
            List<Object> l = new ArrayList<Object>();
            for (int i = 0; i < c.getItemCount(); i++) l.add(c.getItemAt(i));
            return l;
        });
    }

    static void select(Object owner, String combo, Object item) throws Exception {
        edt(() -> { ((JComboBox) get(owner, combo)).setSelectedItem(item); return null; });
    }

    static String text(Object owner, String name) throws Exception {
        return edt(() -> ((JTextField) get(owner, name)).getText());
    }

    static void setText(Object owner, String name, String text) throws Exception {
        edt(() -> { ((JTextField) get(owner, name)).setText(text); return null; });
    }

    static boolean ticked(T4Chart_2 f, int row) throws Exception {
        // The row check boxes are fields named jcb_items0 to jcb_items6, matching the seven rows
        // the tests loop over.
        return edt(() -> ((AbstractButton) get(f, "jcb_items" + row)).isSelected());
    }

    /** Presses a Draw button and gives the plot of the chart window it opens. */
    static XYPlot draw(T4Chart_2 f, String button) throws Exception {
        // Chart windows left from earlier draws are disposed first, so waitFor returns the window
        // this click opens and not an old one.
        edt(() -> { for (Window w : Window.getWindows()) if (w instanceof T4ChartChart) w.dispose(); return null; });
        click(f, button);
        T4ChartChart chart = waitFor(T4ChartChart.class);
        // Expects the content pane to be the ChartPanel itself; any other pane fails the cast.
        return ((ChartPanel) chart.getContentPane()).getChart().getXYPlot();
    }

    static long time(String t) {
        // Parses the text in the JVM's default time zone into epoch milliseconds, the unit the
        // chart's X values are compared in.
        return Timestamp.valueOf(t).getTime();
    }

    static void assertSeries(XYDataset d, int s, String key, String[] times, double[] values) {
        assertEquals(key, d.getSeriesKey(s));
        assertEquals(times.length, d.getItemCount(s));
        for (int i = 0; i < times.length; i++) {
            // A delta of 0 demands exact equality for both times and values.
            assertEquals(time(times[i]), d.getXValue(s, i), 0);
            assertEquals(values[i], d.getYValue(s, i), 0);
        }
    }

    // ---- one test a job ----

    @Test
    public void startOpensTheConnectDialogThenTheCentredMainWindow() throws Exception {
        T4Main.main(new String[0]);
        T4ConnectDialog dialog = waitFor(T4ConnectDialog.class);
        assertEquals("localhost", text(dialog, "jNodeNameField"));
        assertEquals("root", text(dialog, "jUserNameField"));
        assertEquals("", text(dialog, "jPasswordField"));
        assertEquals("t4", text(dialog, "jDatabaseNameField"));
        connect(dialog, DB, "");
        T4Chart_2 frame = waitFor(T4Chart_2.class);
        assertEquals("T4Chart", frame.getTitle());
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Integer division can drop half a pixel, so a tolerance of 1 is allowed; for example, a
        // screen 1920 wide and a frame 1001 wide give (1920 - 1001) / 2 = 459.
        assertEquals((screen.width - frame.getWidth()) / 2, frame.getX(), 1);
    }

    @Test
    public void connectFillsEveryNodeListAndTheFirstNodesTablesItemsAndDates() throws Exception {
        T4Chart_2 f = open(DB);
        for (int row = 0; row < 7; row++) {
            assertEquals(List.of("alpha", "beta"), items(f, "cmb_hosts" + row));
            assertEquals(List.of("mon_syst"), items(f, "cmb_tables" + row));
            // These are alpha's four item columns from mon_syst, in table order; only two of them
            // have values in the sample rows.
            assertEquals(List.of(KERNEL, "[MON.SYST]Exec Mode", USER, "[MON.SYST]Idle Time"), items(f, "cmb_columns" + row));
        }
        assertEquals(List.of("alpha", "beta"), items(f, "cmb_hosts0T2"));
        // The dates are the first and last Sample Time among alpha's six rows, written the way
        // Timestamp.toString writes them, with a trailing ".0".
        assertEquals("2026-12-01 10:00:00.0", text(f, "jt_timestampStart0"));
        assertEquals("2026-12-01 11:02:00.0", text(f, "jt_timestampEnd0"));
    }

    @Test
    public void wrongPasswordKeepsTheDialogOpenForAnotherTry() throws Exception {
        // Closes the shared connection an earlier test may have left open, so this window starts
        // unconnected.
        Database.getInstance().close();
        AtomicReference<T4Chart_2> frame = start();
        T4ConnectDialog dialog = waitFor(T4ConnectDialog.class);
        connect(dialog, DB, "not-the-password");
        assertTrue(dialog.isShowing());
        // A null frame shows that the constructor has not returned while the failed dialog is
        // still open.
        assertNull(frame.get());
        connect(dialog, DB, "");
        assertEquals(List.of("alpha", "beta"), items(await(frame), "cmb_hosts0"));
        assertFalse(dialog.isShowing());
        // The menu item opens a dialog, so it is queued with later instead of being awaited.
        later(frame.get(), "ConnectMenuItem");
        dialog = waitFor(T4ConnectDialog.class);
        connect(dialog, DB2, "not-the-password");
        assertTrue(dialog.isShowing());
        connect(dialog, DB2, "");
        // The same frame now lists DB2's single node, with no trace of DB's nodes left.
        assertEquals(List.of("gamma"), items(frame.get(), "cmb_hosts0"));
    }

    @Test
    public void reconnectClearsEveryListAndFillsItFromTheNewDatabase() throws Exception {
        T4Chart_2 f = open(DB);
        later(f, "ConnectMenuItem");
        connect(waitFor(T4ConnectDialog.class), DB2, "");
        for (int row = 0; row < 7; row++) {
            assertEquals(List.of("gamma"), items(f, "cmb_hosts" + row));
            assertEquals(List.of("mon_syst"), items(f, "cmb_tables" + row));
        }
        assertEquals(List.of("gamma"), items(f, "cmb_hosts0T2"));
        assertEquals("2026-12-03 09:00:00.0", text(f, "jt_timestampStart0"));
        assertEquals("2026-12-03 09:00:00.0", text(f, "jt_timestampStart0T2"));
    }

    @Test
    public void choosingANodeListsItsTablesAndRowZerosItemGivesItsDates() throws Exception {
        T4Chart_2 f = open(DB);
        select(f, "cmb_hosts0", "beta");
        assertEquals(List.of("mon_page", "mon_syst"), items(f, "cmb_tables0"));
        // With beta chosen, the first table in the list is mon_page, so the items and the dates
        // come from it alone.
        assertEquals(List.of(FAULTS), items(f, "cmb_columns0"));
        assertEquals("2026-12-02 08:00:00.0", text(f, "jt_timestampStart0"));
        assertEquals("2026-12-02 08:01:00.0", text(f, "jt_timestampEnd0"));
        select(f, "cmb_tables0", "mon_syst");
        // Switching the table to mon_syst replaces the items with that table's four columns.
        assertEquals(4, items(f, "cmb_columns0").size());
        select(f, "cmb_hosts1", "alpha");
        assertEquals(List.of("mon_syst"), items(f, "cmb_tables1"));
    }

    @Test
    public void tickingARowTicksTheRowsAboveAndUntickingUnticksTheRowsAfter() throws Exception {
        T4Chart_2 f = open(DB);
        assertTrue(ticked(f, 0));
        // Row 0 is always ticked and cannot be unticked, since its box is disabled.
        assertFalse(enabled(f, "jcb_items0"));
        // Ticking row 6 ticks rows 0 to 5 as well.
        click(f, "jcb_items6");
        for (int row = 0; row < 7; row++) assertTrue(ticked(f, row));
        // Unticking row 5 also unticks row 6 but leaves row 4 ticked.
        click(f, "jcb_items5");
        assertTrue(ticked(f, 4));
        assertFalse(ticked(f, 5));
        assertFalse(ticked(f, 6));
        click(f, "jcb_items4");
        assertFalse(ticked(f, 4));
        click(f, "jcb_items6");
        // Row 6 first ticks everything again; unticking row 1 then clears rows 1 to 6 and keeps
        // only row 0.
        click(f, "jcb_items1");
        assertTrue(ticked(f, 0));
        for (int row = 1; row < 7; row++) assertFalse(ticked(f, row));
    }

    @Test
    public void drawLinesGivesOneSeriesPerTickedRow() throws Exception {
        T4Chart_2 f = open(DB);
        // The end is moved past beta's samples so that row 1's range covers them; row 0 still gets
        // alpha's six samples.
        setText(f, "jt_timestampEnd0", "2026-12-02 23:59:59");
        click(f, "jcb_items1");
        select(f, "cmb_hosts1", "beta");
        select(f, "cmb_tables1", "mon_syst");
        select(f, "cmb_columns1", USER);
        // Each series is keyed "node: item", one series for each ticked row, in row order.
        XYDataset d = draw(f, "jb_draw").getDataset();
        assertEquals(2, d.getSeriesCount());
        assertSeries(d, 0, "alpha: " + KERNEL, new String[] {"2026-12-01 10:00:00", "2026-12-01 10:01:00",
                "2026-12-01 10:02:00", "2026-12-01 11:00:00", "2026-12-01 11:01:00", "2026-12-01 11:02:00"},
                new double[] {10, 12, 14, 20, 22, 18});
        assertSeries(d, 1, "beta: " + USER, new String[] {"2026-12-02 08:00:00", "2026-12-02 08:01:00"}, new double[] {20, 21});
    }

    @Test
    public void drawAreasStackedStacksTheSameSeries() throws Exception {
        T4Chart_2 f = open(DB);
        click(f, "jrb_graphTypeAreasStacked");
        click(f, "jcb_items1");
        select(f, "cmb_columns1", USER);
        XYPlot plot = draw(f, "jb_draw");
        assertTrue(plot.getRenderer() instanceof StackedXYAreaRenderer2);
        TableXYDataset d = (TableXYDataset) plot.getDataset();
        assertEquals(2, d.getSeriesCount());
        assertEquals("alpha: " + USER, d.getSeriesKey(1));
        // A TableXYDataset shares one set of X values, so both series report six items.
        assertEquals(6, d.getItemCount());
        // Index 4 is alpha's fifth sample, where user mode is 48 and kernel mode is 22.
        assertEquals(time("2026-12-01 11:01:00"), d.getXValue(1, 4), 0);
        assertEquals(48, d.getYValue(1, 4), 0);
        // At that X value the stack reaches 22 + 48 = 70, so the axis top must be at least 70,
        // which only holds if the series are stacked.
        assertTrue(plot.getRangeAxis().getUpperBound() >= 22 + 48);
    }

    @Test
    public void differenceSetsRowOneApartAndDrawsBothPeriodsOnOneAxis() throws Exception {
        T4Chart_2 f = open(DB);
        // Rows 0 to 3 are ticked first, so the difference mode must clear rows 2 and 3.
        click(f, "jcb_items3");
        click(f, "jrb_graphTypeDifference");
        // Row 1's dates are copied from row 0 when difference mode is chosen.
        assertEquals(text(f, "jt_timestampStart0"), text(f, "jt_timestampStart1"));
        assertEquals(text(f, "jt_timestampEnd0"), text(f, "jt_timestampEnd1"));
        assertTrue(edt(() -> ((JTextField) get(f, "jt_timestampStart1")).isEditable()));
        assertTrue(ticked(f, 1));
        assertFalse(enabled(f, "jcb_items1"));
        for (int row = 2; row < 7; row++) {
            assertFalse(ticked(f, row));
            assertFalse(enabled(f, "cmb_hosts" + row));
        }
        // Row 0 now covers only the first run (10, 12, 14), and row 1 starts at the second run,
        // one hour later.
        setText(f, "jt_timestampEnd0", "2026-12-01 10:02:00");
        setText(f, "jt_timestampStart1", "2026-12-01 11:00:00");
        XYPlot plot = draw(f, "jb_draw");
        assertTrue(plot.getRenderer() instanceof XYDifferenceRenderer);
        XYDataset d = plot.getDataset();
        assertEquals(2, d.getSeriesCount());
        String[] times = {"2026-12-01 10:00:00", "2026-12-01 10:01:00", "2026-12-01 10:02:00"};
        assertSeries(d, 0, "alpha: " + KERNEL, times, new double[] {10, 12, 14});
        // The second period's values 20, 22, 18 are placed at row 0's X values, one hour earlier
        // than they were sampled, and their key gets the suffix " (2)".
        assertSeries(d, 1, "alpha: " + KERNEL + " (2)", times, new double[] {20, 22, 18});
        // The single range axis spans both periods, from 10 up to at least 22.
        assertTrue(plot.getRangeAxis().getLowerBound() <= 10 && plot.getRangeAxis().getUpperBound() >= 22);

        click(f, "jrb_graphTypeLines");
        // Going back to lines clears row 1's start field and makes the rows after it usable again.
        assertEquals("", text(f, "jt_timestampStart1"));
        assertTrue(enabled(f, "jcb_items2"));
    }

    @Test
    public void tab2DrawsEachSelectedItemFromTheTableItsPrefixNames() throws Exception {
        T4Chart_2 f = open(DB);
        select(f, "cmb_hosts0T2", "beta");
        JList list = (JList) get(f, "jl_columns0T2");
        // The list holds five items: mon_page's single column first, then mon_syst's four.
        assertEquals(5, (int) edt(() -> list.getModel().getSize()));
        assertEquals(FAULTS, edt(() -> list.getModel().getElementAt(0)));
        assertEquals("2026-12-02 08:00:00.0", text(f, "jt_timestampStart0T2"));
        assertEquals("2026-12-02 08:01:00.0", text(f, "jt_timestampEnd0T2"));
        // With nothing selected, the draw still opens a chart, but its dataset has no series.
        assertEquals(0, draw(f, "jb_drawT2").getDataset().getSeriesCount());

        edt(() -> { list.setSelectedIndices(new int[] {0, 1}); return null; });
        click(f, "jrb_graphTypeAreasStackedT2");
        XYPlot plot = draw(f, "jb_drawT2");
        assertTrue(plot.getRenderer() instanceof StackedXYAreaRenderer2);
        String[] times = {"2026-12-02 08:00:00", "2026-12-02 08:01:00"};
        assertSeries(plot.getDataset(), 0, "beta: " + FAULTS, times, new double[] {100, 110});
        // The second item is read from mon_syst because its "[MON.SYST]" prefix names that table.
        assertSeries(plot.getDataset(), 1, "beta: " + KERNEL, times, new double[] {30, 31});
    }

    @Test
    public void lookAndFeelRestylesOrDisablesWhatThisPlatformLacks() throws Exception {
        T4Chart_2 f = open(DB);
        try {
            click(f, "jrb_motif");
            assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());
            click(f, "jrb_windows");
            // The Windows look is unavailable here, so its button ends up disabled and the Motif
            // look stays in place.
            assertFalse(enabled(f, "jrb_windows"));
            assertEquals("CDE/Motif", UIManager.getLookAndFeel().getName());
            click(f, "jrb_java");
            assertEquals("Metal", UIManager.getLookAndFeel().getName());
        } finally {
            // Resets to the cross-platform look so that windows in later tests are not left with
            // Motif styling.
            UIManager.setLookAndFeel(UIManager.getCrossPlatformLookAndFeelClassName());
        }
    }

    @Test
    public void aboutOpensTheDialogAndCloseClosesIt() throws Exception {
        T4Chart_2 f = open(DB);
        later(f, "AboutMenuItem");
        T4ChartAboutDialog about = waitFor(T4ChartAboutDialog.class);
        click(about, "jButton1");
        assertFalse(about.isShowing());
    }

    @Test
    public void closingAChartWindowClosesThatChartOnly() throws Exception {
        T4Chart_2 f = open(DB);
        draw(f, "jb_draw");
        T4ChartChart chart = waitFor(T4ChartChart.class);
        // Sends the same event as the title-bar close button, instead of calling dispose directly.
        edt(() -> { chart.dispatchEvent(new WindowEvent(chart, WindowEvent.WINDOW_CLOSING)); return null; });
        assertFalse(chart.isDisplayable());
        assertTrue(f.isDisplayable());
        // The connection still answers queries after the chart window closes.
        assertFalse(Database.getInstance().getNodes().isEmpty());
    }

    /**
     * Any subclass of RuntimeException also satisfies the expected exception.
     */
    @Test(expected = RuntimeException.class)
    public void databaseRefusesAQueryWhenNotConnected() {
        Database.getInstance().close();
        Database.getInstance().getNodes();
    }
}
