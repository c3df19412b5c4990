/*
 * Runs an interactive console menu that exercises user and responsibility administration against a
 * database. main opens connections through Utility and then loops. Each pass reads a menu number,
 * prompts for that option's fields and hands them to one of the test methods. Those methods turn
 * the typed text into arguments for RoleAdministrator or UserAdministrator and print what comes
 * back. Dates are typed as day-month-year with an English month abbreviation and become
 * java.sql.Date values. Option 9 ends the loop, and the finally block closes the connection on any
 * exit from it.
 */
package dalvaVo.test;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Scanner;

import dalvaVo.ebs.RoleAdministrator;
import dalvaVo.ebs.UserAdministrator;
import dalvaVo.ebs.Utility;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.StructDescriptor;

public class TestPrj {


	public static void main(String[] args) throws ParseException {
		
		String dbUserId = "APPS_IAM_CONNECTOR";
		String dbUserPass = "<DB_PASSWORD>";
		String dbDBCFile = "D:\\Delete After Use\\VIS_APPS_IAM.dbc";
		String connectionIdentifier = "Db1";
		int contLoop = 1;
		
		// All four defaults are replaced only when exactly four arguments are given; any other
		// count, even three, leaves every default in place.
		if(args.length == 4)
		{
			dbUserId = args[0];
			dbUserPass = args[1];
			dbDBCFile = args[2];
			connectionIdentifier = args[3];
			
		}
		try
		{
			// Both calls use the same credentials and dbc file, registered once under "Db2" and
			// once under the given identifier ("Db1" by default); the context is then set to "Db1"
			// whatever identifier was passed.
			Utility.setDBConnect(dbUserId, dbUserPass, dbDBCFile, "Db2");
			Utility.setDBConnect(dbUserId, dbUserPass, dbDBCFile, connectionIdentifier);
			Utility.setConnectionContext("Db1");

			// The loop repeats while contLoop is 1, and only option 9 sets it to 0; a number with
			// no matching case skips the switch and the menu is shown again.
			do
			{
				System.out.println();
				System.out.println("Select option: ");

				System.out.println("1. Get Responsibility");
				System.out.println("2. Get User Assignment");
				System.out.println("3. Create User");
				System.out.println("4. Add Responsibility to User");
				System.out.println("5. Remove Responsibility from User");
				System.out.println("6. Update User");
				System.out.println("7. Test Connection");
				System.out.println("8. Change Connection Context");
				System.out.println("9. Exit");
				
				Scanner scanner = new Scanner(System.in);
				// A non-numeric entry makes nextInt throw an InputMismatchException, which leaves
				// the loop through the finally block.
				int userInput = scanner.nextInt();
				
				switch (userInput) {
				case 1:
					System.out.println("Responsibility Name [%]: ");
					String respName = new Scanner(System.in).nextLine();
					System.out.println("Application Id [-1]: ");
					int appId = scanner.nextInt();
					System.out.println("Menu Id [-1]: ");
					int menuId = scanner.nextInt();
					System.out.println("Manage Systems [null]: ");
					String input1 = new Scanner(System.in).nextLine();
					System.out.println("Source Track [null]: ");
					String input2 = new Scanner(System.in).nextLine();
					System.out.println("Input 3 [null]: ");
					String input3 = new Scanner(System.in).nextLine();
					System.out.println("Input 4 [null]: ");
					String input4 = new Scanner(System.in).nextLine();
					System.out.println("Input 5 [null]: ");
					String input5 = new Scanner(System.in).nextLine();
					
					System.out.println("");
					testResp(respName, appId, menuId, input1, input2, input3, input4, input5);
					break;
				case 2:
					System.out.println("User Name [%]: ");
					String userName = scanner.next();
					System.out.println("");
					testUserResp(userName);
					break;
				case 3:
					System.out.println("User Name : ");
					String newUser = new Scanner(System.in).nextLine();
					System.out.println("User Password : ");
					String password = new Scanner(System.in).nextLine();
					System.out.println("Start Date [DD-Mon-YYYY] : ");
					String startDate = new Scanner(System.in).nextLine();
					System.out.println("Attached Employee [-1] : ");
					int empId = scanner.nextInt();
					System.out.println("Description : ");
					String description = new Scanner(System.in).nextLine();
					
					System.out.println("");
					// A start date that does not parse throws ParseException out of testCreateUser
					// and out of main, as main declares, ending the menu loop.
					testCreateUser(newUser, password, startDate, empId, description);
					break;
				case 4:
					System.out.println("User Name : ");
					String user = new Scanner(System.in).nextLine();
					System.out.println("Responsibility Name : ");
					String resp = new Scanner(System.in).nextLine();
					System.out.println("Char Attribute 1 : ");
					String charAttr1 = new Scanner(System.in).nextLine();
					System.out.println("Char Attribute 2 : ");
					String charAttr2 = new Scanner(System.in).nextLine();
					System.out.println("Char Attribute 3 : ");
					String charAttr3 = new Scanner(System.in).nextLine();
					System.out.println("Char Attribute 4 : ");
					String charAttr4 = new Scanner(System.in).nextLine();
					System.out.println("Char Attribute 5 : ");
					String charAttr5 = new Scanner(System.in).nextLine();
					
					System.out.println("");
					testAddResp(user, resp, charAttr1, charAttr2, charAttr3, charAttr4, charAttr5);
					break;
				case 5: 
					System.out.println("User Name : ");
					String userRem = new Scanner(System.in).nextLine();
					System.out.println("Responsibility Name : ");
					String respRem = new Scanner(System.in).nextLine();
					System.out.println("End Date [DD-Mon-YYYY] : ");
					String endDate = new Scanner(System.in).nextLine();
					
					System.out.println("");
					testRemoveResp(userRem, respRem, endDate);
					break;
				case 6: 
					System.out.println("Username : ");
					String updUsername = new Scanner(System.in).nextLine();
					System.out.println("Password [null] : ");
					String updPassword = new Scanner(System.in).nextLine();
					System.out.println("Start Date [DD-Mon-YYYY] : ");
					String updStartDate = new Scanner(System.in).nextLine();
					System.out.println("End Date [DD-Mon-YYYY] : ");
					String updEndDate = new Scanner(System.in).nextLine();
					System.out.println("Description [null] : ");
					String updDescription = new Scanner(System.in).nextLine();
					System.out.println("Attached Employee [-1] : ");
					int updEmpId = scanner.nextInt();
					System.out.println("Email Address [null] : ");
					String updEmail = new Scanner(System.in).nextLine();
					
					System.out.println("");
					testUpdateUser(updUsername, updPassword, updStartDate, updEndDate, updDescription, updEmpId, updEmail);
					break;
				case 7:
					System.out.println("");
					testConnection();
					break;
				case 8: 
					System.out.println("DB Identifier : ");
					String dbContext = new Scanner(System.in).nextLine();
					// Later options use the connection registered under the typed identifier, for
					// example "Db2".
					Utility.setConnectionContext(dbContext);
					break;
				case 9:
					// closeConnections runs here, and closeConnection runs again in the finally
					// block once the loop ends.
					Utility.closeConnections();
					contLoop = 0;

				}


			} while (contLoop == 1);
		}
		finally
		{
			// Runs after option 9 and also when any exception escapes the loop, such as
			// ParseException from a bad date.
			Utility.closeConnection();
		}


	}
	
