// Stand-in for the connector framework's property source factory (served by no registry): reads the connector's
// properties file as Spring does.
package org.dalvavo.spring.property;

import org.springframework.core.io.support.DefaultPropertySourceFactory;

public class DalvavoPropertySourceFactory extends DefaultPropertySourceFactory {
}
