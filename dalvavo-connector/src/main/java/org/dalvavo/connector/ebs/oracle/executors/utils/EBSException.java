/*
 * Unchecked exception raised by the EBS data-access helpers, so callers need no throws clause.
 */
package org.dalvavo.connector.ebs.oracle.executors.utils;

public class EBSException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public EBSException(String message) {
        super(message);
    }

    public EBSException() {
        super();
    }

}
