/*
 * Holds one shared JDBC connection to a MySQL database and runs the chart's queries over it. open
 * builds the connection from host, user, password and database name, then switches the session to
 * ANSI mode; each query method throws if the connection is not open. Data tables are tied to named
 * nodes through a node_id column joined against the node table, so getTables, getDatesRange and
 * getItemValues all filter by node_name. getItemValues hands its open statement and result set to
 * an iterator, and the caller must close that iterator to release them.
 */
package T4Chart;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;
import java.util.Vector;

/**
 * Cette classe implémente un Singleton de gestion de la connexion à la base de données
 *
 */

public class Database {

    /**
     * Null until open succeeds and again after close; each query method checks it and throws a
     * RuntimeException when it is null.
     */
    private Connection _cnx = null;

    private Database() {
    }




    /**
     * Created eagerly when the class loads, so getInstance never returns null and all callers
     * share one connection.
     */
    private static Database _instance = new Database();


    public static Database getInstance() {
        return _instance;
    }

    /**
     * Returns false, after printing the stack trace, if the driver cannot be loaded or the
     * connection fails; the port is fixed at 3306. A failure in the later sql_mode step is
     * printed, but open still returns true.
     */
    public boolean open(String driver,String host,String user,char[] password,String dbname) {
        
       try {
        
        String passwordString = "";
        

        Properties connProp = new Properties();
        connProp.put("user", user);
        // The password characters are copied into a String because the connection properties take
        // string values.
        for ( char c : password )
            passwordString += c;
        connProp.put("password", passwordString);

        String connectString = "jdbc:mysql://" + host + ":3306/" + dbname;
	
		// Loads and instantiates the driver class named by the caller so that it registers itself
		// with DriverManager before getConnection runs.
		Class.forName(driver).newInstance();
        
        
        _cnx = DriverManager.getConnection(connectString, connProp);
       	
       		} catch (ClassNotFoundException ecnf) {
		ecnf.printStackTrace();
		return false;
		} catch (IllegalAccessException eia) {
			eia.printStackTrace();
			return false;
		} catch (InstantiationException ei) {
			ei.printStackTrace();
			return false;
		} catch (SQLException esql) {
			esql.printStackTrace();
			return false;
		}
        
        // mysql
        
        try {
			Statement stmt = _cnx.createStatement();
			// ANSI mode makes MySQL read double quotes as identifier quotes, which the queries
			// below rely on when they wrap column names in double quotes.
			stmt.execute("SET SESSION sql_mode='ansi'");
			stmt.close();
		} catch (SQLException esql) {
			esql.printStackTrace();
		}

        // end of mysql

        return true;
    }

    public void close() {
        if (_cnx != null) {
            try {
                _cnx.close();
                _cnx = null;
            } catch (SQLException esql) {
                esql.printStackTrace();
            }
        }
    }
    
    

    /**
     * Lists each table or view that has at least one row whose node_id belongs to the node named
     * nodeName, running one existence query per table and skipping the node table itself. Returns
     * null if the metadata lookup fails, and a partial list if a later query fails.
     */
    public Vector getTables(String nodeName) {
    	
        String[] types = {"TABLE", "VIEW"};
        ResultSet rs = null;
        Vector tables = null;
        
		if (_cnx == null)
			throw new RuntimeException("You are not connected to the database");

		try {
			// Column 3 of this metadata result is the table name; null catalog and schema with the
			// pattern % match every table visible to the connection.
			rs =  _cnx.getMetaData().getTables(null, null, "%", types);
	        
			   tables = new Vector();

            while (rs.next()) {
				String tableName = rs.getString(3);
				
	            if ("node".equals(tableName)) {
					continue;
				}

                // The join returns a row only when the table holds data for the node; for example,
                // a table cpu with a row whose node_id belongs to node web1 puts cpu in the list
                // for web1.
                String query = "select 1 from node, " + tableName
                        + " where node.node_name = ?"
                        + " and node.node_id = " + tableName + ".node_id";               

				PreparedStatement stmt = _cnx.prepareStatement(query);
				stmt.setString(1, nodeName);
				ResultSet matchRs = stmt.executeQuery();

				if (matchRs.next()) {
					tables.add(tableName);
				}

				matchRs.close();
				stmt.close();

			}

			rs.close();
		} catch (SQLException esql) {
			esql.printStackTrace();
		}

		return tables;
        
    }

