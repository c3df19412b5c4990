/*
 * Mutable data holder for one user account: identity, password counters, validity and audit dates,
 * linked employee details and a list of responsibility assignments. Lombok generates the getters,
 * setters, toString, equals and hashCode over every field.
 */
package org.dalvavo.connector.ebs.oracle.executors.model;

import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@EqualsAndHashCode
@ToString
public class User {
    /**
     * The id and counter fields are primitive ints, so an unset value reads as 0 rather than null.
     */
    private int userId;
    private int passwordAccessLeft;
    private int passwordLifespanAccesses;
    private int passwordLifespanDays;
    private int employeeId;
    private Date lastLogonDate;
    private Date passwordDate;
    private Date userStartDate;
    private Date userEndDate;
    private Date lastUpdateDate;
    private Date creationDate;
    private String description;
    private String userName;
    private String employeeNumber;
    private String fullName;
    private String emailAddress;
    private String lastUpdatedBy;
    private String createdBy;
    /**
     * Part of the generated equals and hashCode, so two users that differ only in their
     * responsibilities are unequal.
     */
    private List<UserResponsibility> responsibilities;
}
