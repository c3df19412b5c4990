package org.dalvavo.connector.ebs.oracle.config;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

/**
 * The settings of one EBS connection, cached in Variables under its id. Equality covers every
 * field, so changed credentials for the same id make the connection differ.
 */
@AllArgsConstructor
@EqualsAndHashCode
public class EBSConnection {
    @Getter
    private String id;
    private String login;
    private String password;
    private String dbcFile;
}