	/**
	 * Builds a RoleAdministrator filter from the prompts and prints every responsibility it
	 * returns. An appId or menuId of -1 means no filter, so that setter is skipped, and a null
	 * name becomes the "%" wildcard.
	 */
	public static void testResp(String resp, int appId, int menuId, String input1, String input2, String input3, String input4, String input5) 
	{

		int count = 0;
		RoleAdministrator roleAdmin = new RoleAdministrator();
		if(appId != -1) 
		{
			roleAdmin.setApplicationId(appId);
		}

		if(menuId != -1)
		{
			roleAdmin.setMenuId(menuId);
		}

		if(resp != null) {
			roleAdmin.setResponsibilityName(resp);
		}
		else
		{
			roleAdmin.setResponsibilityName("%");
		}

		// the literal text "null" is passed on as a real null value
		if(input1 != null)
		{
			if(input1.equals("null"))
			{
				input1 = null;

			}
			// A real null input skips the setter entirely, while the text "null" calls it with
			// null; any other text, for example "ABC", is passed as "ABC".
			roleAdmin.setInput1(input1);
		}

		if(input2 != null)
		{
			if(input2.equals("null"))
			{
				input2 = null;
			}
			roleAdmin.setInput2(input2);
		}

		if(input3 != null)
		{
			if(input3.equals("null"))
			{
				input3 = null;
			}
			roleAdmin.setInput3(input3);
		}

		if(input4 != null)
		{
			if(input4.equals("null"))
			{
				input4 = null;
			}
			roleAdmin.setInput4(input4);
		}

		if(input5 != null)
		{
			if(input5.equals("null"))
			{
				input5 = null;
			}
			roleAdmin.setInput5(input5);
		}
		try {
			// The date filter is a fixed day. The "MMM" month name is parsed in English, as are
			// the dates typed at the prompts.
			roleAdmin.setDate(new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse("01-Jan-2017").getTime()));
		} catch (ParseException e) {

			// The date is a fixed literal, so this catch is reached only if that literal fails to
			// parse; the query then runs without setDate having been called.
			e.printStackTrace();
		}
		Object[] respList = roleAdmin.getResponsibilities();
		for(Object resultRow : respList) 
		{
			System.out.println(resultRow.toString());
			// count ends equal to the number of rows printed, 0 when the returned array is empty.
			count++;
		}
		System.out.println(count + " responsibilities fetched.");
	}
	
	/**
	 * Passes the typed name unchanged to getUserAssignments and prints each returned row's
	 * toString.
	 */
	public static void testUserResp(String userName)
	{
		UserAdministrator userAdmin = new UserAdministrator();
		
		userAdmin.setUserName(userName);
		
		Object userList[] = userAdmin.getUserAssignments();
		
		for (Object resultRow : userList) {
			System.out.println(resultRow.toString());
			
		}
		
	}
	
	/**
	 * Parses both dates with the default locale's month names, while the other methods here fix
	 * English; a ParseException is printed, not thrown.
	 */
	public static void testUpdUser(String userName, String unencryptedPassword, String startDate, String endDate, String description, Integer employeeId, String emailAddress)
	{
		try {
			UserAdministrator.updateUser(userName, unencryptedPassword, new Date(new SimpleDateFormat("dd-MMM-yyyy").parse(startDate).getTime()), new Date(new SimpleDateFormat("dd-MMM-yyyy").parse(endDate).getTime()), description, employeeId, emailAddress);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		System.out.println("User updated successfully.");
	}
	
	/**
	 * Parses the start date in English, e.g. "05-Mar-2020" becomes that day at local midnight.
	 * empId is passed unchanged, so the -1 default reaches createUser as -1, and the last argument
	 * is always null.
	 */
	public static void testCreateUser(String user, String password, String startDate, int empId, String desc) throws ParseException {
		Integer userId = UserAdministrator.createUser(user, password, new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(startDate).getTime()), desc, empId, null);
		
		System.out.println("Successfully created userId : " + userId);
	}
	
	/**
	 * Sends all seven values to updateUser as typed; unlike testResp, no "null" text is turned
	 * into a real null here.
	 */
	public static void testUpdateUser(String user, String password, String startDate, String endDate, String description, int empId, String emailId)
	{
		try {
			// Both dates must parse. If either fails, updateUser is never called and no success is
			// reported.
			UserAdministrator.updateUser(user, password, new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(startDate).getTime()),  new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(endDate).getTime()), description, empId, emailId);
			System.out.println("User successfully updated");
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Adds the responsibility with the five attributes as typed, a fixed start date of
	 * 01-Jan-1992, null for the following argument and a fixed text label.
	 */
	public static void testAddResp(String user, String resp, String c1, String c2, String c3, String c4, String c5) throws ParseException
	{
		
		RoleAdministrator.addResposibility(user, resp, c1, c2, c3, c4, c5, new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse("01-Jan-1992").getTime()), null, "Test 1");
		System.out.println("Responsibility added successfully");
		
	}
	
	/**
	 * The end date is parsed in English; a bad date throws ParseException before
	 * removeResposibility is called, and it propagates to main.
	 */
	public static void testRemoveResp(String user, String resp, String endDate) throws ParseException
	{
		
		
			RoleAdministrator.removeResposibility(user, resp, new Date(new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH).parse(endDate).getTime()), "Alex Example Removing");
			System.out.println("Successfully updated");
		
		
	}

	public static void executeQuery(String query) {
		ResultSetMetaData rsMetaData = null;
		OraclePreparedStatement preparedStatement = null;
		ResultSet resultSet = null;
		Connection dbConnect = null;

		StructDescriptor structDescr = null;


	}


	public static void testConnection() 
	{
		// If Tester returns null, prepareStatement throws a NullPointerException, which the catch
		// below prints like any other failure.
		Connection dbConnect = Utility.Tester();

		System.out.println("Testing SQL.. ");

		try
		{
			// dual is Oracle's one-row table, so the query needs no application data and only
			// checks that SQL can run.
			String sql = "select 'Success' from dual";
			PreparedStatement preparedStatement = dbConnect.prepareStatement(sql);

			preparedStatement.execute();
			System.out.println("Query executed successfully.");
		}
		catch(Exception e)
		{
			e.printStackTrace();

		}
		finally
		{
			System.out.println("Closing connection");
			// closeConnection runs whether the query succeeded or failed.
			Utility.closeConnection();

		}
	}





}
