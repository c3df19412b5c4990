/*
 * Mutable holder for one user's account data, password counters and an array of assigned
 * responsibilities. Values are written only through setters. With no getters, toString is the one
 * way the class gives them back, and the console tests read that text line by line.
 */
package dalvaVo.ebs;

import java.util.Date;

/**
 * One user of the XX_IAM.XXFND_TAB_USER list as built by UserAdministrator.getUserAssignments,
 * with the user's USER_RESP list as responsibilities.
 */
public class User {

	/**
	 * Int fields start at 0 when never set, unlike the -1 default of Responsibility's ids. The
	 * tests that expect -1 for employeeId or passwordLifespanAccesses depend on a caller setting
	 * it.
	 */
	private int userId;
	private String userName;
	private String fullName;
	private String description;
	private int employeeId;
	private String employeeNumber;
	private String emailAddress;
	/**
	 * Dates print through Date.toString, so a java.sql.Date stored here prints as yyyy-mm-dd, the
	 * form the tests look for.
	 */
	private Date userStartDate;
	private Date userEndDate;
	private Date lastLogonDate;
	private Date passwordDate;
	/**
	 * The three password counters are plain ints with no range check; a value such as -1 is stored
	 * and printed unchanged.
	 */
	private int passwordAccessLeft;
	private int passwordLifespanAccesses;
	private int passwordLifespanDays;
	private Date creationDate;
	private String createdBy;
	private Date lastUpdateDate;
	private String lastUpdatedBy;
	/**
	 * The array is kept as given, not copied, so later changes to the caller's array show up here
	 * and in toString.
	 */
	private UserResponsibility[] responsibilities;

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setEmployeeId(int employeeId) {
		this.employeeId = employeeId;
	}

	public void setEmployeeNumber(String employeeNumber) {
		this.employeeNumber = employeeNumber;
	}

	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	public void setUserStartDate(Date userStartDate) {
		this.userStartDate = userStartDate;
	}

	public void setUserEndDate(Date userEndDate) {
		this.userEndDate = userEndDate;
	}

	public void setLastLogonDate(Date lastLogonDate) {
		this.lastLogonDate = lastLogonDate;
	}

	public void setPasswordDate(Date passwordDate) {
		this.passwordDate = passwordDate;
	}

	public void setPasswordAccessLeft(int passwordAccessLeft) {
		this.passwordAccessLeft = passwordAccessLeft;
	}

	public void setPasswordLifespanAccesses(int passwordLifespanAccesses) {
		this.passwordLifespanAccesses = passwordLifespanAccesses;
	}

	public void setPasswordLifespanDays(int passwordLifespanDays) {
		this.passwordLifespanDays = passwordLifespanDays;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public void setResponsibilities(UserResponsibility[] responsibilities) {
		this.responsibilities = responsibilities;
	}

	/**
	 * userName must stay the second line, because ConsoleJobsTest's names(User[]) splits this text
	 * on newlines and takes index 1.
	 */
	@Override
	public String toString(){
		// One "name = value" pair per line, as UserResponsibility prints, followed by each
		// responsibility of the user.
		StringBuilder result = new StringBuilder()
				.append("userId = ").append(userId).append("\n")
				.append("userName = ").append(userName).append("\n")
				.append("fullName = ").append(fullName).append("\n")
				.append("description = ").append(description).append("\n")
				.append("employeeId = ").append(employeeId).append("\n")
				.append("employeeNumber = ").append(employeeNumber).append("\n")
				.append("emailAddress = ").append(emailAddress).append("\n")
				.append("userStartDate = ").append(userStartDate).append("\n")
				.append("userEndDate = ").append(userEndDate).append("\n")
				.append("lastLogonDate = ").append(lastLogonDate).append("\n")
				.append("passwordDate = ").append(passwordDate).append("\n")
				.append("passwordAccessLeft = ").append(passwordAccessLeft).append("\n")
				.append("passwordLifespanAccesses = ").append(passwordLifespanAccesses).append("\n")
				.append("passwordLifespanDays = ").append(passwordLifespanDays).append("\n")
				.append("creationDate = ").append(creationDate).append("\n")
				.append("createdBy = ").append(createdBy).append("\n")
				.append("lastUpdateDate = ").append(lastUpdateDate).append("\n")
				.append("lastUpdatedBy = ").append(lastUpdatedBy).append("\n");
		// A null array prints no responsibilities, the same as an empty one, while a null element
		// is appended as "null".
		if (responsibilities != null) {
			for (UserResponsibility responsibility : responsibilities) {
				// Each responsibility is appended with its own toString, and this class adds no
				// separator between them.
				result.append(responsibility);
			}
		}
		return result.toString();
	}
}
