// Stand-in for the connector framework's attribute lookup (served by no registry).
package org.dalvavo.connector.core.base.utils;

import java.util.List;

import org.dalvavo.api.connector.model.StringConnectorAttribute;

public class AttributeUtil {

    /**
     * The first value of the named attribute as a string, or null when the attribute or its value
     * is missing.
     */
    public static String getAttrVal(List<StringConnectorAttribute> attributes, String name) {
        StringConnectorAttribute attribute = getAttr(attributes, name);
        if (attribute == null || attribute.getValues().isEmpty() || attribute.getValues().get(0).getValue() == null) {
            return null;
        }
        return attribute.getValues().get(0).getValue().toString();
    }

    public static StringConnectorAttribute getAttr(List<StringConnectorAttribute> attributes, String name) {
        if (attributes != null) {
            for (StringConnectorAttribute attribute : attributes) {
                if (name.equals(attribute.getName())) {
                    return attribute;
                }
            }
        }
        return null;
    }
}
