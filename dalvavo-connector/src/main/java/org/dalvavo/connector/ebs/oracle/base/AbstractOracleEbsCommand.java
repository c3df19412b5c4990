/*
 * Sets the EBS connection context from a request's metadata before a command runs. connect reads
 * the login, password and URL; the URL is used as the properties file name and is passed twice to
 * both EBSConnection and setDBConnect. A new database connection is opened only when Variables has
 * no stored connection equal to this one. The context is then switched to that URL on every call.
 * Any failure is reported as DIRECTORY_ERROR.
 */
package org.dalvavo.connector.ebs.oracle.base;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalvavo.api.connector.AbstractConnectorResponse;
import org.dalvavo.api.connector.model.ConnectorObject;
import org.dalvavo.api.connector.model.ConnectorObjectMetaData;
import org.dalvavo.connector.core.base.commands.AbstractCommandExecutor;
import org.dalvavo.connector.core.base.exception.ConnectorErrorCode;
import org.dalvavo.connector.core.base.exception.ConnectorException;
import org.dalvavo.connector.ebs.oracle.config.EBSConnection;
import org.dalvavo.connector.ebs.oracle.config.Variables;
import org.dalvavo.connector.ebs.oracle.executors.utils.ConnectionUtil;

public abstract class AbstractOracleEbsCommand<Request extends ConnectorObject, Response extends AbstractConnectorResponse>
        extends AbstractCommandExecutor<Request, Response> {

    private static final Log log = LogFactory.getLog(AbstractOracleEbsCommand.class);

    public void connect(ConnectorObjectMetaData requestMd) throws ConnectorException {
        try {
            if (requestMd == null) {
                // This exception is caught by the catch below and wrapped again, so callers
                // receive DIRECTORY_ERROR, not UNABLE_TO_CONNECT.
                throw new ConnectorException(ConnectorErrorCode.UNABLE_TO_CONNECT, new NullPointerException("ConnectorObjectMetaData is NULL"));
            }
            final String login = requestMd.getLogin();
            final String password = requestMd.getPassword();
            final String propFileName = requestMd.getUrl();
            final EBSConnection conn = new EBSConnection(propFileName, login, password, propFileName);
            // Equality is decided by EBSConnection.equals. If the stored entry differs, for
            // example because the login changed, the connection is reopened and the stored entry
            // is replaced.
            if (!Variables.hasConnection(conn)) {
                ConnectionUtil.setDBConnect(login, password, propFileName, propFileName);
                Variables.addConnection(conn);
            }
            // This runs even when a cached connection was found, so each call switches the shared
            // context to the current request's target.
            ConnectionUtil.setConnectionContext(propFileName);
        } catch (final Exception e) {
            log.error(e);
            throw new ConnectorException(ConnectorErrorCode.DIRECTORY_ERROR, e);
        }
    }
}
