// Stand-in for the connector framework's error codes (served by no registry): the codes the commands use.
package org.dalvavo.connector.core.base.exception;

public enum ConnectorErrorCode {
    UNABLE_TO_CONNECT, DIRECTORY_ERROR, CRUD_OPERATION_ERROR, OTHER_ERROR, REQUEST_INSTANTIATE_ERROR,
    SEARCH_USER_FAILED, TEST_CONNECTION_ERROR
}
