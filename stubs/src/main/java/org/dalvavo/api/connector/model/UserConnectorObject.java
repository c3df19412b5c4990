// Stand-in for the connector framework's user object (served by no registry).
package org.dalvavo.api.connector.model;

public class UserConnectorObject extends ConnectorObject {
}
