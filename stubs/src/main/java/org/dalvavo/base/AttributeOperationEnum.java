// Stand-in for the connector framework's attribute operations (served by no registry).
package org.dalvavo.base;

public enum AttributeOperationEnum {
    ADD, NO_CHANGE, DELETE
}
