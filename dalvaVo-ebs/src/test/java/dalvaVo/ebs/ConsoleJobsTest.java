/*
 * Each test starts from the Db1 connection settings. It then either drives a console job while
 * capturing what the job prints, or calls DBUtil and the administrator classes directly, and
 * asserts on the text, the returned arrays or the thrown exception. DBUtil keeps its connections
 * in static maps, so a connection opened in one test can still be cached in the next; tests that
 * switch context give it a name of their own. Users created here also get their own names, since
 * createUser refuses a name that already exists.
 */
package dalvaVo.ebs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Arrays;
import java.util.stream.Collectors;

import dalvaVo.test.TestPrj;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * The console program's menu jobs, through TestPrj's methods against the EBS stand-in, and the
 * error paths and filters they rest on.
 */
class ConsoleJobsTest {

	/**
	 * The path is relative and resolves against the working directory, so the tests expect to run
	 * from the module root.
	 */
	static final String DBC = "src/test/resources/ebs-test.dbc";

	/**
	 * Runs before every test and resets the context to Db1, since several tests switch to another
	 * one.
	 */
	@BeforeEach
	void connect() {
		Utility.setDBConnect("APPS_IAM_CONNECTOR", "apps", DBC, "Db1");
		Utility.setConnectionContext("Db1");
	}

