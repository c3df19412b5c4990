// Stand-in for the connector framework's response to a group command (served by no registry).
package org.dalvavo.api.connector.group.response;

import org.dalvavo.api.connector.AbstractConnectorResponse;

public class SearchGroupProvisioningConnectorResponse extends AbstractConnectorResponse {
}
