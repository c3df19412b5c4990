/*
 * Mutable bean for one responsibility: three int ids, names, creator and updater, start and end
 * dates, ten free string slots, five date slots, and creation and update dates. Values go in
 * through setters or the public fields. They come out through getters or toString, which prints
 * one labelled line per field. No equals or hashCode is declared, so two beans holding the same
 * values are equal only when they are the same object. The console tests look for its
 * "responsibilityName : " lines and sort search results by getResponsibilityName.
 */
package dalvaVo.ebs;

import java.util.Date;

/** 
 * This Bean class can be used where information contained in 
 * responsibilities needs to encapsulated. 
 *
 */public class Responsibility { 
 
 /**
  * Ids start at -1 rather than 0, so a bean whose id was never assigned does not read as id 0.
  */
 public int    responsibilityId    = -1; 
 /**
  * As an int, applicationId cannot be null; an unset value reads as -1 from getApplicationId and
  * prints as "applicationId : -1 \n".
  */
 public int    applicationId       = -1; 
 /**
  * menuId is kept apart from menuName and userMenuName, and nothing here keeps the id and the
  * names in step.
  */
 public int    menuId              = -1; 
 /**
  * Object fields start null, and getters return null until a value is set.
  */
 public String  createdBy = null; 
 /**
  * createdBy and lastUpdatedBy are plain strings, and this class never fills them in when other
  * fields change.
  */
 public String  lastUpdatedBy  = null; 
 /**
  * responsibilityKey and responsibilityName are independent: no uniqueness or format is checked,
  * and either may stay null while the other is set.
  */
 public String  responsibilityKey = null; 
 public String  responsibilityName = null; 
 public String applicationName  = null; 
 /**
  * menuName and userMenuName are separate slots printed on separate lines; setting one never
  * touches the other.
  */
 public String menuName     = null; 
 public String userMenuName    = null; 
 /**
  * Nothing checks that the start date falls before the end date.
  */
 public Date responsibilityStartDate = null; 
 /**
  * A null end date stays null and prints as "responsibilityEndDate : null"; this class gives null
  * no further meaning.
  */
 public Date responsibilityEndDate = null; 
 /**
  * Ten string slots and five date slots follow. Nothing here gives them a fixed meaning, and they
  * are only stored and printed.
  */
 public String charAttribute1  = null; 
 /**
  * charAttribute1 through charAttribute10 each have their own accessor pair and print in numeric
  * order after the end date.
  */
 public String charAttribute2  = null; 
 public String charAttribute3  = null; 
 public String charAttribute4  = null; 
 public String charAttribute5  = null;  
 public String charAttribute6  = null;  
 public String charAttribute7  = null;  
 public String charAttribute8  = null;  
 public String charAttribute9  = null;  
 public String charAttribute10  = null; 
 /**
  * The date slots are typed java.util.Date, so a java.sql.Date or Timestamp can be stored too and
  * then prints with that subclass's own toString.
  */
 public Date dateAttribute1   = null; 
 public Date dateAttribute2   = null; 
 public Date dateAttribute3   = null; 
 public Date dateAttribute4   = null; 
 public Date dateAttribute5   = null; 
 /**
  * All fields are public, so the setters are not the only way to change them, and the bean keeps
  * no invariant across fields.
  */
 public Date creationDate    = null; 
 /**
  * No setter refreshes lastUpdateDate; it changes only when it is set itself.
  */
 public Date lastUpdateDate   = null; 
 
 /**
  * Accessors neither validate nor copy. A Date getter returns the stored instance itself, so
  * changing that Date changes this bean.
  */
 public String getCharAttribute1() { 
  // Each getter returns the field as it stands, so the public field and its accessor always agree
  // and can be used in place of each other.
  return charAttribute1; 
 } 
 /**
  * A setter stores whatever reference it is given, including null, which toString then prints as
  * "null".
  */
 public void setCharAttribute1(String charAttribute1) { 
  this.charAttribute1 = charAttribute1; 
 } 
 public String getCharAttribute2() { 
  return charAttribute2; 
 } 
 public void setCharAttribute2(String charAttribute2) { 
  this.charAttribute2 = charAttribute2; 
 } 
 public String getCharAttribute3() { 
  return charAttribute3; 
 } 
 public void setCharAttribute3(String charAttribute3) { 
  this.charAttribute3 = charAttribute3; 
 } 
 public String getCharAttribute4() { 
  return charAttribute4; 
 } 
 public void setCharAttribute4(String charAttribute4) { 
  this.charAttribute4 = charAttribute4; 
 } 
 public String getCharAttribute5() { 
  return charAttribute5; 
 } 
 public void setCharAttribute5(String charAttribute5) { 
  this.charAttribute5 = charAttribute5; 
 } 
 public String getCharAttribute6() { 
  return charAttribute6; 
 } 
 public void setCharAttribute6(String charAttribute6) { 
  this.charAttribute6 = charAttribute6; 
 } 
 public String getCharAttribute7() { 
  return charAttribute7; 
 } 
 public void setCharAttribute7(String charAttribute7) { 
  this.charAttribute7 = charAttribute7; 
 } 
 public String getCharAttribute8() { 
  return charAttribute8; 
 } 
 public void setCharAttribute8(String charAttribute8) { 
  this.charAttribute8 = charAttribute8; 
 } 
 public String getCharAttribute9() { 
  return charAttribute9; 
 } 
 public void setCharAttribute9(String charAttribute9) { 
  this.charAttribute9 = charAttribute9; 
 } 
 public String getCharAttribute10() { 
  return charAttribute10; 
 } 
 public void setCharAttribute10(String charAttribute10) { 
  this.charAttribute10 = charAttribute10; 
 } 
 public Date getDateAttribute1() { 
  return dateAttribute1; 
 } 
 public void setDateAttribute1(Date dateAttribute1) { 
  this.dateAttribute1 = dateAttribute1; 
 } 
 public Date getDateAttribute2() { 
  return dateAttribute2; 
 } 
 public void setDateAttribute2(Date dateAttribute2) { 
  this.dateAttribute2 = dateAttribute2; 
 } 
 public Date getDateAttribute3() { 
  return dateAttribute3; 
 } 
 public void setDateAttribute3(Date dateAttribute3) { 
  this.dateAttribute3 = dateAttribute3; 
 } 
 public Date getDateAttribute4() { 
  return dateAttribute4; 
 } 
 public void setDateAttribute4(Date dateAttribute4) { 
  this.dateAttribute4 = dateAttribute4; 
 } 
 public Date getDateAttribute5() { 
  return dateAttribute5; 
 } 
 public void setDateAttribute5(Date dateAttribute5) { 
  this.dateAttribute5 = dateAttribute5; 
 } 
 
 /**
  * getResponsibilityId returns -1 until an id is set. toString reads through this getter, so a
  * subclass overriding it also changes the printed value.
  */
 public int getResponsibilityId() { 
  return responsibilityId; 
 } 
 /**
  * Any int is accepted, including -1 or other negatives, so -1 only marks an unset id by
  * convention and is no guard.
  */
 public void setResponsibilityId(int responsibilityId) { 
  this.responsibilityId = responsibilityId; 
 } 
 public int getApplicationId() { 
  return applicationId; 
 } 
 public void setApplicationId(int applicationId) { 
  this.applicationId = applicationId; 
 } 
 public int getMenuId() { 
  return menuId; 
 } 
 public void setMenuId(int menuId) { 
  this.menuId = menuId; 
 } 
 public String getResponsibilityKey() { 
  return responsibilityKey; 
 } 
 public void setResponsibilityKey(String responsibilityKey) { 
  this.responsibilityKey = responsibilityKey; 
 } 
 public String getResponsibilityName() { 
  return responsibilityName; 
 } 
 public void setResponsibilityName(String responsibilityName) { 
  this.responsibilityName = responsibilityName; 
 } 
 public Date getResponsibilityStartDate() { 
  return responsibilityStartDate; 
 } 
 public void setResponsibilityStartDate(Date responsibilityStartDate) { 
  this.responsibilityStartDate = responsibilityStartDate; 
 } 
 public Date getResponsibilityEndDate() { 
  return responsibilityEndDate; 
 } 
 public void setResponsibilityEndDate(Date responsibilityEndDate) { 
  this.responsibilityEndDate = responsibilityEndDate; 
 } 
 public String getCreatedBy() { 
  return createdBy; 
 } 
 public void setCreatedBy(String createdBy) { 
  this.createdBy = createdBy; 
 } 
 public String getLastUpdatedBy() { 
  return lastUpdatedBy; 
 } 
 /**
  * The parameter is named updatedBy, and toString labels this field "updatedBy", but it sets
  * lastUpdatedBy.
  */
 public void setLastUpdatedBy(String updatedBy) { 
  this.lastUpdatedBy = updatedBy; 
 } 
 public String getApplicationName() { 
  return applicationName; 
 } 
 public void setApplicationName(String applicationName) { 
  this.applicationName = applicationName; 
 } 
 public String getMenuName() { 
  return menuName; 
 } 
 public void setMenuName(String menuName) { 
  this.menuName = menuName; 
 } 
 public String getUserMenuName() { 
  return userMenuName; 
 } 
 public void setUserMenuName(String userMenuName) { 
  this.userMenuName = userMenuName; 
 } 
 public Date getCreationDate() { 
  return creationDate; 
 } 
 /**
  * creationDate is an ordinary settable field; nothing fills it in when the bean is constructed.
  */
 public void setCreationDate(Date creationDate) { 
  this.creationDate = creationDate; 
 } 
 public Date getLastUpdateDate() { 
  return lastUpdateDate; 
 } 
 public void setLastUpdateDate(Date lastUpdateDate) { 
  this.lastUpdateDate = lastUpdateDate; 
 } 
 /**
  * Every field assigned here already holds null from its declaration. The ids keep -1, and fields
  * not listed keep their null defaults.
  */
 public Responsibility() { 
  // These assignments run after the field initializers and assign the same null, so removing them
  // would leave a new bean unchanged.
  this.applicationName = null; 
  this.menuName = null; 
  this.userMenuName = null; 
  this.creationDate = null; 
  this.lastUpdateDate = null; 
  this.charAttribute1 = null; 
  this.charAttribute2 = null; 
  this.charAttribute3 = null; 
  this.charAttribute4 = null; 
  this.charAttribute5 = null; 
  this.charAttribute6 = null; 
  this.charAttribute7 = null; 
  this.charAttribute8 = null; 
  this.charAttribute9 = null; 
  this.charAttribute10 = null; 
  this.dateAttribute1 = null; 
  this.dateAttribute2 = null; 
  this.dateAttribute3 = null; 
  this.dateAttribute4 = null; 
  this.dateAttribute5 = null; 
 } 
 
   
 /**
  * Labels are literal text, so renaming a field does not rename its label. Every entry ends in "
  * \n", so printing several beans in a row keeps one field per line.
  */
 @Override
public String toString() { 
  // This builds one "name : value \n" line per field, in declaration order, with a space before
  // each newline. Null prints as "null" and a Date uses Date.toString. A new bean starts
  // "responsibilityId : -1 \n".
  return new StringBuilder() 
  .append("responsibilityId : ") 
  .append(this.getResponsibilityId()) 
  .append(" \n") 
  .append("applicationId : ") 
  .append(this.getApplicationId()) 
  .append(" \n") 
  .append("menuId : ") 
  .append(this.getMenuId()) 
  .append(" \n") 
  .append("createdBy : ") 
  .append(this.getCreatedBy()) 
  .append(" \n") 
  .append("updatedBy : ") 
  .append(this.getLastUpdatedBy()) 
  .append(" \n") 
  .append("responsibilityKey : ") 
  .append(this.getResponsibilityKey()) 
  .append(" \n") 
  .append("responsibilityName : ") 
  .append(this.getResponsibilityName()) 
  .append(" \n") 
  .append("applicationName : ") 
  .append(this.getApplicationName()) 
  .append(" \n") 
  .append("menuName : ") 
  .append(this.getMenuName()) 
  .append(" \n") 
  .append("userMenuName : ") 
  .append(this.getUserMenuName()) 
  .append(" \n") 
  .append("responsibilityStartDate : ") 
  .append(this.getResponsibilityStartDate()) 
  .append(" \n") 
  .append("responsibilityEndDate : ") 
  .append(this.getResponsibilityEndDate()) 
  .append(" \n") 
  .append("charAttribute1 : ") 
  .append(this.getCharAttribute1()) 
  .append(" \n") 
  .append("charAttribute2 : ") 
  .append(this.getCharAttribute2()) 
  .append(" \n") 
  .append("charAttribute3 : ") 
  .append(this.getCharAttribute3()) 
  .append(" \n") 
  .append("charAttribute4 : ") 
  .append(this.getCharAttribute4()) 
  .append(" \n") 
  .append("charAttribute5 : ") 
  .append(this.getCharAttribute5()) 
  .append(" \n") 
  .append("charAttribute6 : ") 
  .append(this.getCharAttribute6()) 
  .append(" \n") 
  .append("charAttribute7 : ") 
  .append(this.getCharAttribute7()) 
  .append(" \n") 
  .append("charAttribute8 : ") 
  .append(this.getCharAttribute8()) 
  .append(" \n") 
  .append("charAttribute9 : ") 
  .append(this.getCharAttribute9()) 
  .append(" \n") 
  .append("charAttribute10 : ") 
  .append(this.getCharAttribute10()) 
  .append(" \n") 
  .append("dateAttribute1 : ") 
  .append(this.getDateAttribute1()) 
  .append(" \n") 
  .append("dateAttribute2 : ") 
  .append(this.getDateAttribute2()) 
  .append(" \n") 
  .append("dateAttribute3 : ") 
  .append(this.getDateAttribute3()) 
  .append(" \n") 
  .append("dateAttribute4 : ") 
  .append(this.getDateAttribute4()) 
  .append(" \n") 
  .append("dateAttribute5 : ") 
  .append(this.getDateAttribute5()) 
  .append(" \n") 
  .append("creationDate : ") 
  .append(this.getCreationDate()) 
  .append(" \n") 
  .append("lastUpdateDate : ") 
  .append(this.getLastUpdateDate()) 
  .append(" \n") 
  .toString(); 
 } 
 
}
