// Stand-in for the connector framework's object types (served by no registry).
package org.dalvavo.provision.constant;

public enum ProvisioningObjectType {
    USER
}
