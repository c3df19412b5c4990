package org.dalvavo.connector.ebs.oracle.executors.model;

import java.util.Date;

/**
 * Plain mutable holder for one responsibility row. Fields are public as well as having accessors,
 * so code can write them directly and skip the setters.
 */
public class Responsibility {

	/**
	 * -1 marks an id that has not been set; every id field starts there, and setters accept any
	 * int, including -1 again.
	 */
	public int responsibilityId = -1;
	
	public int applicationId = -1;
	
	public int menuId = -1;
	
	/**
	 * Reference fields start as null and setters store null without complaint, so every reader of
	 * these values must allow for null.
	 */
	public String createdBy = null;
	
	public String lastUpdatedBy = null;
	
	public String responsibilityKey = null;
	
	public String responsibilityName = null;
	
	public String applicationName = null;
	
	public String menuName = null;
	
	public String userMenuName = null;
	
	public String charAttribute1 = null;
	
	public String charAttribute2 = null;
	
	public String charAttribute3 = null;
	
	public String charAttribute4 = null;
	
	public String charAttribute5 = null;
	
	public String charAttribute6 = null;
	
	public String charAttribute7 = null;
	
	public String charAttribute8 = null;
	
	public String charAttribute9 = null;
	
	public String charAttribute10 = null;
	
	/**
	 * Dates are stored and returned as the same mutable objects that were passed in or are held
	 * here; calling setTime on a returned Date changes this object's state, its equality and its
	 * hash.
	 */
	public Date dateAttribute1 = null;
	
	public Date dateAttribute2 = null;
	
	public Date dateAttribute3 = null;
	
	public Date dateAttribute4 = null;
	
	public Date dateAttribute5 = null;
	
	/**
	 * No ordering between the start and end dates is enforced; either may be null or may come
	 * before the other.
	 */
	public Date responsibilityStartDate = null;
	
	public Date responsibilityEndDate = null;
	
	public Date creationDate = null;
	
	public Date lastUpdateDate = null;



	/**
	 * Leaves every field at its declared default: ids at -1, all references null.
	 */
	public Responsibility() {
	}

	public int getResponsibilityId() {
		return responsibilityId;
	}

	public int getApplicationId() {
		return applicationId;
	}

