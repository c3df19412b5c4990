/*
 * A mutable data holder for one responsibility record, with 29 public fields: three int ids, seven
 * descriptive strings, ten free-form string attributes, five free-form date attributes and four
 * lifecycle dates. Callers fill it either by assigning the fields directly or through the setters,
 * and read it back through the getters. equals, hashCode and toString all go through the getters
 * and cover the same 29 fields, so two instances are equal only when every field matches. None of
 * the methods validate or normalise values, so whatever a caller stores is compared, hashed and
 * printed as is.
 */
package org.dalvavo.connector.ebs.oracle.executors.model;

import java.util.Date;

/**
 * Both the fields and the accessors are public, so code can skip the setters entirely. Nothing
 * here enforces a rule between fields, such as a start date before an end date.
 */
public class Responsibility {

	/**
	 * -1 marks an id that was never set. equals and hashCode treat -1 like any other number, so
	 * two untouched instances are equal and share a hash code.
	 */
	public int responsibilityId = -1;
	
	/**
	 * Like responsibilityId, -1 stays in place until a caller stores a real value.
	 */
	public int applicationId = -1;
	
	/**
	 * Same -1 default as the other ids. It is compared with plain int inequality in equals.
	 */
	public int menuId = -1;
	
	/**
	 * String fields start as null. equals accepts null on both sides as a match, but a null never
	 * matches a non-null value, including an empty string.
	 */
	public String createdBy = null;
	
	public String lastUpdatedBy = null;
	
	/**
	 * Only a field like the others: it takes no special part in equality, and every field counts
	 * equally.
	 */
	public String responsibilityKey = null;
	
	public String responsibilityName = null;
	
	public String applicationName = null;
	
	public String menuName = null;
	
	public String userMenuName = null;
	
	/**
	 * The ten numbered char attributes are free-form strings with no length or format check. Each
	 * one takes part in equals and hashCode, so a difference in any one of them makes two records
	 * unequal.
	 */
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
	 * java.util.Date is mutable and the getters hand back the stored reference itself. Changing a
	 * returned Date in place therefore changes this object's equality and hash code.
	 */
	public Date dateAttribute1 = null;
	
	public Date dateAttribute2 = null;
	
	public Date dateAttribute3 = null;
	
	public Date dateAttribute4 = null;
	
	public Date dateAttribute5 = null;
	
	/**
	 * Start and end dates are stored independently. Nothing checks that the end date comes after
	 * the start date or that either one is set.
	 */
	public Date responsibilityStartDate = null;
	
	public Date responsibilityEndDate = null;
	
	/**
	 * creationDate and lastUpdateDate are plain fields, set only by callers. No method here stamps
	 * them automatically.
	 */
	public Date creationDate = null;
	
	public Date lastUpdateDate = null;



	/**
	 * Leaves every field at its declared default: -1 for the ids and null for all the objects.
	 */
	public Responsibility() {
	}

	/**
	 * equals, hashCode and toString read values through these getters instead of the fields. A
	 * subclass that overrides a getter therefore changes how equality and printing behave.
	 */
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
	 * The setters assign without any validation. Changing a field after the instance has been put
	 * into a hash-based collection changes its hash code, so later lookups can miss it.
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

