/*
 * Opens a window charting one time series per iterator, pairing titles and iterators by index,
 * with each row giving a date and a double value. Each iterator is drained and closed in turn, and
 * its timestamps are cut to the minute. The rows then feed either a line collection or a stacked
 * table, from which the chart is built.
 */
package T4Chart;

import java.util.Date;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.DateAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.chart.renderer.xy.XYDifferenceRenderer;
import org.jfree.data.time.Minute;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;
import org.jfree.data.time.TimeTableXYDataset;

/**
 * Fenetre d'un graphique : une serie par titre, lue de son SqlIterator
 * (lignes, aires empilees ou difference entre deux periodes)
 *
 */

public class T4ChartChart extends JFrame {

    public T4ChartChart(String [] lineTitles, SqlIterator [] iter, boolean isStacked, boolean isDifference) {
		super("T4Chart");
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		TimeSeriesCollection lines = new TimeSeriesCollection();
		TimeTableXYDataset areas = new TimeTableXYDataset();
		long shift = 0;
		for(int i=0;i<iter.length;i++){
			// two rows may carry the same title: the series keys must differ
			String key = lineTitles[i];
			// Example: titles "cpu" and "cpu" give the keys "cpu" and "cpu (2)".
			if (lines.getSeries(key) != null) key = key + " (" + (i + 1) + ")";
			TimeSeries series = new TimeSeries(key);
			while (iter[i].hasNext()) {
				Vector v = (Vector) iter[i].next();
				Date time = (Date) v.get(0);
				Double value = (Double) v.get(1);
				// difference: row 1 is moved onto the time axis of row 0
				if (isDifference && (i == 1) && series.isEmpty() && !lines.getSeries(0).isEmpty()) {
					// Example: row 0 starts Monday 10:00 and row 1 starts the Monday before at
					// 10:00, so shift is one week, added to every row-1 point; shift keeps this
					// value for later iterators too.
					shift = lines.getSeries(0).getTimePeriod(0).getFirstMillisecond() - time.getTime();
				}
				Minute minute = new Minute(new Date(time.getTime() + shift));
				// Rows falling in the same minute collapse, and addOrUpdate keeps the last value.
				if (isStacked) areas.add(minute, value, key, false);
				else series.addOrUpdate(minute, value);
			}
			iter[i].close();
			// The series is added even in stacked mode, so the key check above still finds earlier
			// titles.
			lines.addSeries(series);
		}
		JFreeChart chart;
		if (isStacked) {
			chart = ChartFactory.createStackedXYAreaChart(null, "Time", "Value", areas, PlotOrientation.VERTICAL, true, true, false);
			// Replaces the numeric x axis so that millisecond values show as dates.
			chart.getXYPlot().setDomainAxis(new DateAxis("Time"));
		} else {
			chart = ChartFactory.createTimeSeriesChart(null, "Time", "Value", lines, true, true, false);
			// Shades the gap between the first two series.
			if (isDifference) chart.getXYPlot().setRenderer(new XYDifferenceRenderer());
		}
		setContentPane(new ChartPanel(chart));
    }

}
