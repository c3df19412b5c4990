// Stand-in for the connector framework's base response (served by no registry): the status a command reports.
package org.dalvavo.api.connector;

import lombok.Getter;
import lombok.Setter;
import org.dalvavo.base.ws.ResponseStatus;

@Getter
@Setter
public abstract class AbstractConnectorResponse {
    private ResponseStatus status;
}
