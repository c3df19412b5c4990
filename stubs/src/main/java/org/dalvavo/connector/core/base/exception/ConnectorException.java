// Stand-in for the connector framework's command failure (served by no registry): an error code and its cause.
package org.dalvavo.connector.core.base.exception;

import lombok.Getter;

@Getter
public class ConnectorException extends Exception {
    private static final long serialVersionUID = 1L;

    private final ConnectorErrorCode errorCode;

    public ConnectorException(ConnectorErrorCode errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }
}
