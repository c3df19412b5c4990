/*
 * Holds one responsibility assignment of a user: two ids, a name, a description, start and end
 * dates, and audit dates and user names. UserAdministrator.getUserAssignments fills it from a
 * nested database struct through the setters. It is read back through the getters or toString, and
 * it does no validation.
 */
package dalvaVo.ebs;

import java.util.Date;

public class UserResponsibility {

	private int responsibilityId;
	private String responsibilityName;
	private String description;
	private int securityGroupId;
	/**
	 * The fields are typed java.util.Date; getUserAssignments stores java.sql.Date instances built
	 * from database timestamps.
	 */
	private Date userRespStartDate;
	private Date userRespEndDate;
	private Date userRespLastUpdateDate;
	private String userRespLastUpdatedBy;
	private Date userRespCreationDate;
	private String userRespCreatedBy;

	/**
	 * Sets -1 for both int ids and null for every other field, so an object that was never filled
	 * can be recognised by these values.
	 */
	public UserResponsibility(){
		setResponsibilityId(-1);
		setResponsibilityName(null);
		setDescription(null);
		setSecurityGroupId(-1);
		setUserRespStartDate(null);
		setUserRespEndDate(null);
		setUserRespLastUpdateDate(null);
		setUserRespLastUpdatedBy(null);
		setUserRespCreationDate(null);
		setUserRespCreatedBy(null);
	}

	public int getResponsibilityId() {
		return responsibilityId;
	}

	public void setResponsibilityId(int responsibilityId) {
		this.responsibilityId = responsibilityId;
	}

	public String getResponsibilityName() {
		return responsibilityName;
	}

	public void setResponsibilityName(String responsibilityName) {
		this.responsibilityName = responsibilityName;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public int getSecurityGroupId() {
		return securityGroupId;
	}

	public void setSecurityGroupId(int securityGroupId) {
		this.securityGroupId = securityGroupId;
	}

	public Date getUserRespStartDate() {
		return userRespStartDate;
	}

	public void setUserRespStartDate(Date userRespStartDate) {
		this.userRespStartDate = userRespStartDate;
	}

	public Date getUserRespEndDate() {
		return userRespEndDate;
	}

	public void setUserRespEndDate(Date userRespEndDate) {
		this.userRespEndDate = userRespEndDate;
	}

	public Date getUserRespLastUpdateDate() {
		return userRespLastUpdateDate;
	}

	public void setUserRespLastUpdateDate(Date userRespLastUpdateDate) {
		this.userRespLastUpdateDate = userRespLastUpdateDate;
	}

	public String getUserRespLastUpdatedBy() {
		return userRespLastUpdatedBy;
	}

	public void setUserRespLastUpdatedBy(String userRespLastUpdatedBy) {
		this.userRespLastUpdatedBy = userRespLastUpdatedBy;
	}

	public Date getUserRespCreationDate() {
		return userRespCreationDate;
	}

	public void setUserRespCreationDate(Date userRespCreationDate) {
		this.userRespCreationDate = userRespCreationDate;
	}

	public String getUserRespCreatedBy() {
		return userRespCreatedBy;
	}

	public void setUserRespCreatedBy(String userRespCreatedBy) {
		this.userRespCreatedBy = userRespCreatedBy;
	}

	@Override
	public String toString(){
		// Produces one "name = value" line per field, each ending in a newline, in declaration
		// order. A null field prints as "null", and a date uses its own toString; for example, a
		// java.sql.Date prints as yyyy-mm-dd.
		return "responsibilityId = " + responsibilityId + "\n" +
				"responsibilityName = " + responsibilityName + "\n" +
				"description = " + description + "\n" +
				"securityGroupId = " + securityGroupId + "\n" +
				"userRespStartDate = " + userRespStartDate + "\n" +
				"userRespEndDate = " + userRespEndDate + "\n" +
				"userRespLastUpdateDate = " + userRespLastUpdateDate + "\n" +
				"userRespLastUpdatedBy = " + userRespLastUpdatedBy + "\n" +
				"userRespCreationDate = " + userRespCreationDate + "\n" +
				"userRespCreatedBy = " + userRespCreatedBy + "\n";
	}
}
