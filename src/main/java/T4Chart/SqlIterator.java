/*
 * Wraps a statement and its result set as an Iterator that reads one row ahead. The constructor
 * and each next call advance the cursor and cache whether a row remains, while subclasses turn the
 * current row into an object.
 */
package T4Chart;

import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Iterator;

/**
 * Cette classe gère un Iterator SQL
 *
 */

abstract class SqlIterator implements Iterator
{
    private Statement _stmt;
    private ResultSet _rs;

    private boolean _hasNext;

    SqlIterator (Statement stmt, ResultSet rs)
    {
	_stmt = stmt;
	_rs   = rs;

	try {
	    // Any error here, including a null result set, leaves the iterator empty.
	    _hasNext = rs.next();
	} catch (Exception e) { _hasNext = false;
	    }

	}

    public boolean hasNext()
    {
	return _hasNext;
    }

    /**
     * Returns null instead of throwing once the rows run out; a conversion or cursor error becomes
     * a RuntimeException carrying that error's text.
     */
    public Object next()
    {
	if (!_hasNext)
	    return null;

	try {
	    Object result = createObjectFromRow(_rs);

	    _hasNext = _rs.next();

	    return result;

	} catch (Exception e) {
	    throw new RuntimeException("Nested Exception : " + e.toString());
	}
    }

    public void remove() throws UnsupportedOperationException
    {
	throw new UnsupportedOperationException();
    }

    public void close()
    {
	try {
	    _rs.close();
	    _stmt.close();
	} catch (Exception e) {}
    }
    
    abstract Object createObjectFromRow(ResultSet rs) throws Exception;
}