    /**
     * Returns all node names in alphabetical order; on a SQL error it returns the names read so
     * far, possibly an empty vector.
     */
    public Vector getNodes() {
        Statement stmt = null;
		ResultSet rs = null;
		Vector nodes = null;

		if (_cnx == null)
			throw new RuntimeException("You are not connected to the database");

		try {

			nodes = new Vector();
			stmt = _cnx.createStatement();

			rs = stmt.executeQuery("select node_name from node order by node_name");

			while (rs.next()) {
				String nodeName = rs.getString(1);

				nodes.add(nodeName);
			}

			rs.close();
			stmt.close();
		} catch (SQLException esql) {
			esql.printStackTrace();
		}

		return nodes;
    }

    /**
     * Reads column names from the metadata of a one-row query, so no rows are needed. Columns 1
     * and 2 are left out because the loop starts at index 3: for a table with columns a, b, c and
     * d the result is c, d.
     */
    public Vector getColumns(String tableName) {
        Statement stmt = null;
		ResultSet rs = null;
		Vector columns = null;

		if (_cnx == null)
			throw new RuntimeException("You are not connected to the database");

		try {

			columns = new Vector();

			stmt = _cnx.createStatement();

			rs = stmt.executeQuery("select * from " + tableName + " limit 1");

			for (int i = 3; i <= rs.getMetaData().getColumnCount(); i++) {
				columns.add(rs.getMetaData().getColumnName(i));
			}

			stmt.close();

		} catch (SQLException esql) {
			esql.printStackTrace();
		}

		return columns;
    }

    /**
     * Returns a two-element vector holding the earliest and the latest value of tsColName for the
     * node, as Timestamps, or null if the query fails.
     */
    public Vector getDatesRange(String nodeName, String tableName,
			String tsColName) {
        PreparedStatement stmt = null;
		ResultSet rs = null;
		Vector range = null;

		if (_cnx == null)
			throw new RuntimeException("You are not connected to the database");

		try {
			// Both extremes are formatted as year-month-day hour:minute:second text, which
			// getTimestamp reads back; tsColName is double-quoted, relying on the ANSI mode set in
			// open.
			String sql = "select date_format(min(\"" + tsColName + "\")," + " '%Y-%m-%d %H:%i:%s'"
					+ "),date_format(max(\"" + tsColName
					+ "\")," + "'%Y-%m-%d %H:%i:%s')" + " from node,"
					+ tableName + "  where node.node_name = ?"
					+ " and node.node_id = " + tableName + ".node_id";

			stmt = _cnx.prepareStatement(sql);
			stmt.setString(1, nodeName);

			rs = stmt.executeQuery();

			range = new Vector(2);

			rs.next();
			range.add(rs.getTimestamp(1));
			range.add(rs.getTimestamp(2));

			rs.close();
			stmt.close();
		} catch (SQLException esql) {
			esql.printStackTrace();
		}

		return range;
    }

    /**
     * Returns an iterator of [Timestamp, Double] pairs for colName between startDate and endDate,
     * both bounds inclusive, ordered by time. If the query fails, the returned iterator is empty
     * because its constructor's first row fetch fails and is caught.
     */
    public SqlIterator getItemValues(String nodeName, String tableName,
			String colName, String tsColName, String startDate, String endDate) {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        if (_cnx == null)
            throw new RuntimeException("You are not connected to the database");

        try {

            // Seconds are replaced by 00 in the selected time, so a reading at 10:15:42 comes back
            // as 10:15:00; the date bounds are still compared against the unformatted column.
            String sql = "select date_format(\"" + tsColName + "\"," + "'%Y-%m-%d %H:%i:00'"
                    + "),\"" + colName + "\" from node,"
                    + tableName + "  where node.node_name = ?"
                    + " and node.node_id = " + tableName + ".node_id and \""
                    + tsColName + "\" >= ? and \""
                    + tsColName + "\" <= ? order by 1";

            stmt = _cnx.prepareStatement(sql);
            stmt.setString(1, nodeName);
            stmt.setString(2, startDate);
            stmt.setString(3, endDate);
            rs = stmt.executeQuery();

        } catch (SQLException esql) {
            esql.printStackTrace();
        }

        return new SqlItemValuesIterator(stmt, rs);
    }
    
    /**
     * Turns each row of getItemValues into a two-element vector holding the minute timestamp and
     * the value as a Double.
     */
    private class SqlItemValuesIterator extends SqlIterator {

		public SqlItemValuesIterator(Statement stmt, ResultSet rs) {
			super(stmt, rs);
		}

		Object createObjectFromRow(ResultSet resultset) throws Exception {
			Vector v = new Vector(2);

			v.add(resultset.getTimestamp(1));
			// getDouble returns 0 for SQL NULL, so a missing value appears as 0.0.
			v.add(new Double(resultset.getDouble(2)));

			return v;
		}

	}

}
