// Stand-in for the Oracle JDBC driver's prepared statement type, which is useless here without an
// Oracle database: the plain JDBC one.
package oracle.jdbc;

import java.sql.PreparedStatement;

public interface OraclePreparedStatement extends PreparedStatement {
}
