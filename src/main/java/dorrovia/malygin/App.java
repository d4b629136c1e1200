/*
 * Boots the Spring application; component scanning covers dorrovia.malygin and all its
 * subpackages.
 */
package dorrovia.malygin;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class App {

    public static void main(String[] args) {
        SpringApplication.run(App.class, args);
    }

}
