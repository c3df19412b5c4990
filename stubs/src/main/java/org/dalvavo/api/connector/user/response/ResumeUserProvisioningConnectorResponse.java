// Stand-in for the connector framework's response to a user command (served by no registry).
package org.dalvavo.api.connector.user.response;

import org.dalvavo.api.connector.AbstractConnectorResponse;

public class ResumeUserProvisioningConnectorResponse extends AbstractConnectorResponse {
}