	/** What the job prints. */
	static String output(Runnable job) {
		// The original stream is kept and restored in finally, so a job that throws still leaves
		// System.out as it was for later tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	/**
	 * Wraps checked exceptions in RuntimeException so a throwing job can be passed to output as a
	 * Runnable.
	 */
	static void unchecked(Job job) {
		try {
			job.run();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	interface Job {
		void run() throws Exception;
	}

	@Test
	void getResponsibilityListsThoseActiveOnTheDate() {
		// Payables Inquiry must be left out while System Administrator is listed, and the job's
		// own count line must report exactly three.
		String printed = output(() -> TestPrj.testResp("%", -1, -1, "null", "null", "null", "null", "null"));
		assertTrue(printed.contains("responsibilityName : System Administrator"));
		assertFalse(printed.contains("Payables Inquiry"));
		assertTrue(printed.contains("3 responsibilities fetched."));
	}

	@Test
	void getUserAssignmentPrintsUserWithResponsibilities() {
		String printed = output(() -> TestPrj.testUserResp("JDOE"));
		assertTrue(printed.contains("userName = JDOE"));
		assertTrue(printed.contains("responsibilityName = System Administrator"));
		assertTrue(printed.contains("responsibilityName = Payables Manager"));
	}

	@Test
	void createUserPrintsNewIdAndPasswordFieldsAreRead() {
		String printed = output(() -> unchecked(() -> TestPrj.testCreateUser("CREATED1", "pw", "01-Feb-2020", -1, "Created")));
		// In the pattern, (?s) lets \s* take the trailing newline, and "1\d{3}" accepts ids from
		// 1000 to 1999. The printed text is the failure message, so a mismatch shows what came
		// out.
		assertTrue(printed.matches("(?s)Successfully created userId : 1\\d{3}\\s*"), printed);
		String user = output(() -> TestPrj.testUserResp("CREATED1"));
		assertTrue(user.contains("description = Created"));
		assertTrue(user.contains("userStartDate = 2020-02-01"));
		assertFalse(user.contains("passwordDate = null"));
		assertTrue(user.contains("passwordLifespanAccesses = -1"));
	}

	@Test
	void addAndRemoveResponsibilityShowInAssignments() {
		unchecked(() -> TestPrj.testCreateUser("ADDREM1", "pw", "01-Feb-2020", -1, null));
		assertTrue(output(() -> unchecked(() -> TestPrj.testAddResp("ADDREM1", "General Ledger Super User", "a1", null, null, null, null)))
				.contains("Responsibility added successfully"));
		String added = output(() -> TestPrj.testUserResp("ADDREM1"));
		assertTrue(added.contains("responsibilityName = General Ledger Super User"));
		// A new assignment has no end date. Removing it sets that end date instead of dropping the
		// row, so the user still lists the responsibility.
		assertTrue(added.contains("userRespEndDate = null"));

		output(() -> unchecked(() -> TestPrj.testRemoveResp("ADDREM1", "General Ledger Super User", "31-Dec-2025")));
		assertTrue(output(() -> TestPrj.testUserResp("ADDREM1")).contains("userRespEndDate = 2025-12-31"));
	}

	@Test
	void updateUserChangesOnlyWhatIsGiven() {
		unchecked(() -> TestPrj.testCreateUser("UPDATED1", "pw", "01-Feb-2020", -1, "Before"));
		// Only the values given should change: description, end date and email are checked, and
		// employeeId must still read -1.
		output(() -> TestPrj.testUpdateUser("UPDATED1", null, "01-Mar-2020", "31-Dec-2030", "After", -1, "u@example.com"));
		String user = output(() -> TestPrj.testUserResp("UPDATED1"));
		assertTrue(user.contains("description = After"));
		assertTrue(user.contains("userEndDate = 2030-12-31"));
		assertTrue(user.contains("emailAddress = u@example.com"));
		assertTrue(user.contains("employeeId = -1"));
	}

	@Test
	void testConnectionRunsTheQuery() {
		assertTrue(output(TestPrj::testConnection).contains("Query executed successfully."));
	}

	@Test
	void changedContextOpensItsOwnConnection() {
		// Opening Db1 first puts it in the cache. The job under Db2 must then open a second
		// connection, and the == check confirms Db1's entry is still the same object.
		Connection first = DBUtil.getConnection();
		Utility.setConnectionContext("Db2");
		output(() -> TestPrj.testUserResp("JDOE"));
		assertTrue(DBUtil.connectionMap.get("Db2") != first);
		assertTrue(DBUtil.connectionMap.get("Db1") == first);
	}

	@Test
	void exitClosesConnections() throws SQLException {
		Connection connection = DBUtil.getConnection();
		// Closing must both close the cached connection and empty the map, so the next
		// getConnection opens new connections.
		Utility.closeConnections();
		assertTrue(connection.isClosed());
		assertTrue(DBUtil.connectionMap.isEmpty());
	}

	@Test
	void errorStatusReachesCallerAsEBSException() {
		EBSException duplicate = assertThrows(EBSException.class,
				() -> UserAdministrator.createUser("JDOE", "pw", Date.valueOf("2020-01-01"), null, null, null));
		assertEquals("User JDOE already exists.", duplicate.getMessage());
		assertThrows(EBSException.class, () -> RoleAdministrator.addResposibility("JDOE", "No Such Responsibility",
				null, null, null, null, null, Date.valueOf("2020-01-01"), null, null));
		assertThrows(EBSException.class, () -> RoleAdministrator.removeResposibility("JDOE", "General Ledger Super User",
				Date.valueOf("2020-01-01"), null));
	}

	@Test
	void wrongDatabasePasswordIsRefused() {
		// Db3 carries a wrong password. Calling the data source directly surfaces the driver's
		// SQLException, while DBUtil.getConnection wraps it in EBSException.
		Utility.setDBConnect("APPS_IAM_CONNECTOR", "wrong", DBC, "Db3");
		Utility.setConnectionContext("Db3");
		assertThrows(SQLException.class, () -> DBUtil.init().getConnection());
		assertThrows(EBSException.class, DBUtil::getConnection);
	}

	@Test
	void accountWithoutEbsUserGetsNoConnection() throws SQLException {
		// This connection comes from the data source itself and is never placed in connectionMap;
		// try-with-resources closes it and the statement.
		try (Connection admin = DBUtil.init().getConnection(); Statement statement = admin.createStatement()) {
			statement.execute("CREATE USER IF NOT EXISTS NOT_IN_EBS PASSWORD 'pw' ADMIN");
		}
		Utility.setDBConnect("NOT_IN_EBS", "pw", DBC, "Db4");
		Utility.setConnectionContext("Db4");
		// The account can log in but has no EBS user, so the session call inside getConnection
		// gets an error status, and its message comes back.
		assertEquals("User NOT_IN_EBS does not exist.", assertThrows(EBSException.class, DBUtil::getConnection).getMessage());
		// The connection without a session is not kept: the next call fails the same way.
		assertThrows(EBSException.class, DBUtil::getConnection);
	}

	@Test
	void lostConnectionReachesCallerAsEBSException() throws SQLException {
		// Closing the cached connection leaves it in connectionMap, so every call below gets the
		// closed connection and must fail with EBSException.
		Utility.setConnectionContext("Lost");
		DBUtil.getConnection().close();
		Date day = Date.valueOf("2020-01-01");
		assertThrows(EBSException.class, () -> RoleAdministrator.addResposibility("JDOE", "General Ledger Super User",
				null, null, null, null, null, day, null, null));
		assertThrows(EBSException.class, () -> RoleAdministrator.removeResposibility("JDOE", "Payables Manager", day, null));
		assertThrows(EBSException.class, () -> UserAdministrator.updateUser("JDOE", null, day, null, "Lost", null, null));
		assertThrows(EBSException.class, () -> UserAdministrator.createUser("LOST1", "pw", day, null, null, null));
	}

	static String names(Responsibility[] found) {
		// Names are sorted so the check does not depend on row order, and an empty result gives
		// the empty string.
		return Arrays.stream(found).map(Responsibility::getResponsibilityName).sorted().collect(Collectors.joining(","));
	}

	@Test
	void responsibilitySearchFilters() {
		RoleAdministrator byApplication = new RoleAdministrator();
		byApplication.setApplicationId(200);
		byApplication.setDate(Date.valueOf("2012-01-01"));
		assertEquals("Payables Inquiry,Payables Manager", names(byApplication.getResponsibilities()));

		RoleAdministrator byInputs = new RoleAdministrator();
		byInputs.setInput1("IAM");
		byInputs.setInput2("SYNC");
		assertEquals("System Administrator", names(byInputs.getResponsibilities()));

		RoleAdministrator byNameAndMenu = new RoleAdministrator();
		byNameAndMenu.setResponsibilityName("%Super%");
		byNameAndMenu.setMenuId(1003);
		// The name pattern and the menu id combine, so a row must match both, and none does here.
		assertEquals("", names(byNameAndMenu.getResponsibilities()));

		RoleAdministrator changedSince = new RoleAdministrator();
		changedSince.setLastUpdateDate(Date.valueOf("2018-01-01"));
		assertEquals("General Ledger Super User,Payables Manager", names(changedSince.getResponsibilities()));
	}

	static String names(User[] found) {
		// Index 1 of the split is the userName line, the second line User.toString prints.
		return Arrays.stream(found).map(user -> user.toString().split("\n")[1]).collect(Collectors.joining(","));
	}

	@Test
	void userSearchFilters() {
		assertEquals("userName = JDOE", names(new UserAdministrator("J%", null, null, -1, -1).getUserAssignments()));
		assertEquals("userName = JDOE", names(new UserAdministrator("%", null, null, 501, -1).getUserAssignments()));
		assertEquals("userName = APPS_IAM_CONNECTOR", names(new UserAdministrator("%", null, null, -1, 1000).getUserAssignments()));
		// A date filter that leaves JDOE out gives an empty array, which names turns into an empty
		// string.
		assertEquals("", names(new UserAdministrator("JDOE", Date.valueOf("2011-01-01"), null, -1, -1).getUserAssignments()));
		assertEquals("", names(new UserAdministrator("JDOE", null, Date.valueOf("2021-01-01"), -1, -1).getUserAssignments()));
	}
}
