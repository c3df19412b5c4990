// Stand-in for the Oracle JDBC driver's callable statement type, which is useless here without an
// Oracle database: the plain JDBC one, as AppsDataSource's connections return it.
package oracle.jdbc;

import java.sql.CallableStatement;

public interface OracleCallableStatement extends OraclePreparedStatement, CallableStatement {
}