	/**
	 * Stores the caller's Date reference as is. A later change the caller makes to that same Date
	 * object shows up in this record.
	 */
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
	 * Works through the fields in a fixed order and returns false at the first mismatch. The order
	 * affects speed only, not the result.
	 */
	@Override
	public boolean equals(Object o) {
		// A fast path for comparing an object with itself, which skips all 29 comparisons.
		if (o == this)
			return true;
		// instanceof is false for null, so a null argument returns false here without any null
		// check.
		if (!(o instanceof Responsibility))
			return false;
		Responsibility other = (Responsibility) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// require its own type, comparing it with a base instance fails in both directions, which
		// keeps equals symmetric.
		if (!other.canEqual(this))
			return false;
		// The int ids are compared by value. A record with responsibilityId 5 never equals one
		// with 6, whatever the other fields hold.
		if (getResponsibilityId() != other.getResponsibilityId())
			return false;
		if (getApplicationId() != other.getApplicationId())
			return false;
		if (getMenuId() != other.getMenuId())
			return false;
		// Each object field follows the same pattern: if this side is null, the other side must
		// also be null; otherwise the non-null value's equals decides.
		Object thisCreatedBy = getCreatedBy();
		Object otherCreatedBy = other.getCreatedBy();
		if (thisCreatedBy == null ? otherCreatedBy != null : !thisCreatedBy.equals(otherCreatedBy))
			return false;
		Object thisLastUpdatedBy = getLastUpdatedBy();
		Object otherLastUpdatedBy = other.getLastUpdatedBy();
		if (thisLastUpdatedBy == null ? otherLastUpdatedBy != null
				: !thisLastUpdatedBy.equals(otherLastUpdatedBy))
			return false;
		Object thisResponsibilityKey = getResponsibilityKey();
		Object otherResponsibilityKey = other.getResponsibilityKey();
		if (thisResponsibilityKey == null ? otherResponsibilityKey != null
				: !thisResponsibilityKey.equals(otherResponsibilityKey))
			return false;
		Object thisResponsibilityName = getResponsibilityName();
		Object otherResponsibilityName = other.getResponsibilityName();
		if (thisResponsibilityName == null ? otherResponsibilityName != null
				: !thisResponsibilityName.equals(otherResponsibilityName))
			return false;
		Object thisApplicationName = getApplicationName();
		Object otherApplicationName = other.getApplicationName();
		if (thisApplicationName == null ? otherApplicationName != null
				: !thisApplicationName.equals(otherApplicationName))
			return false;
		Object thisMenuName = getMenuName();
		Object otherMenuName = other.getMenuName();
		if (thisMenuName == null ? otherMenuName != null : !thisMenuName.equals(otherMenuName))
			return false;
		Object thisUserMenuName = getUserMenuName();
		Object otherUserMenuName = other.getUserMenuName();
		if (thisUserMenuName == null ? otherUserMenuName != null
				: !thisUserMenuName.equals(otherUserMenuName))
			return false;
		Object thisCharAttribute1 = getCharAttribute1();
		Object otherCharAttribute1 = other.getCharAttribute1();
		if (thisCharAttribute1 == null ? otherCharAttribute1 != null
				: !thisCharAttribute1.equals(otherCharAttribute1))
			return false;
		Object thisCharAttribute2 = getCharAttribute2();
		Object otherCharAttribute2 = other.getCharAttribute2();
		if (thisCharAttribute2 == null ? otherCharAttribute2 != null
				: !thisCharAttribute2.equals(otherCharAttribute2))
			return false;
		Object thisCharAttribute3 = getCharAttribute3();
		Object otherCharAttribute3 = other.getCharAttribute3();
		if (thisCharAttribute3 == null ? otherCharAttribute3 != null
				: !thisCharAttribute3.equals(otherCharAttribute3))
			return false;
		Object thisCharAttribute4 = getCharAttribute4();
		Object otherCharAttribute4 = other.getCharAttribute4();
		if (thisCharAttribute4 == null ? otherCharAttribute4 != null
				: !thisCharAttribute4.equals(otherCharAttribute4))
			return false;
		Object thisCharAttribute5 = getCharAttribute5();
		Object otherCharAttribute5 = other.getCharAttribute5();
		if (thisCharAttribute5 == null ? otherCharAttribute5 != null
				: !thisCharAttribute5.equals(otherCharAttribute5))
			return false;
		Object thisCharAttribute6 = getCharAttribute6();
		Object otherCharAttribute6 = other.getCharAttribute6();
		if (thisCharAttribute6 == null ? otherCharAttribute6 != null
				: !thisCharAttribute6.equals(otherCharAttribute6))
			return false;
		Object thisCharAttribute7 = getCharAttribute7();
		Object otherCharAttribute7 = other.getCharAttribute7();
		if (thisCharAttribute7 == null ? otherCharAttribute7 != null
				: !thisCharAttribute7.equals(otherCharAttribute7))
			return false;
		Object thisCharAttribute8 = getCharAttribute8();
		Object otherCharAttribute8 = other.getCharAttribute8();
		if (thisCharAttribute8 == null ? otherCharAttribute8 != null
				: !thisCharAttribute8.equals(otherCharAttribute8))
			return false;
		Object thisCharAttribute9 = getCharAttribute9();
		Object otherCharAttribute9 = other.getCharAttribute9();
		if (thisCharAttribute9 == null ? otherCharAttribute9 != null
				: !thisCharAttribute9.equals(otherCharAttribute9))
			return false;
		Object thisCharAttribute10 = getCharAttribute10();
		Object otherCharAttribute10 = other.getCharAttribute10();
		if (thisCharAttribute10 == null ? otherCharAttribute10 != null
				: !thisCharAttribute10.equals(otherCharAttribute10))
			return false;
		// Date.equals compares millisecond timestamps, so two separate Date objects holding the
		// same instant count as equal.
		Object thisDateAttribute1 = getDateAttribute1();
		Object otherDateAttribute1 = other.getDateAttribute1();
		if (thisDateAttribute1 == null ? otherDateAttribute1 != null
				: !thisDateAttribute1.equals(otherDateAttribute1))
			return false;
		Object thisDateAttribute2 = getDateAttribute2();
		Object otherDateAttribute2 = other.getDateAttribute2();
		if (thisDateAttribute2 == null ? otherDateAttribute2 != null
				: !thisDateAttribute2.equals(otherDateAttribute2))
			return false;
		Object thisDateAttribute3 = getDateAttribute3();
		Object otherDateAttribute3 = other.getDateAttribute3();
		if (thisDateAttribute3 == null ? otherDateAttribute3 != null
				: !thisDateAttribute3.equals(otherDateAttribute3))
			return false;
		Object thisDateAttribute4 = getDateAttribute4();
		Object otherDateAttribute4 = other.getDateAttribute4();
		if (thisDateAttribute4 == null ? otherDateAttribute4 != null
				: !thisDateAttribute4.equals(otherDateAttribute4))
			return false;
		Object thisDateAttribute5 = getDateAttribute5();
		Object otherDateAttribute5 = other.getDateAttribute5();
		if (thisDateAttribute5 == null ? otherDateAttribute5 != null
				: !thisDateAttribute5.equals(otherDateAttribute5))
			return false;
		// The four lifecycle dates use the same null-safe comparison as the date attributes.
		Object thisResponsibilityStartDate = getResponsibilityStartDate();
		Object otherResponsibilityStartDate = other.getResponsibilityStartDate();
		if (thisResponsibilityStartDate == null ? otherResponsibilityStartDate != null
				: !thisResponsibilityStartDate.equals(otherResponsibilityStartDate))
			return false;
		Object thisResponsibilityEndDate = getResponsibilityEndDate();
		Object otherResponsibilityEndDate = other.getResponsibilityEndDate();
		if (thisResponsibilityEndDate == null ? otherResponsibilityEndDate != null
				: !thisResponsibilityEndDate.equals(otherResponsibilityEndDate))
			return false;
		Object thisCreationDate = getCreationDate();
		Object otherCreationDate = other.getCreationDate();
		if (thisCreationDate == null ? otherCreationDate != null
				: !thisCreationDate.equals(otherCreationDate))
			return false;
		Object thisLastUpdateDate = getLastUpdateDate();
		Object otherLastUpdateDate = other.getLastUpdateDate();
		if (thisLastUpdateDate == null ? otherLastUpdateDate != null
				: !thisLastUpdateDate.equals(otherLastUpdateDate))
			return false;
		// This is reached only after all 29 fields have matched.
		return true;
	}

