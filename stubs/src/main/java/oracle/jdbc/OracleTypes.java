// Stand-in for the Oracle JDBC driver's type codes: the ones the callers use.
package oracle.jdbc;

import java.sql.Types;

public class OracleTypes {
    public static final int ARRAY = Types.ARRAY;
}
