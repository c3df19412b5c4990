/*
 * Mutable holder for one responsibility assigned to a user, with its security group and the
 * assignment's own validity and audit dates. Lombok generates the accessors, toString, equals and
 * hashCode over every field.
 */
package org.dalvavo.connector.ebs.oracle.executors.model;

import java.util.Date;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@Getter
@ToString
@EqualsAndHashCode
public class UserResponsibility {
    private int responsibilityId;
    private String responsibilityName;
    private String description;
    private int securityGroupId;
    private Date userRespStartDate;
    private Date userRespEndDate;
    private Date userRespLastUpdateDate;
    private String userRespLastUpdatedBy;
    private Date userRespCreationDate;
    private String userRespCreatedBy;
}
