// Stand-in for the connector framework's response status (served by no registry).
package org.dalvavo.base.ws;

public enum ResponseStatus {
    SUCCESS, FAILURE
}