	public int getMenuId() {
		return menuId;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public String getLastUpdatedBy() {
		return lastUpdatedBy;
	}

	public String getResponsibilityKey() {
		return responsibilityKey;
	}

	public String getResponsibilityName() {
		return responsibilityName;
	}

	public String getApplicationName() {
		return applicationName;
	}

	public String getMenuName() {
		return menuName;
	}

	public String getUserMenuName() {
		return userMenuName;
	}

	public String getCharAttribute1() {
		return charAttribute1;
	}

	public String getCharAttribute2() {
		return charAttribute2;
	}

	public String getCharAttribute3() {
		return charAttribute3;
	}

	public String getCharAttribute4() {
		return charAttribute4;
	}

	public String getCharAttribute5() {
		return charAttribute5;
	}

	public String getCharAttribute6() {
		return charAttribute6;
	}

	public String getCharAttribute7() {
		return charAttribute7;
	}

	public String getCharAttribute8() {
		return charAttribute8;
	}

	public String getCharAttribute9() {
		return charAttribute9;
	}

	public String getCharAttribute10() {
		return charAttribute10;
	}

	public Date getDateAttribute1() {
		return dateAttribute1;
	}

	public Date getDateAttribute2() {
		return dateAttribute2;
	}

	public Date getDateAttribute3() {
		return dateAttribute3;
	}

	public Date getDateAttribute4() {
		return dateAttribute4;
	}

	public Date getDateAttribute5() {
		return dateAttribute5;
	}

	public Date getResponsibilityStartDate() {
		return responsibilityStartDate;
	}

	public Date getResponsibilityEndDate() {
		return responsibilityEndDate;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public Date getLastUpdateDate() {
		return lastUpdateDate;
	}

	/**
	 * Setters do no checking or copying and store exactly what they are given.
	 */
	public void setResponsibilityId(int responsibilityId) {
		this.responsibilityId = responsibilityId;
	}

	public void setApplicationId(int applicationId) {
		this.applicationId = applicationId;
	}

	public void setMenuId(int menuId) {
		this.menuId = menuId;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void setLastUpdatedBy(String lastUpdatedBy) {
		this.lastUpdatedBy = lastUpdatedBy;
	}

	public void setResponsibilityKey(String responsibilityKey) {
		this.responsibilityKey = responsibilityKey;
	}

	public void setResponsibilityName(String responsibilityName) {
		this.responsibilityName = responsibilityName;
	}

	public void setApplicationName(String applicationName) {
		this.applicationName = applicationName;
	}

	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}

	public void setUserMenuName(String userMenuName) {
		this.userMenuName = userMenuName;
	}

	public void setCharAttribute1(String charAttribute1) {
		this.charAttribute1 = charAttribute1;
	}

	public void setCharAttribute2(String charAttribute2) {
		this.charAttribute2 = charAttribute2;
	}

	public void setCharAttribute3(String charAttribute3) {
		this.charAttribute3 = charAttribute3;
	}

	public void setCharAttribute4(String charAttribute4) {
		this.charAttribute4 = charAttribute4;
	}

	public void setCharAttribute5(String charAttribute5) {
		this.charAttribute5 = charAttribute5;
	}

	public void setCharAttribute6(String charAttribute6) {
		this.charAttribute6 = charAttribute6;
	}

	public void setCharAttribute7(String charAttribute7) {
		this.charAttribute7 = charAttribute7;
	}

	public void setCharAttribute8(String charAttribute8) {
		this.charAttribute8 = charAttribute8;
	}

	public void setCharAttribute9(String charAttribute9) {
		this.charAttribute9 = charAttribute9;
	}

	public void setCharAttribute10(String charAttribute10) {
		this.charAttribute10 = charAttribute10;
	}

	public void setDateAttribute1(Date dateAttribute1) {
		this.dateAttribute1 = dateAttribute1;
	}

	public void setDateAttribute2(Date dateAttribute2) {
		this.dateAttribute2 = dateAttribute2;
	}

	public void setDateAttribute3(Date dateAttribute3) {
		this.dateAttribute3 = dateAttribute3;
	}

	public void setDateAttribute4(Date dateAttribute4) {
		this.dateAttribute4 = dateAttribute4;
	}

	public void setDateAttribute5(Date dateAttribute5) {
		this.dateAttribute5 = dateAttribute5;
	}

	public void setResponsibilityStartDate(Date responsibilityStartDate) {
		this.responsibilityStartDate = responsibilityStartDate;
	}

	public void setResponsibilityEndDate(Date responsibilityEndDate) {
		this.responsibilityEndDate = responsibilityEndDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public void setLastUpdateDate(Date lastUpdateDate) {
		this.lastUpdateDate = lastUpdateDate;
	}

	/**
	 * Two instances are equal only when every field matches, with two nulls counting as equal.
	 * Because all fields take part and all are mutable, changing any field of an object held in a
	 * HashSet or as a HashMap key makes it unreachable by lookup.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof Responsibility))
			return false;
		Responsibility other = (Responsibility) o;
		// This check runs on the other object, not this one, so that a subclass overriding
		// canEqual to accept only its own type also refuses when it is the argument. Without it,
		// base.equals(sub) could be true while sub.equals(base) is false.
		if (!other.canEqual(this))
			return false;
		// The int ids are compared first with != since they are primitives; two objects whose ids
		// were never set both hold -1 and pass these checks.
		if (getResponsibilityId() != other.getResponsibilityId())
			return false;
		if (getApplicationId() != other.getApplicationId())
			return false;
		if (getMenuId() != other.getMenuId())
			return false;
		// Fields are read through the getters, not directly, so a subclass overriding a getter
		// changes what equality sees.
		Object this$createdBy = getCreatedBy();
		Object other$createdBy = other.getCreatedBy();
		if (this$createdBy == null ? other$createdBy != null : !this$createdBy.equals(other$createdBy))
			return false;
		Object this$lastUpdatedBy = getLastUpdatedBy();
		Object other$lastUpdatedBy = other.getLastUpdatedBy();
		if (this$lastUpdatedBy == null ? other$lastUpdatedBy != null
				: !this$lastUpdatedBy.equals(other$lastUpdatedBy))
			return false;
		Object this$responsibilityKey = getResponsibilityKey();
		Object other$responsibilityKey = other.getResponsibilityKey();
		if (this$responsibilityKey == null ? other$responsibilityKey != null
				: !this$responsibilityKey.equals(other$responsibilityKey))
			return false;
		Object this$responsibilityName = getResponsibilityName();
		Object other$responsibilityName = other.getResponsibilityName();
		if (this$responsibilityName == null ? other$responsibilityName != null
				: !this$responsibilityName.equals(other$responsibilityName))
			return false;
		Object this$applicationName = getApplicationName();
		Object other$applicationName = other.getApplicationName();
		if (this$applicationName == null ? other$applicationName != null
				: !this$applicationName.equals(other$applicationName))
			return false;
		Object this$menuName = getMenuName();
		Object other$menuName = other.getMenuName();
		if (this$menuName == null ? other$menuName != null : !this$menuName.equals(other$menuName))
			return false;
		Object this$userMenuName = getUserMenuName();
		Object other$userMenuName = other.getUserMenuName();
		if (this$userMenuName == null ? other$userMenuName != null
				: !this$userMenuName.equals(other$userMenuName))
			return false;
		Object this$charAttribute1 = getCharAttribute1();
		Object other$charAttribute1 = other.getCharAttribute1();
		if (this$charAttribute1 == null ? other$charAttribute1 != null
				: !this$charAttribute1.equals(other$charAttribute1))
			return false;
		Object this$charAttribute2 = getCharAttribute2();
		Object other$charAttribute2 = other.getCharAttribute2();
		if (this$charAttribute2 == null ? other$charAttribute2 != null
				: !this$charAttribute2.equals(other$charAttribute2))
			return false;
		Object this$charAttribute3 = getCharAttribute3();
		Object other$charAttribute3 = other.getCharAttribute3();
		if (this$charAttribute3 == null ? other$charAttribute3 != null
				: !this$charAttribute3.equals(other$charAttribute3))
			return false;
		Object this$charAttribute4 = getCharAttribute4();
		Object other$charAttribute4 = other.getCharAttribute4();
		if (this$charAttribute4 == null ? other$charAttribute4 != null
				: !this$charAttribute4.equals(other$charAttribute4))
			return false;
		Object this$charAttribute5 = getCharAttribute5();
		Object other$charAttribute5 = other.getCharAttribute5();
		if (this$charAttribute5 == null ? other$charAttribute5 != null
				: !this$charAttribute5.equals(other$charAttribute5))
			return false;
		Object this$charAttribute6 = getCharAttribute6();
		Object other$charAttribute6 = other.getCharAttribute6();
		if (this$charAttribute6 == null ? other$charAttribute6 != null
				: !this$charAttribute6.equals(other$charAttribute6))
			return false;
		Object this$charAttribute7 = getCharAttribute7();
		Object other$charAttribute7 = other.getCharAttribute7();
		if (this$charAttribute7 == null ? other$charAttribute7 != null
				: !this$charAttribute7.equals(other$charAttribute7))
			return false;
		Object this$charAttribute8 = getCharAttribute8();
		Object other$charAttribute8 = other.getCharAttribute8();
		if (this$charAttribute8 == null ? other$charAttribute8 != null
				: !this$charAttribute8.equals(other$charAttribute8))
			return false;
		Object this$charAttribute9 = getCharAttribute9();
		Object other$charAttribute9 = other.getCharAttribute9();
		if (this$charAttribute9 == null ? other$charAttribute9 != null
				: !this$charAttribute9.equals(other$charAttribute9))
			return false;
		Object this$charAttribute10 = getCharAttribute10();
		Object other$charAttribute10 = other.getCharAttribute10();
		if (this$charAttribute10 == null ? other$charAttribute10 != null
				: !this$charAttribute10.equals(other$charAttribute10))
			return false;
		// Date.equals compares getTime values. If one side holds a java.sql.Timestamp and the
		// other a plain Date, the result can depend on which object equals is called on, since
		// Timestamp.equals accepts only another Timestamp.
		Object this$dateAttribute1 = getDateAttribute1();
		Object other$dateAttribute1 = other.getDateAttribute1();
		if (this$dateAttribute1 == null ? other$dateAttribute1 != null
				: !this$dateAttribute1.equals(other$dateAttribute1))
			return false;
		Object this$dateAttribute2 = getDateAttribute2();
		Object other$dateAttribute2 = other.getDateAttribute2();
		if (this$dateAttribute2 == null ? other$dateAttribute2 != null
				: !this$dateAttribute2.equals(other$dateAttribute2))
			return false;
		Object this$dateAttribute3 = getDateAttribute3();
		Object other$dateAttribute3 = other.getDateAttribute3();
		if (this$dateAttribute3 == null ? other$dateAttribute3 != null
				: !this$dateAttribute3.equals(other$dateAttribute3))
			return false;
		Object this$dateAttribute4 = getDateAttribute4();
		Object other$dateAttribute4 = other.getDateAttribute4();
		if (this$dateAttribute4 == null ? other$dateAttribute4 != null
				: !this$dateAttribute4.equals(other$dateAttribute4))
			return false;
		Object this$dateAttribute5 = getDateAttribute5();
		Object other$dateAttribute5 = other.getDateAttribute5();
		if (this$dateAttribute5 == null ? other$dateAttribute5 != null
				: !this$dateAttribute5.equals(other$dateAttribute5))
			return false;
		Object this$responsibilityStartDate = getResponsibilityStartDate();
		Object other$responsibilityStartDate = other.getResponsibilityStartDate();
		if (this$responsibilityStartDate == null ? other$responsibilityStartDate != null
				: !this$responsibilityStartDate.equals(other$responsibilityStartDate))
			return false;
		Object this$responsibilityEndDate = getResponsibilityEndDate();
		Object other$responsibilityEndDate = other.getResponsibilityEndDate();
		if (this$responsibilityEndDate == null ? other$responsibilityEndDate != null
				: !this$responsibilityEndDate.equals(other$responsibilityEndDate))
			return false;
		Object this$creationDate = getCreationDate();
		Object other$creationDate = other.getCreationDate();
		if (this$creationDate == null ? other$creationDate != null
				: !this$creationDate.equals(other$creationDate))
			return false;
		Object this$lastUpdateDate = getLastUpdateDate();
		Object other$lastUpdateDate = other.getLastUpdateDate();
		if (this$lastUpdateDate == null ? other$lastUpdateDate != null
				: !this$lastUpdateDate.equals(other$lastUpdateDate))
			return false;
		return true;
	}

	/**
	 * Subclasses that add fields to equals should override this to test for their own type;
	 * otherwise instances of the subclass and this class may compare equal while ignoring the
	 * extra fields.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Responsibility;
	}

	/**
	 * Uses the same fields as equals, in a fixed order, so equal objects get equal hashes. A field
	 * added to or dropped from equals must be changed here too. With every field at its default
	 * the value starts as 1, becomes 1*59-1 = 58, then 58*59-1 = 3421, then 3421*59-1 = 201838,
	 * and the null createdBy gives 201838*59+43 = 11908485.
	 */
	@Override
	public int hashCode() {
		int PRIME = 59;
		// Products wrap silently on int overflow; that only spreads the bits and never throws.
		int result = 1;
		result = result * 59 + getResponsibilityId();
		result = result * 59 + getApplicationId();
		result = result * 59 + getMenuId();
		Object $createdBy = getCreatedBy();
		// A null field adds 43 rather than calling hashCode, so nulls never throw here.
		result = result * 59 + ($createdBy == null ? 43 : $createdBy.hashCode());
		Object $lastUpdatedBy = getLastUpdatedBy();
		result = result * 59 + ($lastUpdatedBy == null ? 43 : $lastUpdatedBy.hashCode());
		Object $responsibilityKey = getResponsibilityKey();
		result = result * 59 + ($responsibilityKey == null ? 43 : $responsibilityKey.hashCode());
		Object $responsibilityName = getResponsibilityName();
		result = result * 59 + ($responsibilityName == null ? 43 : $responsibilityName.hashCode());
		Object $applicationName = getApplicationName();
		result = result * 59 + ($applicationName == null ? 43 : $applicationName.hashCode());
		Object $menuName = getMenuName();
		result = result * 59 + ($menuName == null ? 43 : $menuName.hashCode());
		Object $userMenuName = getUserMenuName();
		result = result * 59 + ($userMenuName == null ? 43 : $userMenuName.hashCode());
		Object $charAttribute1 = getCharAttribute1();
		result = result * 59 + ($charAttribute1 == null ? 43 : $charAttribute1.hashCode());
		Object $charAttribute2 = getCharAttribute2();
		result = result * 59 + ($charAttribute2 == null ? 43 : $charAttribute2.hashCode());
		Object $charAttribute3 = getCharAttribute3();
		result = result * 59 + ($charAttribute3 == null ? 43 : $charAttribute3.hashCode());
		Object $charAttribute4 = getCharAttribute4();
		result = result * 59 + ($charAttribute4 == null ? 43 : $charAttribute4.hashCode());
		Object $charAttribute5 = getCharAttribute5();
		result = result * 59 + ($charAttribute5 == null ? 43 : $charAttribute5.hashCode());
		Object $charAttribute6 = getCharAttribute6();
		result = result * 59 + ($charAttribute6 == null ? 43 : $charAttribute6.hashCode());
		Object $charAttribute7 = getCharAttribute7();
		result = result * 59 + ($charAttribute7 == null ? 43 : $charAttribute7.hashCode());
		Object $charAttribute8 = getCharAttribute8();
		result = result * 59 + ($charAttribute8 == null ? 43 : $charAttribute8.hashCode());
		Object $charAttribute9 = getCharAttribute9();
		result = result * 59 + ($charAttribute9 == null ? 43 : $charAttribute9.hashCode());
		Object $charAttribute10 = getCharAttribute10();
		result = result * 59 + ($charAttribute10 == null ? 43 : $charAttribute10.hashCode());
		Object $dateAttribute1 = getDateAttribute1();
		result = result * 59 + ($dateAttribute1 == null ? 43 : $dateAttribute1.hashCode());
		Object $dateAttribute2 = getDateAttribute2();
		result = result * 59 + ($dateAttribute2 == null ? 43 : $dateAttribute2.hashCode());
		Object $dateAttribute3 = getDateAttribute3();
		result = result * 59 + ($dateAttribute3 == null ? 43 : $dateAttribute3.hashCode());
		Object $dateAttribute4 = getDateAttribute4();
		result = result * 59 + ($dateAttribute4 == null ? 43 : $dateAttribute4.hashCode());
		Object $dateAttribute5 = getDateAttribute5();
		result = result * 59 + ($dateAttribute5 == null ? 43 : $dateAttribute5.hashCode());
		Object $responsibilityStartDate = getResponsibilityStartDate();
		result = result * 59 + ($responsibilityStartDate == null ? 43 : $responsibilityStartDate.hashCode());
		Object $responsibilityEndDate = getResponsibilityEndDate();
		result = result * 59 + ($responsibilityEndDate == null ? 43 : $responsibilityEndDate.hashCode());
		Object $creationDate = getCreationDate();
		result = result * 59 + ($creationDate == null ? 43 : $creationDate.hashCode());
		Object $lastUpdateDate = getLastUpdateDate();
		result = result * 59 + ($lastUpdateDate == null ? 43 : $lastUpdateDate.hashCode());
		return result;
	}

	/**
	 * Prints every field, with null shown as "null". Dates are formatted by Date.toString, which
	 * uses the default time zone of the running JVM, so the same object can print differently on
	 * different hosts.
	 */
	@Override
	public String toString() {
		return "Responsibility(responsibilityId=" + getResponsibilityId() + ", applicationId=" + getApplicationId()
				+ ", menuId=" + getMenuId() + ", createdBy=" + getCreatedBy() + ", lastUpdatedBy="
				+ getLastUpdatedBy() + ", responsibilityKey=" + getResponsibilityKey() + ", responsibilityName="
				+ getResponsibilityName() + ", applicationName=" + getApplicationName() + ", menuName=" + getMenuName()
				+ ", userMenuName=" + getUserMenuName() + ", charAttribute1=" + getCharAttribute1() + ", charAttribute2="
				+ getCharAttribute2() + ", charAttribute3=" + getCharAttribute3() + ", charAttribute4="
				+ getCharAttribute4() + ", charAttribute5=" + getCharAttribute5() + ", charAttribute6="
				+ getCharAttribute6() + ", charAttribute7=" + getCharAttribute7() + ", charAttribute8="
				+ getCharAttribute8() + ", charAttribute9=" + getCharAttribute9() + ", charAttribute10="
				+ getCharAttribute10() + ", dateAttribute1=" + getDateAttribute1() + ", dateAttribute2="
				+ getDateAttribute2() + ", dateAttribute3=" + getDateAttribute3() + ", dateAttribute4="
				+ getDateAttribute4() + ", dateAttribute5=" + getDateAttribute5() + ", responsibilityStartDate="
				+ getResponsibilityStartDate() + ", responsibilityEndDate=" + getResponsibilityEndDate()
				+ ", creationDate=" + getCreationDate() + ", lastUpdateDate=" + getLastUpdateDate() + ")";
	}
}
