/*
 * Starts the connector as a Spring application with no web server. It imports a RabbitMQ
 * configuration and scans two packages for beans: the EBS command package and a health-bean
 * package. It also loads an optional properties file from the directory named by the confpath
 * property. Auto-configuration for JDBC, JPA, Hibernate, Elasticsearch, Redis, repository metrics
 * and web MVC is excluded, so none of those beans are created unless configured explicitly.
 * Scheduling is switched on for any scheduled methods among the scanned beans.
 */
package org.dalvavo.config;

import org.dalvavo.connector.core.config.RabbitConfig;
import org.dalvavo.spring.property.DalvavoPropertySourceFactory;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.WebApplicationType;
import org.springframework.boot.actuate.autoconfigure.metrics.data.RepositoryMetricsAutoConfiguration;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.data.elasticsearch.ElasticsearchDataAutoConfiguration;
import org.springframework.boot.autoconfigure.data.jpa.JpaRepositoriesAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisAutoConfiguration;
import org.springframework.boot.autoconfigure.data.redis.RedisRepositoriesAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.autoconfigure.jdbc.DataSourceTransactionManagerAutoConfiguration;
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration;
import org.springframework.boot.autoconfigure.web.servlet.WebMvcAutoConfiguration;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.PropertySource;
import org.springframework.context.annotation.PropertySources;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * The properties file is declared with ignoreResourceNotFound, so a missing file is skipped
 * instead of stopping startup. Its contents are read through DalvavoPropertySourceFactory rather
 * than the default factory.
 */
@Configuration
@SpringBootApplication(exclude = {WebMvcAutoConfiguration.class,
        DataSourceAutoConfiguration.class,
        DataSourceTransactionManagerAutoConfiguration.class,
        ElasticsearchDataAutoConfiguration.class,
        HibernateJpaAutoConfiguration.class,
        JpaRepositoriesAutoConfiguration.class,
        RedisAutoConfiguration.class,
        RedisRepositoriesAutoConfiguration.class,
        RepositoryMetricsAutoConfiguration.class
})
@Import(value = RabbitConfig.class)
@ComponentScan(basePackages = {
        "org.dalvavo.connector.ebs.oracle",
        "org.dalvavo.common.beans.health"
})
@PropertySources(value = {
        @PropertySource(value = "file:${confpath}/conf/properties/oracle-ebs-connector-rabbitmq.properties",
                ignoreResourceNotFound = true,
                factory = DalvavoPropertySourceFactory.class),
})
@EnableScheduling
public class Application {

    public static void main(String[] args) {

        // WebApplicationType.NONE overrides classpath detection, so no servlet context or embedded
        // server is created even if web libraries are present.
        final SpringApplication springApplication = new SpringApplicationBuilder()
                .sources(Application.class)
                .web(WebApplicationType.NONE)
                .build();

        // The command-line arguments are passed through, so they can supply properties such as
        // confpath.
        springApplication.run(args);

    }

}