	/**
	 * Returns true for any Responsibility or subclass instance. It is the hook that equals calls
	 * on the other object.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Responsibility;
	}

	/**
	 * Uses the same 29 fields as equals, so equal objects always get the same hash code. Unequal
	 * objects can still collide.
	 */
	@Override
	public int hashCode() {
		// Each step multiplies the running result by 59 and adds the next field's hash.
		int PRIME = 59;
		int result = 1;
		// The ints are added directly. With all fields at their defaults, the three id steps give
		// 1*59-1=58, 58*59-1=3421 and 3421*59-1=201838.
		result = result * PRIME + getResponsibilityId();
		result = result * PRIME + getApplicationId();
		result = result * PRIME + getMenuId();
		Object createdBy = getCreatedBy();
		// A null field adds 43. Continuing the all-default example, createdBy null gives
		// 201838*59+43=11908485.
		result = result * PRIME + (createdBy == null ? 43 : createdBy.hashCode());
		Object lastUpdatedBy = getLastUpdatedBy();
		result = result * PRIME + (lastUpdatedBy == null ? 43 : lastUpdatedBy.hashCode());
		Object responsibilityKey = getResponsibilityKey();
		result = result * PRIME + (responsibilityKey == null ? 43 : responsibilityKey.hashCode());
		Object responsibilityName = getResponsibilityName();
		result = result * PRIME + (responsibilityName == null ? 43 : responsibilityName.hashCode());
		Object applicationName = getApplicationName();
		result = result * PRIME + (applicationName == null ? 43 : applicationName.hashCode());
		Object menuName = getMenuName();
		result = result * PRIME + (menuName == null ? 43 : menuName.hashCode());
		Object userMenuName = getUserMenuName();
		result = result * PRIME + (userMenuName == null ? 43 : userMenuName.hashCode());
		// The fields are mixed in the same order as equals checks them. Reordering these steps
		// would change the hash values but keep them consistent with equals.
		Object charAttribute1 = getCharAttribute1();
		result = result * PRIME + (charAttribute1 == null ? 43 : charAttribute1.hashCode());
		Object charAttribute2 = getCharAttribute2();
		result = result * PRIME + (charAttribute2 == null ? 43 : charAttribute2.hashCode());
		Object charAttribute3 = getCharAttribute3();
		result = result * PRIME + (charAttribute3 == null ? 43 : charAttribute3.hashCode());
		Object charAttribute4 = getCharAttribute4();
		result = result * PRIME + (charAttribute4 == null ? 43 : charAttribute4.hashCode());
		Object charAttribute5 = getCharAttribute5();
		result = result * PRIME + (charAttribute5 == null ? 43 : charAttribute5.hashCode());
		Object charAttribute6 = getCharAttribute6();
		result = result * PRIME + (charAttribute6 == null ? 43 : charAttribute6.hashCode());
		Object charAttribute7 = getCharAttribute7();
		result = result * PRIME + (charAttribute7 == null ? 43 : charAttribute7.hashCode());
		Object charAttribute8 = getCharAttribute8();
		result = result * PRIME + (charAttribute8 == null ? 43 : charAttribute8.hashCode());
		Object charAttribute9 = getCharAttribute9();
		result = result * PRIME + (charAttribute9 == null ? 43 : charAttribute9.hashCode());
		Object charAttribute10 = getCharAttribute10();
		result = result * PRIME + (charAttribute10 == null ? 43 : charAttribute10.hashCode());
		// Date.hashCode comes from its millisecond value, so Dates that are equal under equals
		// hash alike.
		Object dateAttribute1 = getDateAttribute1();
		result = result * PRIME + (dateAttribute1 == null ? 43 : dateAttribute1.hashCode());
		Object dateAttribute2 = getDateAttribute2();
		result = result * PRIME + (dateAttribute2 == null ? 43 : dateAttribute2.hashCode());
		Object dateAttribute3 = getDateAttribute3();
		result = result * PRIME + (dateAttribute3 == null ? 43 : dateAttribute3.hashCode());
		Object dateAttribute4 = getDateAttribute4();
		result = result * PRIME + (dateAttribute4 == null ? 43 : dateAttribute4.hashCode());
		Object dateAttribute5 = getDateAttribute5();
		result = result * PRIME + (dateAttribute5 == null ? 43 : dateAttribute5.hashCode());
		Object responsibilityStartDate = getResponsibilityStartDate();
		result = result * PRIME + (responsibilityStartDate == null ? 43 : responsibilityStartDate.hashCode());
		Object responsibilityEndDate = getResponsibilityEndDate();
		result = result * PRIME + (responsibilityEndDate == null ? 43 : responsibilityEndDate.hashCode());
		Object creationDate = getCreationDate();
		result = result * PRIME + (creationDate == null ? 43 : creationDate.hashCode());
		Object lastUpdateDate = getLastUpdateDate();
		result = result * PRIME + (lastUpdateDate == null ? 43 : lastUpdateDate.hashCode());
		// Intermediate products overflow int and wrap silently. This is expected for a hash and
		// never throws.
		return result;
	}

	/**
	 * Prints every field in declaration order through the getters. String concatenation renders
	 * null fields as the text null, and Date fields use Date.toString in the JVM's default time
	 * zone.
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
