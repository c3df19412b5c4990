// Stand-in for the connector framework's command base (served by no registry): RabbitConfig reads a request
// of type Req and calls perform.
package org.dalvavo.connector.core.base.commands;

import org.dalvavo.connector.core.base.exception.ConnectorException;

public abstract class AbstractCommandExecutor<Req, Resp> {

    public abstract Resp perform(Req request) throws ConnectorException;
}
